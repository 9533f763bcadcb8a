package com.dradera.shadowside.home.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ipc.ContentMarker;
import app.ipc.InputDialog;
import app.ipc.KeepAnnotation;

import com.dradera.shadowside.base.act.TopNavBarAct;

@ContentMarker
@KeepAnnotation
public class CropAct extends TopNavBarAct implements View.OnClickListener, View.OnTouchListener {
    static int sStateA = 0;
    static int sStateB = 1;
    private static int sStateC;

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_CROP = 2;

    ImageView imageView;

    float scale;
    int aspectX;//选择框宽高比分子
    int aspectY;//选择框宽高比分母

    InputDialog cropDialog;

    /**
     * 裁剪输入框
     */
    private void showCropDialog() {
        if (cropDialog == null) {
            cropDialog = new InputDialog(this);
            this.cropDialog.getFirstLabel().setOnClickListener(CropTapListener.create(this));
            TextView view = this.cropDialog.getSecondLabel();
            view.setOnClickListener(CropClickListener.create(this));
        }
        // Both inputs are cleared on every show, since the dialog is reused.
        this.cropDialog.getFirstInput().setText("");
        this.cropDialog.getSecondInput().setText("");
        this.cropDialog.show();
    }

    // Reads the entered width and height, stores the ratio and applies it, then closes the dialog.
    static void onRatioConfirm(CropAct act, View view) {
        String widthText = act.cropDialog.getFirstInput().getText().toString();
        String heightText = act.cropDialog.getSecondInput().getText().toString();
        if (widthText != null && heightText != null && !"".equals(widthText) && !"".equals(heightText)) {
            float width = Float.valueOf(widthText);
            float height = Float.valueOf(heightText);
            // Ratio is width over height as a float, e.g. 16 and 9 give 1.777…; a height of 0
            // gives Infinity or NaN rather than throwing.
            act.scale = width / height;
            // Casting truncates, so 1.5 and 1 store aspect 1:1 while scale stays 1.5.
            act.aspectX = (int) width;
            act.aspectY = (int) height;
            act.runOnUiThread(ApplyRatioTask.create(act));
        }
        // Runs even when a field is empty, leaving the ratio unchanged.
        act.cropDialog.dismiss();
    }

    static void applyScale(CropAct act) {
        ImageView view = act.imageView;
        act.applyCropCorners(act.buildCropCorners(view, act.scale), true);
        act.updateRatio(act.scale, true);
    }

    // Selects the ratio option matching the current scale again, then closes the dialog.
    static void onRatioCancel(CropAct act, View view) {
        // Exact float equality holds for 1, 0.75 (3/4) and 0.5625 (9/16) because they are exactly
        // representable; any other scale selects nothing.
        if (act.scale == 1.0F) {
            act.selectRatio(2131558594, false);
        } else if (act.scale == 0.75F) {
            act.selectRatio(2131558593, false);
        } else if (act.scale == 0.5625F) {
            act.selectRatio(2131558592, false);
        }
        act.cropDialog.dismiss();
    }
}
