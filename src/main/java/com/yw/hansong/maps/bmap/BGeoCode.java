/*
 * Turns a LaLn point into an address string by posting its latitude, longitude, login id and map
 * type to the app server's GeocoderSearch endpoint through WebTask. The reply is parsed with Gson
 * into GeocoderSearchModel, and only a Code of 0 reaches the GeoCallback; error codes are logged
 * in debug builds and network failures are dropped, so the callback may never fire.
 */
package com.yw.hansong.maps.bmap;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.maps.GeoCoder;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;

public class BGeoCode extends GeoCoder {
    String tag = "BGeoCode";
    /**
     * Passed to WebTask and checked again in onSuccess, so a reply tagged with another type is
     * ignored.
     */
    final int type = 1;

    @Override
    public void geocode(final LaLn point , final GeoCallback callback) {
        WebTask task = new WebTask( "Location/GeocoderSearch",type);
        task.addLoginId();
        task.addParam("Lat",point.lat);
        task.addParam("Lng",point.lng);
        task.addMapType();
        task.keepCallback = true;
        task.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int type) {

            }

            @Override
            public void onSuccess(int type, String result) {
                if(type==1){
                    Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<GeocoderSearchModel>()).create();
                    GeocoderSearchModel model = gson.fromJson(result,GeocoderSearchModel.class);
                    if(model.Code==0){
                        callback.onResult(model.Address);
                        if(App.debuggable) Log.i("HanSongDebug","GeocoderSearch,Address:"+model.Address);
                    }else{
                        if(App.debuggable) Log.e("HanSongDebug","GeocoderSearch,Error:"+model.Message);
                    }
                }
            }

            @Override
            public void onFailure(int type) {

            }
        });
        task.start();
    }

    @Override
    public void cancel() {

    }
    /**
     * Gson fills these fields by name, so Code, Address and Message must match the JSON keys
     * exactly.
     */
    class GeocoderSearchModel implements Serializable {
        int Code;
        String Address;
        String Message;
    }
}
