package com.yw.hansong.maps;

/**
 * A marker tap, named by the marker's title.
 */
public interface MarkerClickListener {
    boolean onMarkerClick(String title);
}
