/*
 * Holds the same message fields as MsgBean plus Lat, Lng and Address. getLaLn wraps the
 * coordinates in a new LaLn, latitude first, on each call.
 */
package com.yw.hansong.bean;

import com.yw.hansong.maps.LaLn;

import java.io.Serializable;

public class MsgDetailBean implements Serializable {
	public int MessageId; // 消息Id
	public int DeviceId; // 设备Id
	public String Content; // 内容
	public String Time; // 时间
	public double Lat; // 纬度
	public double Lng; // 经度
	public boolean Detail; // 是否有坐标信息
	public boolean Read; // 是否已阅
	public String Address; // 地址

	public LaLn getLaLn() {
		return new LaLn(Lat, Lng);
	}

	@Override
	public String toString() {
		return "MessageId:" + MessageId + " DeviceId:" + DeviceId
				+ " Content:" + Content + " Time:" + Time + " Lat:" + Lat
				+ " Lng:" + Lng + " Detail:" + Detail + " Read:" + Read
				+ " Address:" + Address;
	}
}
