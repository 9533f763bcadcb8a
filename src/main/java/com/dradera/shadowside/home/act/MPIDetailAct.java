package com.dradera.shadowside.home.act;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dradera.shadowside.base.BaseAct;

public class MPIDetailAct extends BaseAct {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    static boolean hideKeyboardOnTouch(MPIDetailAct act, View view, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return false;
    }
}
