/*
 * Loads, filters and refreshes a device group list. The three load methods pass the view's filter
 * id and keyword to different model entry points, and all of them share one callback. Code 1
 * delivers the list with three counts and a flag, code 2 asks the view to sign in again, and code
 * 9 ends the refresh. selectDevice is synchronous and hands the model's answer straight to the
 * view.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.FriendModel;
import com.yw.hansong.mvp.model.imple.DevicesGroupModelImple;
import com.yw.hansong.mvp.view.DeviceGroupView;
import com.yw.hansong.utils.CommonAPI;

import java.util.ArrayList;

public class DevicesGroupPresenter {

    DeviceGroupView view;
    FriendModel model = new DevicesGroupModelImple();

    ResultCallback callback = new ResultCallback() {
        @Override
        public void showError(String msg) {
            view.showError(msg);
        }

        @Override
        public void onResult(int code, Object... param) {
            switch (code) {
                case 1:
                    ArrayList deviceBeans = (ArrayList) param[0];
                    // The list comes first, then three ints, then a Boolean, in exactly that
                    // order; a wrong type in any slot throws at its cast.
                    view.showGroups(deviceBeans, (int) param[1], (int) param[2], (int) param[3], (boolean) param[4]);
                    if ((boolean) param[4]) {
                        // Device models are fetched with this same callback, so their results also
                        // pass through this switch.
                        CommonAPI.requestDeviceModels(callback);
                    }
                    break;

                case 2:
                    view.relogin();
                    break;

                case 9:
                    view.finishRefresh();
                    break;
            }
        }
    };

    public DevicesGroupPresenter(DeviceGroupView view) {
        this.view = view;
    }

    public void loadGroups() {
        model.showFilteredGroups(view.getFilterId(), view.getKeyword(), callback);
    }

    public void requestGroups(boolean requestData) {
        // Works like loadGroups but also passes requestData to the model.
        model.requestGroupList(view.getFilterId(), view.getKeyword(), requestData, callback);
    }

    public void reloadGroups() {
        model.reloadGroupsFromDb(view.getFilterId(), view.getKeyword(), callback);
    }

    public void selectDevice(int friend_count) {
        // The model's result is handed straight to the view with no callback involved.
        view.onDeviceSelected(model.selectDevice(friend_count));
    }

}
