package com.dradera.shadowside.user.act;

import android.view.View;

final class UserHomeClickListener implements View.OnClickListener {

  private final UserHomeAct act;

  private UserHomeClickListener(UserHomeAct act) {
    this.act = act;
  }

  public static View.OnClickListener create(UserHomeAct act) {
    return new UserHomeClickListener(act);
  }

  @Override
  public void onClick(View view) {
    // Every click on the bound view goes to UserHomeAct.openBuying along with the act.
    UserHomeAct.openBuying(act, view);
  }
}
