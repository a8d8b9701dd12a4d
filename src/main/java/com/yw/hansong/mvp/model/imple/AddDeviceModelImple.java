/*
 * Adds a device to the logged-in account, either by a serial number with a name or by an
 * 8-character share code. Progress is reported to the ResultCallback as integer codes. Input is
 * checked before any request is made. The chosen WebTask is then built with the login id, and its
 * callback turns the server's Code into result codes and error messages.
 */
package com.yw.hansong.mvp.model.imple;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.LoginModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;

public class AddDeviceModelImple implements LoginModel {

    /**
     * Request code passed to WebTask. None of the callback methods below read it, since this class
     * issues only one request per call.
     */
    private final int defaultCode = 0;

    @Override
    public void login(String name, String serialNumber, ResultCallback callback) {

        // An empty or null serial number is rejected first, as code 5, so the length checks below
        // never see null.
        if (TextUtils.isEmpty(serialNumber)) {
            callback.onResult(5);
            return;
        }

        // A name is only required on the serial-number path. A blank name with an 8-character code
        // still goes through as a share.
        if (TextUtils.isEmpty(name) && serialNumber.length() != 8) {
            callback.onResult(4);
            return;
        }

        WebTask task;

        // Length alone chooses the endpoint. For example, "AB12CD34" (8 characters) goes to
        // Device/AddShare with no name, while a 15-character serial goes to Device/Add together
        // with the name.
        if (serialNumber.length() == 8) {// add by share code
            task = new WebTask("Device/AddShare", defaultCode);
            task.addParam("Share", serialNumber);
        } else {
            task = new WebTask("Device/Add", defaultCode);
            task.addParam("Name", name);
            task.addParam("SerialNumber", serialNumber);
        }

        task.addLoginId();
        task.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onSuccess(int requestCode, String response) {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
                AddDeviceModel model = gson.fromJson(response, AddDeviceModel.class);
                // Code 0 reports success as 0 and then shows a fixed notice string through
                // showError.
                if (model.Code == 0) {
                    callback.onResult(0);
                    callback.showError(ResourceUtils.getStringById(R.string.login_add_device_remove_multiparty_shared));
                } else {
                    // Any nonzero code reports 1 and then 3 before the server message is
                    // considered.
                    callback.onResult(1);
                    callback.onResult(3);
                    // Generic server errors (-1 with system_error or parameter_error) stop here
                    // without a message. Other messages are resolved through
                    // ResourceUtils.getStringByNameOrKey, and code -2 also logs the user out.
                    if (model.Code == -1 &&
                            (model.Message.equals("system_error") || model.Message.equals("parameter_error")))
                        return;
                    callback.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                    if (model.Code == -2) {
                        App.getInstance().logout();
                    }
                }
            }

            @Override
            public void onStart(int requestCode) {
                callback.onResult(2);
            }

            @Override
            public void onFailure(int requestCode) {
                callback.onResult(3);
            }
        });
        task.start();
    }

    /**
     * Gson target for the response body; the field names match the JSON keys Code and Message.
     */
    class AddDeviceModel implements Serializable {
        int    Code;
        String Message;
    }
}
