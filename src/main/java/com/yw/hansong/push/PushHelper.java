/*
 * Sets up Umeng push for the app. preInit passes the app key early, and init completes setup,
 * installs the message and click handlers, registers the device and, in the main process only, the
 * vendor channels. A successful registration stores the token with a "UM_" prefix in
 * AppPreferences and posts to a static Handler, which then calls Noti.updatePushToken on that
 * handler's thread. The installed handlers only log the raw message around the SDK defaults.
 */
package com.yw.hansong.push;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.Nullable;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.Noti;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushHelper {
    /**
     * Built with the no-argument constructor, so it is bound to the Looper of whichever thread
     * first loads this class; each message, whatever its what value, triggers one token update.
     */
    static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Exceptions from the token update are caught and printed, so a failing update does
            // not escape handleMessage.
            try {
                super.handleMessage(msg);
                Noti.updatePushToken();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public static void init(Context context) {
        // Uses the same app key and "*" channel as preInit, plus the phone device type and the
        // message secret.
        UMConfigure.init(context, "YOUR_UMENG_APPKEY", "*",
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        // The shared agent for this context; setupHandlers fetches it again on its own.
        PushAgent pushAgent = PushAgent.getInstance(context);

        // 设置消息接收与点击的处理
        setupHandlers(context);

        // 注册推送
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // 注册成功会返回deviceToken
                Log.i("PushHelper", "deviceToken --> " + deviceToken);
                // Stored as "UM_" plus the raw token (token abc becomes UM_abc), and saved before
                // the handler is signalled.
                AppPreferences.getInstance().putString2(AppPreferences.tokenKey, "UM_" + deviceToken);
                // Signals the static handler instead of updating here, so the update runs on the
                // handler's Looper thread rather than inside this callback.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onFailure(String s, String s1) {
                // Failure is only logged: nothing is stored and the handler is not signalled, so
                // no token update runs.
                Log.e("PushHelper", "register failure：--> " + "code:" + s + ",desc:" + s1);
            }
        });

        // 仅在主进程注册厂商通道
        if (UMUtils.isMainProgress(context)) {
            // Vendor registration happens only in the main process; other processes skip it.
            registerVendors(context);
        }
    }

    /**
     * Installs a message handler and a click handler on the shared agent. Every override calls the
     * SDK default first and then logs the raw message, except getNotification, which returns the
     * default unchanged.
     */
    private static void setupHandlers(Context context) {
        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.setDisplayNotificationNumber(0);

        // 接收消息的处理
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                super.dealWithCustomMessage(context, uMessage);
                Log.i("PushHelper", "custom receiver:" + uMessage.getRaw().toString());
            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);
                Log.i("PushHelper", "notification receiver:" + uMessage.getRaw().toString());
            }

            @Nullable
            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                return super.getNotification(context, uMessage);
            }
        });

        // 通知点击处理
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                super.dismissNotification(context, uMessage);
                Log.i("PushHelper", "click dismissNotification: " + uMessage.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
                Log.i("PushHelper", "click launchApp: " + uMessage.getRaw().toString());
            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
                Log.i("PushHelper", "click openActivity: " + uMessage.getRaw().toString());
            }
        });
    }

    // 填写相应厂商的appId、appkey
    private static void registerVendors(Context context) {
        // 小米通道
        MiPushRegistar.register(context, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        // 华为Push通道
        HuaWeiRegister.register(context.getApplicationContext());
        // 魅族Push通道
        MeizuRegister.register(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");
        // oppo通道
        OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        // vivo通道
        VivoRegister.register(context);
    }

    /**
     * Only pre-initialises the SDK with the app key and the "*" channel; handlers and registration
     * wait for init.
     */
    public static void preInit(Context context) {
        UMConfigure.preInit(context, "YOUR_UMENG_APPKEY", "*");
    }
}
