/*
 * Stand-in for Baidu Map SDK's Projection: converts map view pixels to coordinates with a
 * Web-Mercator projection around the current centre and zoom (not the real SDK).
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final LatLng target;
    private final float zoom;
    private final int width;
    private final int height;

    Projection(LatLng target, float zoom, int width, int height) {
        this.target = target;
        this.zoom = zoom;
        this.width = width;
        this.height = height;
    }

    public LatLng fromScreenLocation(Point point) {
        return fromScreenLocation(point.x, point.y);
    }

    LatLng fromScreenLocation(int x, int y) {
        double worldSize = Mercator.worldSize(zoom);
        double px = Mercator.x(target.longitude) * worldSize + (x - width / 2.0);
        double py = Mercator.y(target.latitude) * worldSize + (y - height / 2.0);
        return new LatLng(Mercator.latitude(py / worldSize), Mercator.longitude(px / worldSize));
    }
}
