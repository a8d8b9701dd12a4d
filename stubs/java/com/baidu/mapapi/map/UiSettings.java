/*
 * Stand-in for Baidu Map SDK's UiSettings: keeps the gesture switch the app sets (not the real
 * SDK).
 */
package com.baidu.mapapi.map;

public final class UiSettings {
    private boolean rotateGesturesEnabled = true;

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
