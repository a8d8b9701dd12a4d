/*
 * Holds one chat message for a device, with sender details and a voice Length. GetContent turns a
 * relative Content into a full upload address.
 */
package com.yw.hansong.bean;

import java.io.Serializable;

public class ChatBean implements Serializable {
	public int MessageId; // 消息Id
	public int DeviceId; // 设备Id
	public int Type; // 消息类型
	public int Source; // 消息源

	public String Name; // 消息发送人姓名
	public String Avatar; // 消息发送人头像

	public String Content; // 消息内容，相对路径时拼接上传目录
	public String Time; // 消息发送时间
	public int Length; // 语音消息长度
	
	public int Network; // 消息来源类型
	
	public boolean IsRead;

	public String GetContent() {
		if (Content != null && Content.length() > 0
				&& Content.indexOf("http://") == -1
				&& Content.indexOf("https://") == -1) {
			return "http://www.server.example:7710/Upload/" + Content;
		} else {
			return Content;
		}
	}
	
	@Override
	public String toString() {
		return new StringBuilder().append("MessageId:").append(MessageId).append(" DeviceId:").append(DeviceId).append(" Type:").append(Type).append(" Source:").append(Source).append(" Name:").append(Name).append(" Avatar:").append(Avatar).append(" Content:").append(Content).append(" Time:").append(Time).append(" Length:").append(Length).append(" Network:").append(Network).toString();
	}

}
