/*
 * Holds a user's profile and notification settings, including a silent mode whose start and end
 * times are kept as strings. It saves itself through the user database held by the App singleton.
 * toString prints every field for logging.
 */
package com.yw.hansong.bean;

import com.yw.hansong.utils.App;

import java.io.Serializable;

public class UserBean implements Serializable {

	public int UserId; // 用户Id
	public String Email; // 用户邮箱
	public String Name; // 用户名
	public String Avatar; // 用户头像
	public String Phone; // 用户电话
	public String Address; // 用户地址
	public String LoginId;
	public boolean Notification; // APP通知
	public boolean NotificationSound; // APP通知声音
	public boolean NotificationVibration;
	/**
	 * Switches the silent mode whose window is given by the two time strings below.
	 */
	public boolean NotificationSilentModel;
	public boolean NotificationSMS; // 短信报警开启
	public String NotificationSilentModelStartTime;
	public String NotificationSilentModelEndTime;

	/**
	 * Delegates storage to App's user database, passing this live instance; this bean does no
	 * checks of its own.
	 */
	public void saveInDB() {
		App.getInstance().getUserDb().saveUser(this);
	}

	@Override
	public String toString() {
		return "UserId:" + UserId + " Email:" + Email + " Name:" + Name
				+ " Avatar:" + Avatar + " Phone:" + Phone + " Address:"
				+ Address + " LoginId:" + LoginId + " Notification:"
				+ Notification + " NotificationSound:" + NotificationSound
				+ " NotificationVibration:" + NotificationVibration
				+ " NotificationSilentModel:" + NotificationSilentModel
				+ " NotificationSMS:" + NotificationSMS
				+ " NotificationSilentModelStartTime:"
				+ NotificationSilentModelStartTime
				+ " NotificationSilentModelEndTime:"
				+ NotificationSilentModelEndTime;
	}
}
