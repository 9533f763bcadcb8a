package app.ipc;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.dradera.shadowside.maps.model.latlng.StdLatLng;

/**
 * Baidu implements
 */
final class BaiduMapController implements MapController {

    private final BaiduMap map;
    private MapStatusCallback statusListener;

    /**
     * Tilt and rotate gestures are turned off, so users cannot change overlook or rotation.
     * setOverlook can still change overlook from code.
     */
    BaiduMapController(MapView view) {
        this.map = view.getMap();
        UiSettings uis = map.getUiSettings();
        uis.setOverlookingGesturesEnabled(false);//禁止3d视图
        uis.setRotateGesturesEnabled(false);//禁止旋转
    }

    @Override
    public void setCenter(StdLatLng center) {
        if (null == center)
            return;
        // Incoming points always pass through LatLngPoint before their coordinates are handed to
        // Baidu.
        LatLngPoint p = new LatLngPoint(center);
        map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(p.latitude, p.longitude)));
        // The finish callback is called right here, so listeners get the new state as soon as this
        // call returns.
        if (null != statusListener)
            statusListener.onChangeFinish(toMapState(map.getMapStatus()));
    }

    @Override
    public void setCenterAndZoom(StdLatLng center, int zoom) {
        LatLngPoint p = new LatLngPoint(center);
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(p.latitude, p.longitude), zoom));
        if (null != statusListener)
            statusListener.onChangeFinish(toMapState(map.getMapStatus()));
    }

    @Override
    public void animateCenter(StdLatLng center) {
        if (null == center)
            return;
        LatLngPoint p = new LatLngPoint(center);
        StdLatLng c = getCenter();
        // No animation starts when the target already matches the current center, as judged by
        // isSamePoint.
        if (CoordinateUtil.isSamePoint(p.latitude, p.longitude, c.latitude, c.longitude))
            return;
        map.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(p.latitude, p.longitude)));
    }

    @Override
    public void animateCenterAndZoom(StdLatLng center, int zoom) {
        if (null == center)
            return;
        LatLngPoint p = new LatLngPoint(center);
        StdLatLng c = getCenter();
        // Nothing is animated when both the center and the zoom already match.
        if (CoordinateUtil.isSamePoint(p.latitude, p.longitude, c.latitude, c.longitude)
                && map.getMapStatus().zoom == zoom)
            return;
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(p.latitude, p.longitude)).zoom(zoom);
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    public void setOverlook(int overlook) {
        // Seeding the builder with the current status means only overlook changes.
        MapStatus status = new MapStatus.Builder(map.getMapStatus()).overlook(overlook).build();
        map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));
    }

    @Override
    public void setStatusListener(MapStatusCallback callback) {
        // The callback is read from this field at every event. Setting it to null keeps the SDK
        // listener in place but silences it.
        statusListener = callback;
        MapStatusListener listener = new MapStatusListener();
        map.setOnMapStatusChangeListener(listener);
    }

    @Override
    public void setMapClickListener(MapClickCallback callback) {
        MapClickListener listener = new MapClickListener(callback);
        map.setOnMapClickListener(listener);
    }

    @Override
    public void setMapLoadedListener(MapLoadedCallback callback) {
        MapLoadedListener listener = new MapLoadedListener(callback);
        map.setOnMapLoadedCallback(listener);
    }

    /**
     * Gesture and draw callbacks are accepted and dropped.
     */
    @Override
    public void setGestureListener(GestureCallback callback) {
    }

    @Override
    public void setDrawListener(DrawCallback callback) {
    }

    @Override
    public OverlayDrawer createDrawer() {
        return new MapDrawer();
    }

    @Override
    public MapLayer createSearch(Context context) {
        return new GeocodeProvider();
    }

    @Override
    public MapProvider getProvider() {
        return MapProvider.BaiDu;
    }

    @Override
    public MarkerOverlay getMapState() {
        return toMapState(map.getMapStatus());
    }

    @Override
    public void setMyLocationEnabled(boolean enabled) {
        map.setMyLocationEnabled(enabled);
    }

    @Override
    public void setLocation(LocationData data) {
        StdLatLng p = new LatLngPoint(data.position);
        MyLocationData location = new MyLocationData.Builder()
                .accuracy(data.accuracy)
                .direction(data.direction)
                .latitude(p.latitude)
                .longitude(p.longitude)
                .build();
        map.setMyLocationData(location);
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        map.setTrafficEnabled(enabled);
    }

    @Override
    public void setHeatMapEnabled(boolean enabled) {
        map.setBaiduHeatMapEnabled(enabled);
    }

    @Override
    public void setSatelliteMode() {
        map.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
    }

    @Override
    public void setNormalMode() {
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    }

    @Override
    public void zoomIn() {
        map.animateMapStatus(MapStatusUpdateFactory.zoomIn());
    }

    @Override
    public void zoomOut() {
        map.animateMapStatus(MapStatusUpdateFactory.zoomOut());
    }

    @Override
    public Object addCircle(int meters) {
        CircleOptions options = new CircleOptions();
        // The circle is centered on the current map center, and its radius is in meters. Colors
        // are ARGB with 0x60 alpha, making the fill translucent red and the 5-pixel stroke
        // translucent green.
        options.center(map.getMapStatus().target)
                .radius(meters)
                .fillColor(0x60FF0000)
                .stroke(new Stroke(5, 0x600FF000));
        Overlay overlay = map.addOverlay(options);
        // The overlay is returned as Object so callers stay independent of the SDK. Pass it back
        // only to removeOverlay.
        return overlay;
    }

    @Override
    public boolean removeOverlay(Object overlay) {
        // The cast throws ClassCastException for anything that addCircle did not return. The
        // method always reports true.
        Overlay lay = (Overlay) overlay;
        lay.remove();
        return true;
    }

    @Override
    public StdLatLng getCenter() {
        LatLng c = map.getMapStatus().target;
        return new LatLngPoint(c.latitude, c.longitude);
    }

    /**
     * Builds a snapshot of the status, with the bounds passed northeast first, then southwest.
     */
    private MarkerOverlay toMapState(MapStatus status) {
        LatLngPoint center = new LatLngPoint(status.target.latitude, status.target.longitude);
        LatLngPoint ne = new LatLngPoint(status.bound.northeast.latitude, status.bound.northeast.longitude);
        LatLngPoint sw = new LatLngPoint(status.bound.southwest.latitude, status.bound.southwest.longitude);
        LatLngBounds bounds = new LatLngBounds(ne, sw);
        MarkerOverlay state = new MarkerOverlay(status.rotate,
                center,
                status.overlook,
                status.zoom,
                bounds);
        return state;
    }

    private class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {
        @Override
        public void onMapStatusChangeStart(MapStatus status) {
            if (null != statusListener) {
                statusListener.onChangeStart();
            }
        }

        /**
         * Per-frame changes are not forwarded; only start and finish are.
         */
        @Override
        public void onMapStatusChange(MapStatus status) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus status) {
            if (null != statusListener) {
                statusListener.onChangeFinish(toMapState(status));
            }
        }
    }

    private class MapClickListener implements BaiduMap.OnMapClickListener {

        private final MapClickCallback listener;

        private MapClickListener(MapClickCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onMapClick(LatLng latLng) {
            listener.onMapClick(new LatLngPoint(latLng.latitude, latLng.longitude));
        }

        @Override
        public boolean onMapPoiClick(MapPoi mapPoi) {
            // POI taps are reported as plain map clicks at the POI position. Returning true marks
            // them as handled.
            onMapClick(mapPoi.getPosition());
            return true;
        }
    }

    private class MapLoadedListener implements BaiduMap.OnMapLoadedCallback {
        private final MapLoadedCallback callback;

        private MapLoadedListener(MapLoadedCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onMapLoaded() {
            callback.onMapLoaded();
        }
    }
}
