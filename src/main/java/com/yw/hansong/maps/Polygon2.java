/*
 * Describes a polygon by shared LaLn points and converts them into each map SDK's own LatLng list
 * on demand.
 */
package com.yw.hansong.maps;

import java.util.ArrayList;

public class Polygon2 {
    public String name;
    public boolean visible;
    public float width;
    public int color;
    public ArrayList<LaLn> points;


    /**
     * Stores the caller's list itself, so later changes to it show in every conversion.
     */
    public void setPoints(ArrayList<LaLn> points) {
        this.points = points;
    }

    private boolean filled;

    public boolean isFilled() {
        return filled;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    /**
     * points starts null, so setPoints must run before any converter; each call builds a fresh
     * list in the same order.
     */
    public ArrayList<com.google.android.gms.maps.model.LatLng> toGooglePoints() {
        ArrayList<com.google.android.gms.maps.model.LatLng> list = new ArrayList<>();
        for (LaLn pt : points)
            list.add(pt.toGoogleLatLng());
        return list;
    }

    public ArrayList<com.baidu.mapapi.model.LatLng> toBaiduPoints() {
        ArrayList<com.baidu.mapapi.model.LatLng> list = new ArrayList<>();
        for (LaLn pt : points)
            list.add(pt.toBaiduLatLng());
        return list;
    }

    public ArrayList<com.amap.api.maps.model.LatLng> toAMapPoints() {
        ArrayList<com.amap.api.maps.model.LatLng> list = new ArrayList<>();
        for (LaLn pt : points)
            list.add(pt.toAmapLatLng());
        return list;
    }
}
