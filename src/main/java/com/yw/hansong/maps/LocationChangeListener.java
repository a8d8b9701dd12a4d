package com.yw.hansong.maps;

/**
 * A new position of the phone from a location provider.
 */
public interface LocationChangeListener {
    void onLocationChange(LaLn location);
}
