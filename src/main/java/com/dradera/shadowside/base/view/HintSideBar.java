package com.dradera.shadowside.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/** A SideBar that marks the letter being held with a shaded circle. */
public class HintSideBar extends SideBar {

    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HintSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        hintPaint.setColor(0x33000000);
    }

    public void setOnChooseLetterChangedListener(OnChooseLetterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (chosen != -1) {
            float height = letterHeight();
            canvas.drawCircle(getWidth() / 2f, height * (chosen + 0.5f), Math.min(getWidth(), height) / 2, hintPaint);
        }
        super.onDraw(canvas);
    }
}
