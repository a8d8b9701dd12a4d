/*
 * Contract for a mileage report over a start and end date; showMileageChart receives the report
 * rows together with a hellocharts ColumnChartData.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.MileageReportBean;

import java.util.ArrayList;

import lecho.lib.hellocharts.model.ColumnChartData;

public interface MileageReportView {
    void showMileageChart(ArrayList<MileageReportBean> mileageReportBean, ColumnChartData data);

    void showError(String error);

    void showLoading(boolean value);

    int getCurrentDeviceId();

    String getEndDate();

    String getStartDate();

    void showEmpty(boolean value);
}
