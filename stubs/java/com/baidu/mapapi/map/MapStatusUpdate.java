// Stand-in for the Baidu map SDK class of the same name (called members only).
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus status;
    final int zoomBy;

    MapStatusUpdate(MapStatus status, int zoomBy) {
        this.status = status;
        this.zoomBy = zoomBy;
    }
}
