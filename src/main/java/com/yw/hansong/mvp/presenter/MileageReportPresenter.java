/*
 * Loads a device's mileage report for a date range and shows it as a column chart. loadReport
 * reads the device id and both dates from the view and passes them to the model. The callback
 * draws event 0 from a data list plus ColumnChartData, shows or hides the empty state on events 1
 * and 2, and shows or hides loading on events 3 and 4.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.ModifyDeviceModel;
import com.yw.hansong.mvp.model.imple.MileageReportModelImple;
import com.yw.hansong.mvp.view.MileageReportView;

import java.util.ArrayList;

import lecho.lib.hellocharts.model.ColumnChartData;

public class MileageReportPresenter {
    ModifyDeviceModel model = new MileageReportModelImple();
    MileageReportView view;

    public MileageReportPresenter(MileageReportView view) {
        this.view = view;
    }

    ResultCallback callback = new ResultCallback() {
        @Override
        public void onResult(int eventCode, Object... data) {
            switch (eventCode) {
                case 0:
                    view.showMileageChart((ArrayList) data[0], (ColumnChartData) data[1]);
                    break;
                case 1:
                    view.showEmpty(true);
                    break;
                case 2:
                    view.showEmpty(false);
                    break;
                case 3:
                    view.showLoading(true);
                    break;
                case 4:
                    view.showLoading(false);
                    break;
            }
        }

        @Override
        public void showError(String error) {
            view.showError(error);
        }
    };

    public void loadReport() {
        int deviceId = view.getCurrentDeviceId();
        String startTime = view.getStartDate();
        String endTime = view.getEndDate();
        // The dates go on as the view's strings; this presenter neither parses them nor checks
        // their order.
        model.modifyDevice(deviceId, startTime, endTime, callback);
    }
}
