/*
 * Stand-in for Umeng Push's vivo channel VivoRegister: the vendor push service cannot be reached, so
 * registering does nothing (not the real SDK).
 */
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
