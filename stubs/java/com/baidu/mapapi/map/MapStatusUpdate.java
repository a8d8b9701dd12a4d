/*
 * Stand-in for Baidu Map SDK's MapStatusUpdate: a change of centre and/or zoom that BaiduMap
 * applies to its status (not the real SDK).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final LatLng target;
    private final float zoom;
    private final float zoomBy;
    private final LatLngBounds bounds;

    MapStatusUpdate(LatLng target, float zoom, float zoomBy, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
        this.bounds = bounds;
    }

    LatLng newTarget(LatLng current, float currentZoom, int width, int height) {
        if (bounds != null) {
            double x = (Mercator.x(bounds.southwest.longitude) + Mercator.x(bounds.northeast.longitude)) / 2;
            double y = (Mercator.y(bounds.southwest.latitude) + Mercator.y(bounds.northeast.latitude)) / 2;
            return new LatLng(Mercator.latitude(y), Mercator.longitude(x));
        }
        return target != null ? target : current;
    }

    /**
     * For bounds: the largest zoom at which they fit the view; a view that has no size yet keeps
     * the current zoom.
     */
    float newZoom(LatLng newTarget, float currentZoom, int width, int height) {
        if (bounds != null) {
            if (width <= 0 || height <= 0) {
                return currentZoom;
            }
            double dx = Math.abs(Mercator.x(bounds.northeast.longitude) - Mercator.x(bounds.southwest.longitude));
            double dy = Math.abs(Mercator.y(bounds.southwest.latitude) - Mercator.y(bounds.northeast.latitude));
            double scale = Math.min(width / Math.max(dx, 1e-12), height / Math.max(dy, 1e-12));
            return Mercator.clampZoom((float) (Math.log(scale / Mercator.worldSize(0)) / Math.log(2)));
        }
        if (!Float.isNaN(zoom)) {
            return Mercator.clampZoom(zoom);
        }
        return Mercator.clampZoom(currentZoom + zoomBy);
    }
}
