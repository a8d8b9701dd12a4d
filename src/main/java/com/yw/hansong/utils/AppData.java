/*
 * Keeps app settings and counters in the private SharedPreferences file "config", reached through
 * one lazily created shared instance. The public static strings are keys that callers pass to the
 * typed get and set methods, and every write is committed synchronously. Some keys embed the
 * stored user id. They are first built during class initialization from the saved UserID value,
 * then rebuilt whenever setIntData stores a new UserID, so later reads and writes go to that
 * user's entries.
 */
package com.yw.hansong.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 应用数据(缓存到本地)
 *
 */
public class AppData {
    //单例对象
    private static AppData mAppData;
    //创建锁对象
    private static Lock lockHelper = new ReentrantLock();
    //上下文
    private Context content;
    //SharedPreferences
    private SharedPreferences sp;

    //地图类型
    public static String MapType = "MapType";
    public static String ModelVersion = "ModelVersion";

    //用户登录信息
    public static String LoginId = "LoginId";
    public static String LoginName = "LoginName";
    public static String Pwd = "Pwd";
    public static String IsRemember = "IsRemember";
    public static String AutoLogin = "AutoLogin";
    public static String UMsgType = "UMsgType";
    public static String UserID = "UserID";
    public static String DeviceID = "DeviceID";
    //历史消息
    public static String MaxMsgID = "MaxMsgID_From_" + AppData.GetInstance().getIntData(UserID);
    public static String MinMsgID = "MinMsgID_From_" + AppData.GetInstance().getIntData(UserID);

    //设备信息
    public static String Token = "Token";
    public static String isXGRegist = "isXGRegist";

    //推送设置
    public static String NotiEnable = "NotiEnable";
    public static String NotiSound = "NotiSound";
    public static String NotiVibration = "NotiVibration";

    //未读数
    public static String UnReadChat = "UnReadChat_";
    public static String UnReadDeviceMsg = "UnReadDeviceMsg_";
    /**
     * Like MaxMsgID, the user id in this key follows the stored UserID.
     */
    public static String UnReadUserMsg = "UnReadUserMsg_" + AppData.GetInstance().getIntData(UserID);

    //异常情况
    public static String NeedLBS = "NeedLBS_" + AppData.GetInstance().getIntData(UserID);
    public static String NeedWifi = "NeedWifi_" + AppData.GetInstance().getIntData(UserID);
    public static String HasError = "HasError";

    public static String CheckUpdate = "CheckUpdate";

    /*
     * 构造函数
     */
    public AppData() {
        // Prefs come from the application context in private mode, so only this app reads the
        // "config" file.
        content = App.getInstance().getApplicationContext();
        sp = content.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * 单例
     *
     * @return
     */
    public static AppData GetInstance() {
        // The lock makes concurrent first calls share one instance; later calls only return it.
        lockHelper.lock();
        if (mAppData == null) {
            mAppData = new AppData();
        }
        lockHelper.unlock();
        return mAppData;
    }

    public int getMapType() {
        // The default of 1 equals Content.BaiduMap and is used when no map type has been saved.
        return getIntDataDefault(MapType, 1);
    }

    public String getStringData(String key) {
        return sp.getString(key, "");
    }

    public void setStringData(String key, String values) {
        sp.edit().putString(key, values).commit();
    }

    public int getIntData(String key) {
        // A missing key reads as 0.
        return sp.getInt(key, 0);
    }

    public int getIntDataDefault(String key, int Default) {
        return sp.getInt(key, Default);
    }

    public void addIntData(String key) {
        // Increments by reading and then writing, so an absent key becomes 1.
        int temp = getIntData(key);
        sp.edit().putInt(key, temp + 1).commit();
    }

    public void setIntData(String key, int values) {
        sp.edit().putInt(key, values).commit();
        // Example: setIntData(UserID, 42) stores 42 and renames MaxMsgID to "MaxMsgID_From_42", so
        // entries under the previous user's keys remain stored but are no longer read.
        if (UserID.equals(key)) {
            refreshUserKeys(values);
        }
    }

    private static void refreshUserKeys(int userId) {
        MaxMsgID = "MaxMsgID_From_" + userId;
        MinMsgID = "MinMsgID_From_" + userId;
        UnReadUserMsg = "UnReadUserMsg_" + userId;
        NeedLBS = "NeedLBS_" + userId;
        NeedWifi = "NeedWifi_" + userId;
    }

    public boolean getBooleanData(String key) {
        return sp.getBoolean(key, false);
    }

    public boolean getBooleanData(String key,boolean Default) {
        return sp.getBoolean(key,Default);
    }

    public void setBooleanData(String key, boolean values) {
        sp.edit().putBoolean(key, values).commit();
    }

}
