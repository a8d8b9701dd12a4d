/*
 * Adds nothing, so all Meizu push receiving comes from MeizuPushReceiver.
 */
package com.yw.hansong.push;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MfrMzMessageReceiver extends MeizuPushReceiver {
}
