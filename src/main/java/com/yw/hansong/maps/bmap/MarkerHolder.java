/*
 * Pairs a drawn Baidu marker with the MarkerInfo last applied to it, so later updates can compare
 * against it.
 */
package com.yw.hansong.maps.bmap;

import com.baidu.mapapi.map.Marker;
import com.yw.hansong.maps.MarkerInfo;

public class MarkerHolder {
    public MarkerInfo markerInfo;
    public Marker marker;

    public MarkerHolder(Marker marker, MarkerInfo markerInfo) {
        this.marker = marker;
        this.markerInfo = markerInfo;
    }
}
