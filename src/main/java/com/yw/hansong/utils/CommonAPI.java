/*
 * Wraps the web calls for device models, the device list, logout and error-log upload, each built
 * as a WebTask with the login id added. Responses are parsed by Gson into the nested model classes
 * and reported to a ResultCallback as numeric result codes. requestDeviceModels stores the model
 * version and per-user message types in preferences. requestDeviceList compares its own version
 * with that stored value to tell the caller whether models changed. Both treat server code -2 by
 * calling App.logout.
 */
package com.yw.hansong.utils;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.bean.MsgTypeBean;
import com.yw.hansong.bean.UserBean;
import com.yw.hansong.mvp.ResultCallback;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class CommonAPI {
    /**
     * The callback may be null. Result codes are reported as 10129 on success and 10130 on any
     * failure.
     */
    public static void requestDeviceModels(ResultCallback callback) {
        WebTask task = new WebTask("Device/Model", 2);
        task.addLoginId();
        task.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int taskId) {

            }

            @Override
            public void onSuccess(int taskId, String result) {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
                GetDeviceMModel model = gson.fromJson(result, GetDeviceMModel.class);
                if (model.Code == 0) {
                    for (DeviceModelBean deviceModel : model.List) {
                        // Each model is written to the DB as its own JSON under its Id.
                        DeviceModelBean.saveInDB(deviceModel.Id, gson.toJson(deviceModel));
                    }
                    // Stored under the per-user key that App.getMsgTypes reads, joined with the
                    // current user id.
                    AppPreferences.getInstance().putString2(AppPreferences.uMsgTypeKey + AppPreferences.getInstance().getInt(AppPreferences.userIdKey), gson.toJson(model.MessageType));
                    // requestDeviceList compares this stored version to decide modelChanged.
                    AppPreferences.getInstance().putInt2(AppPreferences.modelVersionKey, model.Version);
                    if (callback != null) {
                        callback.onResult(10129);
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(10130);
                        // Code -1 with system_error or parameter_error reports the failure code
                        // but shows no error text.
                        if (model.Code == -1 && (model.Message.equals("system_error") || model.Message.equals("parameter_error"))) {
                            return;
                        }
                        callback.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                    }
                    // Code -2 logs the user out whether or not a callback was given.
                    if (model.Code == -2) {
                        App.getInstance().logout();
                    }
                }
            }

            @Override
            public void onFailure(int taskId) {
                if (callback != null) {
                    callback.onResult(10130);
                }
            }
        });
        task.start();
    }

    public static void requestDeviceList(final ResultCallback callback) {
        WebTask task = new WebTask("Device/List", 1);
        task.addLoginId();
        task.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int taskId) {

            }

            @Override
            public void onSuccess(int taskId, String result) {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
                final GetDevicesModel model = gson.fromJson(result, GetDevicesModel.class);
                if (model.Code == 0) {
                    // An empty list reports 10133 and stops here, so nothing is saved or cached.
                    if (model.List.size() == 0) {
                        callback.onResult(10133);
                        return;
                    }
                    CheckTask.create().setListener(new CheckTask.CheckTaskListener() {

                        @Override
                        public void onCancel() {
                            if (callback != null) {
                                callback.onResult(10133);
                            }
                        }

                        @Override
                        public void onResult(boolean modelChanged) {
                            if (callback != null) {
                                callback.onResult(10132, modelChanged);

                            }
                        }

                        @Override
                        public boolean runCheck() {
                            App.getInstance().getDeviceDb().saveDevices(model.List);
                            for (DeviceBean device : model.List) {
                                App.getInstance().putDevice(device);
                            }
                            // Saves the list to the DB and the in-memory map, then compares
                            // versions. For example, a stored modelVersionKey of 3 and a received
                            // Version of 4 gives true, which reaches the caller as onResult(10132,
                            // true).
                            return model.Version != AppPreferences.getInstance().getInt(AppPreferences.modelVersionKey);
                        }
                    }).start();
                } else {
                    if (callback != null) {
                        callback.onResult(10133);
                        if (model.Code == -1 && (model.Message.equals("system_error") || model.Message.equals("parameter_error"))) {
                            return;
                        }
                        callback.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                    }
                    if (model.Code == -2) {
                        App.getInstance().logout();
                    }
                }
            }

            @Override
            public void onFailure(int taskId) {
                if (callback != null) {
                    callback.onResult(10133);
                }
            }
        });
        task.start();
    }

    /**
     * No callback is set, so success or failure of the request is never observed.
     */
    public static void logout() {
        WebTask task = new WebTask("User/Logout", 5);
        task.addLoginId();
        task.start();
    }

    /**
     * Each log file except today's is sent as its own request. A file is deleted only after its
     * upload succeeds, so failed uploads are sent again on a later call.
     */
    public static void uploadErrorLogs() {
        try {
            File dir = new File(FilePaths.errorLogDir);
            if (!dir.exists()) {
                // Creating the directory means a first run just finds it empty and returns below.
                dir.mkdirs();
            }
            final File[] files = dir.listFiles();

            // Nothing to send when the directory is empty or can't be read.
            if (files == null || files.length <= 0) {
                return;
            }
            final ErrorLogReader reader = new ErrorLogReader();
            for (final File file : files) {
                // today's log is still being written, skip it
                if (!file.getName().equals(DateUtils.nowDate() + ".txt")) {
                    WebTask task = new WebTask("Other/AndroidError", 4);
                    task.addLoginId();
                    task.addParam("Version", "HanSong " + App.getInstance().getVersionName());
                    task.addParam("PhoneModel", Build.BRAND + " " + Build.MODEL);
                    task.addParam("AndroidVersion", Build.VERSION.RELEASE);
                    // The whole file content is read into one parameter before the task starts.
                    task.addParam("Content", reader.readFile(file.getPath()));
                    task.keepCallback = true;
                    task.showErrors = false;
                    task.setCallback(new WebTask.WebTaskCallback() {
                        @Override
                        public void onStart(int taskId) {

                        }

                        @Override
                        public void onSuccess(int taskId, String result) {
                            // file and reader are captured per iteration, so each success deletes
                            // exactly the file that was sent.
                            reader.deleteFile(file.getPath());
                        }

                        @Override
                        public void onFailure(int taskId) {

                        }
                    });
                    task.start();
                }
            }
        } catch (Exception e) {
            // An exception thrown while building or starting a task ends the loop, so the
            // remaining files wait for the next call.
            e.printStackTrace();
        }
    }

    /**
     * Gson fills these fields by reflection from the response JSON.
     */
    class LoginModel implements Serializable {
        int Code, ModelVersion;
        String Message;
        ArrayList<DeviceBean> Device;
        UserBean User;
    }

    class GetDeviceMModel implements Serializable {
        int Code, Version;
        String Message;
        ArrayList<DeviceModelBean> List;
        ArrayList<MsgTypeBean> MessageType;
    }

    class GetDevicesModel implements Serializable {
        int Code, Version;
        String Message;
        ArrayList<DeviceBean> List;
    }

}
