/*
 * Groups the callback interfaces through which map models report location changes, readiness, map
 * and marker clicks, and camera movement. They also supply info-window views by tag and report
 * clicks on child views of an info window.
 */
package com.yw.hansong.maps;

import android.view.View;

public class MapInterface {
    public interface OnLocationChangeListener {
        void onLocationChange(LaLn mLaLn);
    }

    public interface OnReadyCallback {
        void onReady();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(String tag);
    }

    public interface OnMapClickListener {
        void onMapClick(LaLn laLn);
    }

    public interface OnCameraChangerListener {
        void onCameraChange();

        void onCameraChangeFinish(LaLn mLaLn);
    }

    public interface GetInfoWindowListner {
        View getInfoWindowView(String tag);
    }

    public interface OnInfoWindowChildClickListener {
        void onClick(View view);
    }
}
