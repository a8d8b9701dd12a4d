/*
 * Loads a device's command history from Command/List in pages of 25 and hands each page to a
 * ResultCallback. Both requests use this object as their callback, and the mode they carry decides
 * the handling. Mode 0 (deactivate) asks from record 0 and reports with code 0; mode 1 (activate)
 * asks from lastRecordId and reports with code 1. lastRecordId is the shared cursor, and view is
 * replaced on every call, so replies go to the most recent view.
 */
package com.yw.hansong.mvp.model.imple;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.bean.formodel.CommandRecordBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.StatusModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;
import java.util.ArrayList;

public class CommandRecordModelImple implements StatusModel, WebTask.WebTaskCallback {

    ResultCallback view;

    private final int modeRefresh = 0;
    private final int modeLoadMore = 1;

    /**
     * Starts at 0, so an activate made before any page has arrived sends the same id as
     * deactivate.
     */
    private int lastRecordId;

    /**
     * Fetches the page after lastRecordId under modeLoadMore.
     */
    @Override
    public void activate(int deviceId, ResultCallback view) {
        this.view = view;

        WebTask task = new WebTask("Command/List", 1);
        task.addLoginId();
        task.addParam("DeviceId", deviceId);
        task.addParam("CommandRecordId", lastRecordId);
        task.addParam("Count", 25);
        task.setCallback(this);
        task.start();
    }

    /**
     * Starts again from record 0 under modeRefresh. Its reply moves lastRecordId to the end of the
     * new first page.
     */
    @Override
    public void deactivate(int deviceId, ResultCallback view) {
        this.view = view;

        WebTask task = new WebTask("Command/List", 0);
        task.addLoginId();
        task.addParam("DeviceId", deviceId);
        task.addParam("CommandRecordId", 0);
        task.addParam("Count", 25);
        task.setCallback(this);
        task.start();
    }

    @Override
    public void onStart(int mode) {

    }

    @Override
    public void onSuccess(int mode, String response) {
        if (mode == modeRefresh) {
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory()).create();
            GetRecordModel result = gson.fromJson(response, GetRecordModel.class);

            if (result.Code == 0) {
                view.onResult(0, result.List, true);
                // An empty page leaves lastRecordId as it was.
                if (result.List.size() != 0) {
                    lastRecordId = result.List.get(result.List.size() - 1).CommandRecordId;
                }
            } else {
                // Server errors send 8 in both modes. Message must be non-null when Code is
                // non-zero, since equals is called on it.
                view.onResult(8);

                if (result.Code == -1 && (result.Message.equals("system_error") || result.Message.equals("parameter_error"))) {

                } else {
                    view.showError(ResourceUtils.getStringByNameOrKey(result.Message));
                    if (result.Code == -2) {
                        App.getInstance().logout();
                    }
                }

            }
        } else if (mode == modeLoadMore) {
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory()).create();
            GetRecordModel result = gson.fromJson(response, GetRecordModel.class);
            if (result.Code == 0) {
                view.onResult(1, result.List, false);
                if (result.List.size() != 0) {
                    lastRecordId = result.List.get(result.List.size() - 1).CommandRecordId;
                }

                // The page is still delivered above, and the last-page notice only follows it.
                if (!result.Next) {
                    //已经最后一页了
                    view.showError(ResourceUtils.getStringById(R.string.last_page));
                }
            } else {
                view.onResult(8);

                if (result.Code == -1 && (result.Message.equals("system_error") || result.Message.equals("parameter_error"))) {

                } else {
                    view.showError(ResourceUtils.getStringByNameOrKey(result.Message));
                    if (result.Code == -2) {
                        App.getInstance().logout();
                    }
                }
            }
        }
    }

    /**
     * A network failure sends 7 for a refresh but 8 for a load-more, and 8 is also the code that
     * server errors send.
     */
    @Override
    public void onFailure(int mode) {
        if (mode == modeRefresh) {
            view.onResult(7);
        } else if (mode == modeLoadMore) {
            view.onResult(8);
        }
    }

    /**
     * Gson fills these fields by name, and List is read only when Code is 0.
     */
    class GetRecordModel implements Serializable {
        int Code;
        String Message;
        boolean Next;//是否有下一页
        ArrayList<CommandRecordBean> List;
    }
}
