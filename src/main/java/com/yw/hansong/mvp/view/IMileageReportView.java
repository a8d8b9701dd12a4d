/*
 * Mileage report contract that reads a device ID and start and end time strings, and receives
 * report rows, chart data and an empty state.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.MileageReportBean;

import java.util.ArrayList;

import lecho.lib.hellocharts.model.ColumnChartData;

public interface IMileageReportView {
    /**
     * Rows and column chart data arrive together in one call.
     */
    void setReport(ArrayList<MileageReportBean> mileageReportBeans, ColumnChartData chartData);

    int getDeviceID();

    String getStartTime();

    String getEndTime();

    void empty(boolean isEmpty);

    void progress(boolean pro);

    void showToast(String msg);
}
