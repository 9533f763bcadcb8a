// Stand-in for the Baidu map SDK class of the same name (called members only).
// A builder's unset values stay unset (null / NaN) and keep the map's current ones.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatus {
    public final float rotate;
    public final LatLng target;
    public final float overlook;
    public final float zoom;
    public final LatLngBounds bound;

    MapStatus(float rotate, LatLng target, float overlook, float zoom, LatLngBounds bound) {
        this.rotate = rotate;
        this.target = target;
        this.overlook = overlook;
        this.zoom = zoom;
        this.bound = bound;
    }

    public static final class Builder {
        private float rotate = Float.NaN;
        private LatLng target;
        private float overlook = Float.NaN;
        private float zoom = Float.NaN;

        public Builder() {
        }

        public Builder(MapStatus status) {
            rotate = status.rotate;
            target = status.target;
            overlook = status.overlook;
            zoom = status.zoom;
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder overlook(float overlook) {
            this.overlook = overlook;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(rotate, target, overlook, zoom, null);
        }
    }
}
