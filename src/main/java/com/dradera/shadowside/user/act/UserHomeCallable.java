/*
 * One shared instance with no state, whose call runs UserHomeAct.loadHome on the calling thread
 * and returns its value.
 */
package com.dradera.shadowside.user.act;

import java.util.concurrent.Callable;

final class UserHomeCallable implements Callable {

  private static final UserHomeCallable INSTANCE = new UserHomeCallable();

  private UserHomeCallable() {}

  public static Callable getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call() {
    return UserHomeAct.loadHome();
  }
}
