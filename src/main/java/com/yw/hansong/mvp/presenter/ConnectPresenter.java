/*
 * Routes a startup flow to either the login screen or the main screen. connect() asks the model
 * whether a connection already exists, then either requests the device list or opens the
 * connection. Both paths report into the one shared callback, which maps each message id to a
 * ConfirmView action. For id 10132 it can chain a device-model request back into itself, so one
 * connect() may produce several onResult calls.
 */
package com.yw.hansong.mvp.presenter;

import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.ConnectionModel;
import com.yw.hansong.mvp.model.imple.SplashModelImple;
import com.yw.hansong.mvp.view.ConfirmView;
import com.yw.hansong.utils.CommonAPI;

public class ConnectPresenter {
    ConfirmView view;
    ConnectionModel model = new SplashModelImple();

    public ConnectPresenter(ConfirmView view) {
        this.view = view;
    }

    /**
     * Only uploads the error logs; the model's connection is not touched.
     */
    public void disconnect() {
        CommonAPI.uploadErrorLogs();
    }

    public void connect() {
        if (model.isConnected())
            CommonAPI.requestDeviceList(callback);
        else model.connect(callback);
    }

    ResultCallback callback = new ResultCallback() {
        @Override
        public void onResult(int msgId, Object... args) {
            // Ids 0, 10130 and 10133 all open login, 10129 opens main, and unlisted ids are
            // ignored.
            switch (msgId) {
                case 0:
                    view.openLogin();
                    break;
                case 10129:
                    view.openMain();
                    break;
                case 10130:
                    view.openLogin();
                    break;
                case 10132:
                    // args[0] is cast to boolean, so message 10132 must carry a Boolean first
                    // argument. On true, the device-model request reports to this same callback,
                    // so its reply is routed by this switch again.
                    if ((boolean) args[0]) {
                        CommonAPI.requestDeviceModels(callback);
                    } else view.openMain();
                    break;
                case 10133:
                    view.openLogin();
                    break;
            }

        }

        @Override
        public void showError(String error) {
            view.showMessage(error);
        }
    };

}
