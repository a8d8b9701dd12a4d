package com.yw.hansong.maps;

import com.yw.hansong.maps.amap.AmapGeocoder;
import com.yw.hansong.maps.bmap.BGeoCode;
import com.yw.hansong.maps.gmap.ReverseGeocoder;
import com.yw.hansong.utils.AppPreferences;

/**
 * Turns a point into an address. The address comes back through the callback; a failed lookup
 * never calls it.
 */
public abstract class GeoCoder {
    public interface GeoCallback {
        void onResult(String address);
    }

    /**
     * 0 is Android's geocoder, 2 is AMap, 1 and any other value the server's geocoder.
     */
    public static GeoCoder create2() {
        int type = AppPreferences.getInstance().getMapType();
        switch (type) {
            case 0: // Google
                return new ReverseGeocoder();
            case 2: // AMap
                return new AmapGeocoder();
            case 1: // Baidu
            default:
                return new BGeoCode();
        }
    }

    public abstract void geocode(LaLn point, GeoCallback callback);

    public abstract void cancel();
}
