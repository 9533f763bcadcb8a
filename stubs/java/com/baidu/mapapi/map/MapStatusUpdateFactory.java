// Stand-in for the Baidu map SDK class of the same name (called members only).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdateFactory {
    public static MapStatusUpdate newLatLng(LatLng latLng) {
        return new MapStatusUpdate(new MapStatus.Builder().target(latLng).build(), 0);
    }

    public static MapStatusUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new MapStatusUpdate(new MapStatus.Builder().target(latLng).zoom(zoom).build(), 0);
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status, 0);
    }

    public static MapStatusUpdate zoomIn() {
        return new MapStatusUpdate(new MapStatus.Builder().build(), 1);
    }

    public static MapStatusUpdate zoomOut() {
        return new MapStatusUpdate(new MapStatus.Builder().build(), -1);
    }
}
