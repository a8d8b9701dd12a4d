/*
 * Runs Baidu place searches and address suggestions and passes the results to a
 * MapHelper.Callback. The constructor registers this instance as the listener on both searchers.
 * searchPoi and requestSuggestions therefore return at once, and results arrive later in
 * onGetPoiResult and onGetSuggestionResult. The search scope comes from App singleton fields
 * filled by BaiduLocationProvider: the city name in account, or the last latLng once initialized
 * is set. setCallback must be called before results arrive; without a callback, POI results only
 * show a not-found toast and suggestions are dropped.
 */
package com.yw.hansong.maps.bmap;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.activity.SearchAddress;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MapHelper;
import com.yw.hansong.utils.App;
import com.yw.hansong.views.ToastUtils;

import java.util.ArrayList;

public class BaiduPoiSearch extends MapHelper implements OnGetSuggestionResultListener, OnGetPoiSearchResultListener {


    private final String TAG = "Tracker-BPoiSearch";
    PoiSearch poiSearch = null;
    SuggestionSearch suggestionSearch;
    MapHelper.Callback callback;

    /**
     * Both listeners are registered here once. After release() destroys the searchers, this instance
     * cannot search again.
     */
    public BaiduPoiSearch() {
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(this);
    }

    /**
     * Starts SearchAddress with request code 1, which the calling activity must match when it
     * handles the result.
     */
    public static void startSearchActivity(BActivity activity) {
        Log.i("SearchAddress", "startIntent");
        Intent intent = new Intent(activity, SearchAddress.class);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public void searchPoi(String title) {
        // A known city takes priority, giving a search within that city, first page only. Without
        // a city but with a fix, the search runs around that fix, nearest first. With neither,
        // nothing is searched and no callback fires.
        if (!TextUtils.isEmpty(App.getInstance().account)) {
            poiSearch.searchInCity(new PoiCitySearchOption().city(App.getInstance().account).keyword(title).pageNum(0));
        } else if (App.getInstance().initialized) {
            PoiNearbySearchOption option = new PoiNearbySearchOption()
                    .keyword(title).sortType(PoiSortType.distance_from_near_to_far)// 排序方式
                    .location(App.getInstance().latLng.toBaiduLatLng())// 中心点附近
                    .pageNum(0);
            poiSearch.searchNearby(option);
        }
    }

    @Override
    public void requestSuggestions(String content) {
        // Suggestions need a city; without one, the request is skipped and no titles are
        // delivered.
        if (!TextUtils.isEmpty(App.getInstance().account)) {
            SuggestionSearchOption option = new SuggestionSearchOption();
            option.keyword(content).city(App.getInstance().account);
            suggestionSearch.requestSuggestion(option);

        }
    }

    @Override
    public void release() {
        // Both searchers are destroyed together. The callback reference stays set.
        poiSearch.destroy();
        suggestionSearch.destroy();
    }

    /**
     * Detail searches are never started by this class, so this callback can only log an error.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult result) {
        //获取Place详情页检索结果
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            Log.i(TAG, "抱歉，未找到结果");
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        //获取Place详情页检索结果
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            Log.i(TAG, "抱歉，未找到结果");
        } else {
            Log.i(TAG, result.getName() + ": " + result.getAddress());
        }
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        //获取POI检索结果
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ToastUtils.showResToast(R.string.poi_not_found);
            return;
        }

        if (callback == null) {
            ToastUtils.showResToast(R.string.poi_not_found);
            return;
        }

        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            ArrayList<LaLn> geoPoints = new ArrayList<>();
            // POIs without coordinates are skipped, so the list can be shorter than the result
            // count, or empty. An empty list is still delivered.
            for (PoiInfo poi : result.getAllPoi()) {
                if (poi.location == null) {
                    continue;
                }
                geoPoints.add(new LaLn(poi.location.latitude, poi.location.longitude, poi.name));
            }
            callback.onPointsReceived(geoPoints);
        } else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            // log the cities in which the ambiguous keyword has results
            String str = "在";
            for (CityInfo cityInfo : result.getSuggestCityList()) {
                str = str + cityInfo.city;
                str = str + ",";
            }
            str += "找到结果";
            Log.i(TAG, str);
        }
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult res) {
        //获取在线建议检索结果
        if (res == null || res.getAllSuggestions() == null || callback == null) {
            return;
        }

        ArrayList<String> titles = new ArrayList<>();
        for (SuggestionResult.SuggestionInfo info : res.getAllSuggestions()) {
            // Entries with a null key are dropped, and the remaining keys keep their order.
            if (info.key != null) {
                titles.add(info.key);
            }
        }

        callback.onTitlesReceived(titles);
    }

    @Override
    public void setCallback(Callback callback2) {
        callback = callback2;
    }
}
