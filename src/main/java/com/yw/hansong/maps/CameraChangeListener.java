/*
 * Camera moves on a map, then the target it settled on.
 */
package com.yw.hansong.maps;

public interface CameraChangeListener {
    void onCameraChanged();

    void onCameraChangeFinish(LaLn target);
}
