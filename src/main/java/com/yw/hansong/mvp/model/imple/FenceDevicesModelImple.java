/*
 * Moves a fence's device selection between local storage, the server and the caller, reporting
 * through ResultCallback codes. Device ids come from the local device database (loadGroups), from
 * a comma string (createGroup) or from the server's fence device list (deleteGroup), and
 * moveDevices sends the chosen ids back to the server. The class is itself the WebTask callback
 * for both server requests and tells them apart by the request type given to each WebTask. Every
 * response goes to the callback stored in the shared field by the most recent request.
 */
package com.yw.hansong.mvp.model.imple;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.FenceDeviceBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.DeviceGroupModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.CheckTask;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;
import java.util.ArrayList;

public class FenceDevicesModelImple implements DeviceGroupModel, WebTask.WebTaskCallback {
    /**
     * Request types: defaultState tags the fence device list fetch and altState tags the device
     * list update.
     */
    private final int defaultState = 0;
    private final int altState = 1;

    @Override
    public ArrayList<Integer> getIdList(ArrayList<DeviceBean> devicesList) {
        // Collects ids in list order and keeps duplicates; an empty input gives an empty list.
        ArrayList<Integer> List = new ArrayList<>();
        for (DeviceBean model : devicesList) {
            List.add(model.DeviceId);
        }
        return List;
    }

    @Override
    public void createGroup(String idsStr, ResultCallback callback) {
        // Parses a comma string such as "4,9,12" into [4, 9, 12] and reports it with code 1; a
        // null or empty string reports an empty list.
        ArrayList<Integer> List = new ArrayList<>();
        if (!TextUtils.isEmpty(idsStr)) {
            String[] devices = idsStr.split(",");
            for (int i = 0; i < devices.length; i++) {
                List.add(Integer.valueOf(devices[i]));
            }
        }
        callback.onResult(1, List);
    }

    @Override
    public void loadGroups(final ResultCallback callback) {
        // Reads all devices from the local device database inside a CheckTask. If the read throws,
        // runCheck returns false and the callback gets nothing.
        CheckTask.create()
                .setListener(new CheckTask.CheckTaskListener() {
                    ArrayList<DeviceBean> devices;

                    @Override
                    public boolean runCheck() {
                        try {
                            devices = App.getInstance().getDeviceDb().getAllDevices();
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }
                    }

                    @Override
                    public void onResult(boolean result) {
                        // Delivered here, on the main thread, since the view updates the list.
                        if (result) callback.onResult(0, devices);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .start();
    }

    /**
     * Set by deleteGroup and moveDevices and overwritten by each call, so a response goes to
     * whichever callback was set last.
     */
    ResultCallback callback;

    @Override
    public void deleteGroup(int fenceId, ResultCallback callback) {
        // A fence id of -1 ends the call silently, without any callback.
        if (fenceId == -1) return;
        this.callback = callback;
        // This fetches the fence's device list from the server; success is reported as code 1 with
        // the list of DeviceIds.
        WebTask task = new WebTask("ElectricFence/DeviceList", defaultState);
        task.addParam("LoginId", AppPreferences.getInstance().getString(AppPreferences.loginIdKey));//当前登录用户id
        task.addParam("ElectricFenceId", fenceId);
        task.setCallback(this);
        task.start();
    }

    @Override
    public void onStart(int type) {
        // Only the update request reports a start, with code 3; the list fetch starts silently.
        if (type == altState) {
            callback.onResult(3);
        }
    }

    @Override
    public void onSuccess(int type, String result) {
        if (type == defaultState) {
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
            GetRelatedDevicesModel model = gson.fromJson(result, GetRelatedDevicesModel.class);
            if (model.Code == 0) {
                ArrayList<Integer> devices = new ArrayList<>();
                for (FenceDeviceBean deviceBean : model.List) {
                    devices.add(deviceBean.DeviceId);
                }
                callback.onResult(1, devices);
            } else {
                callback.onResult(4);
                // A -1 with system_error or parameter_error ends after code 4 without a message.
                // Other errors show the localized Message, and -2 also logs the user out.
                if (model.Code == -1 && (model.Message.equals("system_error") || model.Message.equals("parameter_error"))) {
                    return;
                }
                callback.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                if (model.Code == -2) App.getInstance().logout();
            }
        } else if (type == altState) {
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
            UpdateRelatedDevicesModel model = gson.fromJson(result, UpdateRelatedDevicesModel.class);
            if (model.Code == 0) {
                // Code 2 means the server accepted the new device list.
                callback.onResult(2);
            } else {
                callback.onResult(4);
                if (model.Code == -1 && (model.Message.equals("system_error") || model.Message.equals("parameter_error"))) {
                    return;
                }
                callback.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                if (model.Code == -2) App.getInstance().logout();
            }
        }
    }

    @Override
    public void onFailure(int type) {
        if (type == defaultState || type == altState) {
            callback.onResult(4);
        }
    }

    @Override
    public void moveDevices(int fenceId, ArrayList<Integer> alterDevices, ResultCallback callback) {
        if (fenceId == -1) return;
        // isAllOnline only checks that the list is non-empty. An empty selection shows the
        // select-a-device message and sends nothing.
        if (!isAllOnline(alterDevices)) {
            callback.showError(ResourceUtils.getStringById(R.string.please_select_at_least_one_device));
            return;
        }

        this.callback = callback;
        WebTask task = new WebTask("ElectricFence/UpdateDeviceList", altState);
        task.addParam("LoginId", AppPreferences.getInstance().getString(AppPreferences.loginIdKey));//当前登录用户id
        task.addParam("ElectricFenceId", fenceId);
        task.addParam("DeviceId", joinIds(alterDevices));
        task.setCallback(this);
        task.start();
    }

    @Override
    public String joinIds(ArrayList<Integer> alterDevices) {
        // Joins ids with commas, so [3, 7, 9] becomes "3,7,9". The trailing comma is dropped only
        // when something was appended, so an empty list yields an empty string.
        StringBuilder idsStr = new StringBuilder();
        for (Integer id : alterDevices) {
            idsStr.append(id.intValue());
            idsStr.append(",");
        }
        if (idsStr.length() > 0)
            idsStr.deleteCharAt(idsStr.length() - 1);
        return idsStr.toString();
    }

    @Override
    public boolean isAllOnline(ArrayList<Integer> alterDevices) {
        return alterDevices.size() > 0;
    }

    class GetRelatedDevicesModel implements Serializable {
        int Code;
        String Message;
        ArrayList<FenceDeviceBean> List;
    }

    class UpdateRelatedDevicesModel implements Serializable {
        int Code;
        String Message;
    }
}
