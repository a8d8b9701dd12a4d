/*
 * Stand-in for Baidu Map SDK's SDKInitializer: records privacy consent, initialisation and the
 * coordinate type; there is no engine to start (not the real SDK).
 */
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

public class SDKInitializer {
    private static boolean agreedPrivacy;
    private static boolean initialized;
    private static CoordType coordType = CoordType.BD09LL;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreedPrivacy = agree;
    }

    /**
     * Throws when privacy consent has not been given first, as the SDK requires that order.
     */
    public static void initialize(Context context) {
        if (!agreedPrivacy) {
            throw new BaiduMapSDKException("privacy consent must be given before initialize");
        }
        initialized = true;
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}
