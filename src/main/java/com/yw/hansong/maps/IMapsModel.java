/*
 * Defines the map operations callers use whatever the underlying provider is. These cover
 * lifecycle calls that mirror the host fragment, camera moves and zoom, and markers, polylines and
 * info windows, which are named by string tags. They also cover phone-location display, a
 * provider-specific layout id, and listener registration for clicks, camera and location changes.
 * Every method is abstract, so behaviour and call order come from each implementing class.
 */
package com.yw.hansong.maps;

import androidx.fragment.app.Fragment;
import android.view.View;

import java.util.ArrayList;

public interface IMapsModel {

    void init(Fragment pFragment);

    /**
     * Same as the one-argument init, but it also takes an OnReadyCallback to be told when the map
     * is ready.
     */
    void init(Fragment pFragment, MapInterface.OnReadyCallback pCallback);

    void moveTo(LaLn mLaLn, boolean isUserByUser);

    void includePoints(ArrayList<LaLn> points, boolean isUserByUser);

    LaLn getCenterPosition();

    void addMarker(MarkerOption pOption);

    void removeMarker(String tag);

    void addPolyline(PolylineOption pOption);

    void removePolyline(String tag);

    void hideInfoWindow(String tag);

    void showInfoWindow(String tag);

    void showInfoWindow(String tag, InfoWindowAnchor mAnchor);

    void onResume();

    void onStop();

    void onPause();

    void zoomIn();

    void zoomOut();

    float getZoomLevel();

    void setZoomLevel(float zoomLevel);

    void cleanMap();

    void setPhoneLocationEnable(boolean enabled);

    void refreshPhoneLocation();

    void setOnLocationChangeLister(MapInterface.OnLocationChangeListener pListener);

    void setOnCameraChangerListener(MapInterface.OnCameraChangerListener pListener);

    void onDestroy();

    void onDestroyFunction();

    int getLayoutId();

    void setMapType(int type);

    void setOnMapClickListener(MapInterface.OnMapClickListener pLister);

    void setOnMarkerClickListener(MapInterface.OnMarkerClickListener pLister);

    void setOnInfoWindowChildClickListener(View view, MapInterface.OnInfoWindowChildClickListener pListener, int[] ids);

    boolean isInfoWindowShow();

    void setGetInfoWindowListner(MapInterface.GetInfoWindowListner pLister);

    void initInfoWindowAdapter();

    /**
     * isReady and setOnReadyCallback let callers check for readiness, or wait for it, before
     * sending other map calls.
     */
    boolean isReady();

    void setOnReadyCallback(MapInterface.OnReadyCallback pLister);

    int getFenceWidth(int pix, int fenceRadis);
}
