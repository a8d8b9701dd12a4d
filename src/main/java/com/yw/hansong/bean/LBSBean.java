/*
 * Holds one cell-tower reading. MCC and MNC are kept as strings, while LAC, Cid and Signal are
 * ints; toString prints all five.
 */
package com.yw.hansong.bean;

import java.io.Serializable;

public class LBSBean implements Serializable {

	public String MCC; // 基站MCC
	public String MNC; // 基站MNC
	public int LAC; // 基站LAC
	public int Cid; // 基站Cid
	public int Signal; // 基站信号强度

	@Override
	public String toString() {
		return new StringBuilder().append("MCC:").append(MCC).append(" MNC:").append(MNC).append(" LAC:").append(LAC).append(" Cid:").append(Cid).append(" Signal:").append(Signal).toString();
	}

}
