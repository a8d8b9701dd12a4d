/*
 * Groups devices under a named GroupId. toString prints only GroupId and Name, leaving the Devices
 * list out.
 */
package com.yw.hansong.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class DeviceGroupBean implements Serializable {

	public int GroupId; // int 设备组Id
	public String Name; // string 设备组名
	public ArrayList<DeviceBean> Devices; // 设备列表
	
	@Override
	public String toString() {
		return new StringBuilder().append("GroupId:").append(GroupId).append(" Name:").append(Name).toString();
	}
	
}
