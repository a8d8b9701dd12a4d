package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.forgroup.CrowdLocationBean;
import com.yw.hansong.maps.LaLn;

import java.util.ArrayList;

/**
 * Crowd location map contract; showTrack draws the points in list order, dashed when the flag is
 * true.
 */
public interface CrowdLocationView {
    void setCenter(LaLn position);

    int getMemberCount();

    void showLocation(CrowdLocationBean locationBean);

    void showTrack(ArrayList<LaLn> pathList, boolean dashed);

    void moveCamera(LaLn position);

    void showMessage(String message);
}
