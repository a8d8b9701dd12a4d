/*
 * Holds one stop record: start and end times as strings, a Duration int, and the stop's Lat, Lng
 * and Address. getLaLn builds a new LaLn from the coordinates on each call.
 */
package com.yw.hansong.bean;

import com.yw.hansong.maps.LaLn;

import java.io.Serializable;

public class StopReportBean implements Serializable {

	public int ReportId; // 记录ID
	public String StartTime; // 开始时间
	public String EndTime; // 结束时间
	public double Lat; // 纬度
	public double Lng; // 经度
	public int Duration; // 持续时间
	public String Address;

	public LaLn getLaLn() {
		return new LaLn(Lat, Lng);
	}

	@Override
	public String toString() {
		return "ReportId:" + ReportId + " StartTime:" + StartTime + " EndTime:"
				+ EndTime + " Lat:" + Lat + " Lng:" + Lng + " Duration:"
				+ Duration + "Address:" + Address;
	}

}
