/*
 * Routes a task's completion, with its status unchanged, to UserHomeAct.onHomeLoaded for the act
 * captured by create.
 */
package com.dradera.shadowside.user.act;

import core.ResultCallback;
import core.Task;

final class UserHomeCompletionCallback implements ResultCallback {

  private final UserHomeAct act;

  private UserHomeCompletionCallback(UserHomeAct act) {
    this.act = act;
  }

  public static ResultCallback create(UserHomeAct act) {
    return new UserHomeCompletionCallback(act);
  }

  @Override
  public void onResult(Task.Status status, Object arg, Object result) {
    // Void cannot be instantiated, so arg must be null; result must be a Throwable or null, or the
    // cast throws ClassCastException.
    UserHomeAct.onHomeLoaded(act, status, (Void) arg, (Throwable) result);
  }
}
