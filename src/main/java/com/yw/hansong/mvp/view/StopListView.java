/*
 * Contract for a stop report list over a start and end date for the current device, with empty and
 * loading states.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.StopReportBean;

import java.util.ArrayList;

public interface StopListView {
    void showError(String error);

    void showLoading(boolean value);

    String getStartDate();

    String getEndDate();

    void showStops(ArrayList<StopReportBean> data);

    void showEmpty(boolean value);

    int getCurrentDeviceId();
}
