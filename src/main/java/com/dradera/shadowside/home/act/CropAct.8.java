package com.dradera.shadowside.home.act;

import app.ipc.ContentMarker;
import app.ipc.KeepAnnotation;
import guard.StringCipher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dradera.shadowside.base.act.TopNavBarAct;

/**
 * 裁剪界面
 */

@KeepAnnotation
@ContentMarker

public class CropAct extends TopNavBarAct implements View.OnClickListener, View.OnTouchListener{

    private static final int MODE_ZOOM = 2;
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static int[] keyTable = new int[]{2138471313, -1614629935, -1897821335, 1155394111, -850961000, -56513314, 1165871240, -999605347, -2139699744, 375016961, -1667817671, 619019561, -1251775530, -1755478559, -26672288, -1711199219, -559163265, -1477628664};
    /**
     * Both start at 0 or 1 and only grow by positive constants before % 128, so they stay within
     * 0..127.
     */
    static int sStateA = 0;
    static int sStateB = 1;
    ImageView imageView;
    private View mViewTopLeft;

    /**
     * The argument's Y is changed too, and a separate copy is returned.
     */
    private Point adjustPoint(Point point) {
        int state = sStateB + 0x59;
        sStateA = state % 128;
        Point corner = getViewCorners(mViewTopLeft)[3];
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

        // A point above the image counts as its top edge.
        if (point.pointY < 0) {
            sStateA = (sStateB + 0x27) % 128;
            point.pointY = 0;
            sStateA = (sStateB + 67) % 128;
        }

        // A zero width or height gives an infinite or NaN ratio, not an exception.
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
     * Reads data two ints at a time and splits each int into a high and a low 16-bit char, so
     * every pair yields four chars. For example, 0x00410042 gives 0x0041 then 0x0042. data.length
     * must be even, or data[index + 1] runs past the end.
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
        // key is a fresh copy on every call, so nothing crypt does to it ever reaches keyTable.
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

        // length trims the padding from the last block. It must not exceed chars.length, or the
        // String constructor throws.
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

    class Point {
        public static final int INDEX_X = 0;
        public static final int INDEX_Y = 1;
        int pointX;
        int pointY;

        public Point() {
        }

        public Point(int x, int y) {
            this.pointX = x;
            this.pointY = y;
        }

        /**
         * Any array that does not hold exactly two values is rejected, with X taken from index 0
         * and Y from index 1.
         */
        public Point(int[] values) {
            if (values.length != 2) {
                throw new ArrayIndexOutOfBoundsException("The incoming array must have only two elements.");
            } else {
                this.pointX = values[0];
                this.pointY = values[1];
            }
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Point)) {
                return false;
            } else {
                Point point = (Point) other;
                return this.pointX == point.pointX && this.pointY == point.pointY;
            }
        }

        public int[] toArray() {
            return new int[]{this.pointX, this.pointY};
        }

        @Override
        public String toString() {
            return "p.x=" + this.pointX + ",p.y=" + this.pointY;
        }
    }
}
