/*
 * Supplies the home screen with the state of the selected device and the positions of all devices.
 * requestMonitor downloads the latest location of every device, merges each into the App location
 * cache (reusing or re-resolving addresses through the GeoCoder), saves changed ones to the
 * database and records the device ids in order. toNextDevice and toPreviousDevice cycle through
 * those ids and store the choice in preferences. The getters then read the cached location, device
 * and device-model data for that id to build labels, battery text, distances and map shapes.
 */
package com.yw.hansong.mvp.model.imple;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.bean.LocationBean;
import com.yw.hansong.maps.CoordTransform;
import com.yw.hansong.maps.GeoCoder;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.maps.Polygon2;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.DeviceStateModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.DateUtils;
import com.yw.hansong.utils.DisplayFormatter;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Home screen model for the selected device. The selected id lives in preferences
 * (setDeviceId/getDeviceId). Most getters dereference App.getDevice for it, so that device must be
 * cached.
 */
public class HomeModelImple implements DeviceStateModel {
    /**
     * Device ids in the order of the last successful monitor response; empty until one arrives,
     * and used only for next and previous cycling.
     */
    private ArrayList<Integer> deviceIds;
    /**
     * Reverse geocoder for location addresses; releaseGeocoder cancels its pending lookups.
     */
    private GeoCoder mapHelper;

    public HomeModelImple() {
        deviceIds = new ArrayList<>();
        mapHelper = GeoCoder.create2();
    }

    /**
     * Response body of Location/Monitor; List holds one location per device.
     */
    class MonitorModel implements Serializable {
        int Code;
        String Message;
        ArrayList<LocationBean> List;
    }

    @Override
    public boolean isCallSupported() {
        // Like the other capability checks, this reads the selected device's Model and looks up
        // that model's entry; an unknown model gives false.
        DeviceBean deviceBean = App.getInstance().getDevice(getDeviceId());
        int model = deviceBean.Model;
        DeviceModelBean modelBean = App.getInstance().
                getDeviceModel(model);
        if (modelBean != null)
            return modelBean.MCall;
        else
            return false;
    }

    @Override
    public boolean isVoiceSupported() {
        DeviceBean deviceBean = App.getInstance().getDevice(getDeviceId());
        int model = deviceBean.Model;
        DeviceModelBean modelBean = App.getInstance().getDeviceModel(model);
        // Non-short-circuit OR of four voice flags, true when the model supports any one of them.
        if (modelBean != null)
            return modelBean.MVoice | modelBean.MRecord | modelBean.MVoicePic | modelBean.MVoiceText;
        else
            return false;
    }

    @Override
    public void requestMonitor(ResultCallback callback) {
        // Callbacks come in this order: 1 before the list is processed, 3 with a hidden marker for
        // each device, and 0 after the loop, plus 2 later whenever an address for the selected
        // device resolves. Failures and other non-zero codes give no result, and Code -2 logs out.
        WebTask webTask = new WebTask("Location/Monitor", 0);
        webTask.addLoginId();
        webTask.addMapType();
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
                final Gson gson = builder.registerTypeAdapterFactory(new GsonAdapterFactory<MonitorModel>()).create();
                MonitorModel model = gson.fromJson(body, MonitorModel.class);
                if (model.Code == 0) {
                    if (deviceIds != null)
                        deviceIds.clear();
                    else
                        deviceIds = new ArrayList<>();
                    callback.onResult(1);
                    for (final LocationBean loc : model.List) {
                        // tmpBean is the cached entry from before this response, so the checks
                        // below compare old values against new ones.
                        LocationBean tmpBean = App.getInstance().getLocation(loc.DeviceId);
                        // resolve the address again unless a cached one can be reused
                        if (tmpBean == null || TextUtils.isEmpty(tmpBean.Address) || (tmpBean.Lat != loc.Lat
                                || tmpBean.Lng != loc.Lng)) {
                            // The new location is cached before geocoding starts, because the
                            // callback writes the address into whatever App holds for this device
                            // id when the result arrives.
                            App.getInstance().putLocation(loc);
                            mapHelper.geocode(loc.getLaLn(), new GeoCoder.GeoCallback() {
                                @Override
                                public void onResult(String result) {
                                    App.getInstance().getLocation(loc.DeviceId).Address = result;
                                    // Only the selected device's address triggers result 2; other
                                    // devices update the cache silently.
                                    if (getDeviceId() == loc.DeviceId)
                                        callback.onResult(2);
                                }
                            });
                        } else {
                            // With unchanged coordinates and a known address, the old address is
                            // copied onto the new bean so it survives the replacement.
                            loc.Address = tmpBean.Address;
                            App.getInstance().putLocation(loc);
                        }
                        // Persisted only when the device is new or its UpdateTime or Status
                        // changed; an equal UpdateTime and Status skip the write.
                        if (tmpBean == null || !tmpBean.UpdateTime.equals(loc.UpdateTime)
                                || tmpBean.Status != loc.Status)
                            loc.saveInDB(gson.toJson(loc));
                        deviceIds.add(loc.DeviceId);
                        MarkerInfo markerInfo = loc.getMarkerOption();
                        // Markers are always sent hidden here.
                        markerInfo.visible = false;
                        callback.onResult(3, markerInfo);
                    }
                    callback.onResult(0);
                }
                if (model.Code == -2) App.getInstance().logout();
            }
        });
        webTask.start();
    }

    @Override
    public void toNextDevice() {
        // Cycles forward with wrap-around: with ids [4, 7, 9] and 9 selected, index 2 is the last,
        // so 4 is chosen; an id missing from the list gives index -1 and so selects the first id.
        if (deviceIds.isEmpty())
            return;
        int id = getDeviceId();
        int index = deviceIds.indexOf(id);
        if (index == deviceIds.size() - 1) {
            id = deviceIds.get(0);
        } else {
            id = deviceIds.get(index + 1);
        }
        setDeviceId(id);
    }

    @Override
    public String getBatteryStr() {
        String tmp = "";
        LocationBean bean = App.getInstance().getLocation(getDeviceId());
        DeviceBean deviceBean = App.getInstance().getDevice(getDeviceId());
        if (bean != null && deviceBean != null) {
            // A Battery of -100 selects the sleep string; model 704 picks one of the two charge
            // strings by Charge, and for other models Charge also selects the sleep string.
            if (bean.Battery == -100)
                tmp = ResourceUtils.getStringById(R.string.sleep);
            else if (deviceBean.Model == 704) {
                if (bean.Charge)
                    tmp = ResourceUtils.getStringById(R.string.screenfastcharge);
                else
                    tmp = ResourceUtils.getStringById(R.string.screenslowcharge);
            } else if (bean.Charge) {
                tmp = ResourceUtils.getStringById(R.string.sleep);
            }
            // A percentage is appended only for 0 to 100: model 704, not charging, Battery 55
            // gives the slow-charge string then " 55%", while -100 leaves the sleep string alone.
            if (bean.Battery > -1 && bean.Battery <= 100) {
                if (tmp != null && tmp.length() != 0)
                    tmp += " " + String.valueOf(bean.Battery) + "%";
                else
                    tmp = String.valueOf(bean.Battery) + "%";
            }
        }
        return tmp;
    }

    @Override
    public void releaseGeocoder() {
        if (mapHelper != null)
            mapHelper.cancel();
    }

    @Override
    public int getBatteryLevel() {
        // Stays -1 when no location is cached for the selected device.
        int level = -1;
        LocationBean bean = App.getInstance().getLocation(getDeviceId());
        if (bean != null)
            level = bean.Battery;
        return level;
    }

    @Override
    public int getBatteryRes() {
        int time = 0;
        LocationBean bean = App.getInstance().getLocation(getDeviceId());
        // With no cached location, the level passed on is 0.
        if (bean == null)
            time = 0;
        else
            time = bean.Battery;
        return DisplayFormatter.getAqiLevelRes(time);
    }

    @Override
    public String getInfoWindowContent() {
        String stateText;
        Context context = App.getInstance().getContext();
        LocationBean bean = App.getInstance().getLocation(getDeviceId());
        if (bean != null) {
            DeviceBean deviceBean = App.getInstance().getDevice(getDeviceId());
            int model = deviceBean.Model;
            DeviceModelBean modelBean = App.getInstance().getDeviceModel(model);
            stateText = context.getString(R.string.posloctime) + ": " + DateUtils.gmtToLocalDateTime(bean.Time) + "\n";
            stateText = stateText + context.getString(R.string.postime) + ": " + DateUtils.gmtToLocalDateTime(bean.UpdateTime) + "\n";
            // When the model hides the popup status, the status line appears only if
            // CustomerStatus2 has text, and then shows just that text.
            if (!modelBean.HidenPopStatus)
                stateText += context.getString(R.string.status) + ": " + DisplayFormatter.getStatusText(model, bean.Status, bean.StatusTime) + "  " + bean.CustomerStatus2 + "\n";
            else if (bean.CustomerStatus2 != null && bean.CustomerStatus2.length() > 0)
                stateText += context.getString(R.string.status) + ": " + bean.CustomerStatus2 + "\n";
            stateText += context.getString(R.string.locationtype) + ": " + DisplayFormatter.localizeDigits(bean.Type)
                    + "  " + bean.CustomerStatus + "\n" + context.getString(R.string.info_orientation) + ": "
                    + DisplayFormatter.getWindDirection(bean.Course) + "  " + context.getString(R.string.speed)
                    + ": " + bean.Speed + "km/h\n" + context.getString(R.string.address) + ": ";
            // Without a resolved address, the addressinfo string fills the address slot; the same
            // string is the whole text when no location is cached.
            if (TextUtils.isEmpty(bean.Address))
                stateText += context.getString(R.string.addressinfo);
            else
                stateText += bean.Address;
        } else stateText = context.getString(R.string.addressinfo);
        return stateText;
    }

    // line between the phone's own position and the selected device
    @Override
    public Polygon2 getDistanceLine() {
        // Holds zero, one or two points: the phone first if it has been located, then the device
        // if its location is cached.
        ArrayList<LaLn> geoPoints = new ArrayList<>();
        if (isPhoneLocated())
            geoPoints.add(getPhoneLaLn());
        if (getDeviceLaLn() != null)
            geoPoints.add(getDeviceLaLn());
        Polygon2 polyLine = new Polygon2();
        polyLine.setPoints(geoPoints);
        polyLine.color = Color.GREEN;
        polyLine.width = 10f;
        polyLine.visible = true;
        polyLine.name = "PDLine";
        return polyLine;
    }

    @Override
    public boolean isLocateSupported() {
        DeviceBean deviceBean = App.getInstance().getDevice(getDeviceId());
        int model = deviceBean.Model;
        DeviceModelBean modelBean = App.getInstance().
                getDeviceModel(model);
        if (modelBean != null)
            return modelBean.MLocate;
        else
            return false;
    }

    @Override
    public int getDefaultAvatarRes() {
        DeviceBean deviceBean = App.getInstance().getDevice(getDeviceId());
        int model = deviceBean.Model;
        // Types 0, 2 and 3 pick their own drawables; type 1, any other type and an unknown model
        // keep ic_memlevel3.
        int res = R.drawable.ic_memlevel3;
        DeviceModelBean modelBean = App.getInstance().
                getDeviceModel(model);
        if (modelBean != null) {
            switch (modelBean.Type) {
                case 0:
                    res = R.drawable.ic_memlevel2;
                    break;
                case 2:
                    res = R.drawable.ic_memlevel;
                    break;
                case 3:
                    res = R.drawable.ic_memlevel4;
                    break;
            }
        }
        return res;
    }

    @Override
    public String getDistance() {
        LaLn geoPoint = getDeviceLaLn();
        if (geoPoint == null)
            return "";
        // Measured from App's phone position to the device, shown in metres below 1000 and in
        // kilometres with one decimal above that: 999.7 becomes "999" plus the metre unit, and
        // 1540 becomes "1.5" plus the km unit.
        double distance = CoordTransform.distance(getPhoneLaLn(), geoPoint);
        String tmp;
        if (distance < 1000)
            tmp = String.valueOf((int) distance) + App.getInstance().getContext().getString(R.string.fencem);
        else
            tmp = new DecimalFormat("0.0").format((double) (distance / (double) 1000)) + App.getInstance().getContext().getString(R.string.fencekm);
        return tmp;
    }

    @Override
    public void toPreviousDevice() {
        // Cycles backward with wrap-around: with ids [4, 7, 9] and 4 selected, index 0 wraps to 9.
        if (deviceIds.isEmpty())
            return;
        int index = deviceIds.indexOf(getDeviceId());
        int id;
        if (index == 0) {
            id = deviceIds.get(deviceIds.size() - 1);
        } else {
            id = deviceIds.get(index - 1);
        }
        setDeviceId(id);
    }

    @Override
    public boolean isPopButtonHidden() {
        DeviceBean deviceBean = App.getInstance().getDevice(getDeviceId());
        int model = deviceBean.Model;
        DeviceModelBean modelBean = App.getInstance().
                getDeviceModel(model);
        if (modelBean != null)
            return modelBean.HidenPopButton;
        else
            return false;
    }

    @Override
    public LaLn getDeviceLaLn() {
        LocationBean bean = App.getInstance().getLocation(getDeviceId());
        // Builds a new LaLn from the cached coordinates on each call; null when the device has no
        // cached location.
        return bean != null ? new LaLn(bean.Lat, bean.Lng) : null;
    }

    @Override
    public String getTitleText() {
        DeviceBean deviceBean = App.getInstance().getDevice(getDeviceId());
        return deviceBean.Name;
    }

    @Override
    public void setDeviceId(int val) {
        // The selection lives only in preferences, so every getter here follows the new id at
        // once.
        AppPreferences.getInstance().putInt2(AppPreferences.deviceIdKey, val);
    }

    @Override
    public String getDeviceSIM() {
        DeviceBean deviceBean = App.getInstance().getDevice(getDeviceId());
        return deviceBean.PhoneNumber;
    }

    @Override
    public boolean isAdmin() {
        DeviceBean deviceBean = App.getInstance().getDevice(getDeviceId());
        // Admin rights are read as Power equal to 1.
        return deviceBean.Power == 1;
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
    public String getAvatarUrl() {
        DeviceBean deviceBean = App.getInstance().getDevice(getDeviceId());
        // The avatar URL is the server's upload path plus the device's Avatar value.
        return "http://www.server.example:7710/Upload/" + deviceBean.Avatar;
    }

    @Override
    public int getDeviceId() {
        int id = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        return id;
    }
}
