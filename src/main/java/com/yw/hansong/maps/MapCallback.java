/*
 * Status callback a map view uses to report that it finished loading or failed.
 */
package com.yw.hansong.maps;

public interface MapCallback {
    public void onComplete();

    public void onError(String error);
}
