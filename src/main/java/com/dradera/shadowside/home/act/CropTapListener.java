/*
 * Forwards a view click to CropAct.onRatioCancel with the activity captured by create. Unlike
 * CropClickListener, it routes to the cancel handler.
 */
package com.dradera.shadowside.home.act;

import android.view.View;

final class CropTapListener implements View.OnClickListener {

    private final CropAct act;

    private CropTapListener(CropAct act) {
        this.act = act;
    }

    public static View.OnClickListener create(CropAct act) {
        return new CropTapListener(act);
    }

    @Override
    public void onClick(View view) {
        CropAct.onRatioCancel(act, view);
    }

}
