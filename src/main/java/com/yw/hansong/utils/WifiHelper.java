/*
 * Looks up the system WifiManager and reads the current connection info once, in the constructor,
 * keeping both in fields.
 */
package com.yw.hansong.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 
* <p>Description: 操作系统Wifi的类<p>
 */
public class WifiHelper {
	
    private WifiInfo wifiInfo;
    private WifiManager wifiManager;
	
	public WifiHelper(Context context){
		wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		wifiInfo = wifiManager.getConnectionInfo();
	}
	
}
