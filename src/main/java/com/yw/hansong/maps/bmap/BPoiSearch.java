/*
 * Runs keyword suggestion and POI searches and hands the results to a PoiSearchCallback as plain
 * lists. The constructor creates both search clients and registers this object as their listener.
 * Results arrive later in the onGet methods, and onDestroy releases both clients. Searches depend
 * on App state that BOnLocationChange fills in. With a known City, a city search runs. With no
 * city but a fix, a nearby search runs. With neither, no request is made and the callback never
 * fires.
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
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.activity.SearchAddress;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.PoiSearch;
import com.yw.hansong.utils.App;
import com.yw.hansong.views.MToast;

import java.util.ArrayList;

/**
 * 百度地图POI检索与关键字建议
 */

public class BPoiSearch extends PoiSearch implements OnGetSuggestionResultListener, OnGetPoiSearchResultListener {
    private String TAG="HanSong-BPoiSearch";
    PoiSearchCallback mPoiSearchCallback;
    /**
     * Written out in full because the superclass shares the simple name PoiSearch.
     */
    com.baidu.mapapi.search.poi.PoiSearch mPoiSearch =null;
    SuggestionSearch mSuggestionSearch;

    public BPoiSearch(){
        //初始化搜索模块，注册搜索事件监听
        mPoiSearch = com.baidu.mapapi.search.poi.PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
    }


    /**
     * Request code 1, the one FenceEdit reads the search result under.
     */
    public static void startIntent(BActivity mContext){
        Intent mIntent=new Intent(mContext,SearchAddress.class);
        mContext.startActivityForResult(mIntent, 1);
    }
    @Override
    public void getSuggestion(String keyWord) {

        // With no city yet there is no request, so the callback gets nothing.
        if (!TextUtils.isEmpty(App.getInstance().City)) {
            mSuggestionSearch
                    .requestSuggestion((new SuggestionSearchOption())
                            .keyword(keyWord)
                            .city(App.getInstance().City));
        }
    }

    @Override
    public void getPoi(String keyWord) {

        if (!TextUtils.isEmpty(App.getInstance().City)) {
            mPoiSearch.searchInCity((new PoiCitySearchOption())
                    .city(App.getInstance().City)
                    .keyword(keyWord).pageNum(0));
        }else  if (App.getInstance().isLocation){
            // Nearest results come first, within radius 10000 (meters, in the SDK's units) of
            // App's latLng, first page only.
            PoiNearbySearchOption nearbySearchOption =new  PoiNearbySearchOption()
                    .keyword(keyWord)
                    .sortType(PoiSortType.distance_from_near_to_far)
                    .location(App.getInstance().latLng.toBaiduLatLng())
                    .radius(10000)
                    .pageNum(0);
            mPoiSearch.searchNearby(nearbySearchOption);
        }
    }

    @Override
    public void setPoiSearchCallback(PoiSearchCallback mPoiSearchCallback) {
        this.mPoiSearchCallback = mPoiSearchCallback;
    }

    @Override
    public void onDestroy() {
      mPoiSearch.destroy();
      mSuggestionSearch.destroy();
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        // A null result or a null suggestion list gives no callback; entries with a null key are
        // skipped, so the callback can get an empty list.
        if (suggestionResult==null||suggestionResult.getAllSuggestions()==null){
            return;
        }

        if (mPoiSearchCallback!=null){
            ArrayList<String> suggestionList=new ArrayList<String>();
            for (SuggestionResult.SuggestionInfo mSuggestionInfo:suggestionResult.getAllSuggestions()){
                if (mSuggestionInfo.key!=null)
                    suggestionList.add(mSuggestionInfo.key);
            }
            mPoiSearchCallback.onSuggestionResult(suggestionList);
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        //获取POI检索结果
        //BD坐标
        if (poiResult==null||poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND||mPoiSearchCallback==null){
            MToast.makeText(R.string.no_data);
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            ArrayList<LaLn>poiList=new ArrayList<LaLn>();
            for (PoiInfo mPoiInfo:poiResult.getAllPoi()){
                if (mPoiInfo.location!=null){
                    // LaLn takes latitude, longitude and name; POIs without a location are left
                    // out.
                    poiList.add(new LaLn(mPoiInfo.location.latitude
                            ,mPoiInfo.location.longitude
                            ,mPoiInfo.name));
                }
            }

            mPoiSearchCallback.onPoiResult(poiList);

        } else if (poiResult.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            // 当输入关键字在本市没有找到，但在其他城市找到时，返回包含该关键字信息的城市列表
            String strInfo = "在";
            // For an ambiguous keyword, the cities that matched are only logged, each followed by
            // a comma; the callback is not called.
            for (CityInfo cityInfo : poiResult.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            Log.i(TAG,strInfo);
        }
    }
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        //获取Place详情页检索结果
        if (poiDetailResult.error != SearchResult.ERRORNO.NO_ERROR) {
            // Detail results are only logged and never reach the callback.
            Log.i(TAG,"抱歉，未找到结果");
        } else {
            Log.i(TAG,poiDetailResult.getName() + ": " + poiDetailResult.getAddress());
        }
    }

    /**
     * Indoor results are ignored.
     */
    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
    }
}
