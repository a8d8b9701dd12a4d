/*
 * Holds info-window anchor values with preset defaults for showInfoWindow calls.
 */
package com.yw.hansong.maps;

public class InfoWindowAnchor {
    public float infoWindowAnchorA = 0.5f;
    public float infoWindowAnchorB = 0.5f;
    public int infoWindowAnchor = -80;
}
