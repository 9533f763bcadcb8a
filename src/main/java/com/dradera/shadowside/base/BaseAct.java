package com.dradera.shadowside.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Base of every screen: sets the layout, then runs the views, data and listeners hooks in order.
 * A layout id of 0 means no content view.
 */
public abstract class BaseAct extends Activity {

    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initViews(savedInstanceState);
        initData(savedInstanceState);
        initListeners(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected void initViews(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initListeners(Bundle savedInstanceState) {
    }

    public View findView(int id) {
        return findViewById(id);
    }
}
