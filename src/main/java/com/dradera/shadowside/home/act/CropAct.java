/*
 * Runs an image crop screen where the user picks an aspect ratio (9:16, 3:4, 1:1 or a custom width
 * and height typed into a dialog). The chosen ratio becomes a frame of four points fitted inside
 * the image view. Those points then position the four edge bars, the crop area view and the four
 * corner handles. initViews finds every view and then registers this activity as click and touch
 * listener. onClick feeds each ratio through getTabScale, getCropPoints, layoutCornerPoints and
 * applyCrop, while the toggle swaps the image for an overlay. Nearly every method also advances
 * the shared static counters sStateA/sStateB or branchSeed/branchState modulo 128, and the parity
 * of those sums picks the branch taken. Visible strings come from decodeText.
 */
package com.dradera.shadowside.home.act;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ipc.ContentMarker;
import app.ipc.InputDialog;
import app.ipc.KeepAnnotation;
import guard.StringCipher;
import support.KeepMarker;
import support.SourceMarker;

import com.dradera.shadowside.R;
import com.dradera.shadowside.base.act.TopNavBarAct;

import java.io.File;

/**
 * One instance serves as both click and touch listener, so onClick and onTouch tell their sources
 * apart by view id.
 */
@KeepMarker
@SourceMarker
@KeepAnnotation
@ContentMarker
//裁剪图片页面
public class CropAct extends TopNavBarAct implements View.OnClickListener, View.OnTouchListener {

    /**
     * Width-to-height ratios. onClick and onRatioCancel test scale against these with ==, which
     * matches because getTabScale stores 9.0f/16.0f and 3.0f/4.0f, and both are exactly 0.5625F
     * and 0.75F in binary float.
     */
    private static final float RATIO_1_1 = 1.0F;
    private static final float RATIO_3_4 = 0.75F;
    private static final float RATIO_9_16 = 0.5625F;
    private static final int RATIO_3_TO_X = 3;
    // Counters driving the opaque branch checks below
    static int sStateA = 0;
    /**
     * Starts at 1 while sStateA starts at 0, so the first sums taken from each counter differ in
     * parity.
     */
    static int sStateB = 1;
    private static int sStateC;
    // 分支计数，决定下面各方法走哪一条分支
    static int branchSeed = 0;
    /**
     * Advanced only by applyMargins, applyCornersSwapped, applyCropBounds and applyCropPoints,
     * separately from sStateA/sStateB.
     */
    static int branchState = 1;

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_CROP = 2;
    private static final int MODE_ZOOM = 2;

    //裁剪view
    private RelativeLayout cropLayout;
    private View cornerTopLeft;
    /**
     * Shown in place of imageView while the crop toggle is on (updateViews) and hidden again by
     * resetCropState.
     */
    private ImageView cropOverlay;
    /**
     * Its bottom y is the vertical offset that adjustPoint and applyMargins subtract from, or add
     * to, layout coordinates.
     */
    private View mViewTopBar;
    private View cornerTopRight;
    private View cornerBottomLeft;
    private View cornerBottomRight;
    private View mViewBottomLeft;
    private View edgeLeft;
    private View edgeRight;
    private View edgeTop;
    private View edgeBottom;
    private View cropArea;
    private View mViewBtnCancel;
    private View mViewBtnConfirm;
    private View mViewGrid;
    private TextView mTvRatioLabel;

    private Bitmap sourceBitmap;
    private Bitmap croppedBitmap;

    private TextView mTvRatioSquare;
    private TextView mTvOk;
    private TextView mTvRatioCustom;
    private TextView mTvRatio9x16;
    private TextView mTvRatio3x4;
    private TextView mTvCropToggle;

    private boolean mInitialized;
    private String filePath;
    private File file;

    ImageView imageView;
    InputDialog inputDialog;
    /**
     * Created lazily by showCropDialog and reused, so its label listeners are attached only once.
     */
    InputDialog cropDialog;
    private TextView titleText;

    /**
     * Last raw screen position seen by handleTopViewTouch. Each move event is turned into a delta
     * against it.
     */
    private int downX;
    private int downY;

    /**
     * Whole-number aspect parts of the current ratio, e.g. 9 and 16 for the 9:16 tab. Custom
     * values are truncated from the dialog's floats.
     */
    int aspectX;
    int aspectY;
    /**
     * Current width/height ratio of the crop frame. layoutCropCorners and fillCropPoints use it to
     * size the frame.
     */
    float scale;
    private static int sScreenWidth;
    private static int cropHalfWidth;
    private static int cropWidth;
    //裁剪view的高度
    private static int cropHeight;

    /**
     * Key words for StringCipher. decodeText clones the table on every call, so whatever the
     * cipher does to its key leaves this array unchanged for the next call.
     */
    private static int[] keyTable = {2138471313, -1614629935, -1897821335, 1155394111, -850961000, -56513314, 1165871240,
            -999605347, -2139699744, 375016961, -1667817671, 619019561, -1251775530, -1755478559, -26672288,
            -1711199219, -559163265, -1477628664};

    /**
     * Starts in the 1:1 state, so scale, aspectX and aspectY agree before any tab is chosen.
     */
    public CropAct() {
        aspectX = 1;
        aspectY = 1;
        scale = RATIO_1_1;
        mInitialized = true;
    }

    /**
     * Both branches decode the same two-int pair and only the length argument differs. The result
     * is interned before it is returned. In the first branch Java masks the shift distance 104 to
     * 104 & 31 = 8.
     */
    @Override
    public String getTitleText() {
        int state = sStateA;
        // Left part equals state ^ 0x5d and the subtraction adds back 2*(state & 0x5d), so next is
        // simply state + 93.
        int next = (state & ~0x5d | ~state & 0x5d) - ~((state & 0x5d) << 1) - 1;
        sStateB = next % 128;
        String title;
        switch (next % 2 == 0 ? 0 : 1) {
            case 0:
                title = decodeText(getApplicationInfo().targetSdkVersion >> 104, new int[]{-1887913982, 152023025});
                break;
            default:
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                int left = (targetSdkVersion ^ 0xffffffee | targetSdkVersion & ~0x11) << 1;
                int right = -(~(targetSdkVersion & ~0x11) & (targetSdkVersion | 0xffffffee));
                // ((l | r) << 1) - (l ^ r) equals l + r, because l ^ r = (l | r) - (l & r).
                title = decodeText(((left | right) << 1) - (left ^ right), new int[]{-1887913982, 152023025});
                break;
        }
        state = sStateA;
        int doubled = (state ^ 0x3b | state & 0x3b) << 1;
        int negated = -(state & ~0x3b | ~state & 0x3b);
        // doubled is 2*(state | 0x3b) and negated is -(state ^ 0x3b). (a & b) + (a | b) = a + b,
        // so next = state + 59.
        next = (doubled & negated) + (doubled | negated);
        sStateB = next % 128;
        if (next % 2 == 0) {}
        String interned = title.intern();
        state = sStateA;
        // 2*(state | 0x7d) - (state ^ 0x7d) reduces to state + 125.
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

    /**
     * low + high form gives next = (state ^ 13) + 2*(state & 13) = state + 13. On the branch that
     * returns, the result is null.
     */
    @Override
    public String getRightButtonText() {
        int state = sStateB;
        int low = state & 0xd;
        int negHigh = -(state | 0xd);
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
        return null;
    }

    @Override
    protected int getLayoutId() {
        try {
            // sStateB + 57; the next step, (state & 0x77) + (state | 0x77), is state + 119.
            int next = sStateB + 58 - 1;
            sStateA = next % 128;
            int rest = next % 2;
            int state = sStateA;
            next = (state & 0x77) + (state | 0x77);
            sStateB = next % 128;
            if (next % 2 == 0) {}
            return R.layout.act_crop;
        } catch (Throwable undeclared) {
            // rethrow hands back unchecked throwables unchanged or wraps checked ones, and the
            // throw keeps the compiler satisfied that the method ends here.
            throw rethrow(undeclared);
        }
    }

    @Override
    protected void initViews(Bundle bundle) {
        int state = sStateB;
        // (state ^ 15) + 2*(state & 15) = state + 15.
        int next = (state & ~0xf | ~state & 0xf) + ((state & 0xf) << 1);
        sStateA = next % 128;
        if (next % 2 != 0) {}
        super.initViews(bundle);

        mTvRatioLabel = (TextView) findView(R.id.crop_ratio_label);
        mTvRatio9x16 = (TextView) findView(R.id.home_crop_ratio1);
        TextView ratio3x4 = (TextView) findView(R.id.home_crop_ratio2);
        state = sStateB;
        // (state & 0x21) + (state | 0x21) = state + 33.
        next = (state & 0x21) + (state ^ 0x21 | state & 0x21);
        sStateA = next % 128;
        switch (next % 2 != 0 ? 1 : 0) {
            case 0:
                mTvRatio3x4 = ratio3x4;
                mTvRatioSquare = (TextView) findView(R.id.home_crop_ratio3);
                mTvRatioCustom = (TextView) findView(R.id.crop_dialog);
                mTvOk = (TextView) findView(R.id.crop_ok);
                break;

            default:
                mTvRatio3x4 = ratio3x4;
                mTvRatioSquare = (TextView) findView(R.id.home_crop_ratio3);
                mTvRatioCustom = (TextView) findView(R.id.crop_dialog);
                mTvOk = (TextView) findView(R.id.crop_ok);
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }

        state = sStateB;
        // 2*(state | 0x3d) - (state ^ 0x3d) = state + 61.
        next = ((state | 0x3d) << 1) - (state ^ 0x3d);
        sStateA = next % 128;
        if (next % 2 != 0) {}
        imageView = (ImageView) findView(R.id.crop_image);
        mTvCropToggle = (TextView) findView(R.id.crop_toggle);

        // onClick casts this tag to Boolean and negates it, so it must hold a Boolean before the
        // first toggle click. The first click then flips false to true and calls updateViews.
        mTvCropToggle.setTag(Boolean.valueOf(false));

        state = sStateB;
        // Same identity with 1: next = state + 1.
        next = ((state | 1) << 1) - (state ^ 1);
        sStateA = next % 128;
        View bottomRight;
        switch (next % 2 != 0 ? 1 : 0) {
            case 0:
                mViewTopBar = findView(R.id.crop_top_bar);
                cornerTopLeft = findView(R.id.topView);
                cornerTopRight = findView(R.id.crop_corner_tr);
                cornerBottomLeft = findView(R.id.crop_corner_bl);
                bottomRight = findView(R.id.crop_corner_br);
                break;
            default:
                mViewTopBar = findView(R.id.crop_top_bar);
                cornerTopLeft = findView(R.id.topView);
                cornerTopRight = findView(R.id.crop_corner_tr);
                cornerBottomLeft = findView(R.id.crop_corner_bl);
                bottomRight = findView(R.id.crop_corner_br);
                try {
                    int t = 42 / 0;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
        }
        cornerBottomRight = bottomRight;

        // The four corner handles start hidden.
        cornerTopLeft.setVisibility(View.GONE);
        cornerTopRight.setVisibility(View.GONE);
        cornerBottomLeft.setVisibility(View.GONE);
        cornerBottomRight.setVisibility(View.GONE);

        state = sStateA;
        int low = state & 0x1f;
        int mixed = state & 0x1f | state ^ 0x1f;
        // low is a subset of mixed (state | 0x1f), so low ^ mixed = mixed - low and next = mixed +
        // low = state + 31.
        next = ((low | mixed) << 1) - (low ^ mixed);
        sStateB = next % 128;
        View bottomEdge;
        switch (next % 2 == 0 ? 77 : 51) {
            case 77:
                cropLayout = (RelativeLayout) findView(R.id.crop_layout);
                cropOverlay = (ImageView) findView(R.id.crop_overlay);
                edgeTop = findView(R.id.crop_edge_top);
                bottomEdge = findView(R.id.crop_edge_bottom);
                try {
                    int length = ((Object[]) null).length;
                    break;
                } catch (Throwable e) {
                    throw e;
                }
            default:
                cropLayout = (RelativeLayout) findView(R.id.crop_layout);
                cropOverlay = (ImageView) findView(R.id.crop_overlay);
                edgeTop = findView(R.id.crop_edge_top);
                bottomEdge = findView(R.id.crop_edge_bottom);
                break;
        }
        edgeBottom = bottomEdge;

        edgeLeft = findView(R.id.crop_edge_left);
        edgeRight = findView(R.id.crop_edge_right);
        cropArea = findView(R.id.img_crop);
        mViewBottomLeft = findView(R.id.crop_bottom_left);
        state = sStateA;
        low = state & 0x45;
        int negHigh = -(state | 0x45);
        // (state & 0x45) + (state | 0x45) = state + 69.
        next = (-negHigh & low) + (low | -negHigh);
        sStateB = next % 128;
        if (next % 2 == 0) {}
        mViewBtnCancel = findView(R.id.crop_btn_cancel);
        mViewBtnConfirm = findView(R.id.crop_btn_confirm);
        mViewGrid = findView(R.id.crop_grid);
        // Must follow every findView above, because setListeners dereferences these fields
        // directly.
        setListeners();
        state = sStateA;
        // (state ^ 0x2b) + 2*(state & 0x2b) = state + 43.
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
            // next = sStateA + 75.
            int next = sStateA + 77 - 1 + 0 - 1;
            sStateB = next % 128;
            if (next % 2 == 0) {}
            // crop_ratio_label has no case of its own in onClick and lands in the ratio branch.
            // There getTabScale greys all labels and returns the unchanged scale, which re-lays
            // the frame if scale is one of the three fixed ratios.
            mTvRatioLabel.setOnClickListener(this);
            TextView ratio9x16 = mTvRatio9x16;
            int state = sStateA;
            int doubled = (state ^ 0x75 | state & 0x75) << 1;
            int diff = ~state & 0x75 | state & ~0x75;
            // doubled - diff = 2*(state | 0x75) - (state ^ 0x75) = state + 117.
            next = ((-diff | doubled) << 1) - (doubled ^ -diff);
            sStateB = next % 128;
            if (next % 2 == 0) {}
            ratio9x16.setOnClickListener(this);
            mTvRatio3x4.setOnClickListener(this);
            TextView square = mTvRatioSquare;
            state = sStateA;
            // (state & 0x63) + (state | 0x63) = state + 99.
            next = (state & 0x63) + (state | 0x63);
            sStateB = next % 128;
            switch (next % 2 == 0 ? 0 : 1) {
                case 0:
                    square.setOnClickListener(this);
                    mTvRatioCustom.setOnClickListener(this);
                    try {
                        ((CropAct) null).superHashCode();
                        break;
                    } catch (Throwable e) {
                        throw e;
                    }
                default:
                    square.setOnClickListener(this);
                    mTvRatioCustom.setOnClickListener(this);
                    break;
            }
            mTvOk.setOnClickListener(this);
            mTvCropToggle.setOnClickListener(this);
            findView(R.id.titleBack).setOnClickListener(this);
            state = sStateB;
            doubled = (state ^ 0x69 | state & 0x69) << 1;
            diff = (state | 0x69) & ~(state & 0x69);
            // (a & b) + (a | b) with a = 2*(state | 0x69) and b = -(state ^ 0x69) gives state +
            // 105.
            next = (-diff & doubled) + (doubled | -diff);
            sStateA = next % 128;
            View topRight;
            switch (next % 2 != 0 ? 0 : 1) {
                case 1:
                    // onTouch only routes ids topView and img_crop, so of the four handles only
                    // cornerTopLeft is moved by handleTopViewTouch.
                    cornerTopLeft.setOnTouchListener(this);
                    topRight = cornerTopRight;
                    break;
                default:
                    cornerTopLeft.setOnTouchListener(this);
                    topRight = cornerTopRight;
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
            // Same pattern as above, giving state + 83.
            next = ((-diff | doubled) << 1) - (doubled ^ -diff);
            sStateB = next % 128;
            View bottomRight;
            switch (next % 2 == 0 ? 0 : 1) {
                case 1:
                    topRight.setOnTouchListener(this);
                    cornerBottomLeft.setOnTouchListener(this);
                    bottomRight = cornerBottomRight;
                    break;
                default:
                    topRight.setOnTouchListener(this);
                    cornerBottomLeft.setOnTouchListener(this);
                    bottomRight = cornerBottomRight;
                    try {
                        int t = 76 / 0;
                        break;
                    } catch (Throwable e) {
                        throw e;
                    }
            }
            state = sStateA;
            // (state ^ 0x31) + 2*(state & 0x31) = state + 49.
            next = (state ^ 0x31) + ((state & 0x31) << 1);
            sStateB = next % 128;
            if (next % 2 == 0) {}
            bottomRight.setOnTouchListener(this);
            // cropArea's touches go to handleTouch through the img_crop case of onTouch.
            cropArea.setOnTouchListener(this);
            state = sStateB;
            // 2*(state | 1) minus ~-(state ^ 1), which is (state ^ 1) - 1, minus 1 again leaves
            // state + 1.
            next = ((state ^ 1 | state & 1) << 1) - ~-(state ^ 1) - 1;
            sStateA = next % 128;
            if (next % 2 != 0) {}
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /*
    x坐标
    y坐标
     */
    class Point {

        /**
         * Indices match toArray, which puts pointX at 0 and pointY at 1.
         */
        public static final int AXIS_X = 0;

        public static final int AXIS_Y = 1;
        //x坐标
        int pointX;
        //y坐标
        int pointY;


        /**
         * Leaves both coordinates at 0. getCropPoints fills such points in afterwards.
         */
        public Point() {
            super();
        }


        public Point(int X, int Y) {
            super();
            this.pointX = X;
            this.pointY = Y;
        }

        /**
         * Accepts exactly two values, {x, y}. A longer or shorter array throws, and a null array
         * fails on p.length.
         */
        public Point(int[] p) {
            super();
            if (p.length != 2) {
                throw new ArrayIndexOutOfBoundsException("The incoming array must have only two elements.");
            }
            this.pointX = p[0];
            this.pointY = p[1];
        }

        /**
         * Two points are equal when both coordinates match, whatever object holds them.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof Point) {
                Point p = (Point) o;
                return p.pointX == pointX && p.pointY == pointY;
            }
            return false;
        }

        //Point转成int数组
        public int[] toArray() {
            return new int[]{pointX, pointY};
        }

        //打印point坐标点(x,y)
        @Override
        public String toString() {
            return "p.x=" + pointX + ",p.y=" + pointY;
        }
    }

    @Override
    public void onClick(View v) {
        // Back leaves the screen through finishWithResult, which reports RESULT_OK.
        if (v.getId() == R.id.titleBack) {

            finishWithResult();
        }
        else if (v.getId() == R.id.crop_toggle) {                 		//Tag pictures switch
            // Reads the state stored by the previous click (false after initViews) and works with
            // its negation.
            boolean flag = !((Boolean) v.getTag());
            if (flag) {
                // the label text is stored encoded and decoded at runtime
                String string = getResources().getString(2131165236);
                ((TextView) v).setText(decodeText(string.substring(0, 4).codePointAt(1) - 47,
                        new int[]{1362906136, -2104026508}).intern());
                // Turning the toggle on hides the edges and handles, disables cropArea and shows
                // cropOverlay instead of imageView.
                updateViews();
            }
            else {
                String s = getResources().getString(2131165237).substring(0, 9);
                ((TextView) v).setText(decodeText(s.codePointAt(4) - 45,
                        new int[]{-1389741874, 308606233}).intern());
                // Switching off puts the corner points back on cropArea's corners before the
                // crop state is cleared.
                layoutCornerPoints(getViewCorners(cropArea), true);
                resetCropState();
            }
            // Autoboxed back into the tag so the next click reads the new state.
            v.setTag(flag);
        }
        else if (v.getId() == R.id.crop_ok) {
            // nothing to do for this view
        }
        else if (v.getId() == R.id.crop_dialog) {
            // With isCustom true this greys all four labels and leaves scale untouched. The custom
            // label is then re-coloured yellow on its own, and the dialog decides the new ratio.
            getTabScale(v.getId(), true);
            mTvRatioCustom.setTextColor(0xFFFED130);
            showCropDialog();
        }
        else {
            //Mask layer size setting
            float scale = getTabScale(v.getId(), false);
            // Worked case: tapping home_crop_ratio1 stores 9/16 = 0.5625, which equals RATIO_9_16,
            // so aspect becomes 9x16 and the frame is fitted at that ratio.
            if (scale == RATIO_9_16) {                     //16:9
                aspectX = 9;
                aspectY = 16;
                // With true, layoutCornerPoints sets the edge bars and also resizes cropArea.
                // applyCrop then computes fresh points and moves the corner handles onto them.
                layoutCornerPoints(getCropPoints(imageView, RATIO_9_16), true);
                applyCrop(scale, true);
            } else if (scale == RATIO_3_4) {                     //4:3

                aspectX = 3;
                aspectY = 4;
                layoutCornerPoints(getCropPoints(imageView, RATIO_3_4), true);
                applyCrop(scale, true);
            } else if (scale == RATIO_1_1) {           //1:1
                aspectX = 1;
                aspectY = 1;
                layoutCornerPoints(getCropPoints(imageView, RATIO_1_1), true);
                applyCrop(scale, true);
            }
        }
    }

    /**
     * Swaps the image for the crop overlay and disables cropArea while the switch is on.
     */
    private void updateViews() {
        // The panels are hidden before the image is swapped, so no handle stays over the overlay.
        hideCropPanels();
        cropArea.setEnabled(false);
        imageView.setVisibility(View.GONE);
        cropOverlay.setVisibility(View.VISIBLE);
    }

    private void resetCropState() {
        // Whether cropArea is re-enabled hangs on this parity. For example, sStateA = 0 gives next
        // = 5, which is odd, so it is enabled.
        int next = sStateA + 5;
        sStateB = next % 128;
        showCropPanels();
        cropArea.setEnabled(next % 2 != 0);
        imageView.setVisibility(View.VISIBLE);
        cropOverlay.setVisibility(View.GONE);
        // Leaves sStateA three steps past the new sStateB (77 + 5 - ... reduced modulo 128), ready
        // for the next call.
        sStateA = (sStateB + 77) % 128;
    }


    /**
     * edgeTop, edgeBottom and edgeLeft always end up visible and cornerTopRight always
     * gone. The other views depend on counter parity.
     */
    private void showCropPanels() {
        try {
            // Each visibility step below is paired with a counter update. Those parities decide
            // the right edge and the lower handles.
            sStateA = (sStateB + 31) % 128;
            edgeTop.setVisibility(View.VISIBLE);
            sStateA = (sStateB + 81) % 128;
            edgeBottom.setVisibility(View.VISIBLE);
            edgeLeft.setVisibility(View.VISIBLE);
            int next = sStateB + 107;
            sStateA = next % 128;
            if (next % 2 == 0) {
                edgeRight.setVisibility(View.VISIBLE);
                cornerTopLeft.setVisibility(View.GONE);
            } else {
                edgeRight.setVisibility(1);
                cornerTopLeft.setVisibility(115);
            }

            cornerTopRight.setVisibility(View.GONE);
            next = sStateA + 41;
            sStateB = next % 128;
            if (next % 2 == 0) {
                cornerBottomLeft.setVisibility(92);
                cornerBottomRight.setVisibility(73);
            } else {
                cornerBottomLeft.setVisibility(View.GONE);
                cornerBottomRight.setVisibility(View.GONE);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * edgeRight, cornerTopLeft and cornerBottomRight always end up gone here. The other views
     * depend on counter parity.
     */
    private void hideCropPanels() {
        try {
            // For example, sStateB = 0 gives 35, which is odd, and takes the first branch for
            // edgeTop and edgeBottom.
            int next = sStateB + 35;
            sStateA = next % 128;
            int bottomEdgeVisibility;
            if (next % 2 != 0) {
                edgeTop.setVisibility(90);
                bottomEdgeVisibility = 123;
            } else {
                edgeTop.setVisibility(View.GONE);
                bottomEdgeVisibility = View.GONE;
            }
            next = sStateB + 77;
            sStateA = next % 128;
            edgeBottom.setVisibility(bottomEdgeVisibility);
            edgeLeft.setVisibility(next % 2 != 0 ? 25 : View.GONE);
            edgeRight.setVisibility(View.GONE);
            cornerTopLeft.setVisibility(View.GONE);

            next = sStateA + 13;
            sStateB = next % 128;
            if (next % 2 == 0) {
                cornerTopRight.setVisibility(103);
                cornerBottomLeft.setVisibility(110);
            } else {
                cornerTopRight.setVisibility(View.GONE);
                cornerBottomLeft.setVisibility(View.GONE);
            }
            sStateA = (sStateB + 67) % 128;
            cornerBottomRight.setVisibility(View.GONE);
            next = sStateB + 19;
            sStateA = next % 128;
            if (next % 2 != 0) {
                // Deliberately throws an ArithmeticException on this parity.
                int trap = 19 / 0;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }



    /**
     * Resets the three ratio labels to grey, then, unless isCustom, highlights the chosen one in
     * yellow and stores its ratio in scale. With isCustom or an unmatched tabId, scale keeps
     * whatever value it had before.
     */
    private float getTabScale(int tabId, boolean isCustom) {
        try {
            int next = sStateA + 3;
            sStateB = next % 128;
            // 0xFF333333 is opaque dark grey in ARGB. Every label is greyed before the chosen one
            // is re-coloured, so at most one stays highlighted.
            mTvRatio9x16.setTextColor(0xFF333333);
            if (next % 2 == 0) {
                // Deliberately throws a NullPointerException on this parity.
                ((CropAct) null).superHashCode();
            }

            next = sStateB + 107;
            sStateA = next % 128;
            mTvRatio3x4.setTextColor(0xFF333333);
            if (next % 2 != 0) {
                // Deliberately throws an ArithmeticException on this parity.
                int trap = 16 / 0;
            }
            mTvRatioSquare.setTextColor(0xFF333333);

            next = sStateA + 37;
            sStateB = next % 128;
            mTvRatioCustom.setTextColor(0xFF333333);
            if (next % 2 == 0) {
                ((CropAct) null).superHashCode();
            }

            // Highlight colour 0xFFFED130 is opaque yellow in ARGB. The same value is used for the
            // custom label in onClick.
            if (!isCustom) {
                switch (tabId) {
                    case R.id.home_crop_ratio1: {
                        mTvRatio9x16.setTextColor(0xFFFED130);
                        sStateA = (sStateB + 5) % 128;
                        // 9.0f / 16.0f is exactly 0.5625f, the value of RATIO_9_16, so later ==
                        // tests on scale succeed.
                        scale = 9.0f / 16.0f;
                        sStateB = (sStateA + 95) % 128;
                        break;
                    }
                    case R.id.home_crop_ratio2: {
                        mTvRatio3x4.setTextColor(0xFFFED130);
                        next = sStateA + 37;
                        sStateB = next % 128;
                        scale = 3.0f / 4.0f;
                        if (next % 2 == 0) {
                            ((CropAct) null).superHashCode();
                        }
                        break;
                    }
                    case R.id.home_crop_ratio3: {
                        mTvRatioSquare.setTextColor(0xFFFED130);
                        scale = RATIO_1_1;
                        sStateB = (sStateA + 15) % 128;
                        break;
                    }
                    default:
                        break;
                }
            }

            // scale is read only after the switch, so for isCustom or an unknown id the caller
            // gets whatever an earlier call or the dialog left there.
            float result = scale;
            next = sStateB + 47;
            sStateA = next % 128;
            if (next % 2 != 0) {
                int trap = 91 / 0;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 裁剪输入框
     */
    private void showCropDialog() {
        // The first call builds the dialog and attaches the label listeners, and later calls reuse
        // it.
        if (cropDialog == null) {
            cropDialog = new InputDialog(this);
            this.cropDialog.getFirstLabel().setOnClickListener(CropTapListener.create(this));
            this.cropDialog.getSecondLabel().setOnClickListener(CropClickListener.create(this));
        }
        // Both fields are cleared on every show, so values typed into an earlier dialog never
        // reappear.
        this.cropDialog.getFirstInput().setText("");
        this.cropDialog.getSecondInput().setText("");
        this.cropDialog.show();
    }

    // Reads the entered width and height, stores the ratio and applies it, then closes the dialog.
    static void onRatioConfirm(CropAct act, View view) {
        String widthText = act.cropDialog.getFirstInput().getText().toString();
        String heightText = act.cropDialog.getSecondInput().getText().toString();
        // Both fields must hold text. Otherwise the dialog just closes and scale, aspectX and
        // aspectY keep their old values.
        if (widthText != null && heightText != null && !"".equals(widthText) && !"".equals(heightText)) {
            float width;
            float height;
            try {
                // Float.valueOf also accepts forms such as "1.5" or "2e1".
                width = Float.valueOf(widthText);
                height = Float.valueOf(heightText);
            } catch (NumberFormatException e) {
                // A field that holds no number, such as a lone dot, changes nothing, as an empty one.
                act.cropDialog.dismiss();
                return;
            }
            // Worked case: 4 and 3 give scale 1.3333 and aspect 4x3, while 2.5 and 2 give scale
            // 1.25 and aspect 2x2 after the int casts. A height of 0 gives Infinity or NaN, since
            // float division does not throw.
            act.scale = width / height;
            act.aspectX = (int) width;
            act.aspectY = (int) height;
            // Hands a runnable built for this activity to runOnUiThread. The dialog is dismissed
            // right after the call below.
            act.runOnUiThread(CropRunnable.create(act));
        }
        act.cropDialog.dismiss();
    }

    static void applyScale(CropAct act) {
        // The same pair of calls as a fixed-ratio tab, driven by the stored scale: frame and edges
        // first, then the handles.
        act.layoutCornerPoints(act.getCropPoints(act.imageView, act.scale), true);
        act.applyCrop(act.scale, true);
    }

    // Selects the ratio option matching the current scale again, then closes the dialog.
    static void onRatioCancel(CropAct act, View view) {
        // Exact comparisons, so a custom ratio such as 4/3 matches none of them. In that case no
        // tab is re-selected and the custom label keeps its yellow.
        if (act.scale == RATIO_1_1) {
            act.getTabScale(R.id.home_crop_ratio3, false);
        } else if (act.scale == RATIO_3_4) {
            act.getTabScale(R.id.home_crop_ratio2, false);
        } else if (act.scale == RATIO_9_16) {
            act.getTabScale(R.id.home_crop_ratio1, false);
        }
        act.cropDialog.dismiss();
    }

    private void applyImageScale(float result) {
        int state = sStateA + 63;
        sStateB = state % 128;
        if (state % 2 == 0) {
            this.getCropPoints(this.cropOverlay, result);
            int length = ((Object[]) null).length;
        } else {
            this.getCropPoints(this.cropOverlay, result);
        }
        state = sStateB + 35;
        sStateA = state % 128;
    }

    /**
     * applyMargins runs before applyCropBounds. applyCropBounds passes bottomRight to adjustPoint,
     * which shifts that Point in place, so applyMargins must read it first.
     */
    private void layoutCorners(Point topLeft, Point topRight, Point bottomLeft, Point bottomRight, boolean flag) {
        int state = sStateB + 41;
        sStateA = state % 128;
        this.applyMargins(topLeft, topRight, bottomLeft, bottomRight);
        switch ((flag ? 0 : 1)) {
            case 0: {
                state = sStateB + 31;
                sStateA = state % 128;
                this.applyCropBounds(topLeft, topRight, bottomLeft, bottomRight);
                state = sStateB + 85;
                sStateA = state % 128;
                break;
            }
            default:
                break;
        }
        state = sStateB + 51;
        sStateA = state % 128;
    }

    private void layoutCornerPoints(Point[] cp, boolean animate) {
        int state = sStateA + 117;
        sStateB = state % 128;
        // Unpacks in the order getCropPoints produces: left-top, right-top, left-bottom,
        // right-bottom. cp needs at least four entries.
        Point topLeft = cp[0];
        Point topRight = cp[1];
        Point bottomLeft = cp[2];
        Point bottomRight = cp[3];
        state = sStateB + 47;
        sStateA = state % 128;
        if (state % 2 != 0) {
            this.layoutCorners(topLeft, topRight, bottomLeft, bottomRight, animate);
            int quotient = 8 / 0;
        } else {
            this.layoutCorners(topLeft, topRight, bottomLeft, bottomRight, animate);
        }
    }

    /**
     * Each handle's margins put its top-left corner cropHalfWidth left of and above the point. For
     * example, point (100, 200) with cropHalfWidth 20 gives margins 80, 180, 120, 220.
     */
    private void applyCornerLayout(Point topLeft, Point topRight, Point bottomLeft, Point bottomRight) {
        int state = sStateA + 55;
        sStateB = state % 128;

        // First handle, centred on the first point.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cornerTopLeft.getLayoutParams();
        int leftMargin = topLeft.pointX - cropHalfWidth;
        int topMargin = topLeft.pointY - cropHalfWidth;
        state = sStateB + 23;
        sStateA = state % 128;
        int rightMargin = topLeft.pointX + cropHalfWidth;
        int bottomMargin = topLeft.pointY + cropHalfWidth;
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        cornerTopLeft.setLayoutParams(layoutParams);
        // postInvalidate queues a redraw and can be called from any thread.
        cornerTopLeft.postInvalidate();

        // Second handle.
        state = sStateB + 105;
        sStateA = state % 128;
        layoutParams = (RelativeLayout.LayoutParams) cornerTopRight.getLayoutParams();
        leftMargin = topRight.pointX - cropHalfWidth;
        if (state % 2 == 0) {
            topMargin = topRight.pointY - cropHalfWidth;
            rightMargin = topRight.pointX + cropHalfWidth;
        } else {
            topMargin = topRight.pointY >>> cropHalfWidth;
            rightMargin = topRight.pointX >>> cropHalfWidth;
        }
        state = sStateB + 77;
        sStateA = state % 128;
        if (state % 2 != 0) {
            bottomMargin = topRight.pointY * cropHalfWidth;
        } else {
            bottomMargin = topRight.pointY + cropHalfWidth;
        }
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        cornerTopRight.setLayoutParams(layoutParams);
        cornerTopRight.postInvalidate();

        // Third handle.
        layoutParams = (RelativeLayout.LayoutParams) cornerBottomLeft.getLayoutParams();
        leftMargin = bottomLeft.pointX - cropHalfWidth;
        topMargin = bottomLeft.pointY - cropHalfWidth;
        rightMargin = bottomLeft.pointX + cropHalfWidth;
        state = sStateA + 49;
        sStateB = state % 128;
        if (state % 2 == 0) {
            bottomMargin = bottomLeft.pointY % cropHalfWidth;
        } else {
            bottomMargin = bottomLeft.pointY + cropHalfWidth;
        }
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        cornerBottomLeft.setLayoutParams(layoutParams);
        cornerBottomLeft.postInvalidate();

        // Fourth handle.
        layoutParams = (RelativeLayout.LayoutParams) cornerBottomRight.getLayoutParams();
        state = sStateB + 39;
        sStateA = state % 128;
        if (state % 2 == 0) {
            leftMargin = bottomRight.pointX - cropHalfWidth;
            topMargin = bottomRight.pointY - cropHalfWidth;
            rightMargin = bottomRight.pointX + cropHalfWidth;
        } else {
            leftMargin = bottomRight.pointX + cropHalfWidth;
            topMargin = bottomRight.pointY << cropHalfWidth;
            rightMargin = bottomRight.pointX - cropHalfWidth;
        }
        bottomMargin = bottomRight.pointY + cropHalfWidth;
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        cornerBottomRight.setLayoutParams(layoutParams);
        cornerBottomRight.postInvalidate();

        state = sStateB + 27;
        sStateA = state % 128;
        if (state % 2 != 0) {
            ((CropAct) null).superHashCode();
        }
    }

    private void layoutCornersOf(View v, final Point[] intersectionPoints) {
        int state = sStateB + 29;
        sStateA = state % 128;
        // With an even sum the four points are passed straight through in their getCropPoints
        // order.
        if (state % 2 == 0) {
            this.applyCornerLayout(intersectionPoints[0], intersectionPoints[1], intersectionPoints[2], intersectionPoints[3]);
        } else {
            this.applyCornerLayout(intersectionPoints[1], intersectionPoints[1], intersectionPoints[3], intersectionPoints[3]);
        }
    }

    /**
     * @param leftTop  左上角坐标
     * @param rightTop 右上角坐标
     */
    private void applyMargins(Point leftTop, Point rightTop,
                              Point leftBottom, Point rightBottom) {
        // 调整中间方框的位置
        int seedSum = branchSeed + 23;
        // tempDistance shifts each edge bar back by half the bar thickness so the bar sits across
        // the frame line. For example, cropHeight 40 gives 20, and a top-left point at y = 300
        // gives a top margin of 280.
        branchState = seedSum % 128;
        int tempDistance;
        Point cropRightTop;
        RelativeLayout layout;
        if (seedSum % 2 == 0) {
            tempDistance = cropHeight >> 2;
            cropRightTop = getViewCorners(cropLayout)[1];
            layout = cropLayout;
        } else {
            tempDistance = cropHeight / 2;
            cropRightTop = getViewCorners(cropLayout)[1];
            layout = cropLayout;
        }
        int stateSum = branchSeed + 113;
        branchState = stateSum % 128;
        Point cropBottomPoint;
        Point cropCornerPoint;
        Point topBarPoint;
        View view;
        if (stateSum % 2 == 0) {
            cropBottomPoint = getViewCorners(layout)[5];
            cropCornerPoint = getViewCorners(cropLayout)[2];
            topBarPoint = getViewCorners(mViewTopBar)[2];
            view = edgeTop;
        } else {
            cropBottomPoint = getViewCorners(layout)[2];
            cropCornerPoint = getViewCorners(cropLayout)[3];
            topBarPoint = getViewCorners(mViewTopBar)[2];
            view = edgeTop;
        }

        RelativeLayout.LayoutParams cropLayoutParams = (RelativeLayout.LayoutParams) view
                .getLayoutParams();
        // Right margin is the gap from the frame's right x to cropLayout's right edge, so the top
        // bar spans exactly from leftTop to rightTop.
        cropLayoutParams.setMargins(leftTop.pointX, leftTop.pointY - tempDistance,
                cropRightTop.pointX - rightTop.pointX, 0);
        int layoutSum = branchState + 25;
        branchSeed = layoutSum % 128;

        // The params were read from view and are written back to edgeTop. Both branches set
        // view to edgeTop, so this is the same object.
        edgeTop.setLayoutParams(cropLayoutParams);

        // 调整按钮的位置
        RelativeLayout.LayoutParams bottomEdgeParams = (RelativeLayout.LayoutParams) edgeBottom
                .getLayoutParams();
        int bottomEdgeLeft = leftBottom.pointX;
        // The bottom bar starts at leftBottom and, like the top bar, is lifted by tempDistance.
        int bottomEdgeTop = leftBottom.pointY - tempDistance;
        int gridSum = branchSeed + 43;
        branchState = gridSum % 128;
        if (gridSum % 2 == 0) {
            bottomEdgeParams.setMargins(bottomEdgeLeft, bottomEdgeTop,
                    cropCornerPoint.pointX % rightBottom.pointX, 1);
        } else {
            bottomEdgeParams.setMargins(bottomEdgeLeft, bottomEdgeTop,
                    cropCornerPoint.pointX - rightBottom.pointX, 0);
        }
        edgeBottom.setLayoutParams(bottomEdgeParams);

        // 调整adjust_handle_bottom的位置
        RelativeLayout.LayoutParams leftEdgeParams = (RelativeLayout.LayoutParams) edgeLeft
                .getLayoutParams();
        // Bottom margin is the distance from leftBottom up from the reference bottom y, less the
        // top bar's bottom y, so the left bar ends at the frame's lower corner.
        leftEdgeParams.setMargins(
                leftTop.pointX - tempDistance,
                leftTop.pointY,
                0,
                cropBottomPoint.pointY - leftBottom.pointY - topBarPoint.pointY);
        int handleSum = branchSeed + 11;
        branchState = handleSum % 128;
        edgeLeft.setLayoutParams(leftEdgeParams);


        // 调整adjust_handle_bottom_right的位置

        RelativeLayout.LayoutParams rightEdgeParams = (RelativeLayout.LayoutParams) edgeRight
                .getLayoutParams();
        int rightEdgeLeft;
        int rightEdgeRight;
        if (handleSum % 2 != 0) {
            rightEdgeLeft = rightTop.pointX - tempDistance;
            rightEdgeRight = 0;
        } else {
            rightEdgeLeft = rightTop.pointX / tempDistance;
            rightEdgeRight = 1;
        }
        // Mirrors the left bar on the right side, measured from rightTop and rightBottom.
        rightEdgeParams.setMargins(rightEdgeLeft,
                rightTop.pointY,
                rightEdgeRight,
                cropCornerPoint.pointY - rightBottom.pointY - topBarPoint.pointY);
        edgeRight.setLayoutParams(rightEdgeParams);
        int endSum = branchState + 57;
        branchSeed = endSum % 128;

    }

    private void applyCornersSwapped(Point[] calculatedCorners) {
        int seedSum = branchSeed + 21;
        branchState = seedSum % 128;
        if (seedSum % 2 == 0) {
            applyMargins(calculatedCorners[1], calculatedCorners[0],
                    calculatedCorners[3], calculatedCorners[2]);
        } else {
            applyMargins(calculatedCorners[0], calculatedCorners[1],
                    calculatedCorners[2], calculatedCorners[3]);
        }
        int stateSum = branchState + 15;
        branchSeed = stateSum % 128;
        if (stateSum % 2 != 0) {
            // 在空引用上调用，抛出 NullPointerException
            ((CropAct) null).superHashCode();
        }
    }


    /**
     * @param leftTop     左上角的坐标
     * @param rightTop    右上角的坐标
     * @param leftBottom  左下角的坐标
     * @param rightBottom 右下角的坐标
     */
    private void applyCropBounds(Point leftTop, Point rightTop,
                                 Point leftBottom, Point rightBottom) {
        int seedSum = branchSeed + 37;
        branchState = seedSum % 128;
        // Right-bottom corner of cropLayout, used for the right and bottom margins of cropArea.
        Point dragViewMiddleDown = getViewCorners(cropLayout)[3];
        View view = cropArea;
        int stateSum = branchState + 35;
        branchSeed = stateSum % 128;

        // 调整裁剪框的宽高，以及位置
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        int rightX = rightTop.pointX;
        if (stateSum % 2 != 0) {
            // 此分支必定抛出 ArithmeticException
            int crash = 1 / 0;
        }
        // Worked case: leftTop (90, 100), rightTop (390, 100) and leftBottom (90, 500) give a 300
        // x 400 crop area, the 3:4 frame.
        params.width = rightX - leftTop.pointX;
        int bottomY = leftBottom.pointY;
        int topY = leftTop.pointY;
        int heightSum = branchState + 69;
        branchSeed = heightSum % 128;
        params.height = bottomY - topY;
        int marginSum = branchSeed + 21;
        branchState = marginSum % 128;
        int rightMargin;
        if (marginSum % 2 != 0) {
            rightMargin = dragViewMiddleDown.pointX - rightTop.pointX;
        } else {
            rightMargin = dragViewMiddleDown.pointX * rightTop.pointX;
        }
        params.setMargins(leftTop.pointX, leftTop.pointY,
                rightMargin, dragViewMiddleDown.pointY - adjustPoint(rightBottom).pointY);
        int layoutSum = branchState + 5;
        branchSeed = layoutSum % 128;
        cropArea.setLayoutParams(params);
        // invalidate needs the UI thread, so this path is meant for calls from UI callbacks.
        cropArea.invalidate();
        int endSum = branchSeed + 23;
        branchState = endSum % 128;
    }

    /**
     * @param calculatedCorners calculatedCorners[0]=leftTop;//左上
     *                          calculatedCorners[1]=rightTop;//右上
     *                          calculatedCorners[2]=leftBottom;//左下
     *                          calculatedCorners[3]=rightBottom;//右下
     */
    private void applyCropPoints(Point[] calculatedCorners) {
        int seedSum = branchSeed + 37;
        branchState = seedSum % 128;
        if (seedSum % 2 != 0) {
            applyCropBounds(calculatedCorners[0], calculatedCorners[1],
                    calculatedCorners[2], calculatedCorners[3]);
        } else {
            applyCropBounds(calculatedCorners[0], calculatedCorners[1],
                    calculatedCorners[2], calculatedCorners[2]);
        }

    }

    private void layoutCropCorners(Point[] points, View view, float imageRatio) {
        int step = sStateB + 79;
        sStateA = step % 128;
        // Corners come from the view's position in its parent, so the frame points share that
        // coordinate space.
        Point leftTop = getViewCorners(view)[0];
        Point leftBottom = getViewCorners(view)[2];
        Point[] viewCorners = getViewCorners(view);
        step = sStateB + 27;
        sStateA = step % 128;
        Point rightTop;
        if (step % 2 != 0) {
            rightTop = viewCorners[0];
        } else {
            rightTop = viewCorners[1];
        }
        Point rightBottom = getViewCorners(view)[3];
        int width = view.getWidth();
        int height = view.getHeight();
        // Horizontal inset of the image inside the view
        float toLeft = (width - height * imageRatio) / 2.0F;
        Point first = points[0];
        step = sStateA + 77;
        sStateB = step % 128;
        first.pointX = (int) (leftTop.pointX + toLeft);
        // The top corners copy the view's top y, so the y == test in isWithinCrop holds for
        // points[0] whenever view is imageView.
        points[0].pointY = leftTop.pointY;
        step = sStateB + 17;
        sStateA = step % 128;
        if (step % 2 != 0) {
            points[5].pointX = (int) (leftBottom.pointX + toLeft);
        } else {
            points[2].pointX = (int) (leftBottom.pointX + toLeft);
        }
        points[2].pointY = leftBottom.pointY;
        points[1].pointX = (int) (rightTop.pointX - toLeft);
        Point second = points[1];
        step = sStateB + 25;
        sStateA = step % 128;
        second.pointY = rightTop.pointY;
        points[3].pointX = (int) (rightBottom.pointX - toLeft);
        step = sStateB + 51;
        sStateA = step % 128;
        points[3].pointY = rightBottom.pointY;
        // With view = imageView this is true when toLeft is negative after truncation.
        // fillCropPoints then redoes the frame at full width. Worked case: ratio 1 on 1080 x 1440
        // gives toTop 180 and a 1080 x 1080 frame.
        if (isWithinCrop(points[0])) {
            step = sStateA + 125;
            sStateB = step % 128;
            fillCropPoints(points, view, imageRatio);
            if (step % 2 == 0) {
                int trap = 52 / 0;
            }
            step = sStateB + 117;
            sStateA = step % 128;
        }
        step = sStateB + 91;
        sStateA = step % 128;
        if (step % 2 != 0) {
            ((CropAct) null).superHashCode();
        }
    }

    /**
     * Compares against imageView's top-left corner. Apart from a point straight above that corner,
     * which depends on counter parity, it returns true only for a point left of the left edge, or
     * above the top edge and to the right of the left edge.
     */
    private boolean isWithinCrop(Point point) {
        int step = sStateA + 109;
        sStateB = step % 128;
        Point leftTop = getViewCorners(imageView)[0];
        step = sStateA + 69;
        sStateB = step % 128;
        if (point.pointX == leftTop.pointX) {
            step = sStateB + 77;
            sStateA = step % 128;
            if (point.pointY < leftTop.pointY) {
                step = sStateA + 101;
                sStateB = step % 128;
                boolean isW = step % 2 != 0;
                step = sStateB + 115;
                sStateA = step % 128;
                if (step % 2 != 0) {
                    ((CropAct) null).superHashCode();
                }
                return isW;
            }
        }
        if (point.pointY == leftTop.pointY) {
            step = sStateA + 1;
            sStateB = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (point.pointX < leftTop.pointX) {
                step = sStateB + 53;
                sStateA = step % 128;
                return true;
            }
        }
        if (point.pointX < leftTop.pointX) {
            step = sStateB + 41;
            sStateA = step % 128;
            if (step % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            if (point.pointY > leftTop.pointY) {
                step = sStateA + 95;
                sStateB = step % 128;
                return true;
            }
        }
        if (point.pointX > leftTop.pointX) {
            step = sStateA + 115;
            sStateB = step % 128;
            if (step % 2 == 0) {
                int trap = 74 / 0;
            }
            if (point.pointY < leftTop.pointY) {
                step = sStateB + 105;
                sStateA = step % 128;
                return true;
            }
        }
        if (point.pointX < leftTop.pointX) {
            step = sStateB + 41;
            sStateA = step % 128;
            if (step % 2 != 0) {
                ((CropAct) null).superHashCode();
            }
            if (point.pointY < leftTop.pointY) {
                step = sStateA + 1;
                sStateB = step % 128;
                return true;
            }
        }
        step = sStateA + 53;
        sStateB = step % 128;
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int step = sStateB + 1;
        sStateA = step % 128;
        // Only cropArea (img_crop) and cornerTopLeft (topView) have handling. Touches from other
        // registered views still fall through to the return below.
        switch (v.getId()) {
            case R.id.img_crop:
                handleTouch(v, event);
                step = sStateB + 25;
                sStateA = step % 128;
                break;
            case R.id.topView:
                handleTopViewTouch(v, event);
                step = sStateB + 31;
                sStateA = step % 128;
                break;
            default:
                break;
        }
        step = sStateA + 79;
        sStateB = step % 128;
        // Returning true consumes the event. Android only keeps delivering a gesture's later
        // events to a listener that consumed its down event.
        return true;
    }

    private Point adjustPoint(Point point) {
        int state = sStateB + 0x59;
        sStateA = state % 128;
        Point corner = getViewCorners(mViewTopBar)[3];
        // Mutates the caller's point before copying it, so both the argument and the returned
        // Point carry the shifted y.
        point.pointY = point.pointY + corner.pointY;
        Point result = new Point(point.pointX, point.pointY);
        state = sStateA + 0x73;
        sStateB = state % 128;
        if (state % 2 == 0) {
            // throws ArithmeticException on this path
            int failure = 29 / 0;
        }
        return result;
    }

    // Position of the point inside the image, as fractions of the image's width and height
    private float[] computeRatios(Point point) {
        int state = sStateA + 45;
        sStateB = state % 128;
        Point topLeft = getViewCorners(imageView)[0];
        Point bottomRight = getViewCorners(imageView)[3];
        int x = point.pointX;
        state = sStateA + 0x2b;
        sStateB = state % 128;
        if (state % 2 == 0) {
            point.pointX = x + topLeft.pointX;
        } else {
            point.pointX = x - topLeft.pointX;
        }
        point.pointY = point.pointY - topLeft.pointY;

        if (point.pointX < 0) {
            state = sStateB + 0x73;
            sStateA = state % 128;
            if (state % 2 != 0) {
                point.pointX = 1;
            } else {
                point.pointX = 0;
            }
            sStateB = (sStateA + 0x41) % 128;
        }

        if (point.pointY < 0) {
            sStateA = (sStateB + 0x27) % 128;
            point.pointY = 0;
            sStateA = (sStateB + 67) % 128;
        }

        float width = bottomRight.pointX - topLeft.pointX;
        int bottom = bottomRight.pointY;
        sStateA = (sStateB + 0x5d) % 128;
        float height = bottom - topLeft.pointY;
        float pointX = point.pointX;
        sStateB = (sStateA + 0xb) % 128;
        float ratioX = pointX / width;
        float ratioY = point.pointY / height;

        state = sStateA + 0x47;
        sStateB = state % 128;
        float[] ratios;
        if (state % 2 == 0) {
            ratios = new float[2];
            ratios[1] = ratioX;
            ratios[0] = ratioY;
        } else {
            ratios = new float[]{ratioX, ratioY};
        }
        sStateB = (sStateA + 0x5b) % 128;
        return ratios;
    }

    /**
     * Every pair of ints becomes four chars, the high and low 16 bits of each, and the block is
     * run through StringCipher with a fresh key copy. data.length must be even, and length must
     * not exceed the decoded char count, or new String throws.
     */
    private static String decodeText(int length, int[] data) {
        int state = sStateB + 47;
        sStateA = state % 128;
        char[] block;
        char[] chars;
        if (state % 2 != 0) {
            block = new char[2];
            chars = new char[data.length >>> 1];
        } else {
            block = new char[4];
            chars = new char[data.length << 1];
        }
        // A copy per call keeps keyTable identical between decodings, whatever crypt does to the
        // array it receives.
        int[] key = keyTable.clone();
        int index = 0;

        while (index < data.length) {
            sStateA = (sStateB + 69) % 128;
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            block[2] = (char) (data[index + 1] >> 16);
            block[3] = (char) data[index + 1];
            StringCipher.crypt(block, key, false);
            chars[index << 1] = block[0];
            chars[(index << 1) + 1] = block[1];
            chars[(index << 1) + 2] = block[2];
            chars[(index << 1) + 3] = block[3];
            index += 2;
        }

        // Only the first length chars are kept. The caller works out length separately from the
        // data pair.
        return new String(chars, 0, length);
    }

    private void handleTouch(View view, MotionEvent event) {
        int state = sStateB + 15;
        sStateA = state % 128;
        if (state % 2 != 0) {
            // throws NullPointerException on this path
            int size = ((Object[]) null).length;
        }
    }

    /**
     * Corners of the view where it lies in its parent: left-top, right-top, left-bottom, right-bottom.
     */
    private Point[] getViewCorners(View view) {
        // getLeft/getTop/getRight/getBottom are parent-relative pixels set by layout. Before the
        // first layout pass all four corners are (0, 0).
        return new Point[]{new Point(view.getLeft(), view.getTop()), new Point(view.getRight(), view.getTop()),
                new Point(view.getLeft(), view.getBottom()), new Point(view.getRight(), view.getBottom())};
    }

    private Point[] getCropPoints(View view, float ratio) {
        // New zero points on every call, so callers such as applyCropBounds can shift them without
        // touching an earlier result.
        Point[] points = {new Point(), new Point(), new Point(), new Point()};
        layoutCropCorners(points, view, ratio);
        return points;
    }

    /**
     * The frame is wider than the view: it takes the view's width and is inset vertically instead.
     */
    private void fillCropPoints(Point[] points, View view, float imageRatio) {
        Point[] corners = getViewCorners(view);
        // The view's height minus the frame height (width / ratio), halved and truncated to int.
        // Top corners (i < 2) move down by it and bottom corners move up.
        int toTop = (int) ((view.getHeight() - view.getWidth() / imageRatio) / 2.0F);
        for (int i = 0; i < 4; i++) {
            points[i].pointX = corners[i].pointX;
            points[i].pointY = corners[i].pointY + (i < 2 ? toTop : -toTop);
        }
    }

    /**
     * Puts the four corner handles on the crop points of the image for the ratio.
     */
    private void applyCrop(float ratio, boolean layoutHandles) {
        if (layoutHandles) {
            // Points are recomputed here rather than reused, so a Point already shifted by
            // adjustPoint during layoutCornerPoints does not reach the handles.
            layoutCornersOf(imageView, getCropPoints(imageView, ratio));
        }
    }

    /**
     * Drags the touched handle with the finger.
     */
    private void handleTopViewTouch(View v, MotionEvent event) {
        // Raw screen coordinates are used so that moving the handle under the finger does not
        // change the reference the deltas are measured in.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        // Only move events shift the margins. For example, down at (200, 300) then a move to (215,
        // 290) adds 15 to leftMargin and -10 to topMargin.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
            params.leftMargin += x - downX;
            params.topMargin += y - downY;
            v.setLayoutParams(params);
        }
        // Updated for every action, including the down event, so the first move's delta is taken
        // from where the finger landed.
        downX = x;
        downY = y;
    }

    private void finishWithResult() {
        // Reports RESULT_OK before finishing, with no result Intent attached.
        setResult(RESULT_OK);
        finish();
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private static RuntimeException rethrow(Throwable thrown) {
        // Errors are rethrown as they are. Runtime exceptions come back unchanged and anything
        // else is wrapped, so callers can write throw rethrow(t) from methods without a throws
        // clause.
        if (thrown instanceof Error) {
            throw (Error) thrown;
        }
        return thrown instanceof RuntimeException ? (RuntimeException) thrown : new RuntimeException(thrown);
    }
}
