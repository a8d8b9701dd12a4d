/*
 * Reverse-geocodes a coordinate into a formatted address with the AMap search SDK and passes the
 * text to a GeoCallback. Each geocode call builds its own GeocodeSearch, attaches a listener and
 * sends an asynchronous query, so the address arrives later through the listener and not as a
 * return value.
 */
package com.yw.hansong.maps.amap;

import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.yw.hansong.maps.GeoCoder;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.utils.App;

public class AmapGeocoder extends GeoCoder {
    String logTag = "AGeoCode";
    final int mode = 1;
    private GeocodeSearch geocodeSearch;

    @Override
    public void geocode(LaLn p, final GeoCallback callback) {
        try {
            // A new search object replaces the field on every call, so the field only refers to
            // the most recent request.
            geocodeSearch = new GeocodeSearch(App.getInstance().getContext());
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    // Only result code 1000 with a non-null formatted address reaches the
                    // callback; otherwise the callback is never called, so callers must not wait
                    // on it.
                    if (rCode == 1000) {
                        if (result != null && result.getRegeocodeAddress() != null
                                && result.getRegeocodeAddress().getFormatAddress() != null) {
                            callback.onResult(result.getRegeocodeAddress().getFormatAddress());
                        }
                    } else {
                        Log.e(logTag, "Error:" + rCode);
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult res, int rCode) {
                }
            });
            LatLonPoint pointSearch = new LatLonPoint(p.lat, p.lng);
            RegeocodeQuery query = new RegeocodeQuery(pointSearch, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {

    }

}
