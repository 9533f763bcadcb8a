package com.dradera.shadowside.home.act;

import android.view.View;

import com.dradera.shadowside.base.BaseAct;

public class HSAct extends BaseAct {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    static void closeOnClick(HSAct act, View view) {
        act.finish();
    }
}
