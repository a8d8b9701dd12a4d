/*
 * Stand-in for Baidu Map SDK's PoiIndoorResult: the result of an indoor search (not the real
 * SDK).
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
