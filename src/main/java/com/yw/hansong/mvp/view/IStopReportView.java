/*
 * Stop report contract that reads a device ID and start and end time strings, and receives
 * StopReportBean rows and an empty state.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.StopReportBean;

import java.util.ArrayList;

public interface IStopReportView {
    void setReport(ArrayList<StopReportBean> stopReportBeans);

    int getDeviceID();

    String getStartTime();

    String getEndTime();

    void empty(boolean isEmpty);

    void progress(boolean pro);

    void showToast(String msg);
}
