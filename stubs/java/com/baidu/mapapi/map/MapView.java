// Stand-in for the Baidu map SDK class of the same name (called members only). It draws
// nothing: scale/zoom controls and the lifecycle calls other than onResume have nothing to do.
// The map counts as loaded at the first onResume; a tap reports the point under it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        super(context);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
    }

    public void showZoomControls(boolean show) {
    }

    public void onCreate(Context context, Bundle bundle) {
    }

    public void onResume() {
        map.load();
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            map.tap(event.getX(), event.getY());
        }
        return true;
    }
}
