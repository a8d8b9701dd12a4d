/*
 * Requests a device's latest location from the server and turns a successful reply into a
 * LocationBean for the caller. requestTracking builds a WebTask with the login id, map type and
 * device id, then starts it. onSuccess parses the JSON, caches the location in the app singleton,
 * saves it to the local database when its Time differs from the cached one, and reports it as
 * event 0. Error codes are shown to the user, except two silent system messages, and code -2 also
 * logs out.
 */
package com.yw.hansong.mvp.model.imple;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.bean.LocationBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.TaskModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationTrackingModelImple implements TaskModel {
    /**
     * Request id given to the WebTask and matched in onSuccess; a reply with any other id is
     * ignored.
     */
    private final int defaultCode = 0;

    @Override
    public void requestTracking(int deviceId, final ResultCallback callback) {
        WebTask task = new WebTask("Location/Tracking", defaultCode);

        task.addLoginId();
        task.addMapType();
        task.addParam("DeviceId", deviceId);
        task.setCallback(new WebTask.WebTaskCallback() {
                @Override
                public void onStart(int id) {

                }

                @Override
                public void onSuccess(int id, String result) {
                    switch (id) {
                        case defaultCode:
                            try {
                                JSONObject object = new JSONObject(result);
                                int code = object.getInt("Code");
                                if (code == 0) {
                                    String action = object.getString("Location");
                                    //保存data
                                    Gson gson = new GsonBuilder()
                                            .registerTypeAdapterFactory(new GsonAdapterFactory<>())
                                            .create();
                                    LocationBean data = gson.fromJson(action, LocationBean.class);

                                    // Read before putLocation so that the time comparison below
                                    // uses the entry that was cached before this reply.
                                    LocationBean oldLocation = App.getInstance().getLocation(data.DeviceId);

                                    App.getInstance().putLocation(data);

                                    //如果旧数据和新数据时间不一致 保存新数据到本地
                                    if (oldLocation == null || !oldLocation.Time.equals(data.Time)) {
                                        // The raw Location JSON is saved, not the parsed bean. A
                                        // device with no cached entry is always saved.
                                        data.saveInDB(action);
                                    }

                                    callback.onResult(0, data);
                                } else {
                                    // Code -1 with system_error or parameter_error is dropped
                                    // without a message; every other failure code shows the
                                    // localized Message text.
                                    if (code == -1 && (object.getString("Message").equals("system_error") || object.getString("Message").equals("parameter_error"))) {
                                        //系统错误和参数错误不提示
                                    } else {
                                        callback.showError(ResourceUtils.getStringByNameOrKey(object.getString("Message")));
                                        // Code -2 also ends the session, after its message has
                                        // been shown.
                                        if (code == -2) {
                                            App.getInstance().logout();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // A malformed reply or a missing field is only logged, so the
                                // caller gets neither a result nor an error.
                                e.printStackTrace();
                            }
                            break;
                    }
                }

                // Network failures are ignored, so the caller hears nothing back.
                @Override
                public void onFailure(int id) {

                }
            });
            task.start();
        }
}
