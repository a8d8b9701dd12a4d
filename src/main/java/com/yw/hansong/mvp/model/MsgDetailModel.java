package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.MsgDetailBean;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.mvp.ResultCallback;

/**
 * Message detail: fetchDetail fills it, and releaseGeocoder cancels a pending address lookup.
 */
public interface MsgDetailModel {

    LaLn getPhoneLaLn();

    void fetchDetail(int messageId, int watchId, ResultCallback callback);

    boolean isPhoneLocated();

    void releaseGeocoder();

    String getInfoWindowContent();

    String getDeviceName(int id);

    MsgDetailBean getDetail();

}
