package com.dradera.shadowside.home.act;

import android.content.DialogInterface;
import android.content.Intent;

import com.dradera.shadowside.base.BaseAct;

public class MPI3Act extends BaseAct {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    static void returnResult(MPI3Act act, String result) {
        act.setResult(RESULT_OK, new Intent().putExtra("data", result));
    }

    static void onDialogDismissed(MPI3Act act, DialogInterface dialog) {
        act.finish();
    }
}
