/*
 * Adapts a view click to CropAct.onRatioConfirm, passing the activity bound in create and the
 * clicked view. Instances come only from create, because the constructor is private.
 */
package com.dradera.shadowside.home.act;

import android.view.View;

final class CropClickListener implements View.OnClickListener {

    private final CropAct act;

    private CropClickListener(CropAct act) {
        this.act = act;
    }

    public static View.OnClickListener create(CropAct act) {
        return new CropClickListener(act);
    }

    @Override
    public void onClick(View view) {
        CropAct.onRatioConfirm(act, view);
    }

}
