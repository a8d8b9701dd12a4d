/*
 * Stand-in for Baidu Map SDK's OnGetPoiSearchResultListener: receives POI search results (not the
 * real SDK). The detail-search variant has a default body because one of the app's two listeners
 * (maps/bmap/BPoiSearch) does not implement it.
 */
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    default void onGetPoiDetailResult(PoiDetailSearchResult result) {
    }

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
