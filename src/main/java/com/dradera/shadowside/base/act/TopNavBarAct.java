package com.dradera.shadowside.base.act;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradera.shadowside.R;
import com.dradera.shadowside.base.BaseAct;

/**
 * Screen with a top bar: back, title, subtitle and a right button above the screen's own layout.
 */
public abstract class TopNavBarAct extends BaseAct {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.top_nav_bar);
        getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.nav_content), true);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        findView(R.id.titleBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findView(R.id.title_text)).setText(getTitleText());
        ((TextView) findView(R.id.subtitle_text)).setText(getSubtitleText());
        ((TextView) getRightButton()).setText(getRightButtonText());
    }

    public String getTitleText() {
        return null;
    }

    public String getSubtitleText() {
        return null;
    }

    public String getRightButtonText() {
        return getString(R.string.nav_more);
    }

    public View getRightButton() {
        return findView(R.id.btn_right);
    }
}
