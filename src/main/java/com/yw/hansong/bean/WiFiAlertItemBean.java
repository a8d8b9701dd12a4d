/*
 * Holds a Wi-Fi entry's Name, SSID and HexSSID alongside two EditText references, ETName and
 * ETSSID. toString prints only the three strings.
 */
package com.yw.hansong.bean;

import android.widget.EditText;

import java.io.Serializable;

public class WiFiAlertItemBean implements Serializable {
	public String Name;
	public String SSID;
	public String HexSSID;

	public EditText ETName;
	public EditText ETSSID;

	@Override
	public String toString() {
		return "Name:" + Name + " SSID:" + SSID + " HexSSID:" + HexSSID;
	}
}
