package com.yw.hansong.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.yw.hansong.maps.amap.AmapMapController;
import com.yw.hansong.maps.bmap.BaiduMapController;
import com.yw.hansong.maps.gmap.GoogleMapController;
import com.yw.hansong.utils.AppPreferences;

/**
 * Hosts the map of the saved map type. The controller is made in the constructor, so a screen can
 * take mapController right after creating the fragment; the map itself is ready only when the
 * refresh listener is called.
 */
public class MapFragment extends Fragment {
    public MapController mapController;

    Refreshable refreshListener;

    /**
     * 0 is Google, 2 is AMap, 1 and any other value Baidu, as in BaseMap.create.
     */
    public MapFragment() {
        int type = AppPreferences.getInstance().getMapType();
        switch (type) {
            case 0: mapController = new GoogleMapController(); break;
            case 2: mapController = new AmapMapController(); break;
            case 1:
            default: mapController = new BaiduMapController(); break;
        }
    }

    public void setRefreshListener(Refreshable refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(mapController.getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view exists now; the listener hears refresh() once the map has loaded.
        mapController.initMap(this, savedInstanceState, refreshListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapController.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapController.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapController.onStop();
    }

    @Override
    public void onDestroyView() {
        mapController.release();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mapController.onDestroy();
        super.onDestroy();
    }
}
