/*
 * Loads the supervisor list of a device from the server and reports progress to the callback with
 * numbered result codes. The callback gets 1 when the request starts. A successful reply gives 0
 * with the list followed by 4, or 3 when the list is empty, and in both cases 2 last. A server
 * error gives 2 and possibly a message, and a transport failure gives 3 and then 2.
 */
package com.yw.hansong.mvp.model.imple;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.bean.SupervisorBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.RefreshModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;
import java.util.ArrayList;

public class SupervisorModelImple implements RefreshModel{

    private final int zeroValue = 0;

    @Override
    public void refreshAll(final int deviceId, final ResultCallback callback) {
        WebTask webTask = new WebTask("Device/SupervisorList", zeroValue);
        webTask.addLoginId();
        webTask.addParam("DeviceId", deviceId);
        webTask.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int taskRequestCode) {
                callback.onResult(1);
            }

            @Override
            public void onSuccess(int taskRequestCode, String jsonResult) {
                // The task is created with zeroValue, so this check passes for this request.
                if (taskRequestCode == zeroValue) {
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
                    GetSupervisorsModel supervisorsModel = gson.fromJson(jsonResult, GetSupervisorsModel.class);
                    switch (supervisorsModel.Code) {
                        case 0:
                            // On Code 0 the reply is expected to carry List; the size check alone
                            // decides between 0 with 4 and 3.
                            if (supervisorsModel.List.size() != 0) {
                                callback.onResult(0, supervisorsModel.List);
                                callback.onResult(4);
                            } else {
                                callback.onResult(3);
                            }
                            // Sent after either branch, so 2 is the last code of every successful
                            // reply.
                            callback.onResult(2);
                            break;
                        default:
                            callback.onResult(2);
                            // The message is suppressed only for Code -1 with "system_error" or
                            // "parameter_error", because && binds tighter than ||.
                            if (supervisorsModel.Code != -1 || !supervisorsModel.Message.equals("system_error") && !supervisorsModel.Message.equals("parameter_error")) {
                                callback.showError(ResourceUtils.getStringByNameOrKey(supervisorsModel.Message));
                            }

                            if (supervisorsModel.Code == -2) {
                                App.getInstance().logout();
                            }
                            break;
                    }
                }
            }

            @Override
            public void onFailure(int taskRequestCode) {
                // Failure sends 3 before 2, the same order as an empty list.
                if (taskRequestCode == zeroValue) {
                    callback.onResult(3);
                    callback.onResult(2);
                }
            }
        });
        webTask.start();
    }


   /**
    * Reply shape of Device/SupervisorList that Gson fills; the field names must match the JSON
    * keys.
    */
   class GetSupervisorsModel implements Serializable {
        int Code;
        String Message;
        ArrayList<SupervisorBean> List;
    }
}
