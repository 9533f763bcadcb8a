/*
 * Binds an activity and an app list, and on call returns MainAct.sortApps applied to both. The
 * constructor stores the list reference as given, without copying it.
 */
package com.dradera.shadowside.home.act;

import java.util.List;
import java.util.concurrent.Callable;

final class MainListCallable implements Callable {

    private final MainAct act;
    private final List list;

    private MainListCallable(MainAct act, List list) {
        this.act = act;
        this.list = list;
    }

    public static Callable create(MainAct act, List list) {
        return new MainListCallable(act, list);
    }

    @Override
    public Object call() {
        return MainAct.sortApps(act, list);
    }

}
