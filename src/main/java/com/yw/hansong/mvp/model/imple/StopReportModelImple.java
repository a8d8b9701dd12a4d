/*
 * Fetches a device's parking report for a time range and passes the list of stop entries to the
 * callback. Start and end times are converted from local time to GMT before they are sent. The
 * callback gets 1 on start, and 0 with the list when the list is non-empty. An empty list, a
 * server error or a transport failure gives the codes 3 and 2, with an error message where one
 * applies.
 */
package com.yw.hansong.mvp.model.imple;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.bean.StopReportBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.NoticeModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.DateUtils;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;
import java.util.ArrayList;

public class StopReportModelImple implements NoticeModel{


    private final int zeroValue = 0;

    @Override
    public void sendNotice(final int deviceId, String startTime, String endTime, final ResultCallback callback) {
        WebTask webTask = new WebTask("Report/Parking", zeroValue);
        webTask.addLoginId();
        webTask.addParam("DeviceId", deviceId);
        // Both bounds go through the same conversion, so the range keeps its length.
        webTask.addParam("StartTime", DateUtils.localToGmtDateTime(startTime));
        webTask.addParam("EndTime", DateUtils.localToGmtDateTime(endTime));
        webTask.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int taskRequestCode) {
                callback.onResult(1);
            }

            @Override
            public void onSuccess(int taskRequestCode, String jsonResult) {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
                final StopModel model = gson.fromJson(jsonResult, StopModel.class);
                switch (model.Code) {
                    case 0:
                        // A missing or empty list is handled like no data. Example: List [] gives
                        // 3, then 2, then the no_data text.
                        if (model.List != null && model.List.size() > 0) {
                            callback.onResult(0, model.List);
                        } else {
                            callback.onResult(3);
                            // Here 3 comes before 2, while the error and failure paths send 2
                            // before 3.
                            callback.onResult(2);
                            callback.showError(App.getInstance().getString(R.string.no_data));
                        }
                        break;
                    default:
                        callback.onResult(2);
                        callback.onResult(3);
                        // The message is suppressed only for Code -1 with "system_error" or
                        // "parameter_error", because && binds tighter than ||.
                        if (model.Code != -1 || !model.Message.equals("system_error") && !model.Message.equals("parameter_error")) {
                            callback.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                        }

                        // Code -2 logs the app out after its message is shown.
                        if (model.Code == -2) {
                            App.getInstance().logout();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int taskRequestCode) {
                callback.onResult(2);
                callback.onResult(3);
            }
        });
        webTask.start();
    }

    /**
     * Reply shape of Report/Parking that Gson fills; the field names must match the JSON keys,
     * including List.
     */
    class StopModel implements Serializable {
        int Code;
        ArrayList<StopReportBean> List;
        String Message;
    }
}
