/*
 * Loads a stop report list for the current device within a date range. loadStopReports reads the
 * device id and the start and end dates from the view and passes them to the model with a shared
 * callback. Code 0 shows the list, 1 and 2 show and hide loading, and 3 and 4 turn the empty state
 * on and off.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.NoticeModel;
import com.yw.hansong.mvp.model.imple.StopReportModelImple;
import com.yw.hansong.mvp.view.StopListView;

import java.util.ArrayList;

public class StopReportPresenter {

    StopListView view;
    NoticeModel model = new StopReportModelImple();

    ResultCallback callback = new ResultCallback() {
        @Override
        public void showError(String msg) {
            view.showError(msg);
        }

        @Override
        public void onResult(int cmd, Object... param) {
            switch (cmd) {
                case 0:
                    // The first parameter must be a list, or the cast throws.
                    view.showStops((ArrayList) param[0]);
                    break;

                case 2:
                    view.showLoading(false);
                    break;

                case 1:
                    view.showLoading(true);
                    break;

                case 3:
                    // The empty state is switched by its own codes, separate from the list
                    // delivery.
                    view.showEmpty(true);
                    break;

                case 4:
                    view.showEmpty(false);
                    break;
            }
        }
    };

    public StopReportPresenter(StopListView view) {
        this.view = view;
    }

    public void loadStopReports() {
        // The variable names do not match the values: page holds the device id, and token and time
        // hold the start and end dates, passed in that order.
        int page = view.getCurrentDeviceId();
        String token = view.getStartDate();
        String time = view.getEndDate();
        model.sendNotice(page, token, time, callback);
    }

}
