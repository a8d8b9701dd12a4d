/*
 * Stand-in for Umeng Push's Meizu channel MeizuPushReceiver: a BroadcastReceiver that ignores
 * what it receives, as the Meizu push service is not there (not the real SDK).
 */
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
