package com.yw.hansong.mvp.model;

import com.yw.hansong.bean.StopReportBean;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.mvp.ResultCallback;

/**
 * Stop report map: loadStopMarker builds the stop's marker, and releaseGeocoder cancels a pending
 * address lookup.
 */
public interface StopReportModel {

    boolean isPhoneLocated();

    LaLn getPhoneLaLn();

    /**
     * 获取ID对应标题
     *
     * @param mark
     * @return
     */
    String getDeviceName(int deviceId);

    String formatReport(StopReportBean bean);

    void loadStopMarker(int deviceId, StopReportBean stopReport, ResultCallback callback);

    void releaseGeocoder();
}
