/*
 * Turns raw device values into display text and drawable ids. It maps a wind angle to a compass
 * label, digit strings to localized characters, an ACC code plus a duration to a status line,
 * minutes to day/hour/minute text, an air-quality value to a level icon, and a model and status to
 * a device icon. Strings and resources come from the context held by App. getStatusText builds on
 * formatDuration, which passes straight to formatMinutes.
 */
package com.yw.hansong.utils;

import android.content.Context;
import android.text.TextUtils;

import com.yw.hansong.R;

public class DisplayFormatter {

    // Maps an angle in degrees to one of eight compass directions
    public static String getWindDirection(int wd){
        Context context = App.getInstance().getContext();
        String north = context.getString(R.string.label_north);
        // The int is compared against half-way marks, so 22 is north and 23 north-east, and
        // anything from 338 upward is north too. A negative angle matches no range and falls
        // through to north-west.
        if ((wd >= 0 && wd <= 22.5) || wd > 337.5) {
            return north;
        }
        if (wd>22.5 && wd<=67.5){
            return context.getString(R.string.label_north_east);
        }
        if (wd>67.5 && wd<=112.5){
            return context.getString(R.string.label_east);
        }
        if (wd>112.5 && wd<=157.5){
            return context.getString(R.string.label_east_sourth);
        }
        if (wd>157.5 && wd<=202.5){
            return context.getString(R.string.label_sourth);
        }
        if (wd>202.5 && wd<=247.5){
            return context.getString(R.string.label_sourth_west);
        }
        if (wd>247.5 && wd<=292.5){
            return context.getString(R.string.label_west);
        }
        else{
            return context.getString(R.string.label_north_west);
        }
    }

    public static String localizeDigits(String str) {
        Context context = App.getInstance().getContext();
        // Only 0 to 5 are swapped for localized strings. 6 to 9 stay as they are, and each comma
        // becomes a bar. Null or empty input yields the fixed text "Not locate".
        return !TextUtils.isEmpty(str) ? str.replace("0", context.getString(R.string.n0)).replace("1", context.getString(R.string.n1)).replace("2",context.getString(R.string.n2)).replace("3",context.getString(R.string.n3)).replace("4",context.getString(R.string.n4)).replace("5",context.getString(R.string.n5)).replace(",","|") : "Not locate";
    }

    public static String getStatusText(int defense, int acc, int duration) {
        Context context = App.getInstance().getContext();
        String statusText = context.getString(R.string.online);
        // ACC codes 0 to 5 pick a label, and any other code keeps the online text.
        switch (acc) {
            case 0:
                statusText = context.getString(R.string.tracking_acc_off);
                break;
            case 1:
                statusText = context.getString(R.string.tracking_acc_on);
                break;
            case 2:
                statusText = context.getString(R.string.tracking_acc_exception);
                break;
            case 3:
                statusText = context.getString(R.string.tracking_acc_detecting);
                break;
            case 4:
                statusText = context.getString(R.string.tracking_acc_offline);
                break;
            case 5:
                statusText = context.getString(R.string.tracking_acc_unknow);
                break;
        }
        // With acc 1 and duration 90, the result is the ACC-on label followed by the
        // one-hour-thirty-minute text in parentheses. A zero duration gives the label alone.
        if (TextUtils.isEmpty(formatDuration(duration))) {
            return statusText;
        } else {
            return statusText + "(" + formatDuration(duration) + ")";
        }
    }

    public static String formatMinutes(int totalMinutes) {
        if (totalMinutes == 0) return "";
        Context context = App.getInstance().getContext();
        String strTime = "";
        float days = totalMinutes / 1440f;
        // Above one day only whole days are shown, with a leading > when minutes remain: 3000
        // gives >2 days and 2880 exactly 2 days.
        if (days > 1) {
            if (days % 1 > 0) {
                strTime = ">" + String.valueOf((int) days) + context.getString(R.string.unit_day);
            } else {
                strTime = String.valueOf((int) days) + context.getString(R.string.unit_day);
            }
        } else {

            // Exactly 1440 minutes is not above one day, so it prints as 24 hours. The division is
            // integer before widening, so 90 gives 1 hour and 30 minutes. Zero parts are left out,
            // so 120 shows hours only.
            float hours = totalMinutes / 60;
            int minutes = totalMinutes - (int) hours * 60;
            strTime =
                    (hours == 0 ? "" : String.valueOf((int) hours) + context.getString(R.string.unit_hour))
                    + (minutes == 0 ? "" : String.valueOf(minutes) + context.getString(R.string.unit_min));
        }
        return strTime;
    }


    public static int getAqiLevelRes(int value) {
        // -100 marks no reading. Other values map to lower-numbered icons in bands of about 20: 0
        // is level07, 1–20 level06 and 81–99 level02. 100 or more, like any negative other than
        // -100, gives level01.
        if (value == -100) {
            return R.mipmap.aq_level_none;
        }

        if (value == 0) {
            return R.mipmap.aq_level07;
        } else if (value >= 1 && value <= 20) {
            return R.mipmap.aq_level06;
        } else if (value >= 21 && value <= 40) {
            return R.mipmap.aq_level05;
        } else if (value >= 41 && value <= 60) {
            return R.mipmap.aq_level04;
        } else if (value >= 61 && value <= 80) {
            return R.mipmap.aq_level03;
        } else if (value >= 81 && value <= 99) {
            return R.mipmap.aq_level02;
        } else {
            return R.mipmap.aq_level01;
        }
    }

    public static String formatDuration(int duration) {
        return formatMinutes(duration);
    }

    public static int getStatusIconRes(int model, int status) {
        // Models 0, 1 and 2 choose the gps, rt and wifi icon sets. Within each set, status 0, 2
        // and 3 pick offline, exception and detect, and any other status, including 1, picks the
        // _2 icon.
        if (model == 0) {
            switch (status) {
                case 0:
                    return R.mipmap.bw_gps_offline;
                case 2:
                    return R.mipmap.bw_gps_exception;
                case 3:
                    return R.mipmap.bw_gps_detect;
                default:
                    return R.mipmap.bw_gps_2;
            }
        } else if (model == 1) {
            switch (status) {
                case 0:
                    return R.mipmap.bw_rt_offline;
                case 2:
                    return R.mipmap.bw_rt_exception;
                case 3:
                    return R.mipmap.bw_rt_detect;
                default:
                    return R.mipmap.bw_rt_2;
            }
        } else if (model == 2) {
            switch (status) {
                case 0:
                    return R.mipmap.bw_wifi_offline;
                case 2:
                    return R.mipmap.bw_wifi_exception;
                case 3:
                    return R.mipmap.bw_wifi_detect;
                default:
                    return R.mipmap.bw_wifi_2;
            }
        }
        // Any other model uses the gps set.
        switch (status) {
            case 0:
                return R.mipmap.bw_gps_offline;
            case 2:
                return R.mipmap.bw_gps_exception;
            case 3:
                return R.mipmap.bw_gps_detect;
            default:
                return R.mipmap.bw_gps_2;
        }
    }
}
