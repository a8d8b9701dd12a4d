/*
 * A lazily made singleton that writes debug lines under one tag. getInstance is synchronized, so
 * two threads cannot create two instances.
 */
package com.yw.hansong.maps.bmap;

import android.util.Log;

/**
 * Log of the navigation callbacks of the guide screen.
 */
public class NaviLogger {
    private static final String TAG = "BNGuide";
    private static NaviLogger instance;

    public static synchronized NaviLogger getInstance() {
        if (instance == null) {
            instance = new NaviLogger();
        }
        return instance;
    }

    public void log(String msg) {
        Log.d(TAG, msg);
    }

    public void logWithTag(String msg, String tag) {
        // The caller's tag becomes a prefix of the message, not the log tag.
        Log.d(TAG, tag + ": " + msg);
    }
}
