/*
 * Opens the Places autocomplete screen from the given activity using startActivityForResult with
 * request code 2. If Play Services can be repaired, an error dialog for the reported status code
 * is shown instead; if it is unavailable, an error is only logged.
 */
package com.yw.hansong.maps.gmap;

import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.maps.MapHelper;

public class PlaceSearchLauncher extends MapHelper {

    private String tag = "Tracker-BPoiSearch";

    public PlaceSearchLauncher()
    {
    }

    /**
     * Static, so it needs no instance; the caller's activity must handle request code 2 in its
     * result handling.
     */
    public static void startPlaceAutocomplete(BActivity activity) {
        try {
            PlaceAutocomplete.IntentBuilder intentBuilder = new PlaceAutocomplete.IntentBuilder(1);
            activity.startActivityForResult(intentBuilder.build(activity), 2);
            return;
        } catch (GooglePlayServicesRepairableException repairableException) {
            GoogleApiAvailability.getInstance().getErrorDialog(activity, repairableException.getConnectionStatusCode(), 0).show();
            return;
        } catch (GooglePlayServicesNotAvailableException notAvailableException) {
            Log.e("FenceEdit", "Google Play Services is not available: " + GoogleApiAvailability.getInstance().getErrorString(notAvailableException.errorCode));
        }
    }

}
