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

    void refreshDistanceLine();

    /**
     * The argument is a device id, as for showInfoWindow; the flag is the map's.
     */
    boolean isInfoWindowShown(int mode);

    void addMarker(MarkerInfo marker);

    void addPolyline(Polygon2 lines);

    void moveToPoints(ArrayList<LaLn> points);

    void setLoading(boolean showWaiting);

    void setDeviceAvatar(String label, int index);

    /**
     * Battery, step and distance arrive as ints; station, time and last arrive as ready-made
     * strings.
     */
    void showDetail(int battery, String station, String time, int step, String last, int distance);

    void showTitle(String title);

    void onCall(String address);

    void setDistance(String text);

    void removeLine(String address);

    void clearMap();

    void showInfoWindow(int mode);

    void setSecondaryMode(boolean z);

    void enableCommand(boolean z);

    void enableLocation(boolean z);

    void enableCall(boolean z);

    void setHeaderVisible(boolean z);

    void showDistance(boolean z);

    void showMessage(String message);
}
