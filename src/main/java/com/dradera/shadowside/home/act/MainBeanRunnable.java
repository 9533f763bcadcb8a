/*
 * Captures one AppItem and, when run, passes it to the static MainAct.launchApp. No activity
 * reference is kept, only the item.
 */
package com.dradera.shadowside.home.act;

import com.dradera.shadowside.home.bean.AppItem;

final class MainBeanRunnable implements Runnable {

    private final AppItem bean;

    private MainBeanRunnable(AppItem bean) {
        this.bean = bean;
    }

    public static Runnable create(AppItem bean) {
        return new MainBeanRunnable(bean);
    }

    @Override
    public void run() {
        MainAct.launchApp(bean);
    }

}
