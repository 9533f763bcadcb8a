/*
 * Forwards a dialog's dismissal to MPI3Act.onDialogDismissed together with the dismissed
 * DialogInterface. It always targets the activity chosen at create time.
 */
package com.dradera.shadowside.home.act;

import android.content.DialogInterface;

final class MPI3DismissListener implements DialogInterface.OnDismissListener {

    private final MPI3Act act;

    private MPI3DismissListener(MPI3Act act) {
        this.act = act;
    }

    public static DialogInterface.OnDismissListener create(MPI3Act act) {
        return new MPI3DismissListener(act);
    }

    @Override
    public void onDismiss(DialogInterface di) {
        MPI3Act.onDialogDismissed(act, di);
    }

}
