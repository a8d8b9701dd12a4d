/*
 * Handles the reply to the Location/Tracking request. It parses the Location object and stores it
 * in the app's location cache. It starts a reverse-geocode only when the position is new or has no
 * address, and it saves to the database only when the update time or status changed. The callback
 * then gets 4 with the map marker, followed by 0. The geocode result arrives later through
 * TrackAddressCallback, which reads deviceId and callback from this listener.
 */
package com.yw.hansong.mvp.model.imple;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.bean.LocationBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import org.json.JSONException;
import org.json.JSONObject;

class TrackResponseListener implements WebTask.WebTaskCallback {

    final ResultCallback callback;
    final int deviceId;
    final TrackModelImple outer;

    TrackResponseListener(TrackModelImple outer, int deviceId, ResultCallback callback) {
        this.outer = outer;
        this.deviceId = deviceId;
        this.callback = callback;
    }

    @Override
    public void onStart(int taskRequestCode) {

    }

    @Override
    public void onSuccess(int taskRequestCode, String jsonResult) {
        if (taskRequestCode == 0) {
            try {
                // Parsed with JSONObject first so Code can be read and the raw Location text kept
                // for saveInDB.
                JSONObject object = new JSONObject(jsonResult);
                int code = object.getInt("Code");
                switch (code) {
                    case 0:
                        String json = object.getString("Location");
                        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
                        LocationBean locationBean = gson.fromJson(json, LocationBean.class);
                        LocationBean lastLocBean = App.getInstance().getLocation(locationBean.DeviceId);
                        // Geocodes when there is no earlier location, the earlier one has no
                        // address, or the coordinates changed. Example: same Lat and Lng with a
                        // known address reuses that address and skips the geocode.
                        if (lastLocBean == null || TextUtils.isEmpty(lastLocBean.Address) || lastLocBean.Lat != locationBean.Lat || lastLocBean.Lng != locationBean.Lng) {

                            // Cached before geocoding so TrackAddressCallback finds this entry to
                            // write the address into.
                            App.getInstance().putLocation(locationBean);
                            outer.mapHelper.geocode(locationBean.getLaLn(), new TrackAddressCallback(this, locationBean));
                        } else {
                            locationBean.Address = lastLocBean.Address;
                            App.getInstance().putLocation(locationBean);
                        }

                        // Example: an identical UpdateTime and Status skip the database write even
                        // if the coordinates changed.
                        if (lastLocBean == null || !lastLocBean.UpdateTime.equals(locationBean.UpdateTime) || lastLocBean.Status != locationBean.Status)
                            locationBean.saveInDB(json);

                        // The marker is sent before 0, so the map can be updated before completion
                        // is reported.
                        callback.onResult(4, locationBean.getMarkerOption());
                        callback.onResult(0);
                        break;

                    default:
                        // Unlike the other replies, every nonzero code shows its message here,
                        // with no system_error or parameter_error filter.
                        callback.showError(ResourceUtils.getStringByNameOrKey(object.getString("Message")));

                        if (code == -2) {
                            App.getInstance().logout();
                        }
                        break;
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(int taskRequestCode) {

    }
}
