/*
 * Defines a panorama view bound to a fragment, aimed by LaLn and heading, with lifecycle calls and
 * a ready or error callback.
 */
package com.yw.hansong.maps;

import androidx.fragment.app.Fragment;

public interface IPanorama {
    void init(Fragment fragment);

    void setHeading(float heading);

    void setPosition(LaLn mLaLn);

    int getLayoutId();

    void setOnReadyCallback(PanoramaInterface.OnReadyCallback pCallback);

    void onDestroy();

    void onPause();

    void onResume();
}
