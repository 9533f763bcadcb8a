/*
 * Adapts a UserHomeAct to the ErrorHandler callback by casting each reported error to Throwable
 * and forwarding it, with the act, to the static UserHomeAct.handleError.
 */
package com.dradera.shadowside.user.act;

import common.ErrorHandler;

final class UserHomeErrorHandler implements ErrorHandler
{
    private final UserHomeAct act;

    private UserHomeErrorHandler(UserHomeAct act)
    {
        this.act = act;
    }

    public static ErrorHandler create(UserHomeAct act)
    {
        return new UserHomeErrorHandler(act);
    }

    @Override
    public void onError(Object error)
    {
        UserHomeAct.handleError(act, (Throwable) error);
    }
}
