/*
 * Holds one authorized person's id, name, avatar and email, together with the granted Power level
 * and the grant's Status. Both Power and Status are kept as int codes and printed raw by toString.
 */
package com.yw.hansong.bean;

import java.io.Serializable;

public class SupervisorBean implements Serializable {
	public int UserId; // 授权人Id
	public String Name; // 授权人名称
	public String Avatar; // 授权人头像
	public String Email; // 授权人邮箱
	public int Power; // 授权权限
	public int Status; // 授权状态

	@Override
	public String toString() {
		return new StringBuilder().append("UserId:").append(UserId).append(" Name:").append(Name).append(" Avatar:").append(Avatar).append(" Email:").append(Email).append(" Power:").append(Power).append(" Status:").append(Status).toString();
	}
}
