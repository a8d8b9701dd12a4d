/*
 * Removes a device from a group on the server, and reads the current user's group devices from the
 * group cache held by App. On a successful delete, the server's updated group is written both to
 * the database as JSON and to the App cache before code 0 is sent, so a later getCrowdDevices call
 * sees the change.
 */
package com.yw.hansong.mvp.model.imple;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.bean.forgroup.CrowdBean;
import com.yw.hansong.bean.forgroup.CrowdDeviceBean;
import com.yw.hansong.bean.forgroup.CrowdUserBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.CrowdModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupDevicesModelImple implements CrowdModel {
    private final int initialState = 0;

    @Override
    public void deleteCrowdDevice(int crowd, int deviceOfCrowd, final ResultCallback callback) {
        // Only success sends a result code (0). Start and transport failure are silent, and server
        // errors only show a message.
        WebTask task = new WebTask("Crowd/DelDevice", initialState);
        task.addLoginId();
        task.addParam("CrowdId", crowd);
        task.addParam("DeviceId", deviceOfCrowd);
        task.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int type) {
            }

            @Override
            public void onSuccess(int type, String result) {
                if (type == initialState) {
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
                    DelGroupDeviceModel model = gson.fromJson(result, DelGroupDeviceModel.class);
                    if (model.Code == 0) {
                        // The updated group is stored under its CrowdId as the JSON that gson
                        // makes from it.
                        CrowdBean.saveInDB(model.Crowd.CrowdId, gson.toJson(model.Crowd));
                        App.getInstance().putCrowd(model.Crowd);

                        callback.onResult(0);
                    } else {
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
            }
        });
        task.start();
    }

    @Override
    public ArrayList<CrowdDeviceBean> getCrowdDevices(int crowd) {
        //查找相应用户的群设备列表
        for (CrowdUserBean crowdUser : App.getInstance().getCrowd(crowd).CrowdUser) {
            // Returns the device list of the first member whose UserId equals the logged-in
            // user's.
            if (App.getInstance().getUserBean().UserId == crowdUser.UserId)
                return crowdUser.CrowdDevice;
        }
        // A user who is not a member of the group gets a new empty list rather than null.
        return new ArrayList<CrowdDeviceBean>();
    }

    class DelGroupDeviceModel implements Serializable {
        int Code;
        String Message;
        CrowdBean Crowd;
    }
}
