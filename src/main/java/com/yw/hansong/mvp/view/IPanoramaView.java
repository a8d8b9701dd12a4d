/*
 * Panorama contract for one device: it reads a stored LaLn and a needTrack flag, and toggles the
 * panorama, form and map panes.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MarkerOption;

public interface IPanoramaView {
    int getDeviceID();
    LaLn getMLaLn();
    void refreshPanorama(LaLn laLn);
    /**
     * refreshPanorama is overloaded to add a float bearing; moveToDevice takes a boolean bearing
     * instead.
     */
    void refreshPanorama(LaLn laLn,float bearing);
    void moveToDevice(LaLn laLn,boolean bearing);
    void addMarker(MarkerOption markerOption);
    void cleanMap();
    void showPanorama(boolean show);
    void showForm(boolean show);
    void showMap(boolean show);
    void showToast(String message);

    boolean needTrack();

}
