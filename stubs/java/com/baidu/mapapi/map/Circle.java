// Stand-in for the Baidu map SDK class of the same name (called members only).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Circle extends Overlay {
    private final CircleOptions options;

    Circle(List<Overlay> owner, CircleOptions options) {
        super(owner);
        this.options = options;
    }

    public LatLng getCenter() {
        return options.center;
    }

    public int getRadius() {
        return options.radius;
    }
}
