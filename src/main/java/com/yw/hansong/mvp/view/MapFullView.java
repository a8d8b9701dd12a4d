package com.yw.hansong.mvp.view;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.maps.Polygon2;

import java.util.ArrayList;

/**
 * Full map screen contract: camera, overlays, paths, info-window text, map mode and map control
 * toggles.
 */
public interface MapFullView {
    void setCenter(LaLn position);

    void moveCamera(LaLn position);

    void clearOverlays();

    /**
     * Modes are plain int values, so setMode and isModeEnabled must use the same numbering.
     */
    boolean isModeEnabled(int mode);

    void addOverlay(MarkerInfo marker);

    void addPolyline(Polygon2 lines);

    void drawPath(ArrayList<LaLn> points);

    void setLoading(boolean showWaiting);

    void showMarker(String label, int index);

    /**
     * Battery, step and distance arrive as ints; station, time and last arrive as ready-made
     * strings.
     */
    void showDetail(int battery, String station, String time, int step, String last, int distance);

    void showTitle(String title);

    void showTip(String address);

    void setDistance(String text);

    void showSnippet(String address);

    void clearMap();

    void setMode(int mode);

    void setTrafficEnabled(boolean z);

    void setIndoorEnabled(boolean z);

    void setCompassEnabled(boolean z);

    void setScaleEnabled(boolean z);

    void setRotateEnabled(boolean z);

    void setMyLocationEnabled(boolean z);

    void showMessage(String message);
}
