/*
 * Stand-in for the legacy Google Places API's Place: the place a user picked in autocomplete
 * (not the real SDK).
 */
package com.google.android.gms.location.places;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    String getId();

    CharSequence getName();

    CharSequence getAddress();

    LatLng getLatLng();

    CharSequence getPhoneNumber();

    Uri getWebsiteUri();

    CharSequence getAttributions();
}
