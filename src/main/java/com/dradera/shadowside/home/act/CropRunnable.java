/*
 * Wraps CropAct.applyScale for one activity as a Runnable, so the scaling step can be handed to
 * any API that accepts a Runnable.
 */
package com.dradera.shadowside.home.act;

final class CropRunnable implements Runnable {

    private final CropAct act;

    private CropRunnable(CropAct act) {
        this.act = act;
    }

    public static Runnable create(CropAct act) {
        return new CropRunnable(act);
    }

    @Override
    public void run() {
        CropAct.applyScale(act);
    }

}
