/*
 * Delegates touch events to MPIDetailAct.hideKeyboardOnTouch and returns its boolean unchanged.
 * Under View.OnTouchListener, returning true consumes the event, so the view's own touch handling
 * is skipped.
 */
package com.dradera.shadowside.home.act;

import android.view.MotionEvent;
import android.view.View;

final class MPIDetailTouchListener implements View.OnTouchListener {

    private final MPIDetailAct act;

    private MPIDetailTouchListener(MPIDetailAct act) {
        this.act = act;
    }

    public static View.OnTouchListener create(MPIDetailAct act) {
        return new MPIDetailTouchListener(act);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return MPIDetailAct.hideKeyboardOnTouch(act, view, event);
    }

}
