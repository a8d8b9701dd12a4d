/*
 * Carries one integer action code from the constants below, which run from 0 to 10 and each name a
 * refresh or navigation event.
 */
package com.yw.hansong.entry;

public class MainEntry {
    public static final int RefreshDevices = 0;
    public static final int RefreshDeviceAvatar = 1;
    public static final int RefreshDeviceName = 2;
    public static final int RefreshGroup = 3;
    public static final int RefreshUnreadFromNoti = 4;
    public static final int RefreshUnreadFromAlarm = 5;
    public static final int RefreshAlarm = 6;
    public static final int ChangeDevice = 7;
    public static final int RefreshMonitor = 8;
    public static final int OnLocationChange = 9;
    public static final int ToMy = 10;

    /**
     * Holds one of the constants above; the constructor stores any int without checking its range.
     */
    public int action;

    public MainEntry(int action) {
        this.action = action;
    }

}
