/*
 * Builds and posts the app's local notifications, and keeps the push token on the server current.
 * createChannels registers six channels on Android 8 and later, one for each mix of default sound,
 * alarm sound and vibration. showNotification picks one by adding suffixes to defaultChannelId
 * according to the sound and vibration preferences, so the two sets of id strings must stay in
 * step. On older versions the same preferences set notification defaults directly. Tapping opens
 * Chat or Main depending on the item's position, and each shown notification also posts an
 * ActionEvent.
 */
package com.yw.hansong.utils;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.activity.Chat;
import com.yw.hansong.activity.Main;
import com.yw.hansong.entry.ActionEvent;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class Noti {
    /**
     * Base id; every other channel id here is this string plus a suffix, and showNotification
     * builds the same strings.
     */
    public static String defaultChannelId = "Noti";

    private static String soundChannelId = defaultChannelId + "_Sound";
    private static String sound2ChannelId = defaultChannelId + "_Sound2";
    private static String vibrationChannelId = defaultChannelId + "_Vibration";
    private static String soundVibrationChannelId = defaultChannelId + "_Sound_Vibration";
    private static String sound2VibrationChannelId = defaultChannelId + "_Sound2_Vibration";

    class UpdatePushModel implements Serializable {
        int Code;
        String Message;
    }

    public static void updatePushToken() {
        // Nothing is sent while no login id is stored.
        if (TextUtils.isEmpty(AppPreferences.getInstance().getString(AppPreferences.loginIdKey))) {
            return;
        }
        WebTask task = new WebTask("User/UpdatePush", 0);
        // The stored push token is sent as the AppID parameter.
        task.addParam("AppID", AppPreferences.getInstance().getString(AppPreferences.tokenKey));
        task.addLoginId();
        task.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int taskId) {
            }

            @Override
            public void onSuccess(int taskId, String result) {
                UpdatePushModel model = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create().fromJson(result, UpdatePushModel.class);
                // Only Code 0 sets updatePushKey to true; a failure or a non-zero code leaves the
                // flag as it was.
                if (model.Code == 0) {
                    AppPreferences.getInstance().putBoolean2(AppPreferences.updatePushKey, true);
                }
            }

            @Override
            public void onFailure(int taskId) {

            }
        });
        task.start();
    }

    public static void createChannels(Application application) {
        // Channels exist only from API 26, so older versions do nothing here. Sound and vibration
        // are fixed once a channel is created, and later calls with the same id keep the first
        // settings, so changing them needs a new id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // An android.resource URI pointing at the raw alarm sound, built from the package name
            // and the resource's integer id.
            Uri sound = Uri.parse("android.resource://" + application.getApplicationContext().getPackageName() + "/" + R.raw.alarm);
            NotificationManager notificationManager = (NotificationManager) application.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel;

            channel = new NotificationChannel(defaultChannelId, defaultChannelId, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.enableVibration(false);
            // setSound(null, null) makes the base channel silent.
            channel.setSound(null, null);
            // If the service is unavailable, no channel is created and the method still completes;
            // the same check guards each create below.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            // 声音
            channel = new NotificationChannel(soundChannelId, soundChannelId, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.enableVibration(false);
            channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            // 声音闹铃
            channel = new NotificationChannel(sound2ChannelId, sound2ChannelId, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.enableVibration(false);
            channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            // 震动
            channel = new NotificationChannel(vibrationChannelId, vibrationChannelId, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.enableVibration(true);
            channel.setSound(null, null);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            // 声音+震动
            channel = new NotificationChannel(soundVibrationChannelId, soundVibrationChannelId, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.enableVibration(true);
            channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
            // 声音闹铃+震动
            channel = new NotificationChannel(sound2VibrationChannelId, sound2VibrationChannelId, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.enableVibration(true);
            channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * Does nothing unless notifications are enabled. item.name is resolved for the title and
     * item.code is the text. item.count serves as the notification id, and item.remark equal to
     * "alarm" selects the alarm sound.
     */
    public static void showNotification(Context context, SimpleItem item) {
        if (AppPreferences.getInstance().getBoolean(AppPreferences.notiEnableKey)) {
            String title = item.name, content = item.code;
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder = new Notification.Builder(context);
            builder.setSmallIcon(R.drawable.noti_icon);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            builder.setContentTitle(ResourceUtils.getStringByNameOrKey(title));
            builder.setTicker(content);
            builder.setContentText(content);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String channelId = defaultChannelId;

                // For example, sound and vibration both on with remark "alarm" gives Noti +
                // _Sound2 + _Vibration = Noti_Sound2_Vibration, matching sound2VibrationChannelId.
                // Vibration alone gives Noti_Vibration. Both off leaves the silent Noti channel.
                if (AppPreferences.getInstance().getBoolean(AppPreferences.notiSoundKey)) {
                    if (item.remark != null && item.remark.equals("alarm")) {
                        channelId += "_Sound2";
                    } else {
                        channelId += "_Sound";
                    }
                }
                if (AppPreferences.getInstance().getBoolean(AppPreferences.notiVibrationKey)) {
                    channelId += "_Vibration";
                }
                builder.setChannelId(channelId);
            }

            Intent intent = new Intent();
            // Positions 20, 30 and 40 open Chat for the device id in item.count. Positions of 100
            // and above open Main with the code and object id, and CLEAR_TOP closes activities
            // above an existing Main instead of stacking a new one.
            if (item.position == 20 || item.position == 30 || item.position == 40) {
                intent.setClass(context, Chat.class);
                intent.putExtra("DeviceID", item.count);
            } else if (item.position >= 100) {
                intent.setClass(context, Main.class);
                intent.putExtra("code", item.position);
                intent.putExtra("objId", item.count);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            // The request code is item.count, the notification id, so each notification shown
            // keeps its own PendingIntent and FLAG_UPDATE_CURRENT only rewrites the one it replaces.
            PendingIntent pi = PendingIntent.getActivity(context, item.count, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pi);

            // Before Android 8 there are no channels, so the preferences are applied to each
            // notification. An alarm item with both sound and vibration on gets default vibration
            // plus the raw alarm sound; other items use the system default flags.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (AppPreferences.getInstance().getBoolean(AppPreferences.notiVibrationKey) && AppPreferences.getInstance().getBoolean(AppPreferences.notiSoundKey)) {
                    if (item.remark != null && item.remark.equals("alarm")) {
                        builder.setDefaults(Notification.DEFAULT_VIBRATE);
                        builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.alarm), Notification.AUDIO_ATTRIBUTES_DEFAULT);
                    } else {
                        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
                    }
                } else if (AppPreferences.getInstance().getBoolean(AppPreferences.notiVibrationKey)) {
                    builder.setDefaults(Notification.DEFAULT_VIBRATE);
                } else if (AppPreferences.getInstance().getBoolean(AppPreferences.notiSoundKey)) {
                    if (item.remark != null && item.remark.equals("alarm")) {
                        builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.alarm), Notification.AUDIO_ATTRIBUTES_DEFAULT);
                    } else {
                        builder.setDefaults(Notification.DEFAULT_SOUND);
                    }
                }
            }

            Notification notification = builder.build();
            // Assigning instead of OR-ing leaves only FLAG_AUTO_CANCEL, so tapping dismisses the
            // notification.
            notification.flags = Notification.FLAG_AUTO_CANCEL;

            // A later notification with the same item.count replaces this one.
            notificationManager.notify(item.count, notification);
            // ActionEvent(4) is posted only after notify, so it is never sent while notifications
            // are disabled.
            EventBus.getDefault().post(new ActionEvent(4));
        }
    }
}
