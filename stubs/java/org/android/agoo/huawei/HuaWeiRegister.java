/*
 * Stand-in for Umeng Push's Huawei channel HuaWeiRegister: the vendor push service cannot be reached, so
 * registering does nothing (not the real SDK).
 */
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
    }
}
