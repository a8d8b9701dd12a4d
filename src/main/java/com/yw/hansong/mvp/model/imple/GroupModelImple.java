/*
 * Downloads the list of groups for the logged-in user and stores each one in the local database
 * and the App cache. Results go through ResultCallback: 1 when the list is empty, the request
 * fails or the server reports an error, and 0 with the list once a successful response has been
 * stored.
 */
package com.yw.hansong.mvp.model.imple;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.bean.forgroup.CrowdBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.LogoutModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupModelImple implements LogoutModel {
    /**
     * Response body of Crowd/List; List holds every group returned.
     */
    class GetGroupModel implements Serializable {
        int Code;
        ArrayList<CrowdBean> List;
        String Message;
    }

    @Override
    public void logoutUser(final ResultCallback callback) {
        WebTask webTask = new WebTask("Crowd/List", 0);
        webTask.addLoginId();
        webTask.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int Code) {
            }

            @Override
            public void onFailure(int Code) {
                if (Code == 0) callback.onResult(1);
            }

            @Override
            public void onSuccess(int Code, String body) {
                if (Code != 0) return;
                GsonBuilder builder = new GsonBuilder();
                final Gson gson = builder.registerTypeAdapterFactory(new GsonAdapterFactory<GetGroupModel>()).create();
                GetGroupModel model = gson.fromJson(body, GetGroupModel.class);
                if (model.Code == 0) {
                    // An empty list sends result 1 and then still reaches onResult(0, emptyList),
                    // so the caller receives both.
                    if (model.List.size() != 0)
                        for (final CrowdBean bean : model.List) {
                            CrowdBean.saveInDB(bean.CrowdId, gson.toJson(bean));
                            App.getInstance().putCrowd(bean);
                        }
                    else callback.onResult(1);
                    callback.onResult(0, model.List);
                } else {
                    // Result 1 is sent before any error message is shown; system_error and
                    // parameter_error under Code -1 show nothing, and Code -2 also logs out.
                    callback.onResult(1);
                    if (model.Code == -1) {
                        if (model.Message.equals("system_error") || model.Message.equals("parameter_error"))
                            return;
                    }
                    callback.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                    if (model.Code == -2)
                        App.getInstance().logout();
                }
            }
        });
        webTask.start();
    }
}
