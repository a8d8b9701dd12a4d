/*
 * Runs group actions and lookups for a cached group identified by its id, reading group data from
 * the App cache and sending changes to the server through WebTask. Ownership is decided by
 * comparing the group's UserId with the logged-in user id kept in AppPreferences, and setRole uses
 * that test to choose between deleting and leaving the group. Each request parses its response
 * with a Gson built for its own response class, updates the App cache (and the local database for
 * updates), and reports back through numbered ResultCallback results. A server Code of -2 logs the
 * user out after its message is shown.
 */
package com.yw.hansong.mvp.model.imple;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.bean.forgroup.CrowdBean;
import com.yw.hansong.bean.forgroup.CrowdUserBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.CrowdMemberModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupInfoModelImple implements CrowdMemberModel {
    /**
     * Response body of Crowd/Del and Crowd/Quit; only Code and Message are read.
     */
    class DelGroupModel implements Serializable {
        int Code;
        String Message;
    }

    /**
     * Response body of Crowd/Update; on Code 0, Crowd holds the group as stored after the change.
     */
    class UpdateGroupModel implements Serializable {
        int Code;
        String Message;
        CrowdBean Crowd;
    }

    // true when the logged-in user is the owner of the group
    @Override
    public boolean isMember(int id) {
        return App.getInstance().getCrowd(id).UserId == AppPreferences.getInstance()
                .getInt(AppPreferences.userIdKey);
    }

    @Override
    public void setRole(final int id, String password, final ResultCallback callback) {
        // Deletes the group when the user owns it and leaves it otherwise, and only the delete
        // request carries the password. Results are 1 on start, 5 when the group was removed, and
        // 2 on network failure or server error.
        WebTask webTask;
        // the owner deletes the group, any other user leaves it
        if (isMember(id))
            webTask = new WebTask("Crowd/Del", 1);
        else webTask = new WebTask("Crowd/Quit", 1);
        webTask.addLoginId();
        webTask.addParam("CrowdId", id);
        if (isMember(id)) webTask.addParam("Password", password);
        webTask.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int Code) {
                callback.onResult(1);
            }

            @Override
            public void onFailure(int Code) {
                // The WebTask was built with 1 here, and both onFailure and onSuccess act only
                // when Code equals that value.
                if (Code == 1) callback.onResult(2);
            }

            @Override
            public void onSuccess(int Code, String body) {
                if (Code != 1) return;
                GsonBuilder builder = new GsonBuilder();
                Gson gson = builder.registerTypeAdapterFactory(new GsonAdapterFactory<DelGroupModel>()).create();
                DelGroupModel model = gson.fromJson(body, DelGroupModel.class);
                if (model.Code == 0) {
                    // The group is dropped from the App cache before result 5 is sent, so the
                    // caller no longer finds it by id.
                    App.getInstance().removeCrowd(id);
                    callback.onResult(5);
                } else {
                    callback.onResult(2);
                    // For Code -1 with system_error or parameter_error, result 2 is the only
                    // feedback; any other message is turned into a localized string and shown.
                    if (model.Code == -1) {
                        if (model.Message.equals("system_error") || model.Message.equals("parameter_error"))
                            return;
                    }
                    callback.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                    // Code -2 ends the session after the message has been shown.
                    if (model.Code == -2)
                        App.getInstance().logout();
                }
            }
        });
        webTask.start();
    }

    @Override
    public void inviteMember(final int id, final int type, String input, final ResultCallback callback) {
        // Changes one group field chosen by type: 3 sends input as Avatar, 4 sends it as Name, and
        // any other type sends only the group id. Start and failure give no callback.
        WebTask webTask = new WebTask("Crowd/Update", 0);
        webTask.addLoginId();
        webTask.addParam("CrowdId", id);
        switch (type) {
            case 3:
                webTask.addParam("Avatar", input);
                break;
            case 4:
                webTask.addParam("Name", input);
                break;
        }
        webTask.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int Code) {

            }

            @Override
            public void onFailure(int Code) {

            }

            @Override
            public void onSuccess(int Code, String body) {
                if (Code != 0) return;
                GsonBuilder builder = new GsonBuilder();
                Gson gson = builder.registerTypeAdapterFactory(new GsonAdapterFactory<UpdateGroupModel>()).create();
                UpdateGroupModel model = gson.fromJson(body, UpdateGroupModel.class);
                if (model.Code == 0) {
                    CrowdBean bean = model.Crowd;
                    // The returned group is written to the database as JSON under its CrowdId and
                    // then cached, before onResult(0, type) tells the caller which field changed.
                    CrowdBean.saveInDB(bean.CrowdId, gson.toJson(bean));
                    App.getInstance().putCrowd(model.Crowd);
                    callback.onResult(0, type);
                } else {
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

    @Override
    public String getRole(int id) {
        // Builds the avatar URL by appending the group's Avatar value to the server's upload path.
        return "http://www.server.example:7710/Upload/" + App.getInstance().getCrowd(id).Avatar;
    }

    @Override
    public ArrayList<CrowdUserBean> getMembers(int id) {
        return App.getInstance().getCrowd(id).CrowdUser;
    }

    @Override
    public String getNickname(int id) {
        return App.getInstance().getCrowd(id).Name;
    }
}
