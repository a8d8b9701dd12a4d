/*
 * Stand-in for the legacy Google Places API's PlaceAutocomplete: autocomplete needs Google Play
 * services, which this device does not have, so build() throws
 * GooglePlayServicesNotAvailableException as on such a device and no place is ever picked (not the
 * real SDK).
 */
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.Place;

public class PlaceAutocomplete {

    private PlaceAutocomplete() {
    }

    public static class IntentBuilder {
        private final int mode;

        public IntentBuilder(int mode) {
            this.mode = mode;
        }

        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING);
        }
    }

    /**
     * No autocomplete screen exists to return a place, so there is none to read.
     */
    public static Place getPlace(Context context, Intent intent) {
        return null;
    }

    public static Status getStatus(Context context, Intent intent) {
        return new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Play services are not available");
    }
}
