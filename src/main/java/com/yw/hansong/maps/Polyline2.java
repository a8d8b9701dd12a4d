/*
 * Describes a polyline by shared LaLn points, which can be added one at a time, and converts them
 * to each map SDK's LatLng type.
 */
package com.yw.hansong.maps;

import java.util.ArrayList;

public class Polyline2 {
    public String name;
    public float width;
    public int color;
    public int borderColor;
    /**
     * Starts as an empty list so addPoint works without setPoints.
     */
    public  ArrayList<LaLn> points = new ArrayList<>();

    /**
     * Replaces the list with the caller's own, so addPoint afterwards also grows that list.
     */
    public void setPoints(ArrayList<LaLn> points) {
        this.points = points;
    }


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
    public void addPoint(LaLn pt) {
        points.add(pt);
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<LaLn> getPoints() {
        return points;
    }

    public int getPointCount() {
        return points.size();
    }
}
