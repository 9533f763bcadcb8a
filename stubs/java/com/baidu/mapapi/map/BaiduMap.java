// Stand-in for the Baidu map SDK class of the same name (called members only). It keeps the
// map's status and settings, applies status updates at once (no animation frames) and calls
// the listeners it was given. The visible bound follows from target, zoom and view size.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Overlay> overlays = new ArrayList<>();
    private MapStatus status = new MapStatus(0, new LatLng(39.915, 116.404), 0, 12, null);
    private OnMapStatusChangeListener statusListener;
    private OnMapClickListener clickListener;
    private OnMapLoadedCallback loadedCallback;
    private boolean loaded;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private boolean trafficEnabled;
    private boolean heatMapEnabled;
    private int mapType = MAP_TYPE_NORMAL;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public MapStatus getMapStatus() {
        // degrees per pixel at this zoom, as on a 256-pixel world tile
        double half = 360 / (256 * Math.pow(2, status.zoom)) / 2;
        LatLng t = status.target;
        LatLngBounds bound = new LatLngBounds.Builder()
                .include(new LatLng(t.latitude + view.getHeight() * half, t.longitude + view.getWidth() * half))
                .include(new LatLng(t.latitude - view.getHeight() * half, t.longitude - view.getWidth() * half))
                .build();
        return new MapStatus(status.rotate, t, status.overlook, status.zoom, bound);
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (statusListener != null)
            statusListener.onMapStatusChangeStart(getMapStatus());
        MapStatus n = update.status;
        float zoom = (Float.isNaN(n.zoom) ? status.zoom : n.zoom) + update.zoomBy;
        status = new MapStatus(Float.isNaN(n.rotate) ? status.rotate : n.rotate,
                n.target != null ? n.target : status.target,
                Float.isNaN(n.overlook) ? status.overlook : n.overlook,
                Math.max(4, Math.min(21, zoom)), null);
        if (statusListener != null) {
            statusListener.onMapStatusChange(getMapStatus());
            statusListener.onMapStatusChangeFinish(getMapStatus());
        }
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    void load() {
        if (!loaded) {
            loaded = true;
            if (loadedCallback != null)
                loadedCallback.onMapLoaded();
        }
    }

    /**
     * Taps here reach only onMapClick. The Baidu SDK also reports taps on map POIs through
     * onMapPoiClick, which this stub never calls.
     */
    void tap(float x, float y) {
        LatLngBounds b = getMapStatus().bound;
        double lat = b.northeast.latitude - y / view.getHeight() * (b.northeast.latitude - b.southwest.latitude);
        double lng = b.southwest.longitude + x / view.getWidth() * (b.northeast.longitude - b.southwest.longitude);
        if (clickListener != null)
            clickListener.onMapClick(new LatLng(lat, lng));
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setBaiduHeatMapEnabled(boolean enabled) {
        heatMapEnabled = enabled;
    }

    public boolean isBaiduHeatMapEnabled() {
        return heatMapEnabled;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public Overlay addOverlay(CircleOptions options) {
        Overlay overlay = new Circle(overlays, options);
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }
}
