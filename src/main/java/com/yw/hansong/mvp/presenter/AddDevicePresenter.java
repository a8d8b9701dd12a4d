/*
 * Connects the add-device screen to its model. submitAddDevice reads the device name and IMEI from
 * the view and passes them to the model's login method, and the callback maps each numeric event
 * back to a view action. Events 0 and 1 report success and failure, 2 and 3 show and hide loading,
 * and 4 and 5 flag an empty name or IMEI.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.R;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.LoginModel;
import com.yw.hansong.mvp.model.imple.AddDeviceModelImple;
import com.yw.hansong.mvp.view.SettingsView;
import com.yw.hansong.utils.ResourceUtils;

public class AddDevicePresenter {
    LoginModel model = new AddDeviceModelImple();
    SettingsView view;

    public AddDevicePresenter(SettingsView view){
        this.view = view;
    }

    /**
     * Unlisted event codes are ignored, and showError passes server messages to the view
     * unchanged.
     */
    ResultCallback callback = new ResultCallback() {
        @Override
        public void onResult(int eventCode, Object... data) {
            switch (eventCode) {
                case 0:
                    view.showSaved();
                    break;
                case 1:
                    view.onAddFailed();
                    break;
                case 2:
                    view.showLoading(true);
                    break;
                case 3:
                    view.showLoading(false);
                    break;
                case 4:
                    view.showDeviceNameError(ResourceUtils.getStringById(R.string.PS_name_no_null));
                    break;
                case 5:
                    view.showImeiError(ResourceUtils.getStringById(R.string.PS_IMEI_no_null));
                    break;
            }
        }

        @Override
        public void showError(String error) {
            view.showError(error);
        }
    };

    public void submitAddDevice(){
        // The model takes the device name, then the IMEI or share code.
        String userName = view.getDeviceName();
        String deviceId = view.getImei();
        model.login(userName,deviceId,callback);
    }
}
