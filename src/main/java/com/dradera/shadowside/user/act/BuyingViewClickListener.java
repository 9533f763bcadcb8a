package com.dradera.shadowside.user.act;

import core.ViewHandler;

import android.view.View;

/**
 * Holds no activity reference, so only the handler and the clicked view reach
 * BuyingAct.selectOption.
 */
final class BuyingViewClickListener implements View.OnClickListener {

  private final ViewHandler handler;

  private BuyingViewClickListener(ViewHandler handler) {
    this.handler = handler;
  }

  public static View.OnClickListener create(ViewHandler handler) {
    return new BuyingViewClickListener(handler);
  }

  @Override
  public void onClick(View view) {
    BuyingAct.selectOption(handler, view);
  }
}
