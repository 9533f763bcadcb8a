package app.ipc;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.baidu.mapapi.map.MapView;
import com.dradera.shadowside.app.MyApp;

public final class MapViewHolder implements MapContainer {

    private final MapView mapView;

    /**
     * The scale bar is shown and the zoom buttons are hidden.
     */
    public MapViewHolder(Context context) {
        mapView = new MapView(context);
        mapView.setClickable(true);
        mapView.showScaleControl(true);
        mapView.showZoomControls(false);
    }

    @Override
    public void bindView(ViewGroup parent) {
        parent.addView(mapView);
    }

    @Override
    public MapController getDelegate() {
        // Every call wraps the same MapView in a new controller, so listeners set through one
        // controller replace those set through another.
        return new BaiduMapController(mapView);
    }

    @Override
    public void restoreState(Bundle bundle) {
        // This uses the application-wide context, not the one passed to the constructor.
        mapView.onCreate(MyApp.instance, bundle);
    }

    @Override
    public void onResume() {
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void release() {
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
    }
}
