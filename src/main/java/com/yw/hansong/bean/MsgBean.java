/*
 * Holds one message summary for a device, with read and Detail flags. MsgDetailBean carries the
 * same fields plus Lat, Lng and Address.
 */
package com.yw.hansong.bean;

import java.io.Serializable;

public class MsgBean implements Serializable {
	public int MessageId; // 消息Id
	public int DeviceId; // 设备Id
	public String Content; // 内容
	public String Time; // 时间
	public boolean Detail; // 是否有坐标信息
	public boolean Read; // 是否已阅

	@Override
	public String toString() {
		return "MessageId:" + MessageId + " DeviceId:" + DeviceId
				+ " Content:" + Content + " Time:" + Time + " Detail:" + Detail
				+ " Read:" + Read;
	}
}
