/*
 * Fetches a device's latest location from the Location/Tracking web call, caches it in App, stores
 * it when it is new and hands it to action(0). Error responses are shown as localized messages,
 * except code -1 with system_error or parameter_error, which stays silent. Code -2 also logs the
 * user out. onFailure and JSON errors end without any callback.
 */
package com.yw.hansong.mvp.model.imple;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.bean.LocationBean;
import com.yw.hansong.mvp.MVPCallback;
import com.yw.hansong.mvp.model.IPanoramaModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResUtil;
import com.yw.hansong.utils.WebTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PanoramaModelImple implements IPanoramaModel {

    /**
     * Request ID. onSuccess checks it so that only the tracking response is handled.
     */
    private final int _Tracking = 0;

    @Override
    public void getTrack(int DeviceID, final MVPCallback mMVPCallback) {
        WebTask mWT = new WebTask("Location/Tracking", _Tracking);
        mWT.addLoginId();
        mWT.addMapType();
        mWT.addParam("DeviceId", DeviceID);
        mWT.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int ID) {

            }

            @Override
            public void onSuccess(int ID, String s) {
                if (ID == _Tracking) {

                    try {
                        JSONObject jo = new JSONObject(s);
                        int code = jo.getInt("Code");
                        if (code == 0) {

                            // Location is read as raw JSON text. It is parsed into a LocationBean
                            // and also passed unchanged to saveInDB.
                            String Location = jo.getString("Location");
                            Gson gson = new GsonBuilder()
                                    .registerTypeAdapterFactory(
                                            new GsonAdapterFactory<LocationBean>()).create();
                            LocationBean mLocationBean = gson.fromJson(Location, LocationBean.class);
                            // The previous location is read before putLocation so the two times
                            // can be compared.
                            LocationBean oLocationBean = App.getInstance().getLocation(mLocationBean.DeviceId);
                            App.getInstance().putLocation(mLocationBean);
                            // Saves when nothing was cached or the Time differs from the cached
                            // one. An equal Time still replaces the cache but skips the save.
                            if(oLocationBean==null){
                                mLocationBean.saveInDB(Location);
                            }
                            else{
                                if(!oLocationBean.Time.equals(mLocationBean.Time)) {
                                    mLocationBean.saveInDB(Location);
                                }
                            }
                            mMVPCallback.action(0, mLocationBean);
                        } else if (code != -1 ||
                                (!jo.getString("Message").equals("system_error") && !jo.getString("Message").equals("parameter_error"))) {
                            // Example: code -1 with system_error shows nothing, code -1 with any
                            // other message or code 3 shows the message, and code -2 shows it and
                            // then logs out.
                            mMVPCallback.showMsg(ResUtil.getString(jo.getString("Message")));
                            if (code == -2) {
                                App.getInstance().logout();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(int ID) {

            }
        });
        mWT.execute();
    }
}
