package com.yw.hansong.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.yw.hansong.utils.AppPreferences;

import java.io.Serializable;

/**
 * A latitude/longitude pair in the datum of the chosen map type, handed between screens as a
 * Serializable or Parcelable extra.
 */
public class LaLn implements Serializable, Parcelable {
    public double lat;
    public double lng;
    /** The place's name or address, shown by the navigation backends. */
    public String content;
    /** Accuracy of a phone fix as its location source reports it; 0 for other points. */
    public int accuracy;

    public LaLn(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public LaLn(double lat, double lng, String content) {
        this(lat, lng);
        this.content = content;
    }

    public LaLn(double lat, double lng, String content, int accuracy) {
        this(lat, lng, content);
        this.accuracy = accuracy;
    }

    public com.google.android.gms.maps.model.LatLng toGoogleLatLng() {
        return new com.google.android.gms.maps.model.LatLng(lat, lng);
    }

    public com.baidu.mapapi.model.LatLng toBaiduLatLng() {
        return new com.baidu.mapapi.model.LatLng(lat, lng);
    }

    public com.amap.api.maps.model.LatLng toAmapLatLng() {
        return new com.amap.api.maps.model.LatLng(lat, lng);
    }

    /**
     * Takes a WGS-84 point to the datum of the saved map type: BD-09 for Baidu, GCJ-02 for Google
     * and AMap. Outside China the GCJ-02 offset is skipped.
     */
    public LaLn convertCoordinate() {
        switch (AppPreferences.getInstance().getMapType()) {
            case 0:
            case 2:
                return CoordTransform.wgs84ToGcj02(this);
            default:
                return CoordTransform.wgs84ToBd09(this);
        }
    }

    protected LaLn(Parcel in) {
        lat = in.readDouble();
        lng = in.readDouble();
        content = in.readString();
        accuracy = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(content);
        dest.writeInt(accuracy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LaLn> CREATOR = new Creator<LaLn>() {
        @Override
        public LaLn createFromParcel(Parcel in) {
            return new LaLn(in);
        }

        @Override
        public LaLn[] newArray(int size) {
            return new LaLn[size];
        }
    };
}
