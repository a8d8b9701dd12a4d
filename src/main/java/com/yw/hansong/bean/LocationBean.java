/*
 * Holds a device's latest position and status. It caches this per device in app preferences as
 * JSON under "Location[<DeviceId>]" and builds a map marker from it. getMarkerOption fetches the
 * device's model Type through App's device and model lookups to choose the status icon. The device
 * must therefore already be known to App before a marker, type or name is requested.
 */
package com.yw.hansong.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.DisplayFormatter;
import com.yw.hansong.utils.GsonAdapterFactory;

import java.io.Serializable;

public class LocationBean implements Serializable {

	public int LocationId; // 定位Id
	public String Type; // 定位类型
	public int DeviceId; // 设备Id
	public double Lat; // 纬度
	public double Lng; // 经度
	public int Course; // 航向
	public double Speed; // 速度
	public int Status; // 状态
	public String CustomerStatus;
	public String CustomerStatus2;
	/**
	 * Starts at 1 for objects built with new; toString does not print it.
	 */
	public int SpeedLevel = 1;
	public int StatusTime; // 状态时间
	public int Battery; // 电量
	public String Time; // 定位时间
	public boolean Charge; // 充电状态
	public String UpdateTime; // 更新时间
	public double Mileage; // 里程

	public String Address;

	/**
	 * Static reader matching saveInDB. Like DeviceModelBean.getModel, it parses whatever string is
	 * stored and may return null when nothing was saved.
	 */
	public static LocationBean getLocationFromDB(int DeviceId) {
		Gson gson = new GsonBuilder()
				.registerTypeAdapterFactory(new GsonAdapterFactory<LocationBean>())
				.create();
		String LocationsStr = AppPreferences.getInstance().getString(
				"Location[" + DeviceId + "]");
		return gson.fromJson(LocationsStr, LocationBean.class);
	}

	/**
	 * Returns the model's Type, or 0 when App has no model for the device's Model id. For example,
	 * Model 5 with no loaded model gives 0. The device record itself must exist, as it is used
	 * without a null check.
	 */
	public int getDeviceType() {
		DeviceBean deviceBean = App.getInstance().getDevice(DeviceId);
		DeviceModelBean modelBean = App.getInstance().getDeviceModel(deviceBean.Model);
		if (modelBean != null) {
			return modelBean.Type;
		}
		return 0;
	}

	/**
	 * The title holds DeviceId as text, e.g. "42". The icon comes from Status combined with the
	 * model type from getDeviceType.
	 */
	public MarkerInfo getMarkerOption() {
		MarkerInfo markerInfo = new MarkerInfo();
		markerInfo.title = String.valueOf(DeviceId);
		markerInfo.position = getLaLn();
		markerInfo.markerType = DisplayFormatter.getStatusIconRes(Status, getDeviceType());
		return markerInfo;
	}

	/**
	 * Looks the name up in App's device record on every call instead of storing it; that record
	 * must exist.
	 */
	public String getDeviceName() {
		return App.getInstance().getDevice(DeviceId).Name;
	}

	public LaLn getLaLn() {
		return new LaLn(Lat, Lng);
	}

	/**
	 * Stores the JSON string supplied by the caller, not this object's fields, under this bean's
	 * DeviceId. Keep the two matching, or getLocationFromDB returns different data.
	 */
	public void saveInDB(String LocationsStr) {
		AppPreferences.getInstance().putString2(
				"Location[" + DeviceId + "]", LocationsStr);
	}

	@Override
	public String toString() {
		return new StringBuilder().append("DeviceId:").append(DeviceId)
				.append(" LocationId:").append(LocationId).append(" Type:")
				.append(Type).append(" Lat:").append(Lat).append(" Lng:")
				.append(Lng).append(" Course:").append(Course)
				.append(" Speed:").append(Speed).append(" Status:")
				.append(Status).append(" CustomerStatus:")
				.append(CustomerStatus).append(" CustomerStatus2:")
				.append(CustomerStatus2).append(" StatusTime:")
				.append(StatusTime).append(" Battery:").append(Battery)
				.append(" Time:").append(Time).append(" Charge:")
				.append(Charge).append(" UpdateTime:").append(UpdateTime)
				.append(" Mileage:").append(Mileage)
				.append(" Address:").append(Address).toString();
	}
}
