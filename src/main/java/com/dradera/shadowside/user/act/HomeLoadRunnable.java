/*
 * Shared stateless Runnable whose run simply calls UserHomeAct.refreshHome. getInstance always
 * returns the one eagerly created instance.
 */
package com.dradera.shadowside.user.act;

final class HomeLoadRunnable implements Runnable
{
    private static final HomeLoadRunnable INSTANCE = new HomeLoadRunnable();

    private HomeLoadRunnable() { }

    public static Runnable getInstance()
    {
        return INSTANCE;
    }

    @Override
    public void run()
    {
        UserHomeAct.refreshHome();
    }
}
