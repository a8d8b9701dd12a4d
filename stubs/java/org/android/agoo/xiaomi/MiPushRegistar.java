/*
 * Stand-in for Umeng Push's Xiaomi channel MiPushRegistar: the vendor push service cannot be reached, so
 * registering does nothing (not the real SDK).
 */
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
