/*
 * Stand-in for Baidu Map SDK's PolygonOptions: collects a polygon's outline, stroke and fill
 * colour (not the real SDK).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions extends OverlayOptions {
    private List<LatLng> points;
    private Stroke stroke;
    private int fillColor = 0xff000000;

    public PolygonOptions points(List<LatLng> points) {
        this.points = new ArrayList<LatLng>(points);
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public PolygonOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (points == null || points.size() < 2) {
            throw new IllegalArgumentException("a polygon needs at least two points");
        }
        Polygon polygon = new Polygon();
        polygon.points = points;
        polygon.stroke = stroke;
        polygon.fillColor = fillColor;
        return polygon;
    }
}
