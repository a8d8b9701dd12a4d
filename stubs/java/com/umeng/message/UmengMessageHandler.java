/*
 * Stand-in for Umeng Push's UmengMessageHandler: hooks for arriving messages. With no push
 * service no message arrives; the defaults do nothing and let the system notification be built
 * as usual (not the real SDK).
 */
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage message) {
    }

    public void dealWithNotificationMessage(Context context, UMessage message) {
    }

    /**
     * Null means: use the default notification.
     */
    public Notification getNotification(Context context, UMessage message) {
        return null;
    }
}
