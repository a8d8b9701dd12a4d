/*
 * Declares a model that loads a device's history between two time strings through an MVPCallback.
 * It then exposes what was loaded: the point list, start and end points, a polyline, integer stop
 * entries and info-window text by index.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.LocationBean;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.PolylineOption;
import com.yw.hansong.mvp.MVPCallback;

import java.util.ArrayList;

public interface IPlaybackModel {

    void getHistory(int DeviceID,String dateStartTime, String dateEndTime, MVPCallback mMVPCallback);

    LaLn getPhoneLaLn();

    boolean isLocation();

    PolylineOption getPolylineOption();

    String getInfoWindowContent(int index);

    String getStopInfoWindowContent(int index);

    LocationBean getStartPoint();

    LocationBean getEndPoint();

    ArrayList<LocationBean> getPoints();

    ArrayList<Integer> getStopPoints();

    LocationBean getDeviceLocation(int DeviceID);

}
