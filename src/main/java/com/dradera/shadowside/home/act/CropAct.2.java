package com.dradera.shadowside.home.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ipc.ContentMarker;
import app.ipc.KeepAnnotation;
import com.dradera.shadowside.R;
import com.dradera.shadowside.base.act.TopNavBarAct;

@KeepAnnotation
@ContentMarker
public class CropAct extends TopNavBarAct implements View.OnClickListener, View.OnTouchListener{
    private static int cropWidth;
    private static final float RATIO_3_4 = 0.75f;   // height = 4/3 width
    private static int cropHalfWidth;
    private static final int MODE_CROP = 2;
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final float RATIO_1_1 = 1f;
    static int sStateA = 0;
    static int sStateB = 1;

    private View actionView;
    private TextView titleText;
    private ImageView cropOverlay;
    ImageView imageView;
    private TextView hintText;
    int aspectX, aspectY;

    class Point {
        public static final int AXIS_X = 0;
        public static final int AXIS_Y = 1;

        int pointX, pointY;
        public Point() {};
        public Point(int pointX, int pointY) {
            this.pointX = pointX;
            this.pointY = pointY;
        }

        public Point(int[] inarray) {
            // Exactly two elements are required; a longer array is rejected too, not just a
            // shorter one.
            if (inarray.length != 2) throw new ArrayIndexOutOfBoundsException(
                    "The incoming array must have only two elements.");
            pointX = inarray[AXIS_X];
            pointY = inarray[AXIS_Y];
        }

        public boolean equals(Object obj) {
            if (obj instanceof Point) {
                if (this.pointX != ((Point) obj).pointX
                        || (this.pointY != ((Point) obj).pointY)) {
                    return false;
                }
                return true;
            }

            return false;
        }

        public int[] toArray() {
            return new int[]{
                    pointX, pointY
            };
        }

        public String toString() {
            return "p.x=" + pointX +"," + "p.y=" + pointY;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.titleBack) {

            finishWithResult();
        }
        else if (v.getId() == R.id.crop_toggle) {                 		//Tag pictures switch
            // The tag must already hold a Boolean; a null or non-Boolean tag throws here. The
            // negated value is the state this click switches to.
            boolean flag = !((Boolean) v.getTag());
            if (flag) {
                // the label text is stored encoded and decoded at runtime
                String string = getResources().getString(2131165236);
                ((TextView) v).setText(decodeString(string.substring(0, 4).codePointAt(1) - 47,
                        new int[]{1362906136, -2104026508}).intern());
                updateViews();
            }
            else {
                String s = getResources().getString(2131165237).substring(0, 9);
                ((TextView) v).setText(decodeString(s.codePointAt(4) - 45,
                        new int[]{-1389741874, 308606233}).intern());
                // Switching off puts the corner points back on actionView's corners before the
                // crop state is cleared.
                layoutCornerPoints(getViewCorners(actionView), true);
                resetCropState();
            }
            // The new state is stored only after the views are updated, so the next click reads it
            // and switches back.
            v.setTag(flag);
        }
        else if (v.getId() == R.id.crop_ok) {
            // nothing to do for this view
        }
        else if (v.getId() == R.id.crop_dialog) {
            getTabScale(v.getId(), true);
            hintText.setTextColor(0xFFFED130);
            showCropDialog();
        }
        else {
            //Mask layer size setting
            float scale = getTabScale(v.getId(), false);
            // Exact float comparison: only 0.5625, 0.75 and 1.0 change anything, and any other
            // scale leaves the aspect and crop as they were.
            if (scale == 0.5625f) {                     //16:9
                // aspectX / aspectY matches the scale, e.g. 9 / 16 = 0.5625 and 3 / 4 = 0.75.
                aspectX = 9;
                aspectY = 16;
                layoutCornerPoints(getCropPoints(imageView, 0.5625f), true);
                applyCrop(scale, true);
            } else if (scale == 0.75f) {                     //4:3

                aspectX = 3;
                aspectY = 4;
                layoutCornerPoints(getCropPoints(imageView, 0.75f), true);
                applyCrop(scale, true);
            } else if (scale == 1.0f) {           //1:1
                aspectX = 1;
                aspectY = 1;
                layoutCornerPoints(getCropPoints(imageView, 1.0f), true);
                applyCrop(scale, true);
            }
        }
    }

    /**
     * Swaps the image for the crop overlay and disables actionView while the switch is on.
     */
    private void updateViews() {
        hideCropPanels();
        actionView.setEnabled(false);
        imageView.setVisibility(View.GONE);
        cropOverlay.setVisibility(View.VISIBLE);
    }
}
