/*
 * Plain marker description; anchors default to 0.5, centering the marker on its position.
 */
package com.yw.hansong.maps;

import android.view.View;

public class MarkerInfo {
    public LaLn position;
    public int markerType;
    public float anchorU = 0.5f;
    public float anchorV = 0.5f;
    public View view;
    public float rotation = -1;
    public String title;
    public boolean visible;
}
