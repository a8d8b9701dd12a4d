/*
 * Serializable location report for one device, with coordinates, a time string and status codes,
 * which also gives its position as a LaLn.
 */
package com.yw.hansong.bean.forgroup;

import com.yw.hansong.maps.LaLn;

import java.io.Serializable;

public class CrowdLocationBean  implements Serializable{
    public int LocationId;              //位置Id
    public int DeviceId;                //DeviceId
    public String Type;                 //位置格式
    public double Lat;
    public double Lng;
    public String Time;
    public String Name;
    public int StatusTime;                //定位延时
    public int Status;                    //0未开启定位 1已开启定位 2授权中

    /**
     * Builds a new LaLn from the current Lat and Lng on every call.
     */
    public LaLn getLaLn(){
        return new LaLn(Lat,Lng);
    }
}
