/*
 * Wraps a Google Street View panorama fragment behind IPanorama. init finds the fragment in the
 * hosting activity and requests the panorama asynchronously; when it arrives, gestures and street
 * names are enabled and the optional ready callback fires. setPosition and setHeading only act
 * after that point, and onResume and onPause forward to the fragment, so init must run before
 * them.
 */
package com.yw.hansong.maps.gmap;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.yw.hansong.R;
import com.yw.hansong.maps.IPanorama;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.PanoramaInterface;

public class GPanorama implements IPanorama {

    /**
     * Null until onStreetViewPanoramaReady runs; the setters check it and ignore calls made before
     * then.
     */
    private StreetViewPanorama googlePanoView;
    StreetViewPanoramaFragment streetViewPanoramaFragment;
    private PanoramaInterface.OnReadyCallback mOnReadyCallback;

    @Override
    public int getLayoutId() {
        return R.layout.panorama_g;
    }

    @Override
    public void init(Fragment mFragement) {
        // Looked up through the activity's framework fragment manager by R.id.panorama, so the
        // layout from getLayoutId must already be inflated; a missing or differently typed
        // fragment makes this line or the next throw.
        streetViewPanoramaFragment = (StreetViewPanoramaFragment) mFragement.getActivity().getFragmentManager().findFragmentById(R.id.panorama);
        streetViewPanoramaFragment.getStreetViewPanoramaAsync(new OnStreetViewPanoramaReadyCallback() {
            public void onStreetViewPanoramaReady(StreetViewPanorama StreetViewPanorama) {
                googlePanoView = StreetViewPanorama;
                googlePanoView.setPanningGesturesEnabled(true);
                googlePanoView.setUserNavigationEnabled(true);
                googlePanoView.setZoomGesturesEnabled(true);
                googlePanoView.setStreetNamesEnabled(true);
                // The callback is read at ready time, so setOnReadyCallback must come before the
                // panorama arrives or the notification is missed.
                if (mOnReadyCallback != null)
                    mOnReadyCallback.onPanoramaReady();
            }
        });
    }


    @Override
    public void onResume() {
        streetViewPanoramaFragment.onResume();
    }

    @Override
    public void onPause() {
        streetViewPanoramaFragment.onPause();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setPosition(LaLn mLaLn) {
        if (googlePanoView != null)
            googlePanoView.setPosition(mLaLn.toGoogleLatLng());
    }

    @Override
    public void setHeading(float mCarInfo) {
        if (googlePanoView != null) {
            // Keeps the current zoom, turns the camera to the given bearing and levels the tilt to
            // 0; the move animates over 500 ms.
            StreetViewPanoramaCamera camera = new StreetViewPanoramaCamera.Builder()
                    .zoom(googlePanoView.getPanoramaCamera().zoom)
                    .bearing(mCarInfo)
                    .tilt(0.0f)
                    .build();
            googlePanoView.animateTo(camera, 500);
        }

    }

    @Override
    public void setOnReadyCallback(PanoramaInterface.OnReadyCallback mOnReadyCallback) {
        this.mOnReadyCallback = mOnReadyCallback;
    }


}
