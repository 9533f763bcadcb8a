/*
 * Adapts a BuyingAct to the ErrorHandler callback by casting each reported error to Throwable and
 * passing it, with the wrapped act, to the static BuyingAct.handleError.
 */
package com.dradera.shadowside.user.act;

import common.ErrorHandler;

final class BuyingErrorHandler implements ErrorHandler
{
    private final BuyingAct act;

    private BuyingErrorHandler(BuyingAct act)
    {
        this.act = act;
    }

    public static ErrorHandler create(BuyingAct act)
    {
        return new BuyingErrorHandler(act);
    }

    @Override
    public void onError(Object error)
    {
        BuyingAct.handleError(act, (Throwable) error);
    }
}
