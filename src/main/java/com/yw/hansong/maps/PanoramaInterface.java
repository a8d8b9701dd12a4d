/*
 * Holds the callback interface that reports panorama readiness or an error message.
 */
package com.yw.hansong.maps;

public class PanoramaInterface {
    public interface OnReadyCallback {
        void onPanoramaReady();

        void onError(String errMsg);
    }
}
