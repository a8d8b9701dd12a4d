/*
 * Polls the latest positions of a group's members and lets the caller step through them.
 * requestMonitor reports each member and refills the shared locations list, which
 * getPreviousLocation and getNextLocation walk using currentIndex as a wrapping cursor. The cursor
 * is kept across refreshes, so both walkers clamp it when the list has changed size.
 */
package com.yw.hansong.mvp.model.imple;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.bean.forgroup.CrowdLocationBean;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.LocationTrackModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupMonitorModelImple implements LocationTrackModel {
    /**
     * True until the first successful monitor response, so the fit-all-members result is sent only
     * once per instance.
     */
    boolean firstLoad;
    /**
     * Member positions from the latest successful response, in response order; this same list
     * object is handed to the callback with result 1.
     */
    ArrayList<LaLn> locations;
    /**
     * Cursor into locations for the previous and next walk; a refresh does not reset it.
     */
    int currentIndex = 0;

    class GroupMonitorModel implements Serializable {
        int Code;
        ArrayList<CrowdLocationBean> List;
        String Message;
    }

    public GroupMonitorModelImple() {
        firstLoad = true;
        locations = new ArrayList<>();
    }

    @Override
    public void requestMonitor(final int id, final ResultCallback callback) {
        WebTask webTask = new WebTask("Crowd/Monitor", 0);
        webTask.addLoginId();
        webTask.addMapType();
        webTask.addParam("CrowdId", id);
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
                Gson gson = builder.registerTypeAdapterFactory(new GsonAdapterFactory<GroupMonitorModel>()).create();
                GroupMonitorModel model = gson.fromJson(body, GroupMonitorModel.class);
                if (model.Code == 0) {
                    // The list is cleared rather than replaced, so the object passed earlier with
                    // result 1 sees the new positions.
                    locations.clear();
                    for (CrowdLocationBean bean : model.List) {
                        // Each member is reported with result 0 before its position is stored.
                        callback.onResult(0, bean);
                        if (locations != null)
                            locations.add(bean.getLaLn());
                    }
                    // fit the map to all members only on the first load
                    if (firstLoad) {
                        firstLoad = false;
                        callback.onResult(1, locations);
                    }
                } else {
                    // A server error sends result 2; system_error and parameter_error under Code
                    // -1 show no message, and Code -2 logs out.
                    callback.onResult(2);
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
    public LaLn getPreviousLocation() {
        if (locations == null || locations.isEmpty())
            return null;
        // Steps back one place; from 0, or from an index past the end after the list shrank, it
        // jumps to the last entry. With three entries, 0 goes to 2 and 2 goes to 1, and an index
        // of 3 (equal to size) becomes 2.
        if (currentIndex > 0 && currentIndex <= locations.size()) {
            currentIndex--;
        } else
            currentIndex = locations.size() - 1;
        return locations.get(currentIndex);
    }

    @Override
    public LaLn getPhoneLaLn() {
        return App.getInstance().latLng;
    }

    @Override
    public boolean isPhoneLocated() {
        return App.getInstance().initialized;
    }

    @Override
    public LaLn getNextLocation() {
        if (locations == null || locations.isEmpty())
            return null;
        // Steps forward and wraps to 0 after the last entry; an index left past the end by a
        // shorter refresh also resets to 0. With three entries, 1 goes to 2 and 2 goes to 0.
        if (currentIndex < locations.size() - 1) {
            currentIndex++;
        } else
            currentIndex = 0;
        return locations.get(currentIndex);
    }
}
