/*
 * Turns clicks on a view into a payment start: create captures one BuyingAct and its
 * ActionHandler, and every later click hands both on with the clicked view.
 */
package com.dradera.shadowside.user.act;

import core.ActionHandler;

import android.view.View;

/**
 * Forwards clicks, together with the captured act and handler, to BuyingAct.startPayment.
 */
final class BuyingClickHandler implements View.OnClickListener {

  private final BuyingAct act;
  private final ActionHandler handler;

  /**
   * The constructor is private, so create is the only way to get an instance.
   */
  private BuyingClickHandler(BuyingAct act, ActionHandler handler) {
    this.act = act;
    this.handler = handler;
  }

  public static View.OnClickListener create(BuyingAct act, ActionHandler handler) {
    return new BuyingClickHandler(act, handler);
  }

  @Override
  public void onClick(View view) {
    BuyingAct.startPayment(act, handler, view);
  }
}
