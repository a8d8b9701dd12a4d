/*
 * Connects the alarm list screen to its message model: load, page, refresh, search and delete
 * requests go to the model, and one shared callback turns numeric events back into view updates.
 * Events 0 to 2 replace, extend or add messages; 3 and 4 remove deleted alarms from both the
 * model's list and the view's list; 5 leaves delete mode; 6 and 7 show and hide loading; 8 and 9
 * end refresh and load-more. The postEvent flag set by the page loaders decides whether a full
 * load also posts ActionEvent 5 on the EventBus.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.bean.MsgBean;
import com.yw.hansong.entry.ActionEvent;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.MsgModel;
import com.yw.hansong.mvp.model.imple.AlarmModelImple;
import com.yw.hansong.mvp.view.MsgView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AlarmPresenter {
    MsgModel model = new AlarmModelImple();
    /**
     * Set by each page loader before its request and read when event 0 arrives, so the value from
     * the most recent call is the one used.
     */
    boolean postEvent;

    public AlarmPresenter(MsgView view) {
        this.view = view;
    }

    MsgView view;
    MsgBean selectedMsg;

    public void deleteAlarm(int position) {
        // Remembered so that event 3 can remove the same alarm once the model reports back.
        selectedMsg = (MsgBean) view.getMsgList().get(position);
        model.deleteMsg(selectedMsg, callback);
    }

    ResultCallback callback = new ResultCallback() {
        @Override
        public void onResult(int eventCode, Object... data) {
            switch (eventCode){
                case 6:
                    view.showLoading(true);
                    break;
                case 7:
                    view.showLoading(false);
                    break;
                case 0:
                    view.showMsgs((ArrayList) data[0], (Boolean) data[1]);
                    if (postEvent) {
                        EventBus.getDefault().post(new ActionEvent(5));
                    }
                    break;
                case 1:
                    view.appendMsgs((ArrayList) data[0]);
                    break;
                case 2:
                    view.showNewMsgs((ArrayList) data[0]);
                    break;
                case 3:
                    // Both lists hold the same beans, so the alarm is removed from each by identity.
                    model.getMsgList().remove(selectedMsg);
                    view.getMsgList().remove(selectedMsg);
                    view.exitDeleteMode();
                    break;
                case 4:
                    // getSelected is read when the event arrives, so the selection must stay
                    // unchanged until the model reports event 4.
                    model.getMsgList().removeAll(view.getSelected());
                    view.getMsgList().removeAll(view.getSelected());
                    view.exitDeleteMode();
                    break;
                case 5:
                    view.exitDeleteMode();
                    break;
                case 8:
                    view.finishRefresh();
                    break;
                case 9:
                    view.finishLoadMore();
                    break;
            }
        }

        @Override
        public void showError(String error) {
            view.showError(error);
        }
    };

    /**
     * pageIndex goes to the model unchanged, together with the type filter read from the view.
     */
    public void loadAlarmPage( int pageIndex, boolean postEvent) {
        this.postEvent = postEvent;
        model.loadLatest(view.getMsgTypeFilter(),pageIndex,callback);
    }

    public void loadNewerAlarms(int pageIndex, boolean postEvent){
        this.postEvent = postEvent;
        model.loadNewer(view.getMsgTypeFilter(),pageIndex,callback);
    }

    public void clearAlarms() {
        model.clearAll(callback);
    }

    public void deleteChecked() {
        model.deleteMsgs(view.getSelected(), callback);
    }

    public void loadOlderAlarms() {
        model.loadOlder(view.getMsgTypeFilter(), callback);
    }

    public void searchAlarms() {
        model.searchByDeviceName(view.getKeyword(), callback);
    }
}
