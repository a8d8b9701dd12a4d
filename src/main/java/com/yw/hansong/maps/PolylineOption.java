/*
 * Describes a polyline by tag, points, colour, width and geodesic flag, and converts its LaLn
 * points into the Google or Baidu LatLng lists each map SDK takes.
 */
package com.yw.hansong.maps;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class PolylineOption {
    public String Tag;
    public ArrayList<LaLn> points;
    public int color;
    public float width;
    public boolean geodesic;

    /**
     * Stores the given list by reference, replacing any earlier points, so later changes to the
     * caller's list show up here.
     */
    public void addAll(ArrayList<LaLn> points) {
        this.points = points;
    }

    /**
     * points must be set first; if it is null, the loop throws a NullPointerException.
     */
    public ArrayList<LatLng> getGMapPoints() {
        ArrayList<LatLng> points = new ArrayList<>();
        for (LaLn mLaLn : this.points)
            points.add(mLaLn.toGoogleLatLng());
        return points;
    }

    public ArrayList<com.baidu.mapapi.model.LatLng> getBMapPoints() {
        ArrayList<com.baidu.mapapi.model.LatLng> points = new ArrayList<>();
        for (LaLn mLaLn : this.points)
            points.add(mLaLn.toBaiduLatLng());
        return points;
    }

}
