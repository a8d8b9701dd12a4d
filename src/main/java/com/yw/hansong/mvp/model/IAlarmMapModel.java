/*
 * Model contract for showing one alarm message on a map, with the phone's position, the device
 * name, message details, geocoding teardown and info-window text.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.MsgDetailBean;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.mvp.MVPCallback;

public interface IAlarmMapModel {

    LaLn getPhoneLaLn();

    String getDeviceName(int position);

    MsgDetailBean getMessageDetail();

    boolean isLocation();

    void getMsgDetail(int position, int mPosition, MVPCallback mMVPCallback);


    void onDestroyGeoCode();

    String getInfoWindowContent();

}
