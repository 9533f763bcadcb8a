/*
 * Adapts a ResultCallback result to MPI3Act.returnResult. The result is cast to String, so a
 * non-String result throws ClassCastException, while null passes the cast unchanged.
 */
package com.dradera.shadowside.home.act;

import common.ResultCallback;

final class MPI3Callback implements ResultCallback {

    private final MPI3Act act;

    private MPI3Callback(MPI3Act act) {
        this.act = act;
    }

    public static ResultCallback create(MPI3Act act) {
        return new MPI3Callback(act);
    }

    @Override
    public void onResult(Object obj) {
        MPI3Act.returnResult(act, (String) obj);
    }

}
