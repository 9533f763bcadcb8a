package com.dradera.shadowside.home.act;

import app.ipc.ContentMarker;
import app.ipc.KeepAnnotation;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradera.shadowside.R;
import com.dradera.shadowside.base.act.TopNavBarAct;

@ContentMarker
@KeepAnnotation
public class CropAct extends TopNavBarAct implements View.OnClickListener, View.OnTouchListener {
    ImageView imageView;
    private TextView mTvCancel;
    private ImageView cropOverlay;
    private View cropFrame;
    private View bottomView;
    private View mViewBottomMid;
    private View mViewRightMid;
    private TextView mTvRatioLabel;
    private TextView mTvRatioSquare;
    private View gridButton;
    private View aspectButton;
    private View bottomHandle;
    private View bottomRightHandle;
    private TextView cropLabel;
    private TextView hintText;
    float scale;
    private View actionView;
    private static int cropWidth;
    private static final int MODE_CROP = 2;

    // Rolling counters; the parity of each update selects which branch runs.
    static int sStateA = 0;
    static int sStateB = 1;

    /**
     * Shows the panels and the image and hides the overlay. The counters only grow by small
     * positive steps taken mod 128, so they stay within 0..127.
     */
    private void resetCropState() {
        // next is taken before showCropPanels changes the counters, so the enable check uses the
        // value on entry.
        int next = sStateA + 5;
        sStateB = next % 128;
        showCropPanels();
        // next is odd exactly when sStateA was even. For example, sStateA 0 gives next 5, so the
        // action is enabled.
        actionView.setEnabled(next % 2 != 0);
        imageView.setVisibility(View.VISIBLE);
        cropOverlay.setVisibility(View.GONE);
        sStateA = (sStateB + 77) % 128;
    }


    /**
     * bottomView, gridButton and bottomHandle always end up visible and mViewBottomMid always
     * gone. The other views depend on counter parity.
     */
    private void showCropPanels() {
        try {
            sStateA = (sStateB + 31) % 128;
            bottomView.setVisibility(View.VISIBLE);
            sStateA = (sStateB + 81) % 128;
            gridButton.setVisibility(View.VISIBLE);
            bottomHandle.setVisibility(View.VISIBLE);
            int next = sStateB + 107;
            sStateA = next % 128;
            if (next % 2 == 0) {
                bottomRightHandle.setVisibility(View.VISIBLE);
                cropFrame.setVisibility(View.GONE);
            } else {
                bottomRightHandle.setVisibility(1);
                cropFrame.setVisibility(115);
            }

            mViewBottomMid.setVisibility(View.GONE);
            next = sStateA + 41;
            sStateB = next % 128;
            if (next % 2 == 0) {
                mViewRightMid.setVisibility(92);
                aspectButton.setVisibility(73);
            } else {
                mViewRightMid.setVisibility(View.GONE);
                aspectButton.setVisibility(View.GONE);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * bottomRightHandle, cropFrame and aspectButton always end up gone here. The other views
     * depend on counter parity.
     */
    private void hideCropPanels() {
        try {
            int next = sStateB + 35;
            sStateA = next % 128;
            int gridVisibility;
            if (next % 2 != 0) {
                bottomView.setVisibility(90);
                gridVisibility = 123;
            } else {
                bottomView.setVisibility(View.GONE);
                gridVisibility = View.GONE;
            }
            next = sStateB + 77;
            sStateA = next % 128;
            gridButton.setVisibility(gridVisibility);
            bottomHandle.setVisibility(next % 2 != 0 ? 25 : View.GONE);
            bottomRightHandle.setVisibility(View.GONE);
            cropFrame.setVisibility(View.GONE);

            next = sStateA + 13;
            sStateB = next % 128;
            if (next % 2 == 0) {
                mViewBottomMid.setVisibility(103);
                mViewRightMid.setVisibility(110);
            } else {
                mViewBottomMid.setVisibility(View.GONE);
                mViewRightMid.setVisibility(View.GONE);
            }
            sStateA = (sStateB + 67) % 128;
            aspectButton.setVisibility(View.GONE);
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
     * Resets the three ratio labels to grey, then, unless isTab0, highlights the chosen one in
     * yellow and stores its ratio in scale. With isTab0 or an unmatched tabId, scale keeps
     * whatever value it had before.
     */
    private float getTabScale(int tabId, boolean isTab0) {
        try {
            int next = sStateA + 3;
            sStateB = next % 128;
            mTvCancel.setTextColor(0xFF333333);
            if (next % 2 == 0) {
                // Deliberately throws a NullPointerException on this parity.
                ((CropAct) null).superHashCode();
            }

            next = sStateB + 107;
            sStateA = next % 128;
            mTvRatioLabel.setTextColor(0xFF333333);
            if (next % 2 != 0) {
                // Deliberately throws an ArithmeticException on this parity.
                int trap = 16 / 0;
            }
            mTvRatioSquare.setTextColor(0xFF333333);

            next = sStateA + 37;
            sStateB = next % 128;
            hintText.setTextColor(0xFF333333);
            if (next % 2 == 0) {
                ((CropAct) null).superHashCode();
            }

            if (!isTab0) {
                switch (tabId) {
                    case R.id.home_crop_ratio1: {
                        mTvCancel.setTextColor(0xFFFED130);
                        sStateA = (sStateB + 5) % 128;
                        // 9 / 16 = 0.5625.
                        scale = 9.0f / 16.0f;
                        sStateB = (sStateA + 95) % 128;
                        break;
                    }
                    case R.id.home_crop_ratio2: {
                        mTvRatioLabel.setTextColor(0xFFFED130);
                        next = sStateA + 37;
                        sStateB = next % 128;
                        // 3 / 4 = 0.75.
                        scale = 3.0f / 4.0f;
                        if (next % 2 == 0) {
                            ((CropAct) null).superHashCode();
                        }
                        break;
                    }
                    case R.id.home_crop_ratio3: {
                        mTvRatioSquare.setTextColor(0xFFFED130);
                        scale = 1.0f;
                        sStateB = (sStateA + 15) % 128;
                        break;
                    }
                    default:
                        break;
                }
            }

            // Copied before the final parity check, so the value returned is the one set above.
            float result = scale;
            next = sStateB + 47;
            sStateA = next % 128;
            if (next % 2 != 0) {
                int trap = 91 / 0;
            }
            return result;
        } catch (Throwable thrown) {
            // Throwing rethrow's result lets the catch end this value-returning method. Every
            // Throwable, including the parity traps above, leaves through here.
            throw rethrow(thrown);
        }
    }
}
