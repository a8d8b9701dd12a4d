/*
 * Hosts a street-level panorama view in a fragment, handing layout, setup and lifecycle to a
 * MapWrapper picked from the stored map type. The fragment registers itself as the delegate's
 * status listener and relays onComplete and onError to the listener given through setListener. The
 * delegate supplies the layout in onCreateView and is attached in onActivityCreated, which the
 * fragment lifecycle runs after the view exists.
 */
package com.yw.hansong.maps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.yw.hansong.maps.bmap.BaiduPanoramaView;
import com.yw.hansong.maps.gmap.StreetViewController;
import com.yw.hansong.utils.AppPreferences;

public class MapFragment2 extends Fragment implements MapCallback {
    public MapWrapper mapDelegate;

    MapCallback listener;
    /**
     * Map type 0 gets the street view controller; 2 falls through to case 1 and shares the Baidu
     * panorama.
     */
    public MapFragment2() {
        int type = AppPreferences.getInstance().getMapType();
        switch (type) {
            case 0: mapDelegate = new StreetViewController(); break;
            case 2:
                // AMap uses the Baidu panorama as well
            case 1: mapDelegate = new BaiduPanoramaView(); break;
        }
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The listener is set before attach so status reported during attach already reaches this
        // fragment.
        mapDelegate.setOnStatusListener(this);
        mapDelegate.attach(this);
    }

    @Override
    public void onComplete() {
        // Relayed only once setListener has been called; otherwise the event is dropped.
        if (listener != null)
            listener.onComplete();
    }

    public void setListener(MapCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(mapDelegate.getLayoutId(), container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // The delegate is released before the fragment's own teardown.
        mapDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onError(String error) {
        if (listener!=null)
            listener.onError(error);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapDelegate.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapDelegate.onResume();
    }

}
