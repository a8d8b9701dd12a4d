/*
 * Contract for a device location detail screen that switches between a map and a panorama;
 * positions are passed as LaLn and markers as MarkerInfo.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MarkerInfo;

public interface MapDetailView {
    void movePanorama(LaLn center);

    void moveTo(LaLn center, boolean selected);

    void showPanorama(LaLn center, float v);

    void setFormVisible(boolean selected);

    boolean isTracking();

    void setPanoramaVisible(boolean value);

    LaLn getCenter();

    void showError(String error);

    int getCurrentDeviceId();

    void addMarker(MarkerInfo markerInfo);

    void setMapVisible(boolean value);
}
