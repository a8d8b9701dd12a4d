/*
 * Stand-in for Baidu Map SDK's PoiSortType: the result order of a nearby search (not the real
 * SDK).
 */
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    distance_from_near_to_far
}
