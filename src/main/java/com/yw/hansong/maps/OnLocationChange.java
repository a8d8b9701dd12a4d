/*
 * Abstracts a phone-location source chosen by map type; newInstance returns the Google or Baidu
 * variant and uses Google for unknown types. Subclasses report positions through the registered
 * OnLocationChangeListener and connect or disconnect from their source. setMMap attaches an
 * IMapsModel, and hasMMap tells whether one is present.
 */
package com.yw.hansong.maps;

import com.yw.hansong.maps.bmap.BOnLocationChange;
import com.yw.hansong.maps.gmap.GOnLocationChange;
import com.yw.hansong.utils.AppData;

public abstract class OnLocationChange {
    // Map type 0 is Google, 1 is Baidu
    public static OnLocationChange newInstance() {
        OnLocationChange mModel;
        switch (AppData.GetInstance().getMapType()) {
            case 0:
                mModel = new GOnLocationChange();
                break;
            case 1:
                mModel = new BOnLocationChange();
                break;
            default:
                mModel = new GOnLocationChange();
                break;
        }

        return mModel;
    }

    public abstract void setOnLocationChangeLister(MapInterface.OnLocationChangeListener pListener);

    public abstract void init();

    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean hasMMap();

    public abstract void setMMap(IMapsModel mModel);

}
