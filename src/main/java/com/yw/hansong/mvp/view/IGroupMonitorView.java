/*
 * Group map contract for one crowd ID: it places markers from CrowdLocationBean values and moves
 * the camera to the phone, a point or a set of points.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.forgroup.CrowdLocationBean;
import com.yw.hansong.maps.LaLn;

import java.util.ArrayList;

public interface IGroupMonitorView {
    void addMarker(CrowdLocationBean crowdLocationBean);
    void moveToPhone(LaLn laLn);
    void moveToPoint(LaLn laLn);
    /**
     * The motion flag is taken only by the multi-point move.
     */
    void moveToPoints(ArrayList<LaLn> laLns,boolean motion);
    void cleanMap();
    int getCrowdID();
    void showToast(String message);

}
