package com.yw.hansong.maps;

public interface CameraChangeListener {
    void onCameraMoveStart();

    void onCameraChangeFinish(LaLn target);
}
