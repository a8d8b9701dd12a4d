/*
 * Wraps a Street View panorama fragment found in the hosting activity's framework fragment
 * manager. attach requests the panorama asynchronously. Once it arrives, panning, navigation, zoom
 * gestures and street names are enabled, and the status listener's onComplete fires. moveTo and
 * setHeading do nothing before then. onPause and onResume forward to the fragment, so attach must
 * have run first.
 */
package com.yw.hansong.maps.gmap;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.yw.hansong.R;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MapCallback;
import com.yw.hansong.maps.MapWrapper;

public class StreetViewController implements MapWrapper {

	private MapCallback panoramaListener;
	StreetViewPanoramaFragment panoramaFragment;
	private StreetViewPanorama panorama;

	@Override
	public int getLayoutId() {
		return R.layout.street_view;
	}

	@Override
	public void attach(Fragment view) {

		// The lookup goes through the activity's framework getFragmentManager, not a support or
		// child manager, so the fragment with id panorama_fragment must be registered there.
		panoramaFragment = (StreetViewPanoramaFragment) view.getActivity()
				.getFragmentManager().findFragmentById(R.id.panorama_fragment);
		panoramaFragment
				.getStreetViewPanoramaAsync(new OnStreetViewPanoramaReadyCallback() {
					@Override
					public void onStreetViewPanoramaReady(
							StreetViewPanorama panorama) {
						StreetViewController.this.panorama = panorama;
						StreetViewController.this.panorama
								.setPanningGesturesEnabled(true);
						StreetViewController.this.panorama
								.setUserNavigationEnabled(true);
						StreetViewController.this.panorama
								.setZoomGesturesEnabled(true);
						StreetViewController.this.panorama
								.setStreetNamesEnabled(true);
						// setOnStatusListener must be called before the panorama is ready, or
						// onComplete is missed.
						if (panoramaListener != null) {
							panoramaListener.onComplete();
						}
					}
				});
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onPause() {
		panoramaFragment.onPause();
	}

	@Override
	public void onResume() {
		panoramaFragment.onResume();
	}

	@Override
	public void moveTo(LaLn point) {
		if (panorama != null) {
			panorama.setPosition(point.toGoogleLatLng());
		}
	}

	@Override
	public void setHeading(float bearing) {
		if (panorama != null) {
			// Keeps the current zoom, sets the new bearing and levels the tilt to 0 over a 500 ms
			// animation.
			StreetViewPanoramaCamera.Builder cam = new StreetViewPanoramaCamera.Builder();
			cam.zoom(panorama.getPanoramaCamera().zoom);
			cam.bearing(bearing);
			cam.tilt(0);
			panorama.animateTo(cam.build(), 500);
		}
	}

	@Override
	public void setOnStatusListener(MapCallback callback) {
		panoramaListener = callback;
	}
}
