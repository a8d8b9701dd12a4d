/*
 * Track map contract for one device: it shows distance, moves the camera, draws markers and lines,
 * fills an info window, toggles call and location, and reports track success.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MarkerOption;
import com.yw.hansong.maps.PolylineOption;

import java.util.ArrayList;

public interface ITrackView {
    void setDistance(String distance);
    void showDistance(boolean show);
    void moveToPoints(ArrayList<LaLn> points);
    void moveToPhone(LaLn laLn);
    void moveToDevice(LaLn laLn);
    void addMarker(MarkerOption markerOption);
    void cleanMap();
    void drawLine(PolylineOption polylineOption);
    /**
     * Lines are removed by a String ID.
     */
    void removeLine(String id);
    /**
     * The info window takes content, date, an alarm string and the device type in one call.
     */
    void renderInfoWindow(String content, String date, String alarm,int deviceType);

    /**
     *showInfoWindow
     */
    void showInfoWindow();

    /**
     * is infoWindow show
     */
    boolean isInfoWindowShow();
    void onCall(String phone);
    void enableCall(boolean enable);
    void enableLocation(boolean enable);
    void trackSuccess();
    int getDeviceID();
    void progress(boolean pro);
    void showToast(String message);

}
