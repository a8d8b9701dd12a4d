/*
 * Wraps one private SharedPreferences file named config behind a single, lazily created instance,
 * and publishes the key names callers use with it. The put…2 methods write with commit. The
 * getters supply fixed defaults: empty string, false or 0. Several keys carry the current user id
 * as a suffix, and putInt2 rebuilds them whenever userIdKey is written, so later reads and writes
 * through those keys land in that user's slots. Creating the instance needs App to be initialized,
 * because the constructor takes the application context from it.
 */
package com.yw.hansong.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class AppPreferences {
    private static AppPreferences mInstance = null;
    private static Lock mLock = new ReentrantLock();
    private Context mContext;
    private android.content.SharedPreferences mPref;

    public static String mapTypeKey = "MapType";
    public static String modelVersionKey = "ModelVersion";
    public static String loginIdKey = "LoginId";
    public static String loginNameKey = "LoginName";
    public static String pwdKey = "Pwd";
    public static String isRememberKey = "IsRemember";
    public static String rememberedKey = "Remembered";
    public static String autoLoginKey = "AutoLogin";
    public static String uMsgTypeKey = "UMsgType";
    public static String userIdKey = "UserID";
    public static String deviceIdKey = "DeviceID";
    /**
     * These per-user keys append the user id read when the class is first loaded, and are updated
     * whenever userIdKey is stored through putInt2. With no stored id, the suffix is 0.
     */
    public static String maxMsgIdKey = "MaxMsgID_From_" + AppPreferences.getInstance().getInt(userIdKey);
    public static String minMsgIdKey = "MinMsgID_From_" + AppPreferences.getInstance().getInt(userIdKey);
    public static String tokenKey = "Token";
    public static String xgRegistedKey = "isXGRegist";
    public static String updatePushKey = "isUpdatePush";
    public static String notiEnableKey = "NotiEnable";
    public static String notiSoundKey = "NotiSound";
    public static String notiVibrationKey = "NotiVibration";
    public static String unReadChatKey = "UnReadChat_";
    public static String unReadDeviceMsgKey = "UnReadDeviceMsg_";
    public static String unReadUserMsgKey = "UnReadUserMsg_" + AppPreferences.getInstance().getInt(userIdKey);
    public static String needLbsKey = "NeedLBS_" + AppPreferences.getInstance().getInt(userIdKey);
    public static String needWifiKey = "NeedWifi_" + AppPreferences.getInstance().getInt(userIdKey);
    public static String hasErrorKey = "HasError";
    public static String checkUpdateKey = "CheckUpdate";
    public static String privacyKey = "Privacy";

    /**
     * The lock guards only creation, and after the first call every caller gets the same object.
     * Loading this class already calls this method, from the user-id key initializers below it.
     */
    public static AppPreferences getInstance() {
        mLock.lock();

        if (mInstance == null) {
            mInstance = new AppPreferences();
        }

        mLock.unlock();
        return mInstance;
    }

    /**
     * Being public, this constructor can build a second wrapper over the same file outside the
     * shared instance. The per-user keys are static and shared regardless.
     */
    public AppPreferences() {
        mContext = App.getInstance().getApplicationContext();
        mPref = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public void putString2(String key, String value) {
        // commit writes synchronously on the calling thread before returning.
        mPref.edit().putString(key, value).commit();
    }

    public String getString(String key) {
        return mPref.getString(key, "");
    }

    public void putBoolean2(String key, boolean value) {
        mPref.edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key) {
        return mPref.getBoolean(key, false);
    }

    public boolean getBooleanOrDefault(String key, boolean defVal) {
        return mPref.getBoolean(key, defVal);
    }

    public void putInt2(String key, int value) {
        mPref.edit().putInt(key, value).commit();
        // Storing userIdKey as 42 makes maxMsgIdKey "MaxMsgID_From_42" and needWifiKey
        // "NeedWifi_42". Writing any other key leaves these names alone.
        if (userIdKey.equals(key)) {
            maxMsgIdKey = "MaxMsgID_From_" + value;
            minMsgIdKey = "MinMsgID_From_" + value;
            unReadUserMsgKey = "UnReadUserMsg_" + value;
            needLbsKey = "NeedLBS_" + value;
            needWifiKey = "NeedWifi_" + value;
        }
    }

    public int getInt(String key) {
        return mPref.getInt(key, 0);
    }

    public int getIntOrDefault(String key, int defVal) {
        return mPref.getInt(key, defVal);
    }

    public int getMapType() {
        // Returns 1 when no map type has been stored.
        int val = getIntOrDefault(mapTypeKey, 1);
        return val;
    }

    public int getHistoryModel() {
        // Uses a literal key rather than one of the published fields; an unset value reads as 1.
        return mPref.getInt("HistoryModel", 1);
    }

    public void setHistoryModel(int mode) {
        mPref.edit().putInt("HistoryModel", mode).commit();
    }

}
