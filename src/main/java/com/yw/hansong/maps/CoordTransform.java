/*
 * Converts points between WGS-84, GCJ-02 and BD-09 coordinates and measures bearing and distance
 * between two LaLn values. The WGS/GCJ conversions share transformLat, transformLng and
 * isOutOfChina: a point outside a fixed latitude/longitude box passes through unchanged, otherwise
 * an offset built from polynomial and sine terms around (35, 105) is scaled to degrees and added
 * or subtracted. wgs84ToBd09 chains the GCJ step and the BD step.
 */
package com.yw.hansong.maps;

import android.location.Location;

public class CoordTransform {
    static double xPi = 52.35987755982988;
    static double pi = Math.PI;
    static double a = 6378245.0;
    static double ee = 0.006693421622965943;
    /**
     * Treats (lng, lat) as a plane vector: its length and angle each get a small sine or cosine
     * perturbation, then fixed offsets are added to the rebuilt x and y. No box check is made
     * here, so every input is shifted.
     */
    public static LaLn gcjToBd09(LaLn gcj) {
        double x = gcj.lng;
        double y = gcj.lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        double bdLng = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new LaLn(bdLat, bdLng);
    }
    /**
     * Inverts wgs84ToGcj02 in one step: the offset d is evaluated at the GCJ point itself instead
     * of the unknown WGS point, and gcj*2 - (gcj + d) leaves gcj - d.
     */
    public static LaLn gcjToWgs84(LaLn gcj) {
        if (isOutOfChina(gcj))
            return gcj;
        double dLat = transformLat(new LaLn(gcj.lat - 35.0, gcj.lng - 105.0));
        double dLng = transformLng(new LaLn(gcj.lat - 35.0, gcj.lng - 105.0));
        double radLat = gcj.lat / 180.0 * pi;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Turns the raw offsets into degrees by dividing by the radius of curvature along the
        // meridian, a(1-ee)/(1-ee·sin²lat)^1.5, or along the parallel, a/sqrt(1-ee·sin²lat)·cos
        // lat, each times pi/180.
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
        dLng = (dLng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * pi);
        double latResult = gcj.lat + dLat;
        double lngResult = gcj.lng + dLng;
        return new LaLn(gcj.lat * 2 - latResult, gcj.lng * 2 - lngResult);
    }
    /**
     * Returns degrees clockwise from north; points that round to the same position give 0.
     */
    public static  float bearing(LaLn start, LaLn end) {
        double lat0 = start.lat;
        double lng0 = start.lng;
        double lat = end.lat;
        double lng = end.lng;
        // Positions are compared after rounding to units of 1/360000 degree, so points closer than
        // that count as equal in latitude or longitude.
        int la1 = (int) (0.5 + 360000 * lat0);
        int la2 = (int) (0.5 + 360000 * lat);
        int lo1 = (int) (0.5 + 360000 * lng0);
        int lo2 = (int) (0.5 + 360000 * lng);
        lat0 = Math.toRadians(lat0);
        lng0 = Math.toRadians(lng0);
        lat = Math.toRadians(lat);
        lng = Math.toRadians(lng);

        double degrees = 0;
        if (la1 == la2 && lo1 == lo2)
            degrees = 0;
        else if (lo1 == lo2) {
            degrees = (la1 > la2) ? 180 : 0;
        } else {
            // angle is the central angle between the points; asin of cos(lat)·sin(Δlng)/sin(angle)
            // gives the bearing folded into -90..90, which the branches below unfold by quadrant.
            double angle = Math.acos(Math.sin(lat) * Math.sin(lat0) + Math.cos(lat) * Math.cos(lat0) * Math.cos(lng - lng0));
            degrees = Math.toDegrees(Math.asin((Math.cos(lat) * Math.sin(lng - lng0) / Math.sin(angle))));
            // Example from (0,0): to (0,1) asin gives 90 and no branch applies, so east stays 90;
            // to (-1,1) about 45 becomes 180-45=135; to (-1,-1) about -45 becomes 225; to (0,-1)
            // -90 becomes 360-90=270.
            if (la2 > la1 && lo2 > lo1) {
                // north-east: the angle already is the bearing
            } else if ((la2 < la1 && lo2 < lo1) || (la2 < la1 && lo2 > lo1)) {
                degrees = 180 - degrees;
            } else if (la2 >= la1 && lo2 < lo1) {
                degrees = 360 + degrees;
            }
        }
        return (float) degrees;
    }
    /**
     * Bounds are inclusive, so a point exactly on an edge counts as inside. Example: (51.5, -0.1)
     * is outside because its longitude is below 72.004.
     */
    public static boolean isOutOfChina(LaLn p) {
        if (p.lng < 72.004 || p.lng > 137.8347)
            return true;
        if (p.lat < 0.8293 || p.lat > 55.8271)
            return true;
        return false;
    }

    /**
     * Takes the point already shifted by (-35, -105) and returns the raw latitude offset before
     * scaling; transformLng is the longitude counterpart with its own coefficients.
     */
    public static double transformLat(LaLn p) {
        double ret = -100.0 + 2.0 * p.lng + 3.0 * p.lat + 0.2 * p.lat * p.lat + 0.1 * p.lng * p.lat + 0.2 * Math.sqrt(Math.abs(p.lng));
        ret += (20.0 * Math.sin(6.0 * p.lng * pi) + 20.0 * Math.sin(2.0 * p.lng * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(p.lat * pi) + 40.0 * Math.sin(p.lat / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(p.lat / 12.0 * pi) + 320 * Math.sin(p.lat * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    public static double transformLng(LaLn p) {
        double ret = 300.0 + p.lng + 2.0 * p.lat + 0.1 * p.lng * p.lng + 0.1 * p.lng * p.lat + 0.1 * Math.sqrt(Math.abs(p.lng));
        ret += (20.0 * Math.sin(6.0 * p.lng * pi) + 20.0 * Math.sin(2.0 * p.lng * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(p.lng * pi) + 40.0 * Math.sin(p.lng / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(p.lng / 12.0 * pi) + 300.0 * Math.sin(p.lng / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    public static LaLn wgs84ToBd09(LaLn wgs) {
        return gcjToBd09(wgs84ToGcj02(wgs));
    }

    public static LaLn wgs84ToGcj02(LaLn wgs) {
        if (isOutOfChina(wgs))
            return wgs;
        // Both transforms get the same shifted point; LaLn is built as (lat, lng).
        double dLat = transformLat(new LaLn(wgs.lat - 35.0, wgs.lng - 105.0));
        double dLng = transformLng(new LaLn(wgs.lat - 35.0, wgs.lng - 105.0));
        double radLat = wgs.lat / 180.0 * pi;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
        dLng = (dLng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * pi);
        // The offset is added here; gcjToWgs84 subtracts the same kind of offset.
        return new LaLn(wgs.lat + dLat, wgs.lng + dLng);
    }

    /**
     * Location.distanceBetween writes the distance in meters to m[0] and may also write bearings
     * to m[1] and m[2], hence three slots; only the distance is returned.
     */
    public static double distance(LaLn start, LaLn end) {
        float []m = new float[3];
        Location.distanceBetween(start.lat, start.lng, end.lat, end.lng, m);
        return m[0] ;
    }
}
