/*
 * Single-device map contract keyed by getCurrentDeviceId, with markers, polylines, camera moves
 * and fit-to-points, a distance readout and toggles for location and call. Unlike MapFullView,
 * showInfoWindow and isInfoWindowShown take no device id.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.maps.Polygon2;

import java.util.ArrayList;

public interface MapView3 {
    void setCenter(LaLn position);

    int getCurrentDeviceId();

    void moveCamera(LaLn position);

    void enableLocation(boolean enabled);

    void enableCall(boolean enabled);

    void showDistance(boolean visible);

    void addMarker(MarkerInfo marker);

    void addPolyline(Polygon2 lines);

    void refreshDistanceLine();

    void moveToPoints(ArrayList<LaLn> points);

    void setLoading(boolean showWaiting);

    void onCall(String phoneNumber);

    void setDistance(String distance);

    void removeLine(String title);

    void showInfoWindow();

    boolean isInfoWindowShown();

    void showMessage(String message);
}
