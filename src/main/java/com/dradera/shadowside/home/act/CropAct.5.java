package com.dradera.shadowside.home.act;

import app.ipc.ContentMarker;
import app.ipc.KeepAnnotation;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dradera.shadowside.base.act.TopNavBarAct;

// Crop screen: places the four corner handles around the crop points.
@KeepAnnotation
@ContentMarker
public class CropAct extends TopNavBarAct implements View.OnClickListener, View.OnTouchListener {
    /**
     * Static, so every instance shares one half-width; it is 0 until assigned, which puts all four
     * margins of a handle on its point.
     */
    private static int cropHalfWidth;
    private static final int MODE_CROP = 2;
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    // Parity counters shared by the whole class; each step advances them and branches on the result.
    static int sStateA = 0;
    static int sStateB = 1;
    private View mViewBottomMid;
    private View cropFrame;
    private View mViewRightMid;
    private ImageView cropOverlay;
    private View aspectButton;

    class Point {
        public static final int AXIS_X = 0;
        public static final int AXIS_Y = 1;
        int pointX;
        int pointY;

        public Point() {
        }

        public Point(int x, int y) {
            this.pointX = x;
            this.pointY = y;
        }

        /**
         * Needs exactly two entries, x then y; any other length throws, and a null array throws
         * NullPointerException on the length check.
         */
        public Point(int[] args) {
            if (args.length != 2) {
                throw new ArrayIndexOutOfBoundsException("The incoming array must have only two elements.");
            } else {
                this.pointX = args[0];
                this.pointY = args[1];
            }
        }

        /**
         * Equal when both coordinates match.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof Point) {
                Point p = (Point) obj;
                return p.pointX == this.pointX && p.pointY == this.pointY;
            } else {
                return false;
            }
        }

        /**
         * Returns a new two-entry array each call, in the order the array constructor expects.
         */
        public int[] toArray() {
            return new int[]{this.pointX, this.pointY};
        }

        @Override
        public String toString() {
            // For (3, 4) this gives "p.x=3,p.y=4".
            return "p.x=" + this.pointX + ",p.y=" + this.pointY;
        }
    }

    private void applyImageScale(float result) {
        int state = sStateA + 63;
        sStateB = state % 128;
        if (state % 2 == 0) {
            this.getCropPoints(this.cropOverlay, result);
            Object[] objArr = (Object[]) null;
            int length = objArr.length;
        } else {
            this.getCropPoints(this.cropOverlay, result);
        }
        state = sStateB + 35;
        sStateA = state % 128;
    }

    private void layoutCorners(Point topLeft, Point topRight, Point bottomLeft, Point bottomRight, boolean flag) {
        int state = sStateB + 41;
        sStateA = state % 128;
        // Margins are applied on every call; the crop bounds are updated only when the flag is
        // true, and only after the margins.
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

    /**
     * Expects at least four points in the order top-left, top-right, bottom-left, bottom-right; a
     * shorter array throws ArrayIndexOutOfBoundsException before any layout runs.
     */
    private void layoutCornerPoints(Point[] cp, boolean animate) {
        int state = sStateA + 117;
        sStateB = state % 128;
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

    private void applyCornerLayout(Point topLeft, Point topRight, Point bottomLeft, Point bottomRight) {
        int state = sStateA + 55;
        sStateB = state % 128;

        // First handle, centred on the first point.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cropFrame.getLayoutParams();
        // Each handle is a square of side 2 * cropHalfWidth centred on its point: for a point
        // (100, 200) and cropHalfWidth 20 the margins are left 80, top 180, right 120, bottom 220.
        int leftMargin = topLeft.pointX - cropHalfWidth;
        int topMargin = topLeft.pointY - cropHalfWidth;
        state = sStateB + 23;
        sStateA = state % 128;
        int rightMargin = topLeft.pointX + cropHalfWidth;
        int bottomMargin = topLeft.pointY + cropHalfWidth;
        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        // Each handle takes its margins through setLayoutParams and is then given postInvalidate
        // to request a redraw.
        cropFrame.setLayoutParams(layoutParams);
        cropFrame.postInvalidate();

        // Second handle.
        state = sStateB + 105;
        sStateA = state % 128;
        layoutParams = (RelativeLayout.LayoutParams) mViewBottomMid.getLayoutParams();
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
        mViewBottomMid.setLayoutParams(layoutParams);
        mViewBottomMid.postInvalidate();

        // Third handle.
        layoutParams = (RelativeLayout.LayoutParams) mViewRightMid.getLayoutParams();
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
        mViewRightMid.setLayoutParams(layoutParams);
        mViewRightMid.postInvalidate();

        // Fourth handle.
        layoutParams = (RelativeLayout.LayoutParams) aspectButton.getLayoutParams();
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
        aspectButton.setLayoutParams(layoutParams);
        aspectButton.postInvalidate();

        state = sStateB + 27;
        sStateA = state % 128;
        if (state % 2 != 0) {
            ((CropAct) null).superHashCode();
        }
    }

    /**
     * The view argument is not read here; the handle positions come from the first four
     * intersection points only.
     */
    private void layoutCornersOf(View v, final Point[] intersectionPoints) {
        int state = sStateB + 29;
        sStateA = state % 128;
        if (state % 2 == 0) {
            this.applyCornerLayout(intersectionPoints[0], intersectionPoints[1], intersectionPoints[2], intersectionPoints[3]);
        } else {
            this.applyCornerLayout(intersectionPoints[1], intersectionPoints[1], intersectionPoints[3], intersectionPoints[3]);
        }
    }
}
