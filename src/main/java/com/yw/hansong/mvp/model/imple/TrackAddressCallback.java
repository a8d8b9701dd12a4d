/*
 * Receives the reverse-geocoded address for a location and writes it onto the cached location of
 * that device. The tracking callback gets 3 only when the listener's device matches the location's
 * device, so a reply for another device only updates the cache.
 */
package com.yw.hansong.mvp.model.imple;

import com.yw.hansong.bean.LocationBean;
import com.yw.hansong.maps.GeoCoder;
import com.yw.hansong.utils.App;

class TrackAddressCallback implements GeoCoder.GeoCallback {

    final TrackResponseListener listener;
    final LocationBean locationBean;

    TrackAddressCallback(TrackResponseListener listener, LocationBean locationBean) {
        this.listener = listener;
        this.locationBean = locationBean;
    }

    @Override
    public void onResult(String result) {
        // Depends on the location having been put in the cache before geocoding began.
        App.getInstance().getLocation(locationBean.DeviceId).Address = result;
        if (listener.deviceId == locationBean.DeviceId) {
            listener.callback.onResult(3);
        }
    }
}
