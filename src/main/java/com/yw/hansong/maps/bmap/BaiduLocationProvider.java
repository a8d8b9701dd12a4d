/*
 * Wraps the Baidu location client as the app's location provider. init() builds a client that uses
 * GPS, bd09ll coordinates and address lookup, with a 60-second scan span, registers this object as
 * its callback and starts it. Each fix that reaches onReceiveLocation is handled in three steps:
 * it is drawn on the attached Baidu map controller if there is one, stored on the App singleton
 * together with the city, and passed to the change listener. start() and stop() do nothing until
 * init() has created the client.
 */
package com.yw.hansong.maps.bmap;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationData;
import com.yw.hansong.R;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.LocationChangeListener;
import com.yw.hansong.maps.LocationProvider;
import com.yw.hansong.maps.MapController;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.ResourceUtils;

public class BaiduLocationProvider extends LocationProvider implements BDLocationListener {

    LocationChangeListener locationListener;
    LocationClient locationClient;
    BaiduMapController bmapHolder;
    String logTag = "OnLocationChange";

    @Override
    public void start() {
        if (locationClient != null) {
            locationClient.start();
        }
    }

    @Override
    public void stop() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    public void init(Context context) {
        this.context = context;
        // create the location client and listen for location callbacks
        try {
            LocationClient.setAgreePrivacy(true);

            locationClient = new LocationClient(App.getInstance().getContext());
            locationClient.registerLocationListener(this);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            option.setCoorType("bd09ll");
            // The scan span is in milliseconds, so the client delivers a fix about once a minute
            // after the first.
            option.setScanSpan(60000);
            option.setIsNeedAddress(true);
            locationClient.setLocOption(option);
            locationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // The map overlay is updated only after setMapHolder has supplied a controller; the fix is
        // still published below either way.
        if (bmapHolder != null) {
            com.baidu.mapapi.map.MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            bmapHolder.myLocationData = locData;
            bmapHolder.baiduMap.setMyLocationData(locData);
        }


        LaLn geoPoint = new LaLn(bdLocation.getLatitude(), bdLocation.getLongitude(),
                ResourceUtils.getStringById(R.string.my_location), bdLocation.getGpsAccuracyStatus());
        // BaiduPoiSearch reads these fields: account, which holds the city here, for city
        // searches, and initialized plus latLng for nearby searches.
        App.getInstance().initialized = true;
        App.getInstance().latLng = geoPoint;
        App.getInstance().account = bdLocation.getCity();
        if (locationListener != null) {
            locationListener.onLocationChange(geoPoint);
        }
    }

    public void setMapHolder(MapController mapController) {
        // The cast throws ClassCastException if a controller of another type is passed.
        bmapHolder = (BaiduMapController) mapController;
    }

    @Override
    public void setOnLocationChangeLister(LocationChangeListener locationChangeListener) {
        locationListener = locationChangeListener;
    }
}
