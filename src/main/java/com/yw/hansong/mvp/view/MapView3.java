package com.yw.hansong.mvp.view;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.maps.Polygon2;

import java.util.ArrayList;

/**
 * Map screen contract driven by a presenter: camera position and zoom, map controls, overlays,
 * polylines, info-window text and a loading state.
 */
public interface MapView3 {
    void setCenter(LaLn position);

    int getZoomLevel();

    void moveCamera(LaLn position);

    void setCompassEnabled(boolean z);

    void setScaleEnabled(boolean z);

    void setMyLocationEnabled(boolean z);

    void addOverlay(MarkerInfo marker);

    void addPolyline(Polygon2 lines);

    void clearMap();

    void drawPath(ArrayList<LaLn> points);

    void setLoading(boolean showWaiting);

    void showTip(String address);

    void setDistance(String address);

    void showSnippet(String address);

    void showInfoWindow();

    boolean isShowing();

    void showMessage(String message);
}
