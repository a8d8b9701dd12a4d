/*
 * Contract for a single-location map screen: it shows a point, moves the camera, sets title and
 * info text, and exposes the device id and a message id.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MarkerInfo;

public interface MapView2 {
    void showInfoWindow();

    void showLocation(LaLn point);

    void moveTo(LaLn point);

    void setTitle(String title);

    void setInfo(String location, String snippet);

    void addMarker(MarkerInfo markerInfo);

    boolean isInfoWindowShown();

    int getCurrentDeviceId();

    void showError(String error);

    int getMessageId();
}
