/*
 * Removes a user from a group on the server and keeps the cached and stored copies of that group
 * in step with the response. exists tells whether the logged-in user owns the group, by comparing
 * its UserId with the stored user id, and getCrowd reads the group from the App cache. Outcomes
 * are shown as toasts here rather than through callback.showError.
 */
package com.yw.hansong.mvp.model.imple;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.bean.forgroup.CrowdBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.CrowdInfoModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;
import com.yw.hansong.views.ToastUtils;

import java.io.Serializable;

public class GroupMembersModelImple implements CrowdInfoModel {
    /**
     * Response body of Crowd/DelUser; on Code 0, Crowd is the group as it stands after the
     * removal.
     */
    class DelUserModel implements Serializable {
        int Code;
        String Message;
        CrowdBean Crowd;
    }

    // true when the logged-in user is the owner of the group
    @Override
    public boolean exists(int id) {
        return App.getInstance().getCrowd(id).UserId == AppPreferences.getInstance()
                .getInt(AppPreferences.userIdKey);
    }

    @Override
    public void updateCrowd(final int id, int userId, final ResultCallback callback) {
        // Sends the group id and the id of the user to remove; start and failure give no callback.
        WebTask webTask = new WebTask("Crowd/DelUser", 0);
        webTask.addLoginId();
        webTask.addParam("CrowdId", id);
        webTask.addParam("UserId", userId);
        webTask.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int Code) {

            }

            @Override
            public void onFailure(int Code) {

            }

            @Override
            public void onSuccess(int Code, String body) {
                GsonBuilder builder = new GsonBuilder();
                Gson gson = builder.registerTypeAdapterFactory(new GsonAdapterFactory<DelUserModel>()).create();
                DelUserModel model = gson.fromJson(body, DelUserModel.class);
                if (model.Code == 0) {
                    CrowdBean _bean = model.Crowd;
                    // The new group JSON is saved under its CrowdId and cached, then the
                    // quitgroupok toast and onResult(0) follow; on a server error the caller gets
                    // no result at all.
                    CrowdBean.saveInDB(_bean.CrowdId, gson.toJson(_bean));
                    App.getInstance().putCrowd(model.Crowd);
                    ToastUtils.showTextToast(App.getInstance().getContext().getString(R.string.quitgroupok));
                    callback.onResult(0);
                } else {
                    if (model.Code == -1) {
                        // Code -1 with system_error or parameter_error ends silently; other
                        // messages are toasted, and Code -2 also logs out.
                        if (model.Message.equals("system_error") || model.Message.equals("parameter_error"))
                            return;
                    }
                    ToastUtils.showTextToast(ResourceUtils.getStringByNameOrKey(model.Message));
                    if (model.Code == -2)
                        App.getInstance().logout();
                }
            }
        });
        webTask.start();
    }

    @Override
    public CrowdBean getCrowd(int id) {
        return App.getInstance().getCrowd(id);
    }
}
