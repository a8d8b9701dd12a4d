/*
 * Stand-in for Baidu Map SDK's PoiInfo: one place in a POI result (not the real SDK).
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public LatLng location;
}
