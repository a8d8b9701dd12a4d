/*
 * Stand-in for Baidu Map SDK's Polygon: an area on the map that keeps its outline, stroke and fill
 * colour (not the real SDK).
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polygon extends Overlay {
    List<LatLng> points;
    Stroke stroke;
    int fillColor;

    Polygon() {
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<LatLng>(points);
    }

    public void setStroke(Stroke stroke) {
        this.stroke = stroke;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }
}
