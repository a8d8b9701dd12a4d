/*
 * Drives an alarm message list for the current device. The load, filter, paging, refresh and
 * batch-delete methods pass the view's device id, type filter or selection to the model with one
 * shared callback, while deleting a single alarm uses a callback of its own. In the shared
 * callback, code 0 replaces the list and passes a more flag, 1 appends, 3 removes the selected
 * items, 4 only leaves delete mode, 5 and 6 toggle loading, and 7 and 8 end refresh and load-more.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.bean.MsgBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.MsgSendModel;
import com.yw.hansong.mvp.model.imple.DeviceAlarmModelImple;
import com.yw.hansong.mvp.view.MsgListView;

import java.util.ArrayList;

public class DeviceAlarmPresenter {

    MsgListView view;
    MsgSendModel model = new DeviceAlarmModelImple();
    /**
     * Shared by every request except single deletion; unlisted codes, including 2, are ignored
     * here.
     */
    ResultCallback callback = new ResultCallback() {
        @Override
        public void showError(String msg) {
            view.showError(msg);
        }

        @Override
        public void onResult(int cmd, Object... param) {
            switch (cmd) {
                case 1:
                    view.appendMsgs((ArrayList<MsgBean>) param[0]);
                    break;

                case 0:
                    // Code 0 carries the new list and a Boolean telling whether more pages exist;
                    // a wrong type in either slot throws at the cast.
                    view.showMsgs((ArrayList<MsgBean>) param[0], (boolean) param[1]);
                    break;

                case 4:
                    view.exitDeleteMode();
                    break;

                case 3:
                    // The view's own list is changed in place, removing every selected item before
                    // delete mode ends, so the list already matches the server when the mode
                    // changes.
                    ArrayList<MsgBean> mList = view.getMsgs();
                    mList.removeAll(view.getSelected());
                    view.exitDeleteMode();
                    break;

                case 7:
                    view.finishRefresh();
                    break;

                case 8:
                    view.finishLoadMore();
                    break;

                case 5:
                    view.showLoading(true);
                    break;

                case 6:
                    view.showLoading(false);
                    break;
            }
        }
    };

    public DeviceAlarmPresenter(MsgListView view) {
        this.view = view;
    }

    public void loadAlarms() {
        model.stopSend(view.getCurrentDeviceId(), callback);
    }

    public void deleteAlarm(int index) {
        // A callback of its own lets success code 2 remove exactly this alarm instead of going
        // through the shared handler.
        final MsgBean item = view.getMsgs().get(index);
        // The get on the line above throws for an index outside the list, before any request is
        // sent.
        model.sendSingle(item, new ResultCallback() {
            @Override
            public void showError(String msg) {
                view.showError(msg);
            }

            @Override
            public void onResult(int code, Object... param) {
                switch (code) {
                    // Loading codes match the shared handler, so the indicator behaves the same
                    // for single and batch deletion.
                    case 5:
                        view.showLoading(true);
                        break;

                    case 6:
                        view.showLoading(false);
                        break;

                    case 2:
                        // The alarm captured when deleteAlarm was called is removed by identity;
                        // its earlier position is not reused.
                        view.getMsgs().remove(item);
                        view.exitDeleteMode();
                        break;
                }
            }
        });
}

public void deleteSelectedAlarms() {
    // The whole current selection goes in one request; success comes back as code 3.
    model.sendBatch(view.getSelected(), callback);
}

public void loadAlarmsByType(int index) {
    // The index is passed on unchanged, together with the current type filter, so the model can
    // load that alarm type.
    model.sendTo(view.getCurrentDeviceId(), index, view.getMsgTypeFilter(), callback);
}

public void loadMoreAlarms() {
    // Paging uses the same device id and type filter as the current list; completion arrives as
    // code 8.
    model.setRemark(view.getCurrentDeviceId(), view.getMsgTypeFilter(), callback);
}

public void refreshAlarms() {
    // Refresh completion arrives as code 7, which ends the refresh animation.
    model.renameTarget(view.getCurrentDeviceId(), view.getMsgTypeFilter(), callback);
}

}
