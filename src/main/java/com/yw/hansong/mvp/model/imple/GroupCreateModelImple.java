/*
 * Creates a group. After checking the name, it posts CrowdId 0 with the avatar and name to
 * Crowd/Update and reports through the caller's ResultCallback. The anonymous callback sends 1
 * when the request starts, 0 on server success, and 2 on any server error or transport failure.
 */
package com.yw.hansong.mvp.model.imple;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.bean.forgroup.CrowdBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.ShareModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;

public class GroupCreateModelImple implements ShareModel {
    private final int initialState = 0;

    @Override
    public void shareTo(String avatar, String name, final ResultCallback callback) {
        // An empty name shows the group-name error and sends no request and no code.
        if (TextUtils.isEmpty(name)) {
            callback.showError(ResourceUtils.getStringById(R.string.group_name_can_not_be_null));
            return;
        }
        WebTask task = new WebTask("Crowd/Update", initialState);
        task.addLoginId();
        task.addParam("CrowdId", 0);
        task.addParam("Avatar", avatar);
        task.addParam("Name", name);
        task.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int type) {
                callback.onResult(1);
            }

            @Override
            public void onSuccess(int type, String result) {
                if (type == initialState) {
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
                    GreateGroupModel model = gson.fromJson(result, GreateGroupModel.class);
                    if (model.Code == 0) {
                        callback.onResult(0);
                    } else {
                        callback.onResult(2);
                        // After code 2, a -1 with system_error or parameter_error ends without a
                        // message. Other errors show the localized Message, and -2 also logs the
                        // user out.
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
                if (type == initialState) {
                    callback.onResult(2);
                }
            }
        });
        task.start();
    }

    class GreateGroupModel implements Serializable {
        int Code;
        String Message;
        CrowdBean Crowd;
    }
}
