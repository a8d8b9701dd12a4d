/*
 * Runs AMap place searches and input-tip lookups for typed text and hands the results to a
 * Callback as LaLn points or title strings. Both requests are asynchronous: searchPoi and
 * requestSuggestions build a query and return at once, and the SDK later calls onPoiSearched or
 * onGetInputtips on this object. The search scope comes from state that AMapLocator stores in App:
 * the city name in account when known, otherwise a radius around the last fix in latLng once
 * initialized is set. setCallback must be called before any reply arrives, because both reply
 * handlers use callback without a null check.
 */
package com.yw.hansong.maps.amap;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.activity.SearchAddress;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MapHelper;
import com.yw.hansong.utils.App;

import java.util.ArrayList;
import java.util.List;

public class AMapPoiSearch extends MapHelper implements PoiSearch.OnPoiSearchListener,Inputtips.InputtipsListener {
    private String tag = "HanSong-APoiSearch";
    PoiSearch poiSearch = null;
    Context context;
    public AMapPoiSearch(Context context){
        this.context = context;
    }
    /**
     * Request code 1 is what the calling activity's onActivityResult receives when SearchAddress
     * returns.
     */
    public static void startSearchActivity(BActivity aActivity){
        aActivity.startActivityForResult(new Intent(aActivity, SearchAddress.class), 1);
    }
    Callback callback;

    @Override
    public void searchPoi(String search) {
        // account holds the city name from the last AMap fix; it is empty before the first fix,
        // which sends control to the position-bounded branch or to no search at all.
        if (!TextUtils.isEmpty(App.getInstance().account)) {
            // Only page 0 with up to 20 items is requested; later pages are never fetched.
            query = new PoiSearch.Query(search, "", App.getInstance().account);
            query.setPageSize(20);// 设置每页最多返回多少条poiitem
            query.setPageNum(0);//设置查询页码
            try {
                poiSearch = new PoiSearch(context, query);

                poiSearch.setOnPoiSearchListener(this);
                poiSearch.searchPOIAsyn();
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }else if(App.getInstance().initialized){
            // With no city, the query has an empty city and the 5000-metre bound around App.latLng
            // below limits the area; this branch needs initialized to be true so that latLng has
            // been set.
            query = new PoiSearch.Query(search, "", "");
            query.setPageSize(20);// 设置每页最多返回多少条poiitem
            query.setPageNum(0);//设置查询页码
            try {
                poiSearch = new PoiSearch(context, query);

                poiSearch.setOnPoiSearchListener(this);
                LatLonPoint lp = new LatLonPoint(App.getInstance().latLng.lat, App.getInstance().latLng.lng);
                poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
                poiSearch.searchPOIAsyn();
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void requestSuggestions(String description) {
        // Suggestions are requested only when a city is known; otherwise the call does nothing and
        // no titles are delivered.
        if (!TextUtils.isEmpty(App.getInstance().account)) {
            InputtipsQuery query = new InputtipsQuery(description,App.getInstance().account);
            Inputtips inputtips = new Inputtips(context, query);
            inputtips.setInputtipsListener(this);
            inputtips.requestInputtipsAsyn();
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Replaced by each searchPoi call, so it names the most recent request.
     */
    private PoiSearch.Query query;// Poi查询条件类

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Drops replies to an earlier query: after two quick searches, the first reply's
                // query no longer equals this field and is ignored.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    List<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    List<SuggestionCity> suggestionCities = result
                            .getSearchSuggestionCitys();
                    if (poiItems != null && poiItems.size() > 0) {
                        ArrayList<LaLn> points = new ArrayList<>();
                        for (PoiItem poi : poiItems) {
                            // Null entries are skipped, so the point list can be shorter than the
                            // page.
                            if(poi==null) continue;
                            points.add(new LaLn(poi.getLatLonPoint().getLatitude(),poi.getLatLonPoint().getLongitude(),poi.getTitle()));
                        }
                        callback.onPointsReceived(points);
                    } else if (suggestionCities != null
                            && suggestionCities.size() > 0) {
                        // Suggested cities are only logged and never reach the callback, so the
                        // caller gets no result in this case.
                        String infomation = "推荐城市\n";
                        for (int i = 0; i < suggestionCities.size(); i++) {
                            infomation += "城市名称:" + suggestionCities.get(i).getCityName() + "城市区号:"
                                    + suggestionCities.get(i).getCityCode() + "城市编码:"
                                    + suggestionCities.get(i).getAdCode() + "\n";
                        }
                        Log.i(tag,infomation);
                    } else {
                        Log.i(tag,"抱歉，未找到结果");
                    }
                }
            } else {
                Log.i(tag,"抱歉，未找到结果");
            }
        } else {
            Log.e(tag,"rCode:"+rCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // 1000 is the success code, as in onPoiSearched; any other code is ignored without a
        // callback.
        if (i == 1000) {
            ArrayList<String> titles = new ArrayList<>();
            for(Tip tip:list){
                titles.add(tip.getName());
            }
            callback.onTitlesReceived(titles);
        }
    }
}
