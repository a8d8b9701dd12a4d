/*
 * Holds one Wi-Fi access point's SSID, BSSID and int Signal, all printed by toString.
 */
package com.yw.hansong.bean;

import java.io.Serializable;

public class WiFiBean implements Serializable {
	public String SSID;
	public String BSSID; // mac address
	public int Signal;

	@Override
	public String toString() {
		return new StringBuilder().append("SSID:").append(SSID).append(" BSSID:").append(BSSID).append(" Signal:").append(Signal).toString();
	}

}
