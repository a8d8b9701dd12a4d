/*
 * Turns a coordinate into an address with Android's Geocoder on a new background thread. It asks
 * for up to five results and posts the first address line of the first one back through a Handler.
 * The Handler is created in geocode, so the calling thread needs a Looper, and the callback then
 * runs on that thread.
 */
package com.yw.hansong.maps.gmap;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;

import com.yw.hansong.maps.GeoCoder;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.utils.App;

import java.io.IOException;
import java.util.List;

/**
 * Android 系统的反向地址解析实现
 */
public class ReverseGeocoder extends GeoCoder {

    String logTag = "GGeoCode";

    @Override
    public void geocode(final LaLn location, final GeoCallback callback) {
        final Handler handler = new Handler();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Geocoder geocoder = new Geocoder(App.getInstance().getContext());
                try {
                    final List<Address> l = geocoder.getFromLocation(location.lat, location.lng, 5);
                    // With an empty result or an IOException the callback is never called, so
                    // callers receive no answer in those cases.
                    if (l != null && l.size() > 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResult(l.get(0).getAddressLine(0));
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    @Override
    public void cancel() {
    }
}
