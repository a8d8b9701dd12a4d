/*
 * Fence editor contract around a map: it reads a centre, radius, name, enter, exit and enable
 * flags, screen size and circle layout, and receives camera moves, markers, field values and
 * disable or hide requests.
 */
package com.yw.hansong.mvp.view;

import android.widget.RelativeLayout;

import com.yw.hansong.bean.FenceBean;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MarkerOption;

import java.util.ArrayList;

public interface IFenceEditView {
    void moveToPosition(LaLn laLn, boolean addMarker);
    void moveToPoints(ArrayList<LaLn> laLns);
    void setFenceBean(FenceBean fenceBean);
    void setFenceName(String fenceName);
    void disenableEtFenceName();
    void setEnter(boolean enter);
    void setExit(boolean exit);
    void setEnable(boolean enable);
    void setRadius(String radius);
    /**
     * setRadius is overloaded for a String and an int.
     */
    void setRadius(int radius);
    void disenableSbRadius();
    void hideBtnRight();
    void hideBtnAdd();
    int getDeviceID();
    int getRadius();
    String getFenceName();
    FenceBean getFenceBean();
    LaLn getCenter();
    int getFenceWidth();
    boolean isEnter();
    boolean isExit();
    boolean isEnable();
    String getRelateStr();
    boolean isMapReady();
    int getScreenWidth();
    int getScreenHeight();
    /**
     * The circle's layout params can be read and written back, and sit beside the screen size and
     * fence width getters.
     */
    RelativeLayout.LayoutParams getCircleLayoutParams();
    void setCircleLayoutParams(RelativeLayout.LayoutParams layoutParams);
    void addMarker(MarkerOption markerOption);
    void cleanMap();
    void progress(boolean pro);
    /**
     * updateSuccess carries an exit flag, while updateRelateSuccess takes none.
     */
    void updateSuccess(boolean exit);
    void updateRelateSuccess();
    void showToast(String message);

}
