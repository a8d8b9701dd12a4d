/*
 * Place-search abstraction: create returns the search helper for the stored map type, while init
 * instead opens that provider's search screen from an activity. Results come back through Callback
 * as points and titles. The instance methods are empty defaults, so a subclass overrides only what
 * its provider supports.
 */
package com.yw.hansong.maps;

import android.content.Context;

import com.yw.hansong.activity.BActivity;
import com.yw.hansong.maps.amap.AMapPoiSearch;
import com.yw.hansong.maps.bmap.BaiduPoiSearch;
import com.yw.hansong.maps.gmap.PlaceSearchLauncher;
import com.yw.hansong.utils.AppPreferences;

import java.util.ArrayList;

public abstract class MapHelper {
    public static interface Callback {
        public void onPointsReceived(ArrayList<LaLn> pts);
        public void onTitlesReceived(ArrayList<String> title);
    }

    public void setCallback(Callback callback) {
    }

    public  void searchPoi(String t){

    }
    public  void requestSuggestions(String t){

    }

    public void release() {

    }

    /**
     * AMap needs the context; types 1 and unknown both give the Baidu helper.
     */
    public static MapHelper create(Context context) {
        int type = AppPreferences.getInstance().getMapType();
        switch (type) {
            case 0: // Google
                return new PlaceSearchLauncher();
            case 2: // AMap
                return new AMapPoiSearch(context);
            case 1: // Baidu
                return new BaiduPoiSearch();
            default:
                return new BaiduPoiSearch();
        }
    }

    /**
     * Unknown types open the Google autocomplete here, while create falls back to Baidu.
     */
    public static void init(BActivity activity) {
        int type = AppPreferences.getInstance().getMapType();
        switch (type) {
            case 0: // Google
                PlaceSearchLauncher.startPlaceAutocomplete(activity);
                break;
            case 2: // AMap
                AMapPoiSearch.startSearchActivity(activity);
                break;
            case 1: // Baidu
                BaiduPoiSearch.startSearchActivity(activity);
                break;
            default:
                PlaceSearchLauncher.startPlaceAutocomplete(activity); break;
        }
    }
}
