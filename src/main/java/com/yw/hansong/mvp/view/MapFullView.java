/*
 * Full-screen map contract for a device, in which a presenter places markers and polylines, moves
 * or fits the camera, and fills a header with avatar, title and detail fields. Flags switch the
 * command, location and call actions, the header, the distance readout and a secondary mode.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.maps.Polygon2;

import java.util.ArrayList;

public interface MapFullView {
    void setCenter(LaLn position);

    void moveCamera(LaLn position);

    void refreshDistanceLine();

    /**
     * The argument is a device id, as for showInfoWindow; the flag is the map's.
     */
    boolean isInfoWindowShown(int deviceId);

    void addMarker(MarkerInfo marker);

    void addPolyline(Polygon2 lines);

    void moveToPoints(ArrayList<LaLn> points);

    void setLoading(boolean showWaiting);

    void setDeviceAvatar(String url, int errorIcon);

    /**
     * Battery, station, time, step count, last value and distance arrive as separate arguments in
     * this order, so callers must keep the order.
     */
    void showDetail(int battery, String station, String time, int step, String last, int distance);

    void showTitle(String title);

    void onCall(String phoneNumber);

    void setDistance(String text);

    void removeLine(String title);

    void clearMap();

    void showInfoWindow(int deviceId);

    void setSecondaryMode(boolean secondary);

    void enableCommand(boolean enabled);

    void enableLocation(boolean enabled);

    void enableCall(boolean enabled);

    void setHeaderVisible(boolean visible);

    void showDistance(boolean visible);

    void showMessage(String message);
}
