/*
 * Minimal BaseAct subclass that reports layout id 0 and leaves initData empty, so it loads no data
 * of its own.
 */
package com.dradera.shadowside.home.act;

import android.os.Bundle;

import com.dradera.shadowside.base.BaseAct;

public class OpeningAct extends BaseAct {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
