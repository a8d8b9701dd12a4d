/*
 * Looks up colors, mipmap ids and strings through the context held by App, either by id or by a
 * resource name resolved at run time against the app's package.
 */
package com.yw.hansong.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Build;

import com.yw.hansong.R;

public class ResourceUtils {
    public static int getColorCompat(int resId){
        Context context = App.getInstance().getContext();
        // Context.getColor exists from API 23 onward; older versions use the Resources call.
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColor(resId);
        }else {
            return context.getResources().getColor(resId);
        }
    }

    public static int getMipmapId(String appIcon) {
        int result = 0;
        try {
            Context context = App.getInstance().getContext();
            ApplicationInfo appInfo = context.getApplicationInfo();
            result = context.getResources().getIdentifier(appIcon, "mipmap", appInfo.packageName);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // getIdentifier returns 0 for an unknown name, so a missing icon falls back to the
        // launcher icon.
        if (result == 0) {
            result =  R.mipmap.ic_launcher;
        }
        return result;
    }

    public static String getStringById(int id) {
        App app = App.getInstance();
        return app.getContext().getString(id);
    }

    public static String getStringByName(String resName, String defaultValue) {
        String result = "";
        try {
            Context context = App.getInstance().getContext();
            ApplicationInfo appInfo = context.getApplicationInfo();
            int stringId = context.getResources().getIdentifier(resName, "string", appInfo.packageName);
            // A name with no string resource yields defaultValue instead of throwing.
            if (stringId == 0) {
                result = defaultValue;
            } else {
                result = context.getString(stringId);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            result = defaultValue;
        }
        return result;
    }

    public static String getStringByNameOrKey(String key){
        // The key itself is the fallback, so an unknown name "foo" returns "foo".
        return getStringByName(key,key);
    }
}
