/*
 * Loads one alarm message's detail for map display and keeps it in detail, which the view reads
 * back through getDetail and getInfoWindowContent. fetchDetail posts Message/Detail with a
 * DetailCallback. That callback fills detail and starts a reverse geocode on mapManager, and
 * AddressCallback later writes the address into the same object. The remaining methods read shared
 * phone and device state from the App singleton.
 */
package com.yw.hansong.mvp.model.imple;

import android.content.Context;
import android.text.TextUtils;

import com.yw.hansong.R;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.bean.MsgDetailBean;
import com.yw.hansong.maps.GeoCoder;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.MsgDetailModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.DateUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;

public class AlarmMapModelImple implements MsgDetailModel {

    MsgDetailBean detail;

    /**
     * Must stay 0, because DetailCallback only handles responses whose request code is 0.
     */
    private final int defaultCode = 0;
    GeoCoder mapManager;

    public AlarmMapModelImple() {
        // The geocoder is kept in a field so that releaseGeocoder() can cancel a lookup that is still
        // pending.
        mapManager = GeoCoder.create2();
    }

    @Override
    public void fetchDetail(int deviceId, int messageId, final ResultCallback callback) {

        WebTask task = new WebTask("Message/Detail", defaultCode);
        task.addLoginId();
        task.addMapType();
        task.addParam("DeviceId", deviceId);
        task.addParam("MessageId", messageId);
        // DetailCallback holds this model so it can set detail and use mapManager when the
        // response arrives.
        task.setCallback(new DetailCallback(this, callback));
        task.start();
    }

    /**
     * Returns the Type of the device's model, or 0 when no model is registered for that device's
     * Model value.
     */
    public int getDeviceType(int id) {
        DeviceBean device = App.getInstance().getDevice(id);
        DeviceModelBean model = App.getInstance().getDeviceModel(device.Model);
        if (model != null)
            return model.Type;
        return 0;
    }

    @Override
    public void releaseGeocoder() {
        if (mapManager != null) mapManager.cancel();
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
    public String getDeviceName(int id) {
        return App.getInstance().getDevice(id).Name;
    }

    @Override
    public MsgDetailBean getDetail() {
        return detail;
    }

    /**
     * Before detail arrives, only the fetching placeholder is returned. Afterwards, the address
     * line keeps showing that placeholder until AddressCallback has stored a non-empty address.
     */
    @Override
    public String getInfoWindowContent() {
        Context context = App.getInstance().getContext();
        String text;
        if (detail != null) {
            text = detail.Content + "\n" +
                    context.getString(R.string.detail_time) + ": " + DateUtils.gmtToLocalDateTime(detail.Time) + "\n" +
                    context.getString(R.string.general_address) + ": ";
            if (TextUtils.isEmpty(detail.Address)) {
                text += context.getString(R.string.fetching_address);
            } else {
                text += detail.Address;
            }
        } else {
            text = context.getString(R.string.fetching_address);
        }
        return text;
    }

    /**
     * Gson target for the Message/Detail response; DetailCallback parses into it by its qualified
     * name.
     */
    class MsgDetailModel implements Serializable {
        int           Code;
        String        Message;
        MsgDetailBean MessageDetail;
    }
}
