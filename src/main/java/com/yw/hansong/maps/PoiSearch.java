/*
 * Provides place search. start opens the provider's search screen, either Google place
 * autocomplete or Baidu's, while newInstance returns a BPoiSearch for every map type. In this base
 * class, setPoiSearchCallback, getSuggestion, getPoi and onDestroy do nothing. Results arrive only
 * through subclass overrides that call PoiSearchCallback with suggestion strings or LaLn points.
 */
package com.yw.hansong.maps;

import com.yw.hansong.activity.BActivity;
import com.yw.hansong.maps.bmap.BPoiSearch;
import com.yw.hansong.maps.gmap.PlaceSearchLauncher;
import com.yw.hansong.utils.AppData;

import java.util.ArrayList;

public abstract class PoiSearch {
    public interface PoiSearchCallback {
        void onSuggestionResult(ArrayList<String> list);

        void onPoiResult(ArrayList<LaLn> list);
    }

    public static void startIntent(BActivity mContext) {

    }

    // Map type 0 is Google, 1 is Baidu
    public static void start(BActivity mContext) {
        switch (AppData.GetInstance().getMapType()) {
            case 0:
                PlaceSearchLauncher.startPlaceAutocomplete(mContext);
                break;
            case 1:
                BPoiSearch.startIntent(mContext);
                break;
            // Unknown map types fall back to Google place autocomplete.
            default:
                PlaceSearchLauncher.startPlaceAutocomplete(mContext);
                break;
        }
    }

    public static PoiSearch newInstance() {
        PoiSearch mPoiSearch;
        switch (AppData.GetInstance().getMapType()) {
            case 0:
                mPoiSearch = new BPoiSearch();
                break;
            case 1:
                mPoiSearch = new BPoiSearch();
                break;
            default:
                mPoiSearch = new BPoiSearch();
                break;
        }

        return mPoiSearch;
    }

    public void setPoiSearchCallback(PoiSearchCallback mPoiSearchCallback) {

    }

    public void onDestroy() {

    }

    public void getSuggestion(String s) {

    }

    public void getPoi(String snippet) {

    }

}
