/*
 * Holds one day's mileage summary for a device, with parking and speeding durations as ints and
 * Date naming the day it belongs to.
 */
package com.yw.hansong.bean;

import java.io.Serializable;

public class MileageReportBean implements Serializable {
	public int ReportId; // 里程记录ID
	public int DeviceId; // 设备ID
	public double Mileage; // 里程
	public int Parking; // 驻留时长
	public int Speeding; // 超速时长
	public String Date; // 归属日期

	@Override
	public String toString() {
		return new StringBuilder().append("ReportId:").append(ReportId)
				.append(" DeviceId:").append(DeviceId).append(" Mileage:")
				.append(Mileage).append(" Parking:").append(Parking)
				.append(" Speeding:").append(Speeding).append(" Date:")
				.append(Date).toString();
	}
}
