/*
 * Supplies the tracking map screen. It requests a device's latest location, and it derives from
 * cached app state the device and phone coordinates, the distance between them, a line joining
 * them, and capability flags for each model. requestTracking hands the reply to a
 * TrackResponseListener, which uses this object's mapHelper to geocode new positions.
 * releaseGeocoder cancels that geocoder. Device lookups assume App.getInstance().getDevice returns
 * a device for the id given.
 */
package com.yw.hansong.mvp.model.imple;

import android.graphics.Color;

import com.yw.hansong.R;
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

    /**
     * Package-visible so TrackResponseListener can start geocodes on it through its outer
     * reference.
     */
    GeoCoder mapHelper = GeoCoder.create2();

    @Override
    public void releaseGeocoder() {
        if (mapHelper != null) {
            mapHelper.cancel();
        }
    }

    @Override
    public void requestTracking(final int deviceId, final ResultCallback callback) {
        WebTask webTask = new WebTask("Location/Tracking", zeroValue);
        webTask.addLoginId();
        webTask.addMapType();
        webTask.addParam("DeviceId", deviceId);
        // The listener keeps the device id and callback so later geocode results can be matched to
        // this request.
        webTask.setCallback(new TrackResponseListener(this, deviceId, callback));
        webTask.start();
    }

    @Override
    public String getDistance(int deviceId) {
        LaLn geoMarker = getDeviceLaLn(deviceId);
        if (geoMarker == null)
            return "";

        double distance = CoordTransform.distance(getPhoneLaLn(), geoMarker);
        if (distance < 1000) {
            return String.valueOf((int) distance) + App.getInstance().getContext().getString(R.string.meter);
        } else {
            return new DecimalFormat("0.0").format(distance / 1000) + App.getInstance().getContext().getString(R.string.kilometer);
        }
    }

    @Override
    public boolean isLocateSupported(int deviceId) {
        int model = App.getInstance().getDevice(deviceId).Model;
        DeviceModelBean modelBean = App.getInstance().getDeviceModel(model);
        // A model with no entry reports no support.
        if(modelBean != null) {
            return  modelBean.MLocate;
        }
        return false;
    }

    @Override
    public Polygon2 getDistanceLine(int deviceId) {
        ArrayList<LaLn> latLngs1 = new ArrayList<>();
        // Without a phone fix the line holds only the device point.
        if (isPhoneLocated()) {
            latLngs1.add(getPhoneLaLn());
        }
        latLngs1.add(getDeviceLaLn(deviceId));
        Polygon2 polygonOption = new Polygon2();
        polygonOption.setPoints(latLngs1);
        polygonOption.color = Color.GREEN;
        polygonOption.width = 10;
        polygonOption.visible = true;
        // The name identifies this overlay among the map's polygons.
        polygonOption.name = "PDLine";
        return polygonOption;
    }

    @Override
    public LaLn getDeviceLaLn(int deviceId) {
        LocationBean locationBean = App.getInstance().getLocation(deviceId);
        // Null here signals no cached location to getDistance.
        if (locationBean == null)
            return null;

        LaLn markerOption = new LaLn(locationBean.Lat, locationBean.Lng, getDeviceName(deviceId));
        return markerOption;
    }

    @Override
    public boolean isCallSupported(int deviceId) {
        int modelId = App.getInstance().getDevice(deviceId).Model;
        DeviceModelBean modelBean = App.getInstance().getDeviceModel(modelId);
        if(modelBean != null) {
            return  modelBean.MCall;
        }
        return false;
    }

    @Override
    public LaLn getPhoneLaLn() {
        // Reads the app-wide phone position; isPhoneLocated reports whether it has been set.
        return App.getInstance().latLng;
    }

    @Override
    public boolean isPhoneLocated() {
        return App.getInstance().initialized;
    }

    @Override
    public String getDeviceName(int deviceId) {
        return App.getInstance().getDevice(deviceId).Name;
    }

    @Override
    public String getDeviceSIM(int deviceId) {
        return App.getInstance().getDevice(deviceId).PhoneNumber;
    }

 /**
  * Reply shape with Code, Message and Location that Gson can fill.
  */
 class TrackModel implements Serializable {
        int Code;
        String Message;
        LocationBean Location;
    }
}
