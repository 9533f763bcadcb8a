package com.dradera.shadowside.user.act;

import java.util.concurrent.Callable;

import org.json.JSONObject;

final class BuyingJsonCallable implements Callable {

  private final JSONObject json;

  private BuyingJsonCallable(JSONObject json) {
    this.json = json;
  }

  public static Callable create(JSONObject json) {
    return new BuyingJsonCallable(json);
  }

  @Override
  public Object call() {
    // Runs BuyingAct.pay on the JSON captured at creation, on whichever thread invokes it.
    return BuyingAct.pay(json);
  }
}
