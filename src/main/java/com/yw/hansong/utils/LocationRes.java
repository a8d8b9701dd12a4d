/*
 * Maps device status codes, device types, battery levels, positioning codes and headings to map
 * marker icons, battery images and localized text. Status and type constants come from Content,
 * and every text lookup uses the context from App.getInstance(). getStatus joins a status label
 * with the elapsed-time text built by the int overload of getTimeShortLag.
 */
package com.yw.hansong.utils;

import android.content.Context;
import android.text.TextUtils;

import com.yw.hansong.R;

import java.text.DecimalFormat;

/**
 * 根据状态获取地图上的标记
 *
 */
public class LocationRes {

    /**
     * 返回标记
     *
     * @param Status     状态
     * @param DeviceType 设备类型
     * @return
     */
    public static int getMarkerIcon(int Status, int DeviceType) {
        int icon;
        // Status picks the move, still or offline icon family. Any status other than MOVE or STOP,
        // including unknown codes, gets the offline icons.
        switch (Status) {
            case Content.MOVE://移动

                if (DeviceType == Content.THING) {
                    icon = R.mipmap.ic_thing_move_normal;
                } else {
                    if (DeviceType == Content.PERSON) {
                        icon = R.mipmap.ic_person_move_normal;
                    } else if (DeviceType == Content.PET) {
                        icon = R.mipmap.ic_pet_move;
                    } else {
                        // Any type other than THING, PERSON or PET, including CAR and unknown
                        // values, gets the car icon.
                        icon = R.mipmap.ic_car_move_normal;
                    }
                }

                break;

            case Content.STOP://静止

                if (DeviceType == Content.THING) {
                    icon = R.mipmap.ic_thing_still_normal;
                } else {
                    if (DeviceType == Content.PERSON) {
                        icon = R.mipmap.ic_person_still_normal;
                    } else if (DeviceType == Content.PET) {
                        icon = R.mipmap.ic_pet_still;
                    } else {
                        icon = R.mipmap.ic_car_still_normal;
                    }
                }

                break;

            case Content.LOGGEDOFF://未启用
            case Content.OFFLINE://离线
            case Content.OVERDUE://过期
            default:

                if (DeviceType == Content.THING) {
                    icon = R.mipmap.ic_thing_offline_normal;
                } else {
                    if (DeviceType == Content.PERSON) {
                        icon = R.mipmap.ic_person_offline_normal;
                    } else if (DeviceType == Content.PET) {
                        icon = R.mipmap.ic_pet_offline;
                    } else {
                        icon = R.mipmap.ic_car_offline_normal;
                    }
                }

                break;

        }

        return icon;


    }

    /**
     * 返回状态
     *
     * @param Status
     * @param StatusTime
     * @return
     */
    public static String getStatus(int Status, int StatusTime) {
        Context mContext = App.getInstance().getContext();
        // Stays the offline label for any status code the switch does not list.
        String status = mContext.getString(R.string.offline);//默认离线
        switch (Status) {
            case Content.LOGGEDOFF:
                status = mContext.getString(R.string.not_enable);
                break;
            case Content.MOVE:
                status = mContext.getString(R.string.moving);
                break;
            case Content.STOP:
                status = mContext.getString(R.string.state);
                break;
            case Content.OFFLINE:
                status = mContext.getString(R.string.offline_state);
                break;

            case Content.OVERDUE:
                status = mContext.getString(R.string.expire);
                break;
        }
        String timeLag = getTimeLag(StatusTime);
        // With 0 minutes the lag text is empty and nothing is appended; otherwise it is recomputed
        // and added in parentheses after the label.
        if (!TextUtils.isEmpty(timeLag)) {
            status +=  "("+getTimeLag(StatusTime) + ")";
        }
        return status;

    }

    public static String getTimeLag(int minute) {
        // The int argument selects the int overload of getTimeShortLag, not the float one.
        return getTimeShortLag(minute);
    }

    /**
     * 时间间隔
     *
     * @param minute 分钟
     * @return
     */
    public static String getTimeShortLag(float minute) {
        String s;
        if (minute == 0) {//没收到信息
            s = "";
        } else {
            //分钟转天
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            Context mContext = App.getInstance().getContext();
            // The float version keeps one decimal. For example, 3000 minutes is 2.08 days and
            // prints "2.1" plus the day text, and 90 minutes prints as 1.5 hours. At 60 minutes or
            // less, the float is concatenated directly, so 30 prints as "30.0".
            float days = minute / 1440;//分钟转天
            if (days > 1) {
                s = decimalFormat.format(days) + mContext.getString(R.string.day);
            } else {
                float hours = minute / 60;
                if (hours > 1) {
                    s = decimalFormat.format(hours) + mContext.getString(R.string.hour);
                } else {
                    s =  minute + mContext.getString(R.string.minute);
                }
            }
        }
        return s;
    }

    /**
     * 时间间隔
     *
     * @param minute 分钟
     * @return
     */
    public static String getTimeShortLag(int minute) {
        String s;
        if (minute == 0) {//没收到信息
            s = "";
        } else {
            //分钟转天
            Context mContext = App.getInstance().getContext();
            // Dividing by 1440.0F keeps the fraction. A partial day is shown as ">" plus whole
            // days, so 3000 minutes gives ">2" and 2880 minutes gives "2".
            float days = minute / 1440.0F;//分钟转天
            // Exactly 1440 minutes is not more than one day, so it falls to the hour branch and
            // shows 24 hours.
            if (days > 1) {//天
                s = days % 1 > 0 ? ">" + String.valueOf((int) days) + mContext.getString(R.string.day) : String.valueOf((int) days) + mContext.getString(R.string.day);
            } else {
                // Splits the value into hours and leftover minutes and drops a zero part. For
                // example, 90 gives 1 hour 30 minutes, 120 gives 2 hours only, and 45 gives 45
                // minutes only.
                int hours = minute / 60;
                minute = minute - hours * 60;
                //天数 时间
                s = (hours == 0 ? "" : String.valueOf(hours) + mContext.getString(R.string.hour)) + (minute == 0 ? "" : String.valueOf(minute) + mContext.getString(R.string.minute));
            }
        }
        return s;
    }

    /**
     * 返回电池图片
     *
     * @param battery
     * @return
     */
    public static int getBatteryRes(int battery) {
        int res;

        // -100 is the charging marker. Values above 99, and negative values other than -100, fall
        // to the last image.
        if (battery == -100) {//充电中

            res = R.mipmap.ic_powerx_normal;

        } else if (battery == 0) {//无电

            res = R.mipmap.ic_power0_normal;

        } else if (battery >= 1 && battery <= 20) {

            // The ranges are inclusive and contiguous from 1 to 99. For example, 20 gives this
            // first-bar image and 21 gives the next.
            res = R.mipmap.ic_power1_normal;

        } else if (battery >= 21 && battery <= 40) {

            res = R.mipmap.ic_power2_normal;

        } else if (battery >= 41 && battery <= 60) {

            res = R.mipmap.ic_power3_normal;

        } else if (battery >= 61 && battery <= 80) {

            res = R.mipmap.ic_power4_normal;

        } else if (battery >= 81 && battery <= 99) {

            res = R.mipmap.ic_power5_normal;

        } else {

            res = R.mipmap.ic_power6_normal;

        }

        return res;
    }

    /**
     * 根据数值显示对应的定位方式
     *
     * @param Type 0:LBS 1:GPS 2:WIFI 3:北斗 4:GLOBASS 5:GALILEO
     * @return
     */
    public static String getPositioning(String Type) {
        Context mContext = App.getInstance().getContext();
        String positionType = "Not locate";
        // Each digit is replaced by its localized name and commas become "|", so "1,2" becomes the
        // GPS and Wi-Fi texts joined by "|". Null or empty input keeps "Not locate".
        if (!TextUtils.isEmpty(Type))
            positionType = Type.replace("0", mContext.getString(R.string.lbs))
                    .replace("1", mContext.getString(R.string.gps))
                    .replace("2", mContext.getString(R.string.wifi))
                    .replace("3", mContext.getString(R.string.beidou))
                    .replace("4", mContext.getString(R.string.globass))
                    .replace("5", mContext.getString(R.string.galileo))
                    .replace(",", "|");

        return positionType;
    }


    /**
     * 根据数值显示对应的方向
     *
     * @param Course
     * @return N、NE、E、SE、S、SW、W、NW
     */
    public static String getDirection(int Course) {
        //北
        Context mContext = App.getInstance().getContext();
        String Direction = mContext.getString(R.string.course_N);
        // Uses eight 45-degree sectors centered on the compass points. Because Course is an int,
        // 22 is north and 23 is north-east, and any value of 338 or more is north again.
        if (Course >= 0 && Course <= 22.5 || Course > 337.5) {
            Direction = mContext.getString(R.string.course_N);
        } else if (Course > 22.5 && Course <= 67.5) {
            Direction = mContext.getString(R.string.course_EN);
        } else if (Course > 67.5 && Course <= 112.5) {
            Direction = mContext.getString(R.string.course_E);
        } else if (Course > 112.5 && Course <= 157.5) {
            Direction = mContext.getString(R.string.course_ES);
        } else if (Course > 157.5 && Course <= 202.5) {
            Direction = mContext.getString(R.string.course_S);
        } else if (Course > 202.5 && Course <= 247.5) {
            Direction = mContext.getString(R.string.course_WS);
        } else if (Course > 247.5 & Course <= 292.5) {
            Direction = mContext.getString(R.string.course_W);
        } else {
            // Courses from 293 to 337 land here, and so do negative courses, which match no
            // earlier range.
            Direction = mContext.getString(R.string.course_WN);
        }
        return Direction;
    }

}
