/*
 * Resolves resources by name or id through the context from App.getInstance(). Name lookups use
 * Resources.getIdentifier in the app's own package, which returns 0 when no such resource exists.
 * Each method then falls back to a fixed resource, a caller default, or the key itself. The string
 * getters build on these id lookups, and getColor chooses the color call that suits the running
 * API level.
 */
package com.yw.hansong.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Build;

import com.yw.hansong.R;

public class ResUtil {

    /**
     * 获取字符串资源文件ID
     *
     * @param key
     * @return
     */
    public static int getStringRes(String key) {
        int Res = 0;
        try {
            Context mContext = App.getInstance().getContext();
            ApplicationInfo appInfo = mContext.getApplicationInfo();
            // getIdentifier reports a missing name with 0 rather than an exception, so the check
            // below is what applies the fallback.
            Res = mContext.getResources().getIdentifier(key, "string", appInfo.packageName);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        if (Res == 0)//未定义
            Res = R.string.system_error;
        return Res;
    }

    /**
     * 获取字符串资源文件ID
     *
     * @param key
     * @param defaultRes
     * @return
     */
    public static int getStringRes(String key, int defaultRes) {
        int Res = 0;
        try {
            Context mContext = App.getInstance().getContext();
            ApplicationInfo appInfo = mContext.getApplicationInfo();
            Res = mContext.getResources().getIdentifier(key, "string", appInfo.packageName);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        if (Res == 0)//未定义
            Res = defaultRes;
        return Res;
    }

    /**
     * 根据字符串获取资源文件中对应的字符串
     *
     * @param key
     * @return
     */
    public static String getString(String key) {
        // Passing the key as the default string means an unknown key is shown as itself, so
        // "no_such_key" returns "no_such_key".
        return getString(key, key);
    }

    /**
     * 获取指定ID字符串
     *
     * @param res
     * @return
     */
    public static String getString(int res) {
        Context mContext = App.getInstance().getContext();
        return mContext.getString(res);
    }

    /**
     * 根据字符串获取资源文件中对应的字符串
     *
     * @param key        键
     * @param defaultRes 没有该键值则返回defaultRes对应的字符串
     * @return
     */
    public static String getString(String key, int defaultRes) {
        Context mContext = App.getInstance().getContext();
        // Lookup and fallback are left to getStringRes, so defaultRes must be a valid string id or
        // getString throws Resources.NotFoundException.
        int Res = getStringRes(key, defaultRes);
        return mContext.getString(Res);
    }

    /**
     * 根据字符串获取资源文件中对应的字符串
     *
     * @param key        键
     * @param defaultStr 没有该键值则返回defaultStr
     * @return
     */
    public static String getString(String key, String defaultStr) {
        try {
            Context mContext = App.getInstance().getContext();
            ApplicationInfo appInfo = mContext.getApplicationInfo();
            int Res = mContext.getResources().getIdentifier(key, "string", appInfo.packageName);

            // Only a found id replaces defaultStr; a missing key returns defaultStr unchanged.
            if (Res != 0)
                defaultStr = mContext.getString(Res);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return defaultStr;
    }

    /**
     * 获取图片资源文件ID
     *
     * @param key
     * @return
     */
    public static int getImgRes(String key) {
        int Res = 0;
        try {
            Context mContext = App.getInstance().getContext();
            ApplicationInfo appInfo = mContext.getApplicationInfo();
            // Same lookup as for strings but in the mipmap type; a miss falls back to ic_common.
            Res = mContext.getResources().getIdentifier(key, "mipmap", appInfo.packageName);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        if (Res == 0)//未定义
            Res = R.mipmap.ic_common;
        return Res;
    }

    /**
     * 获取图片资源文件ID
     *
     * @param key
     * @param defaultRes
     * @return
     */
    public static int getImgRes(String key, int defaultRes) {
        int Res = 0;
        try {
            Context mContext = App.getInstance().getContext();
            ApplicationInfo appInfo = mContext.getApplicationInfo();
            Res = mContext.getResources().getIdentifier(key, "mipmap", appInfo.packageName);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        if (Res == 0)//未定义
            Res = defaultRes;
        return Res;
    }

    /**
     * 获取颜色
     *
     * @param colorRes
     * @return
     */
    public static int getColor(int colorRes) {
        Context mContext = App.getInstance().getContext();

        // Context.getColor exists from API 23 (M), and older devices use the Resources form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return mContext.getColor(colorRes);
        } else {
            return mContext.getResources().getColor(colorRes);
        }
    }

}
