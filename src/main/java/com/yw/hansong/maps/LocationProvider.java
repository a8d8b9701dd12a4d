/*
 * Base for location sources chosen by the stored map type; each subclass implements init, start,
 * stop and the change-listener hook, and create returns the one matching the preference.
 */
package com.yw.hansong.maps;

import android.content.Context;

import com.yw.hansong.maps.amap.AMapLocator;
import com.yw.hansong.maps.bmap.BaiduLocationProvider;
import com.yw.hansong.maps.gmap.GoogleLocationProvider;
import com.yw.hansong.utils.AppPreferences;

public abstract class LocationProvider {
    public Context context;
    public abstract void  stop();
    public abstract void  start();
    public abstract void  init(Context context);
    public abstract void setOnLocationChangeLister(LocationChangeListener listener);

    /**
     * Here 1 yields Baidu and any unknown value falls back to the Google provider, unlike
     * BaseMap.create where the fallback is Baidu.
     */
    public static LocationProvider create() {
        int type = AppPreferences.getInstance().getMapType();
        switch (type) {
            case 0: // Google
                return new GoogleLocationProvider();
            case 2: // AMap
                return new AMapLocator();
            case 1: // Baidu
                return new BaiduLocationProvider();
            default:
                return new GoogleLocationProvider();
        }
    }
}
