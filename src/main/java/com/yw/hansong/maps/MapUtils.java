/*
 * Converts coordinates between WGS-84, the GCJ-02 offset system and Baidu's BD-09 system, and
 * measures the distance between two points. The BD-09 conversions always pass through GCJ-02 as an
 * intermediate step. GCJ-02 offsets are applied only inside a fixed latitude/longitude rectangle
 * around China; points outside it pass through unchanged.
 */
package com.yw.hansong.maps;

import android.location.Location;

import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

public class MapUtils {
    /**
     * Angle scale used by the BD-09 formulas, equal to pi*3000/180.
     */
    static double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
    static double pi = 3.1415926535897932384626;
    static double semiMajorAxis = 6378245.0;
    static double eccentricitySquared = 0.00669342162296594323;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_HYBRID = 2;

    /**
     * Returns the distance in metres from Location.distanceBetween. Only results[0] is read, so
     * the bearings it may also write are ignored.
     */
    public static double getDistance(LaLn laLnA, LaLn laLnB) {
        float[] results = new float[3];
        Location.distanceBetween(laLnA.lat, laLnA.lng, laLnB.lat, laLnB.lng, results);
        return (double) results[0];
    }

    /**
     * Chains BD-09 to GCJ-02 and then to WGS-84, so the approximation in the GCJ-02 inverse
     * carries into the result.
     */
    public static LaLn bd09towgs84(LaLn mLaLn) {
        LaLn gcj = bd09togcj02(mLaLn);
        LaLn wgs84 = gcj02towgs84(gcj);
        return wgs84;
    }
    public static LaLn wgs84tobd09(LaLn mLaLn){
        LaLn gcj = wgs84togcj02(mLaLn);
        LaLn bd09 = gcj02tobd09(gcj);
        return bd09;
    }
    /**
     * Works in polar form: the radius and angle each get a small sine or cosine term, and then
     * 0.0065 is added to longitude and 0.006 to latitude. bd09togcj02 undoes this by subtracting
     * those offsets first and then reversing the perturbations.
     */
    public static LaLn gcj02tobd09(LaLn mLaLn) {
        double z = sqrt(mLaLn.lng * mLaLn.lng + mLaLn.lat * mLaLn.lat) + 0.00002 * sin(mLaLn.lat * x_pi);
        double theta = atan2(mLaLn.lat, mLaLn.lng) + 0.000003 * cos(mLaLn.lng * x_pi);
        double bd_lng = z * cos(theta) + 0.0065;
        double bd_lat = z * sin(theta) + 0.006;

        return new LaLn(bd_lat, bd_lng);
    }

    public static LaLn bd09togcj02(LaLn mLaLn) {
        double x = mLaLn.lng - 0.0065;
        double y = mLaLn.lat - 0.006;
        double z = sqrt(x * x + y * y) - 0.00002 * sin(y * x_pi);
        double theta = atan2(y, x) - 0.000003 * cos(x * x_pi);
        double gg_lng = z * cos(theta);
        double gg_lat = z * sin(theta);
        return new LaLn(gg_lat, gg_lng);
    }

    // Coordinates outside China are returned unchanged
    public static LaLn wgs84togcj02(LaLn ln) {
        // The offsets come from transformlat and transformlng evaluated relative to a 35N, 105E
        // origin. They are then turned into degrees by dividing by the ellipsoid's meridian and
        // parallel radii at this latitude.
        if (!out_of_china(ln)) {
            double dlat = transformlat(new LaLn(ln.lat - 35.0, ln.lng - 105.0));
            double dlng = transformlng(new LaLn(ln.lat - 35.0, ln.lng - 105.0));
            double radlat = ln.lat / 180.0 * pi;
            double magic = Math.sin(radlat);
            magic = 1 - eccentricitySquared * magic * magic;
            double sqrtmagic = Math.sqrt(magic);
            dlat = (dlat * 180.0) / ((semiMajorAxis * (1 - eccentricitySquared)) / (magic * sqrtmagic) * pi);
            dlng = (dlng * 180.0) / (semiMajorAxis / sqrtmagic * Math.cos(radlat) * pi);
            double mgcjLat = ln.lat + dlat;
            double mgcjLng = ln.lng + dlng;
            ln = new LaLn(mgcjLat,mgcjLng);
        }
        return ln;
    }

    // Coordinates outside China are returned unchanged
    public static LaLn gcj02towgs84(LaLn mLaLn) {
        if (!out_of_china(mLaLn)) {
            double dlat = transformlat(new LaLn(mLaLn.lat - 35.0, mLaLn.lng - 105.0));
            double dlng = transformlng(new LaLn(mLaLn.lat - 35.0, mLaLn.lng - 105.0));
            double radlat = mLaLn.lat / 180.0 * pi;
            double magic = Math.sin(radlat);
            magic = 1 - eccentricitySquared * magic * magic;
            double sqrtmagic = Math.sqrt(magic);
            dlat = (dlat * 180.0) / ((semiMajorAxis * (1 - eccentricitySquared)) / (magic * sqrtmagic) * pi);
            dlng = (dlng * 180.0) / (semiMajorAxis / sqrtmagic * Math.cos(radlat) * pi);
            double mgcjLat = mLaLn.lat + dlat;
            double mgcjLng = mLaLn.lng + dlng;
            // Inverts the shift in one step as wgs = 2*gcj - forward(gcj). Because the offset is
            // evaluated at the GCJ point rather than at the unknown WGS point, the result is
            // approximate.
            double mwgsLat = mLaLn.lat * 2 - mgcjLat;
            double mwgsLng = mLaLn.lng * 2 - mgcjLng;
            mLaLn = new LaLn(mwgsLat, mwgsLng);
        }
        return mLaLn;
    }

    /**
     * Expects input already shifted by the caller to (lat-35, lng-105). It returns a raw offset
     * that the callers scale into degrees.
     */
    public static double transformlat(LaLn mLaLn) {

        double ret = -100.0 + 2.0 * mLaLn.lng + 3.0 * mLaLn.lat + 0.2 * mLaLn.lat * mLaLn.lat + 0.1 * mLaLn.lng * mLaLn.lat + 0.2 * Math.sqrt(Math.abs(mLaLn.lng));
        ret += (20.0 * Math.sin(6.0 * mLaLn.lng * pi) + 20.0 * Math.sin(2.0 * mLaLn.lng * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(mLaLn.lat * pi) + 40.0 * Math.sin(mLaLn.lat / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(mLaLn.lat / 12.0 * pi) + 320 * Math.sin(mLaLn.lat * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Longitude counterpart of transformlat, taking the same shifted input; its last two sine
     * terms depend on longitude alone.
     */
    public static double transformlng(LaLn mLaLn) {

        double ret = 300.0 + mLaLn.lng + 2.0 * mLaLn.lat + 0.1 * mLaLn.lng * mLaLn.lng + 0.1 * mLaLn.lng * mLaLn.lat + 0.1 * Math.sqrt(Math.abs(mLaLn.lng));
        ret += (20.0 * Math.sin(6.0 * mLaLn.lng * pi) + 20.0 * Math.sin(2.0 * mLaLn.lng * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(mLaLn.lng * pi) + 40.0 * Math.sin(mLaLn.lng / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(mLaLn.lng / 12.0 * pi) + 300.0 * Math.sin(mLaLn.lng / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Tests only a bounding rectangle. For example, lat 30.0 and lng 120.0 give false (inside),
     * while lng 140.0 gives true.
     */
    public static boolean out_of_china(LaLn mLaLn) {
        return mLaLn.lng < 72.004 || mLaLn.lng > 137.8347 || mLaLn.lat < 0.8293 || mLaLn.lat > 55.8271;
    }
}
