/*
 * Receives a geocoded address, stores it on the owning model's detail, then reports result 0 so
 * the view can refresh.
 */
package com.yw.hansong.mvp.model.imple;

import com.yw.hansong.maps.GeoCoder;

class AddressCallback implements GeoCoder.GeoCallback {

    final DetailCallback detailCallback;

    AddressCallback(DetailCallback outer) {
        detailCallback = outer;
    }

    @Override
    public void onResult(String address) {
        detailCallback.owner.detail.Address = address;
        detailCallback.callback.onResult(0);
    }
}
