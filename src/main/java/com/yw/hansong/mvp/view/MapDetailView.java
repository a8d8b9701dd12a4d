package com.yw.hansong.mvp.view;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MarkerInfo;

/**
 * Contract for the detailed map. Follow mode is both set and read here, and moveTo carries the
 * follow selection alongside the centre.
 */
public interface MapDetailView {
    void showPosition(LaLn center);

    void moveTo(LaLn center, boolean selected);

    /**
     * The float argument is passed through to the view as the zoom for that centre.
     */
    void zoomTo(LaLn center, float v);

    void setFollowing(boolean selected);

    boolean isFollowing();

    void setTrafficEnabled(boolean value);

    LaLn getCenter();

    void showError(String error);

    int getZoom();

    void addMarker(MarkerInfo markerInfo);

    void setMapVisible(boolean value);
}
