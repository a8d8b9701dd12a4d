/*
 * Stand-in for Baidu Map SDK's PoiDetailSearchResult: the result of a place-detail search (not
 * the real SDK).
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
