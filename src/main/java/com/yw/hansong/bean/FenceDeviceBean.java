/*
 * Links one device to one electronic fence by their ids, keeping the link's create and update
 * times as strings.
 */
package com.yw.hansong.bean;

import java.io.Serializable;

public class FenceDeviceBean implements Serializable {
	public int DeviceId; // Int 设备Id
	public int ElectricFenceId; // Int 围栏ID
	public String CreateTime; // String 创建时间
	public String UpdateTime; // String 更新时间

	@Override
	public String toString() {
		return "DeviceId:" + DeviceId + " ElectricFenceId:" + ElectricFenceId
				+ " CreateTime:" + CreateTime + " UpdateTime:" + UpdateTime;
	}
}
