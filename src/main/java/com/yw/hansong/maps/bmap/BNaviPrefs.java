/*
 * Reads a boolean flag by key from the app's private HanSong_BNavi shared preferences, returning
 * false when the key is absent.
 */
package com.yw.hansong.maps.bmap;

import android.content.Context;
import android.content.SharedPreferences;

public class BNaviPrefs {

    public static Boolean getBooleanPref(Context context, String tag) {
        final String PREFS_NAME = "HanSong_BNavi";
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
                0);
        Boolean ret = prefs.getBoolean(tag, false);
        return ret;
    }
}
