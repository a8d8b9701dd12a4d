/*
 * Holds one electronic fence owned by a user: a type code, a centre with a radius, an optional
 * Polygon string, and flags for entry and exit handling. getLaLn gives the centre as a map
 * coordinate.
 */
package com.yw.hansong.bean;

import com.yw.hansong.maps.LaLn;

import java.io.Serializable;

public class FenceBean implements Serializable {

    public int ElectricFenceId; // 围栏ID
    public int ElectricFenceType; // 围栏类型
    public int UserId; // 所属用户ID
    public String Name; // 名称
    public double Lat; // 中心纬度
    public double Lng; // 中心经度
    public int Radius; // 半径
    /**
     * Kept as raw text; nothing in this class parses it.
     */
    public String Polygon;
    public boolean Enable; // 是否启用
    public boolean Enter; // 进入围栏处理
    public boolean Exit; // 离开围栏处理
    public String Remark; // 备注
    public String CreateTime; // 创建时间
    public String UpdateTime; // 更新时间

    /**
     * Builds a new LaLn from the centre on each call, latitude first, so changing the result does
     * not change the fence.
     */
    public LaLn getLaLn() {
        return new LaLn(Lat, Lng);
    }

    @Override
    public String toString() {
        return "ElectricFenceId:" + ElectricFenceId + " UserId:" + UserId
                + " Name:" + Name + " Lat:" + Lat + " Lng:" + Lng + " Radius:"
                + Radius + " Enable:" + Enable + " Enter:" + Enter + " Exit:"
                + Exit + " Remark:" + Remark + " CreateTime:" + CreateTime
                + " UpdateTime:" + UpdateTime + " ElectricFenceType:" + ElectricFenceType + " Polygon:" + Polygon;
    }
}
