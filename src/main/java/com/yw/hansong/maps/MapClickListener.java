/*
 * A tap on the map, given as a LaLn.
 */
package com.yw.hansong.maps;

public interface MapClickListener {
    void onMapClick(LaLn point);
}
