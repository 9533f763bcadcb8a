/*
 * Hands each result it accepts back to BuyingAct.finishWithResult, together with the act captured
 * by create.
 */
package com.dradera.shadowside.user.act;

import core.ResultConsumer;

final class BuyingStringConsumer implements ResultConsumer {

  private final BuyingAct act;

  private BuyingStringConsumer(BuyingAct act) {
    this.act = act;
  }

  public static ResultConsumer create(BuyingAct act) {
    return new BuyingStringConsumer(act);
  }

  @Override
  public void accept(Object result) {
    // The cast lets null through but throws ClassCastException for any result that is not a
    // String.
    BuyingAct.finishWithResult(act, (String) result);
  }
}
