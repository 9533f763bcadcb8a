package com.dradera.shadowside.home.act;

import app.ipc.ContentMarker;
import app.ipc.KeepAnnotation;
import android.view.View;
import android.widget.RelativeLayout;

import com.dradera.shadowside.base.act.TopNavBarAct;

@ContentMarker
@KeepAnnotation
//裁剪图片页面
public class CropAct extends TopNavBarAct implements View.OnClickListener, View.OnTouchListener {

    private static final int MODE_CROP = 2;
    private static final int MODE_NONE = 0;
    //裁剪view的高度
    private static int cropHeight;
    // 分支计数，决定下面各方法走哪一条分支
    static int branchSeed = 0;
    static int branchState = 1;
    //裁剪view
    private RelativeLayout cropLayout;
    private View mViewTopLeft;
    private View actionView;
    private View bottomHandle;
    private View gridButton;
    private View bottomView;
    private View bottomRightHandle;

    /*
    x坐标
    y坐标
     */
    class Point {

        /**
         * These are the indexes of x and y in the array form used by toArray and the int[]
         * constructor.
         */
        public static final int AXIS_X = 0;

        public static final int AXIS_Y = 1;
        //x坐标
        int pointX;
        //y坐标
        int pointY;


        public Point() {
            super();
        }


        public Point(int X, int Y) {
            super();
            this.pointX = X;
            this.pointY = Y;
        }

        public Point(int[] p) {
            super();
            // Exactly two elements are needed, x then y, matching toArray. A null array throws
            // NullPointerException here instead.
            if (p.length != 2) {
                throw new ArrayIndexOutOfBoundsException("The incoming array must have only two elements.");
            }
            this.pointX = p[0];
            this.pointY = p[1];
        }

        @Override
        public boolean equals(Object o) {
            // Null and non-Point objects are never equal. Otherwise both coordinates must match.
            if (o instanceof Point) {
                Point p = (Point) o;
                boolean bool = new Boolean(((p.pointX == pointX) & (p.pointY == pointY))).booleanValue();
                return bool;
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

    /**
     * @param leftTop  左上角坐标
     * @param rightTop 右上角坐标
     */
    private void applyMargins(Point leftTop, Point rightTop,
                              Point leftBottom, Point rightBottom) {
        // 调整中间方框的位置
        int seedSum = branchSeed + 23;
        branchState = seedSum % 128;
        int tempDistance;
        Point cropRightTop;
        RelativeLayout layout;
        if (seedSum % 2 == 0) {
            // tempDistance is a quarter of cropHeight on this branch and half on the other, so 400
            // gives 100 or 200. It shifts the top margins and the handles' left margins below.
            tempDistance = cropHeight >> 2;
            Point discarded = getViewCorners(cropLayout)[1];
            cropRightTop = getViewCorners(cropLayout)[1];
            layout = cropLayout;
        } else {
            tempDistance = cropHeight / 2;
            Point discarded = getViewCorners(cropLayout)[0];
            cropRightTop = getViewCorners(cropLayout)[1];
            layout = cropLayout;
        }
        int stateSum = branchSeed + 113;
        branchState = stateSum % 128;
        Point cropBottomPoint;
        Point cropCornerPoint;
        Point handlePoint;
        View view;
        if (stateSum % 2 == 0) {
            cropBottomPoint = getViewCorners(layout)[5];
            cropCornerPoint = getViewCorners(cropLayout)[2];
            handlePoint = getViewCorners(mViewTopLeft)[2];
            view = bottomView;
        } else {
            cropBottomPoint = getViewCorners(layout)[2];
            cropCornerPoint = getViewCorners(cropLayout)[3];
            handlePoint = getViewCorners(mViewTopLeft)[2];
            view = bottomView;
        }

        RelativeLayout.LayoutParams cropLayoutParams = (RelativeLayout.LayoutParams) view
                .getLayoutParams();
        // setMargins takes left, top, right, bottom. The right margin is the gap from the crop
        // layout's right edge, e.g. 1080 - 900 = 180.
        cropLayoutParams.setMargins(leftTop.pointX, leftTop.pointY - tempDistance,
                cropRightTop.pointX - rightTop.pointX, 0);
        int layoutSum = branchState + 25;
        branchSeed = layoutSum % 128;

        // The params were read from view and are written back to bottomView. Both branches set
        // view to bottomView, so this is the same object.
        bottomView.setLayoutParams(cropLayoutParams);

        // 调整按钮的位置
        RelativeLayout.LayoutParams gridParams = (RelativeLayout.LayoutParams) gridButton
                .getLayoutParams();
        int gridLeft = leftBottom.pointX;
        int gridTop = leftBottom.pointY - tempDistance;
        int gridSum = branchSeed + 43;
        branchState = gridSum % 128;
        if (gridSum % 2 == 0) {
            gridParams.setMargins(gridLeft, gridTop,
                    cropCornerPoint.pointX % rightBottom.pointX, 1);
        } else {
            gridParams.setMargins(gridLeft, gridTop,
                    cropCornerPoint.pointX - rightBottom.pointX, 0);
        }
        gridButton.setLayoutParams(gridParams);

        // 调整adjust_handle_bottom的位置
        RelativeLayout.LayoutParams adjustBottomHandleParams = (RelativeLayout.LayoutParams) bottomHandle
                .getLayoutParams();
        adjustBottomHandleParams.setMargins(
                leftTop.pointX - tempDistance,
                leftTop.pointY,
                0,
                cropBottomPoint.pointY - leftBottom.pointY - handlePoint.pointY);
        int handleSum = branchSeed + 11;
        branchState = handleSum % 128;
        bottomHandle.setLayoutParams(adjustBottomHandleParams);


        // 调整adjust_handle_bottom_right的位置

        RelativeLayout.LayoutParams adjustBottomRightHandleParams = (RelativeLayout.LayoutParams) bottomRightHandle
                .getLayoutParams();
        int rightHandleLeft;
        int rightHandleRight;
        if (handleSum % 2 != 0) {
            rightHandleLeft = rightTop.pointX - tempDistance;
            rightHandleRight = 0;
        } else {
            rightHandleLeft = rightTop.pointX / tempDistance;
            rightHandleRight = 1;
        }
        adjustBottomRightHandleParams.setMargins(rightHandleLeft,
                rightTop.pointY,
                rightHandleRight,
                cropCornerPoint.pointY - rightBottom.pointY - handlePoint.pointY);
        bottomRightHandle.setLayoutParams(adjustBottomRightHandleParams);
        int endSum = branchState + 57;
        branchSeed = endSum % 128;

    }

    /**
     * Array order is leftTop, rightTop, leftBottom, rightBottom, and at least four entries are
     * needed. The even branch swaps each left/right pair before applying margins.
     */
    private void applyCornersSwapped(Point[] canculatedCorners) {
        int seedSum = branchSeed + 21;
        branchState = seedSum % 128;
        if (seedSum % 2 == 0) {
            applyMargins(canculatedCorners[1], canculatedCorners[0],
                    canculatedCorners[3], canculatedCorners[2]);
        } else {
            applyMargins(canculatedCorners[0], canculatedCorners[1],
                    canculatedCorners[2], canculatedCorners[3]);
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
        Point dragViewMiddleDown = getViewCorners(cropLayout)[3];
        View view = actionView;
        int stateSum = branchState + 35;
        branchSeed = stateSum % 128;

        // 调整裁剪框的宽高，以及位置
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        int rightX = rightTop.pointX;
        if (stateSum % 2 != 0) {
            // 此分支必定抛出 ArithmeticException
            int crash = 1 / 0;
        }
        // Corners must run left to right and top to bottom, or the size comes out negative. A
        // difference of -1 or -2 would be read as MATCH_PARENT or WRAP_CONTENT. For example,
        // leftTop (100,200), rightTop (700,200) and leftBottom (100,900) give 600 by 700.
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
        // setLayoutParams requests a new layout, and invalidate also asks for the view to be
        // redrawn.
        actionView.setLayoutParams(params);
        actionView.invalidate();
        int endSum = branchSeed + 23;
        branchState = endSum % 128;
    }

    /**
     * @param canculatedCorners canculatedCorners[0]=leftTop;//左上
     *                          canculatedCorners[1]=rightTop;//右上
     *                          canculatedCorners[2]=leftBottom;//左下
     *                          canculatedCorners[3]=rightBottom;//右下
     */
    private void applyCropPoints(Point[] canculatedCorners) {
        // Expects the same four-corner order as documented above, with at least four entries.
        int seedSum = branchSeed + 37;
        branchState = seedSum % 128;
        if (seedSum % 2 != 0) {
            applyCropBounds(canculatedCorners[0], canculatedCorners[1],
                    canculatedCorners[2], canculatedCorners[3]);
        } else {
            applyCropBounds(canculatedCorners[0], canculatedCorners[1],
                    canculatedCorners[2], canculatedCorners[2]);
        }

    }
}
