/*
 * Holds a Wi-Fi name with its int length and a Hex string, all printed by toString.
 */
package com.yw.hansong.bean;

import java.io.Serializable;

public class WiFiSResultBean implements Serializable {
	public String Name;
	public int NameLength;
	public String Hex;

	@Override
	public String toString() {
		return "Name:" + Name + " NameLength:" + NameLength + " Hex:" + Hex;
	}
}
