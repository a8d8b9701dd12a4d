/*
 * Contract for a geofence editor on a map: the presenter reads the fence type, name, center,
 * radius, polygon points, enter and exit flags, and the map and fence sizes from the view. It
 * writes back boundaries, radius and radius text, the fence, layout params and enabled states.
 * onFenceSaved reports whether related devices were included.
 */
package com.yw.hansong.mvp.view;

import android.widget.RelativeLayout;

import com.yw.hansong.bean.FenceBean;
import com.yw.hansong.maps.LaLn;

import java.util.ArrayList;

public interface FenceView {
    void showError(String error);

    void showLoading(boolean value);

    void moveToPoints(ArrayList<LaLn> boundary);

    void setRadius(int step);

    void moveToPosition(LaLn center, boolean animate);

    void hideAddButton();

    void setRadiusText(String text);

    void setFenceName(String name);

    String getRelateStr();

    LaLn getCenter();

    int getCurrentDeviceId();

    int getMapHeight();

    int getFenceWidth();

    int getRadius();

    boolean isFenceEnabled();

    void hideRightButton();

    void setEnable(boolean enabled);

    void disableFenceName();

    FenceBean getFence();

    String getPolygonPoints();

    void setFence(FenceBean fenceBean);

    void showPoints(ArrayList<LaLn> boundary);

    void disableRadius();

    void onRelatedDevicesUpdated();

    boolean isExit();

    void setExit(boolean exit);

    /**
     * Paired with getCircleLayoutParams, so a caller can read the RelativeLayout params, change
     * them and set them back.
     */
    void setCircleLayoutParams(RelativeLayout.LayoutParams params);

    void onFenceSaved(boolean relateDevices);

    void setEnter(boolean enter);

    int getFenceType();

    int getMapWidth();

    RelativeLayout.LayoutParams getCircleLayoutParams();

    /**
     * Reports whether the map can take camera moves yet.
     */
    boolean isMapReady();

    boolean isEnter();

    String getFenceName();
}
