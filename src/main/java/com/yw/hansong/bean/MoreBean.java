/*
 * Describes one list item: an icon and text resource id plus either an action string or an Intent,
 * optionally with a result code. The one-argument constructor sets only Type instead.
 */
package com.yw.hansong.bean;

import android.content.Intent;

import java.io.Serializable;

public class MoreBean implements Serializable {
	/**
	 * Type values are Normal 0, Line10dp 1 and Line1dp 2. Every constructor except the
	 * one-argument form leaves Type at Normal.
	 */
	public static int Normal = 0;
	public static int Line1dp = 2;
	public static int Line10dp = 1;

	public int Type = Normal;

	public int ivRes;
	public int tvRes;
	public String actionStr;
	/**
	 * Stays 0 unless the four-argument constructor sets it.
	 */
	public int resultCode;

	public Intent action;

	public MoreBean(int Type) {
		this.Type = Type;
	}

	public MoreBean(int ivRes, int tvRes, String actionStr) {
		this.ivRes = ivRes;
		this.tvRes = tvRes;
		this.actionStr = actionStr;
	}

	public MoreBean(int ivRes, int tvRes, Intent action) {
		this.ivRes = ivRes;
		this.tvRes = tvRes;
		this.action = action;
	}

	public MoreBean(int ivRes, int tvRes, Intent action, int resultCode) {
		this.ivRes = ivRes;
		this.tvRes = tvRes;
		this.action = action;
		this.resultCode = resultCode;
	}

	@Override
	public String toString() {
		return "ivRes:" + ivRes + " tvRes:" + tvRes;
	}

}
