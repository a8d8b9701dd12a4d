/*
 * Pairs a message type Id with its Name; DeviceModelBean keeps a list of these and prints each one
 * in brackets.
 */
package com.yw.hansong.bean;

import java.io.Serializable;

public class MsgTypeBean implements Serializable {
	public int Id;
	public String Name;

	@Override
	public String toString() {
		return new StringBuilder().append("Id:").append(Id).append(" Name:")
				.append(Name).toString();
	}
}
