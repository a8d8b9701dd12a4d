/*
 * Stand-in for Umeng Push's Meizu channel MeizuRegister: the vendor push service cannot be reached, so
 * registering does nothing (not the real SDK).
 */
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
