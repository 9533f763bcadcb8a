/*
 * Routes a view click to HSAct.closeOnClick, handing over the activity held since create and the
 * view that was clicked.
 */
package com.dradera.shadowside.home.act;

import android.view.View;

final class HSClickListener implements View.OnClickListener {

    private final HSAct act;

    private HSClickListener(HSAct act) {
        this.act = act;
    }

    public static View.OnClickListener create(HSAct act) {
        return new HSClickListener(act);
    }

    @Override
    public void onClick(View view) {
        HSAct.closeOnClick(act, view);
    }

}
