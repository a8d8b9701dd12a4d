/*
 * Sends fence edits and fence device assignments to the server, and gives the view a circle layout
 * and the phone position held by App. updateFence and updateRelatedDevices each validate their
 * input, build a WebTask and report through their own anonymous callback, so they keep no shared
 * state. The location helpers only read fields of the App singleton.
 */
package com.yw.hansong.mvp.model.imple;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.bean.FenceBean;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.MarkerModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;

public class FenceEditModelImple implements MarkerModel {
    private final int defaultState = 0;
    private final int altState = 1;

    @Override
    public void updateFence(int fenceId, String name, int type, String polygon, LaLn latLng, int radius, boolean enable, boolean enter, boolean exit, String remark, final ResultCallback callback) {
        // An empty name shows an error and sends nothing. Otherwise the codes are 1 on start, 0
        // with the server's returned FenceBean on success, and 3 on any server error or transport
        // failure.
        if (TextUtils.isEmpty(name)) {
            callback.showError(ResourceUtils.getStringById(R.string.fence_name_can_not_be_null));
            return;
        }
        // The circle parameters and the polygon parameters are both sent in every request,
        // whatever the type. latLng is read directly, so it has to be non-null.
        WebTask task = new WebTask("ElectricFence/Update", defaultState);
        task.addLoginId();
        task.addParam("ElectricFenceId", fenceId);
        task.addParam("Name", name);
        task.addParam("Lat", latLng.lat);
        task.addParam("Lng", latLng.lng);
        task.addParam("Radius", radius);
        task.addParam("Enable", enable);
        task.addParam("Enter", enter);
        task.addParam("Exit", exit);
        task.addParam("Remark", remark);
        task.addMapType();

        task.addParam("ElectricFenceType", type);
        task.addParam("Polygon", polygon);
        task.addMapType();//地图类型
        task.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int type) {
                callback.onResult(1);
            }

            @Override
            public void onSuccess(int type, String result) {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
                UpdateFenceModel model = gson.fromJson(result, UpdateFenceModel.class);
                if (model.Code == 0) {
                    callback.onResult(0, model.ElectricFence);
                } else {
                    callback.onResult(3);
                    // A -1 with system_error or parameter_error ends after code 3 without a
                    // message. Other codes show the localized Message, and -2 also logs the user
                    // out.
                    if (model.Code == -1 && (model.Message.equals("system_error") || model.Message.equals("parameter_error"))) {
                        return;
                    }
                    callback.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                    if (model.Code == -2) App.getInstance().logout();
                }
            }

            @Override
            public void onFailure(int type) {
                callback.onResult(3);
            }
        });
        task.start();
    }

    @Override
    public RelativeLayout.LayoutParams layoutFenceCircle(int diameter, int width, int height, RelativeLayout.LayoutParams layoutParams) {
        // Sizes the view to a square of the given diameter and centers it with equal margins. For
        // example, diameter 200 in a 1080 by 1920 area gives side margins of (1080-200)/2 = 440
        // and top and bottom margins of (1920-200)/2 = 860; integer division drops an odd pixel.
        layoutParams.width = diameter;
        layoutParams.height = diameter;
        int hWidth = (width - diameter) / 2;
        int hHeight = (height - diameter) / 2;
        layoutParams.setMargins(hWidth, hHeight, hWidth, hHeight);
        return layoutParams;
    }

    @Override
    public LaLn getPhoneLaLn() {
        // Both location helpers read App singleton fields directly, with no request made.
        return App.getInstance().latLng;
    }

    @Override
    public boolean isPhoneLocated() {
        return App.getInstance().initialized;
    }

    @Override
    public void updateRelatedDevices(int fenceId, String idsStr, final ResultCallback callback) {
        // A fence id of -1 returns silently, and an empty id string shows the select-a-device
        // message. The codes are 5 on success, 4 on a server error or failure, and nothing on
        // start.
        if (fenceId == -1) return;
        if (TextUtils.isEmpty(idsStr)) {
            callback.showError(ResourceUtils.getStringById(R.string.please_select_at_least_one_device));
            return;
        }

        WebTask task = new WebTask("ElectricFence/UpdateDeviceList", altState);
        task.addParam("LoginId", AppPreferences.getInstance().getString(AppPreferences.loginIdKey));//当前登录用户id
        task.addParam("ElectricFenceId", fenceId);
        task.addParam("DeviceId", idsStr);
        task.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int type) {
            }

            @Override
            public void onSuccess(int type, String result) {
                Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
                UpdateRelatedDevicesModel model = gson.fromJson(result, UpdateRelatedDevicesModel.class);
                if (model.Code == 0) {
                    callback.onResult(5);
                } else {
                    callback.onResult(4);
                    if (model.Code == -1 && (model.Message.equals("system_error") || model.Message.equals("parameter_error"))) {
                        return;
                    }
                    callback.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                    if (model.Code == -2) App.getInstance().logout();
                }
            }

            @Override
            public void onFailure(int type) {
                callback.onResult(4);
            }
        });
        task.start();
    }

    class UpdateFenceModel implements Serializable {
        int Code;
        String Message;
        FenceBean ElectricFence;
    }

    class UpdateRelatedDevicesModel implements Serializable {
        int Code;
        String Message;
    }
}
