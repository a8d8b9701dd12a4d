/*
 * Connects a command-record list screen to its model through numbered result codes. Both public
 * load methods pass the view's current device id and one shared callback to the model, and the
 * callback turns each code into a view update. Code 0 prepends a list with a more-available flag,
 * code 1 appends a list, codes 2 and 3 show and hide loading, and codes 4 and 5 both end the
 * refresh.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.StatusModel;
import com.yw.hansong.mvp.model.imple.CommandRecordModelImple;
import com.yw.hansong.mvp.view.CommandRecordView;

import java.util.ArrayList;

public class CommandRecordPresenter {

    CommandRecordView view;
    StatusModel model = new CommandRecordModelImple();

    /**
     * A single instance is reused by every model call, so results from overlapping requests all
     * arrive in the same view.
     */
    ResultCallback callback = new ResultCallback() {
        @Override
        public void showError(String s) {
            view.showError(s);
        }

        @Override
        public void onResult(int code, Object... param) {
            switch (code) {
                case 0:
                    ArrayList list0 = (ArrayList) param[0];
                    // The first parameter must be a list and the second a Boolean, or the casts
                    // throw before the view is touched.
                    boolean more0 = (boolean) param[1];
                    view.prependRecords(list0, more0);
                    break;

                case 1:
                    ArrayList list1 = (ArrayList) param[0];
                    view.appendRecords(list1);
                    break;

                case 2:
                    view.showLoading(true);
                    break;

                case 3:
                    view.showLoading(false);
                    break;

                case 4:
                    view.finishRefresh();
                    break;

                case 5:
                    view.finishRefresh();
                    break;
            }
        }
    };

    public CommandRecordPresenter(CommandRecordView view) {
        this.view = view;
    }

    public void loadRecords() {
        model.activate(view.getCurrentDeviceId(), callback);
    }

    public void loadMoreRecords() {
        model.deactivate(view.getCurrentDeviceId(), callback);
    }

}
