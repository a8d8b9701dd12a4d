/*
 * Helper of the Baidu Map stand-in (not part of the real SDK's API): Web-Mercator formulas on a
 * unit square, used by Projection and MapStatusUpdate.
 */
package com.baidu.mapapi.map;

final class Mercator {
    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 21;
    private static final double TILE = 256;

    private Mercator() {
    }

    static double worldSize(float zoom) {
        return TILE * Math.pow(2, zoom);
    }

    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
