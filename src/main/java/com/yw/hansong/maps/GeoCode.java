/*
 * Picks a reverse-geocoding implementation by the stored map type and exposes it through one
 * abstract API. Callers get an instance from newInstance and call laLnToAddress with a callback
 * that receives the address string. When the lookup is no longer needed, they call onDestroy.
 */
package com.yw.hansong.maps;

import com.yw.hansong.maps.bmap.BGeoCode;
import com.yw.hansong.maps.gmap.GGeoCode;
import com.yw.hansong.utils.AppData;

public abstract class GeoCode {
    public interface GetAddressCallback {
        public void onResult(String address);
    }

    // Map type 0 is Google, 1 is Baidu
    public static GeoCode newInstance() {
        GeoCode mCode;
        switch (AppData.GetInstance().getMapType()) {
            case 0:
                mCode = new GGeoCode();
                break;
            case 1:
                // BGeoCode is a GeoCoder, so its lookups are handed through here.
                final GeoCoder geoCoder = new BGeoCode();
                // The anonymous adapter forwards each lookup to geoCoder and passes the address on
                // unchanged. Its onDestroy cancels the geocoder's work.
                mCode = new GeoCode() {
                    @Override
                    public void laLnToAddress(LaLn mLaLn, final GetAddressCallback pCallback) {
                        geoCoder.geocode(mLaLn, new GeoCoder.GeoCallback() {
                            @Override
                            public void onResult(String address) {
                                pCallback.onResult(address);
                            }
                        });
                    }

                    @Override
                    public void onDestroy() {
                        geoCoder.cancel();
                    }
                };
                break;
            // Unknown map types fall back to the Google implementation.
            default:
                mCode = new GGeoCode();
                break;
        }
        return mCode;
    }

    public abstract void laLnToAddress(LaLn mLaLn, GetAddressCallback pCallback);

    public abstract void onDestroy();

}
