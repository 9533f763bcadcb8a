/*
 * Drives one map: camera position and zoom, display modes and layers, overlays and the listeners
 * for clicks, loading, gestures, drawing and status changes. It also creates the drawer and search
 * layer tied to this map and reports which provider backs it.
 */
package app.ipc;

import android.content.Context;

import com.dradera.shadowside.maps.model.latlng.StdLatLng;

public interface MapController {
    void setCenter(StdLatLng center);

    /**
     * Zoom is set as an int level, while the MarkerOverlay status reports it as a float.
     */
    void setCenterAndZoom(StdLatLng center, int zoom);

    void animateCenter(StdLatLng center);

    void animateCenterAndZoom(StdLatLng center, int zoom);

    void setOverlook(int overlook);

    void setStatusListener(MapStatusCallback callback);

    void setMapClickListener(MapClickCallback callback);

    void setMapLoadedListener(MapLoadedCallback callback);

    void setGestureListener(GestureCallback callback);

    void setDrawListener(DrawCallback callback);

    OverlayDrawer createDrawer();

    MapLayer createSearch(Context context);

    MapProvider getProvider();

    /**
     * Returns the current status as a MarkerOverlay snapshot, the same type handed to
     * MapStatusCallback.onChangeFinish.
     */
    MarkerOverlay getMapState();

    void setMyLocationEnabled(boolean enabled);

    void setLocation(LocationData data);

    void setTrafficEnabled(boolean enabled);

    void setHeatMapEnabled(boolean enabled);

    void setSatelliteMode();

    void setNormalMode();

    void zoomIn();

    void zoomOut();

    /**
     * Returns an untyped overlay handle; that same object is what removeOverlay takes back.
     */
    Object addCircle(int meters);

    boolean removeOverlay(Object overlay);

    StdLatLng getCenter();
}
