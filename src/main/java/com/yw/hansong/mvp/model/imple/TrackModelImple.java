package com.yw.hansong.mvp.model.imple;

import android.graphics.Color;

import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.bean.LocationBean;
import com.yw.hansong.maps.CoordTransform;
import com.yw.hansong.maps.GeoCoder;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.Polygon2;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.MapModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class TrackModelImple implements MapModel {


    private final int zeroValue = 0;

    GeoCoder mapHelper = GeoCoder.create2();

    @Override
    public void resetMap() {
        if (mapHelper != null) {
            mapHelper.cancel();
        }
    }

    @Override
    public void locate(final int deviceId, final ResultCallback callback) {
        WebTask webTask = new WebTask("Location/Tracking", zeroValue);
        webTask.addLoginId();
        webTask.addMapType();
        webTask.addParam("DeviceId", deviceId);
        webTask.setCallback(new TrackResponseListener(this, deviceId, callback));
        webTask.start();
    }

    @Override
    public String getSnippet(int deviceId) {
        LaLn geoMarker = getPointAt(deviceId);
        if (geoMarker == null)
            return "";

        double distance = CoordTransform.distance(getCenter(), geoMarker);
        if (distance < 1000) {
            return String.valueOf((int) distance) + App.getInstance().getContext().getString(2131755764);
        } else {
            return new DecimalFormat("0.0").format(distance / 1000) + App.getInstance().getContext().getString(2131755739);
        }
    }

    @Override
    public boolean isSelected(int deviceId) {
        int model = App.getInstance().getDevice(deviceId).Model;
        DeviceModelBean modelBean = App.getInstance().getDeviceModel(model);
        if(modelBean != null) {
            return  modelBean.MLocate;
        }
        return false;
    }

    @Override
    public Polygon2 getTile(int deviceId) {
        ArrayList<LaLn> latLngs1 = new ArrayList<>();
        if (isLocated()) {
            latLngs1.add(getCenter());
        }
        latLngs1.add(getPointAt(deviceId));
        Polygon2 polygonOption = new Polygon2();
        polygonOption.setPoints(latLngs1);
        polygonOption.color = Color.GREEN;
        polygonOption.width = 10;
        polygonOption.visible = true;
        polygonOption.name = "PDLine";
        return polygonOption;
    }

    @Override
    public LaLn getPointAt(int deviceId) {
        LocationBean locationBean = App.getInstance().getLocation(deviceId);
        if (locationBean == null)
            return null;

        LaLn markerOption = new LaLn(locationBean.Lat, locationBean.Lng, getMapTitle(deviceId));
        return markerOption;
    }

    @Override
    public boolean isVisibleAt(int deviceId) {
        int modelId = App.getInstance().getDevice(deviceId).Model;
        DeviceModelBean modelBean = App.getInstance().getDeviceModel(modelId);
        if(modelBean != null) {
            return  modelBean.MCall;
        }
        return false;
    }

    @Override
    public LaLn getCenter() {
        return App.getInstance().latLng;
    }

    @Override
    public boolean isLocated() {
        return App.getInstance().initialized;
    }

    @Override
    public String getMapTitle(int deviceId) {
        return App.getInstance().getDevice(deviceId).Name;
    }

    @Override
    public String getMapAddress(int deviceId) {
        return App.getInstance().getDevice(deviceId).PhoneNumber;
    }

 class TrackModel implements Serializable {
        int Code;
        String Message;
        LocationBean Location;
    }
}
