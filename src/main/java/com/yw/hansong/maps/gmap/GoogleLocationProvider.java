/*
 * Supplies device locations from the Google Play services fused location API. init builds a
 * high-accuracy request and connects a GoogleApiClient. When the client connects and fine-location
 * permission is granted, updates are requested with this object as the listener. Each fix is
 * converted to a LaLn, stored in the App singleton and then passed to the registered listener.
 * start and stop reconnect and disconnect the same client around lifecycle changes.
 */
package com.yw.hansong.maps.gmap;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.yw.hansong.R;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.LocationChangeListener;
import com.yw.hansong.maps.LocationProvider;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.ResourceUtils;

public class GoogleLocationProvider extends LocationProvider implements LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    GoogleApiClient apiClient;
    LocationRequest locationRequest;
    LocationChangeListener locationListener;

    String logTag = "OnLocationChange";

    @Override
    public void init(Context context) {

        this.context = context;
        // create a location request for the updates
        locationRequest = new LocationRequest();

        // Interval and fastest interval are both 60000 ms, so this listener gets at most one fix a
        // minute even when other clients ask for locations more often.
        locationRequest.setInterval(60000);

        locationRequest.setFastestInterval(60000);

        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // The client is built with the application context from App, not the context passed to
        // init; connect starts at once, so onConnected may fire before a listener is set.
        apiClient = new GoogleApiClient.Builder(App.getInstance().getContext()).addApi(LocationServices.API)
                .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        apiClient.connect();
    }

    @Override
    public void setOnLocationChangeLister(LocationChangeListener locationChangeLister) {
        locationListener = locationChangeLister;
    }

    @Override
    public void onLocationChanged(Location location) {
        // The int cast truncates accuracy, e.g. 12.7 becomes 12; the provider label is the by_gps
        // string resource.
        LaLn latLng = new LaLn(location.getLatitude(), location.getLongitude(),
                ResourceUtils.getStringById(R.string.by_gps), (int) location.getAccuracy());
        // The App singleton is updated before the listener runs, so a listener that reads
        // App.latLng sees this same fix.
        App.getInstance().initialized = true;
        App.getInstance().latLng = latLng;
        if (locationListener != null) {
            locationListener.onLocationChange(latLng);
        }

    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.i(logTag, "onConnected");
        // Without fine-location permission the method returns and no updates are requested for
        // this connection; coarse permission alone is not enough.
        if (ContextCompat.checkSelfPermission(App.getInstance().getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.i(logTag, "onConnectionFailed:" + connectionResult.toString());
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.i(logTag, "onConnectionSuspended:" + i);
    }

    /**
     * Reconnecting after stop() leads to a new onConnected call, which requests updates again.
     */
    @Override
    public void start() {
        if (apiClient != null) {
            apiClient.connect();
        }
    }

    @Override
    public void stop() {
        if (apiClient != null) {
            apiClient.disconnect();
        }
    }
}
