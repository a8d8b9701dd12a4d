/*
 * Handles the Message/Detail reply for AlarmMapModelImple. On success it stores the detail on the
 * owner, starts reverse geocoding of its position, and reports a map marker and the detail to the
 * view. The address arrives separately through AddressCallback as result 0. Neither the start of
 * the request nor a transport failure is reported.
 */
package com.yw.hansong.mvp.model.imple;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.DisplayFormatter;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

class DetailCallback implements WebTask.WebTaskCallback {

    final AlarmMapModelImple owner;
    final ResultCallback     callback;

    DetailCallback(AlarmMapModelImple owner, final ResultCallback resultCallback) {
        this.owner = owner;
        this.callback = resultCallback;
    }

    @Override
    public void onStart(int requestCode) {

    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // 0 is the request code fetchDetail uses; replies under any other code are ignored.
        if (requestCode == 0) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
            AlarmMapModelImple.MsgDetailModel model = gson.fromJson(response, AlarmMapModelImple.MsgDetailModel.class);
            if (model.Code == 0) {
                owner.detail = model.MessageDetail;
                // detail must be set before geocoding starts, because AddressCallback writes the
                // address into owner.detail.
                owner.mapManager.geocode(owner.detail.getLaLn(), new AddressCallback(this));

                MarkerInfo markerInfo = new MarkerInfo();
                markerInfo.title = String.valueOf(owner.detail.DeviceId);
                markerInfo.position = owner.detail.getLaLn();
                // Status -1 together with the device type picks the marker icon; the title carries
                // the device id as text.
                markerInfo.markerType = DisplayFormatter.getStatusIconRes(-1, owner.getDeviceType(owner.detail.DeviceId));

                callback.onResult(1, markerInfo);
                // The marker is reported first as 1, then the detail as 2.
                callback.onResult(2, model.MessageDetail);
            } else {
                if (model.Code == -1 &&
                        (model.Message.equals("system_error") || model.Message.equals("parameter_error")))
                    return;
                callback.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                if (model.Code == -2) {
                    App.getInstance().logout();
                }
            }
        }
    }

    @Override
    public void onFailure(int requestCode) {
    }
}
