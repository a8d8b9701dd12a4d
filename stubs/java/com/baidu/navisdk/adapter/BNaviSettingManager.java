/*
 * Stand-in for Baidu Navi SDK's BNaviSettingManager: keeps the navigation settings the app makes
 * (not the real SDK).
 */
package com.baidu.navisdk.adapter;

import android.os.Bundle;

public class BNaviSettingManager {
    private static int showTotalRoadConditionBar;
    private static int voiceMode;
    private static int realRoadCondition;
    private static boolean autoQuitWhenArrived;
    private static Bundle naviSdkParam;

    public static void setShowTotalRoadConditionBar(int mode) {
        showTotalRoadConditionBar = mode;
    }

    public static void setVoiceMode(int mode) {
        voiceMode = mode;
    }

    public static void setRealRoadCondition(int mode) {
        realRoadCondition = mode;
    }

    public static void setIsAutoQuitWhenArrived(boolean autoQuit) {
        autoQuitWhenArrived = autoQuit;
    }

    public static void setNaviSdkParam(Bundle params) {
        naviSdkParam = params;
    }
}
