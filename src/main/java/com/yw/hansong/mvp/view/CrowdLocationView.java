package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.forgroup.CrowdLocationBean;
import com.yw.hansong.maps.LaLn;

import java.util.ArrayList;

/**
 * Crowd location map contract; moveToPoints fits the camera to the members' points.
 */
public interface CrowdLocationView {
    void setCenter(LaLn position);

    int getCrowdId();

    void showLocation(CrowdLocationBean locationBean);

    void moveToPoints(ArrayList<LaLn> pathList, boolean dashed);

    void moveCamera(LaLn position);

    void showMessage(String message);
}
