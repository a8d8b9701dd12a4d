/*
 * Loads the supervisor list for the current device. loadSupervisors passes the view's device id to
 * the model with a shared callback. Code 0 shows the list, 1 and 2 show and hide loading, and 3
 * and 4 turn the empty state on and off.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.RefreshModel;
import com.yw.hansong.mvp.model.imple.SupervisorModelImple;
import com.yw.hansong.mvp.view.SupervisorView;

import java.util.ArrayList;

public class SupervisorPresenter {

    SupervisorView view;
    RefreshModel model = new SupervisorModelImple();

    ResultCallback callback = new ResultCallback() {
        @Override
        public void showError(String msg) {
            view.showError(msg);
        }

        @Override
        public void onResult(int cmd, Object... param) {
            switch (cmd) {
                case 3:
                    // The empty state has its own codes, so it can change without a new list being
                    // delivered.
                    view.showEmpty(true);
                    break;

                case 4:
                    view.showEmpty(false);
                    break;

                case 1:
                    view.showLoading(true);
                    break;

                case 2:
                    view.showLoading(false);
                    break;

                case 0:
                    // The first parameter must be a list, or the cast throws.
                    view.showSupervisors((ArrayList) param[0]);
                    break;
            }
        }
    };

    public SupervisorPresenter(SupervisorView view) {
        this.view = view;
    }

    public void loadSupervisors() {
        // The variable named page holds the device id.
        int page = view.getCurrentDeviceId();
        model.refreshAll(page, callback);
    }

}
