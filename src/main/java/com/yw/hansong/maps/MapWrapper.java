package com.yw.hansong.maps;

import androidx.fragment.app.Fragment;

/**
 * Panorama view hosted by MapFragment2. attach runs once the fragment's view exists; readiness and
 * errors come back through the MapCallback.
 */
public interface MapWrapper {
    int getLayoutId();

    void attach(Fragment fragment);

    void setOnStatusListener(MapCallback callback);

    void moveTo(LaLn point);

    void setHeading(float bearing);

    void onResume();

    void onPause();

    void onDestroy();
}
