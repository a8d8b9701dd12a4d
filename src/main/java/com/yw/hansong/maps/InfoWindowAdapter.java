package com.yw.hansong.maps;

import android.view.View;

/**
 * Supplies the info window view for the marker with the given title.
 */
public interface InfoWindowAdapter {
    View getInfoWindow(String title);
}
