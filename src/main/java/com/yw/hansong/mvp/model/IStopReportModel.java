/*
 * Declares one call that fetches a device's stop report between two time strings.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.MVPCallback;

public interface IStopReportModel {

    void getStopReport(int DeviceID,String stratTime,String endTime,MVPCallback mMVPCallback);

}
