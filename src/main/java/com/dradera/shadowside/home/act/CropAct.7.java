package com.dradera.shadowside.home.act;

import app.ipc.ContentMarker;
import app.ipc.KeepAnnotation;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dradera.shadowside.R;
import com.dradera.shadowside.base.act.TopNavBarAct;

/**
 * Crop screen that acts as its own click and touch listener.
 */
@ContentMarker
@KeepAnnotation
public class CropAct extends TopNavBarAct implements View.OnClickListener, View.OnTouchListener {
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    // Counters stepped on every call; the branches below depend on their parity.
    static int sStateA = 0;
    static int sStateB = 1;
    ImageView imageView;

    /**
     * A point of the crop frame.
     */
    class Point {
        public static final int INDEX_X = 0;
        public static final int INDEX_Y = 1;
        int pointX;
        int pointY;

        public Point() {}

        public Point(int x, int y) {
            pointX = x;
            pointY = y;
        }

        /**
         * Rejects any array that is not exactly {x, y}.
         */
        public Point(int[] coordinates) {
            if (coordinates.length != 2) {
                throw new ArrayIndexOutOfBoundsException("The incoming array must have only two elements.");
            }
            pointX = coordinates[0];
            pointY = coordinates[1];
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof Point) {
                Point other = (Point) o;
                if (pointX == other.pointX && pointY == other.pointY) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Returns a new array on each call, ordered INDEX_X then INDEX_Y, so it round-trips
         * through the array constructor.
         */
        public int[] toArray() {
            return new int[]{pointX, pointY};
        }

        @Override
        public String toString() {
            return "p.x=" + pointX + ",p.y=" + pointY;
        }
    }

    /**
     * Places the crop corners on the image drawn inside view. points[0] and points[1] go on the
     * top edge, and points[2] and points[3] on the bottom, each pulled inward by the horizontal
     * inset. points needs at least four entries that are already filled, since only their fields
     * are written.
     */
    private void layoutCropCorners(Point[] points, View view, float imageRatio) {
        int step = sStateB + 79;
        // Modulo 128 keeps each counter within 0 to 127.
        sStateA = step % 128;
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
        points[0].pointY = leftTop.pointY;
        step = sStateB + 17;
        sStateA = step % 128;
        if (step % 2 != 0) {
            points[5].pointX = (int) (leftBottom.pointX + toLeft);
        } else {
            points[2].pointX = (int) (leftBottom.pointX + toLeft);
        }
        points[2].pointY = leftBottom.pointY;
        // Right corners move left by the same inset, so the frame stays centred.
        points[1].pointX = (int) (rightTop.pointX - toLeft);
        Point second = points[1];
        step = sStateB + 25;
        sStateA = step % 128;
        second.pointY = rightTop.pointY;
        points[3].pointX = (int) (rightBottom.pointX - toLeft);
        step = sStateB + 51;
        sStateA = step % 128;
        points[3].pointY = rightBottom.pointY;
        // fillCropPoints runs only when the first corner passes the position check.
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
            ((CropAct) null).super$hashCode();
        }
    }

    /**
     * Compares point with imageView's left-top corner, so imageView must be assigned before this
     * runs. Returns true whenever x is left of that corner, or x is right of it and y is above it
     * (y grows downward). A point equal to the corner gives false.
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
                    ((CropAct) null).super$hashCode();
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
                ((CropAct) null).super$hashCode();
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
        switch (v.getId()) {
            case R.id.img_crop /*{ENCODED_INT: 2131558602}*/:
                handleTouch(v, event);
                step = sStateB + 25;
                sStateA = step % 128;
                break;
            case R.id.topView /*{ENCODED_INT: 2131558607}*/:
                handleTopViewTouch(v, event);
                step = sStateB + 31;
                sStateA = step % 128;
                break;
            default:
                break;
        }
        step = sStateA + 79;
        sStateB = step % 128;
        return true;
    }
}
