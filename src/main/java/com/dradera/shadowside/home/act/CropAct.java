package com.dradera.shadowside.home.act;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ipc.InputDialog;
import support.KeepMarker;
import support.SourceMarker;

import com.dradera.shadowside.base.act.TopNavBarAct;

import java.io.File;

/**
 * Crop screen built on the top-nav-bar base. It registers itself as the click and touch listener
 * for its own views, so both callbacks must handle every view wired in setListeners.
 */
@KeepMarker
@SourceMarker
public class CropAct extends TopNavBarAct implements View.OnClickListener, View.OnTouchListener {

    /**
     * Aspect ratios stored as plain floats: 3/4 = 0.75 and 9/16 = 0.5625.
     */
    private static final float RATIO_1_1 = 1.0F;
    private static final float RATIO_3_4 = 0.75F;
    private static final float RATIO_9_16 = 0.5625F;
    private static final int RATIO_3_TO_X = 3;
    // Counters driving the opaque branch checks below
    static int sStateA = 0;
    static int sStateB = 1;

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_CROP = 2;

    private RelativeLayout cropLayout;
    private View cropFrame;
    private ImageView cropOverlay;
    private View mViewTopLeft;
    private View mViewBottomMid;
    private View mViewRightMid;
    private View aspectButton;
    private View mViewBottomLeft;
    private View bottomHandle;
    private View bottomRightHandle;
    private View bottomView;
    private View gridButton;
    private View actionView;
    private View mViewBtnCancel;
    private View mViewBtnConfirm;
    private View mViewGrid;
    private TextView mTvRatioLabel;

    private Bitmap sourceBitmap;
    private Bitmap croppedBitmap;

    private TextView mTvRatioSquare;
    private TextView mTvBottomLeft;
    private TextView hintText;
    private TextView mTvCancel;
    private TextView cropLabel;
    private TextView mTvDone;

    private boolean mInitialized;
    private String filePath;
    private File file;

    ImageView imageView;
    InputDialog inputDialog;

    private int downX;
    private int downY;

    int aspectX;
    int aspectY;
    float scale;
    /**
     * Static, so these sizes are shared by every instance of this screen rather than held per
     * instance.
     */
    private static int sScreenWidth;
    private static int cropHalfWidth;
    private static int cropWidth;

    private static int[] keyTable = {2138471313, -1614629935, -1897821335, 1155394111, -850961000, -56513314, 1165871240,
            -999605347, -2139699744, 375016961, -1667817671, 619019561, -1251775530, -1755478559, -26672288,
            -1711199219, -559163265, -1477628664};

    /**
     * The default crop starts at aspect 1:1 with scale 1.0.
     */
    public CropAct() {
        aspectX = 1;
        aspectY = 1;
        scale = 1.0F;
        mInitialized = true;
    }

    @Override
    public String getTitleKey() {
        int parity = 2 % 2;
        int state = sStateA;
        // This reduces to state + 93 (x ^ m plus twice x & m is x + m). With sStateA = 0 it gives
        // 93, which is odd, so the default case runs.
        int next = (state & ~0x5d | ~state & 0x5d) - ~((state & 0x5d) << 1) - 1;
        // Counters hold 0..127 and each step adds at most 125, so no sum overflows and the
        // remainder stays in 0..127.
        sStateB = next % 128;
        String title;
        switch (next % 2 == 0 ? 0 : 1) {
            case 0:
                // Java masks an int shift count to its low five bits, so >> 104 acts as >> 8. For
                // example, 33 >> 8 = 0.
                title = decodeText(getApplicationInfo().targetSdkVersion >> 104, new int[]{-1887913982, 152023025});
                break;
            default:
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                int left = (targetSdkVersion ^ 0xffffffee | targetSdkVersion & ~0x11) << 1;
                int right = -(~(targetSdkVersion & ~0x11) & (targetSdkVersion | 0xffffffee));
                // Twice (a | b) minus (a ^ b) equals a + b, so this passes left + right.
                title = decodeText(((left | right) << 1) - (left ^ right), new int[]{-1887913982, 152023025});
                break;
        }
        state = sStateA;
        int doubled = (state ^ 0x3b | state & 0x3b) << 1;
        int negated = -(state & ~0x3b | ~state & 0x3b);
        // (a & b) + (a | b) equals a + b. Here a is twice (state | 0x3b) and b is -(state ^ 0x3b),
        // so next = state + 59.
        next = (doubled & negated) + (doubled | negated);
        sStateB = next % 128;
        if (next % 2 == 0) {}
        // Returns the pooled instance, so equal titles are the same object.
        String interned = title.intern();
        state = sStateA;
        // This reduces to state + 125.
        next = ((state | 0x7d) << 1) - (state ^ 0x7d);
        sStateB = next % 128;
        switch (next % 2 == 0 ? 4 : 32) {
            case 4:
                try {
                    int length = ((Object[]) null).length;
                    return interned;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                return interned;
        }
    }

    @Override
    public String getRightButtonText() {
        int parity = 2 % 2;
        int state = sStateB;
        int low = state & 0xd;
        int negHigh = -(state | 0xd);
        // This reduces to (state | 0xd) + (state & 0xd), which is state + 13.
        int next = (-negHigh ^ low) + ((low & -negHigh) << 1);
        sStateA = next % 128;
        switch (next % 2 != 0 ? 1 : 0) {
            case 0:
                break;
            default:
                try {
                    int t = 95 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        // No text is supplied for the right button.
        return null;
    }

    @Override
    protected int getLayoutResource() {
        try {
            int parity = 2 % 2;
            // Adds 57 to sStateB.
            int next = sStateB + 58 - 1;
            sStateA = next % 128;
            int rest = next % 2;
            int state = sStateA;
            // (state & 0x77) + (state | 0x77) equals state + 119.
            next = (state & 0x77) + (state | 0x77);
            sStateB = next % 128;
            if (next % 2 == 0) {}
            return 2130968617;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    protected void onInit(Bundle bundle) {
        int parity = 2 % 2;
        int state = sStateB;
        // This reduces to state + 15.
        int next = (state & ~0xf | ~state & 0xf) + ((state & 0xf) << 1);
        sStateA = next % 128;
        if (next % 2 != 0) {}
        super.onInit(bundle);

        mTvRatioLabel = (TextView) findView(2131558591);
        mTvCancel = (TextView) findView(2131558592);
        TextView mTvCrop = (TextView) findView(2131558593);
        state = sStateB;
        // (state ^ 0x21 | state & 0x21) is state | 0x21, so the sum is state + 33.
        next = (state & 0x21) + (state ^ 0x21 | state & 0x21);
        sStateA = next % 128;
        switch (next % 2 != 0 ? 1 : 0) {
            case 0:
                cropLabel = mTvCrop;
                mTvRatioSquare = (TextView) findView(2131558594);
                hintText = (TextView) findView(2131558595);
                mTvBottomLeft = (TextView) findView(2131558597);
                break;

            default:
                cropLabel = mTvCrop;
                mTvRatioSquare = (TextView) findView(2131558594);
                hintText = (TextView) findView(2131558595);
                mTvBottomLeft = (TextView) findView(2131558597);
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }

        state = sStateB;
        // This reduces to state + 61.
        next = ((state | 0x3d) << 1) - (state ^ 0x3d);
        sStateA = next % 128;
        if (next % 2 != 0) {}
        imageView = (ImageView) findView(2131558600);
        mTvDone = (TextView) findView(2131558596);

        // The tag holds a Boolean and starts as false.
        mTvDone.setTag(Boolean.valueOf(false));

        state = sStateB;
        // This reduces to state + 1, so each call flips the parity that selects the case.
        next = ((state | 1) << 1) - (state ^ 1);
        sStateA = next % 128;
        View aspectView;
        switch (next % 2 != 0 ? 1 : 0) {
            case 0:
                mViewTopLeft = findView(2131558598);
                cropFrame = findView(2131558607);
                mViewBottomMid = findView(2131558608);
                mViewRightMid = findView(2131558609);
                aspectView = findView(2131558610);
                break;
            default:
                mViewTopLeft = findView(2131558598);
                cropFrame = findView(2131558607);
                mViewBottomMid = findView(2131558608);
                mViewRightMid = findView(2131558609);
                aspectView = findView(2131558610);
                try {
                    int t = 42 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        aspectButton = aspectView;

        // The frame and its three handles start hidden.
        cropFrame.setVisibility(View.GONE);
        mViewBottomMid.setVisibility(View.GONE);
        mViewRightMid.setVisibility(View.GONE);
        aspectButton.setVisibility(View.GONE);

        state = sStateA;
        int low = state & 0x1f;
        int mixed = state & 0x1f | state ^ 0x1f;
        // mixed is state | 0x1f, so next = low + mixed = state + 31.
        next = ((low | mixed) << 1) - (low ^ mixed);
        sStateB = next % 128;
        View gridView;
        switch (next % 2 == 0 ? 77 : 51) {
            case 77:
                cropLayout = (RelativeLayout) findView(2131558599);
                cropOverlay = (ImageView) findView(2131558601);
                bottomView = findView(2131558611);
                gridView = findView(2131558612);
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                cropLayout = (RelativeLayout) findView(2131558599);
                cropOverlay = (ImageView) findView(2131558601);
                bottomView = findView(2131558611);
                gridView = findView(2131558612);
                break;
        }
        gridButton = gridView;

        bottomHandle = findView(2131558613);
        bottomRightHandle = findView(2131558614);
        actionView = findView(2131558602);
        mViewBottomLeft = findView(2131558603);
        state = sStateA;
        low = state & 0x45;
        int negHigh = -(state | 0x45);
        // This reduces to (state | 0x45) + (state & 0x45), which is state + 69.
        next = (-negHigh & low) + (low | -negHigh);
        sStateB = next % 128;
        if (next % 2 == 0) {}
        mViewBtnCancel = findView(2131558604);
        mViewBtnConfirm = findView(2131558605);
        mViewGrid = findView(2131558606);
        // Must run after every findView above, because each field is dereferenced there.
        setListeners();
        state = sStateA;
        // This reduces to state + 43.
        next = (state & ~0x2b | ~state & 0x2b) + ((state & 0x2b) << 1);
        sStateB = next % 128;
        switch (next % 2 == 0 ? 1 : 0) {
            case 0:
                return;
            default:
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
        }
    }

    private void setListeners() {
        try {
            int parity = 2 % 2;
            // Adds 75 to sStateA.
            int next = sStateA + 77 - 1 + 0 - 1;
            sStateB = next % 128;
            if (next % 2 == 0) {}
            mTvRatioLabel.setOnClickListener(this);
            TextView cancel = mTvCancel;
            int state = sStateA;
            int doubled = (state ^ 0x75 | state & 0x75) << 1;
            int diff = ~state & 0x75 | state & ~0x75;
            // This reduces to doubled - diff, which is state + 117.
            next = ((-diff | doubled) << 1) - (doubled ^ -diff);
            sStateB = next % 128;
            if (next % 2 == 0) {}
            cancel.setOnClickListener(this);
            cropLabel.setOnClickListener(this);
            TextView square = mTvRatioSquare;
            state = sStateA;
            // This reduces to state + 99.
            next = (state & 0x63) + (state | 0x63);
            sStateB = next % 128;
            switch (next % 2 == 0 ? 0 : 1) {
                case 0:
                    square.setOnClickListener(this);
                    hintText.setOnClickListener(this);
                    try {
                        ((CropAct) null).superHashCode();
                        break;
                    } catch (Throwable e) {
                        throw e;
                    }
                default:
                    square.setOnClickListener(this);
                    hintText.setOnClickListener(this);
                    break;
            }
            mTvBottomLeft.setOnClickListener(this);
            mTvDone.setOnClickListener(this);
            state = sStateB;
            doubled = (state ^ 0x69 | state & 0x69) << 1;
            diff = (state | 0x69) & ~(state & 0x69);
            // This reduces to state + 105.
            next = (-diff & doubled) + (doubled | -diff);
            sStateA = next % 128;
            View bottomMid;
            switch (next % 2 != 0 ? 0 : 1) {
                case 1:
                    cropFrame.setOnTouchListener(this);
                    bottomMid = mViewBottomMid;
                    break;
                default:
                    cropFrame.setOnTouchListener(this);
                    bottomMid = mViewBottomMid;
                    try {
                        ((CropAct) null).superHashCode();
                        break;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
            state = sStateA;
            doubled = (state ^ 0x53 | state & 0x53) << 1;
            diff = (state | 0x53) & ~(state & 0x53);
            // This reduces to state + 83.
            next = ((-diff | doubled) << 1) - (doubled ^ -diff);
            sStateB = next % 128;
            View aspect;
            switch (next % 2 == 0 ? 0 : 1) {
                case 1:
                    bottomMid.setOnTouchListener(this);
                    mViewRightMid.setOnTouchListener(this);
                    aspect = aspectButton;
                    break;
                default:
                    bottomMid.setOnTouchListener(this);
                    mViewRightMid.setOnTouchListener(this);
                    aspect = aspectButton;
                    try {
                        int t = 76 / 0;
                        break;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
            state = sStateA;
            // (state ^ 0x31) + 2 * (state & 0x31) equals state + 49.
            next = (state ^ 0x31) + ((state & 0x31) << 1);
            sStateB = next % 128;
            if (next % 2 == 0) {}
            aspect.setOnTouchListener(this);
            actionView.setOnTouchListener(this);
            state = sStateB;
            // ~-x equals x - 1, so this reduces to state + 1.
            next = ((state ^ 1 | state & 1) << 1) - ~-(state ^ 1) - 1;
            sStateA = next % 128;
            if (next % 2 != 0) {}
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

}
