/*
 * Stand-in for Baidu Map SDK's CityInfo: a city named in a POI result (not the real SDK).
 */
package com.baidu.mapapi.search.core;

public class CityInfo {
    public String city;
}
