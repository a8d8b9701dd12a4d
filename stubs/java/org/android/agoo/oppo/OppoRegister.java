/*
 * Stand-in for Umeng Push's OPPO channel OppoRegister: the vendor push service cannot be reached, so
 * registering does nothing (not the real SDK).
 */
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
