package com.yw.hansong.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import com.yw.hansong.activity.Loading;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Installed process-wide by init(). Reports the crash and holds the crashing thread while the
 * report is sent; an unhandled (null) throwable is passed on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;

    private static CrashHandler instance = new CrashHandler();

    private Context context;

    private CrashHandler(){}

    public static CrashHandler getInstance() {
        return instance;
    }


    private final int retryCount = 0;
    private Map<String, String> deviceInfo = new HashMap<String, String>();


    // Sends the stack trace to the server and restarts the app from the loading screen
    private void reportCrash(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        ex.printStackTrace(pw);
        Throwable cause = ex.getCause();
        while (cause != null) {
            Log.i("CrashHandler","cause:"+cause.toString()+"--");
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        sb.append(writer.toString());

        // The restart happens only in onSuccess; if the upload fails, nothing restarts.
        WebTask webTask = new WebTask("Other/AndroidError", 0);
        webTask.addLoginId();
        webTask.addParam("Version","HanSong "+App.getInstance().getVersionName());
        webTask.addParam("PhoneModel",Build.BRAND+" "+Build.MODEL);
        webTask.addParam("AndroidVersion",Build.VERSION.RELEASE);
        webTask.addParam("Content",sb.toString());
        webTask.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int wIndex) {
            }
            @Override
            public void onSuccess(int wIndex, String response) {
                AppPreferences.getInstance().putBoolean2(AppPreferences.autoLoginKey,false);
                Intent loading = new Intent(context, Loading.class);
                loading.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(loading);
                App.getInstance().finishAllActivities();
                App.getInstance().clearAll();
            }
            @Override
            public void onFailure(int wIndex) {
            }
        });
        webTask.start();
        // Auto-login is switched off right away, whatever the upload result.
        AppPreferences.getInstance().putBoolean2(AppPreferences.autoLoginKey,false);
    }

    /**
     * For any non-null ex this returns true. uncaughtException therefore forwards to
     * defaultHandler only when ex is null and one exists.
     */
    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        // context is set by init(); it is null if a crash happens before init.
        collectDeviceInfo(context);
        reportCrash(ex);
        return true;
    }

    /**
     * Collects the package version and every static field of Build. A field that fails is logged
     * and skipped.
     */
    public void collectDeviceInfo(Context paramContext) {
        try {
            PackageManager pm = paramContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(paramContext.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null"
                        : pi.versionName;
                String versionCode = pi.versionCode + "";
                deviceInfo.put("versionName", versionName);
                deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("CrashHandler", "an error occured when collect package info",
                    e);
        }
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields)
            try {
                field.setAccessible(true);
                // A field whose value is null throws on toString(); the catch below skips it.
                deviceInfo.put(field.getName(), field.get(null).toString());
                Log.d("CrashHandler",
                        field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                Log.e("CrashHandler", "an error occured when collect crash info",
                        e);
            }
    }

    public void init(Context paramContext) {
        this.context = paramContext;
        // Keeps the earlier handler so exceptions this one does not handle still reach it.
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread paramThread, Throwable ex) {
        if ((!(handleException(ex))) && (this.defaultHandler != null)) {
            this.defaultHandler.uncaughtException(paramThread, ex);
            return;
        }
        try {
            // Reached when the exception was handled here or no earlier handler exists. It holds
            // the crashing thread for three seconds.
            Thread.sleep(3000L);
        } catch (InterruptedException localInterruptedException) {
            Log.e("CrashHandler", "error : ", localInterruptedException);
            localInterruptedException.printStackTrace();
        }
        // A crashed main thread has no looper left for the restart, so once the report has had
        // its time the earlier handler still ends the process.
        if (paramThread == Looper.getMainLooper().getThread() && this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(paramThread, ex);
        }
    }
}
