/*
 * Loads a fence list page by page and deletes fences: cancelReminder fetches the first page,
 * checkReminder fetches the next page and setReminder deletes one fence. Paging is cursor based.
 * Each non-empty page stores the id of its last fence in lastFenceId, and the next-page request
 * sends that id as ElectricFenceId with a Count of 25. The class is the WebTask callback for all
 * three requests, tells them apart by request type, and sends results to the callback stored by
 * the latest call.
 */
package com.yw.hansong.mvp.model.imple;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.bean.FenceBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.ReminderModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;
import java.util.ArrayList;

public class FenceModelImple implements ReminderModel, WebTask.WebTaskCallback {
    private final int listFirstPage = 0;
    private final int listNextPage = 1;
    private final int deleteRequest = 2;

    @Override
    public void setReminder(int type, int idValue, int id, ResultCallback callback) {
        // The type argument is the fence id sent to the server, while id is only remembered and
        // echoed back with code 2 on success.
        this.callback = callback;
        this.pendingFenceId = id;

        WebTask task;
        // An idValue of -1 deletes through ElectricFence/Del; any other value deletes through
        // ElectricFence/DelByDevice for that device.
        if (idValue == -1) {
            task = new WebTask("ElectricFence/Del", deleteRequest);
        } else {
            task = new WebTask("ElectricFence/DelByDevice", deleteRequest);
            task.addParam("DeviceId", idValue);
        }
        task.addLoginId();
        task.addParam("ElectricFenceId", type);
        task.setCallback(this);
        task.start();
    }

    @Override
    public void cancelReminder(int id, ResultCallback callback) {
        this.callback = callback;

        WebTask task;
        if (id == -1) {
            // An id of -1 lists fences through ElectricFence/List, otherwise through
            // ElectricFence/ListByDevice for that device. This first-page request always sends
            // ElectricFenceId 0 rather than lastFenceId.
            task = new WebTask("ElectricFence/List", listFirstPage);
        } else {
            task = new WebTask("ElectricFence/ListByDevice", listFirstPage);
            task.addParam("DeviceId", id);
        }
        task.addLoginId();
        task.addMapType();
        task.addParam("ElectricFenceId", 0);
        task.addParam("Count", 25);
        task.setCallback(this);
        task.start();
    }

    @Override
    public void checkReminder(int id, ResultCallback callback) {
        this.callback = callback;

        WebTask task;
        if (id == -1) {
            task = new WebTask("ElectricFence/List", listNextPage);
        } else {
            task = new WebTask("ElectricFence/ListByDevice", listNextPage);
            task.addParam("DeviceId", id);
        }
        task.addLoginId();
        task.addMapType();
        task.addParam("ElectricFenceId", lastFenceId);
        task.addParam("Count", 25);
        task.setCallback(this);
        task.start();
    }

    @Override
    public void onStart(int type) {
    }

    @Override
    public void onSuccess(int type, String result) {
        if (type == listFirstPage || type == listNextPage) {
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
            GetFencesModel model = gson.fromJson(result, GetFencesModel.class);
            if (model.Code == 0) {
                if (type == listFirstPage) {
                    callback.onResult(0, model.List);
                } else if (type == listNextPage) {
                    callback.onResult(1, model.List);
                }
                // Code 0 or 1 carries the page. Code 8 follows when the page was non-empty, 7 when
                // the first page was empty, and nothing more for an empty later page. Example: a
                // first page with fences 40, 38, 35 sends 0 with the list, sets lastFenceId to 35
                // and sends 8, and the next checkReminder requests from 35.
                if (model.List.size() != 0) {
                    lastFenceId = model.List.get(model.List.size() - 1).ElectricFenceId;
                    callback.onResult(8);
                } else if (type == listFirstPage) {
                    callback.onResult(7);
                }
            } else {
                // Server errors send 5 for the first page and 6 for a later page before the shared
                // message handling.
                if (type == listFirstPage) {
                    callback.onResult(5);
                } else if (type == listNextPage) {
                    callback.onResult(6);
                }
                if (model.Code == -1 && (model.Message.equals("system_error") || model.Message.equals("parameter_error"))) {
                    return;
                }
                callback.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                if (model.Code == -2) App.getInstance().logout();
            }
        } else if (type == deleteRequest) {
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
            DelFenceModel model = gson.fromJson(result, DelFenceModel.class);
            // On delete success, code 2 carries pendingFenceId and a removal message is shown.
            // Delete errors and delete transport failures send no code.
            if (model.Code == 0) {
                callback.onResult(2, pendingFenceId);
                callback.showError(ResourceUtils.getStringById(R.string.remove_succeeded));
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
        if (type == listFirstPage) {
            callback.onResult(5);
        } else if (type == listNextPage) {
            callback.onResult(6);
        }
    }

    @Override
    public String getReminderText(int type) {
        // Returns the Name of the device App holds for the given id.
        return App.getInstance().getDevice(type).Name;
    }

    ResultCallback callback;
    int pendingFenceId;
    /**
     * Starts at 0 and changes only when a page response is non-empty.
     */
    private int lastFenceId;

    class GetFencesModel implements Serializable {
        int Code;
        String Message;
        boolean Next;
        ArrayList<FenceBean> List;
    }

    class DelFenceModel implements Serializable {
        int Code;
        String Message;
    }
}
