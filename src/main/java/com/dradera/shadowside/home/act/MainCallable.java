/*
 * Callable that returns MainAct.loadLauncherApps for its activity. This lets the load run wherever
 * a Callable is accepted, with the result typed as Object.
 */
package com.dradera.shadowside.home.act;

import java.util.concurrent.Callable;

final class MainCallable implements Callable {

    private final MainAct act;

    private MainCallable(MainAct act) {
        this.act = act;
    }

    public static Callable create(MainAct act) {
        return new MainCallable(act);
    }

    @Override
    public Object call() {
        return MainAct.loadLauncherApps(act);
    }

}
