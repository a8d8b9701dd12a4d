/*
 * Parses, formats and shifts dates held as yyyy-MM-dd or yyyy-MM-dd HH:mm:ss strings, and converts
 * date-times between GMT and the device time zone. Two shared static formatters back most methods.
 * The conversion methods set the time zone on the formatter they are given and leave it set. Parse
 * failures are logged and replaced by a fallback value instead of being thrown.
 */
package com.yw.hansong.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String convertFormat(String dateTime,SimpleDateFormat oldFormat, SimpleDateFormat newFormat) {
        // A null oldFormat means the full date-time pattern. On a parse failure the current time
        // is returned in newFormat.
        if (oldFormat == null) oldFormat = dateTimeFormat;
        try {
            Date date = oldFormat.parse(dateTime);
            return newFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newFormat.format(new Date());
    }


    public static String gmtToLocal(String gmt, SimpleDateFormat sdf) {
        long gmtTime;
        try {
            // Null input converts the current time, which comes out as the current local time.
            if (gmt == null) {
                gmtTime = System.currentTimeMillis();
            } else {
                // The input is read in GMT, then the same formatter is switched to the device zone
                // to print it.
                sdf.setTimeZone(TimeZone.getTimeZone("GMT00:00"));
                gmtTime = sdf.parse(gmt).getTime();
            }
        } catch (Exception e) {
            // Any failure returns the current local time instead of throwing.
            long nowTime = System.currentTimeMillis();
            sdf.setTimeZone(TimeZone.getDefault());
            return sdf.format(nowTime);
        }
        sdf.setTimeZone(Calendar.getInstance().getTimeZone());
        return sdf.format(gmtTime);
    }

    public static String localToGmt(String local, SimpleDateFormat sdf) {
        long localTime;
        try {
            if (local == null) {
                // Null input yields the current time printed in GMT.
                localTime = System.currentTimeMillis();
            } else {
                sdf.setTimeZone(TimeZone.getDefault());
                localTime = sdf.parse(local).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // Only ParseException is caught here. The fallback is the current time in the device
            // zone, not GMT.
            long nowTime = System.currentTimeMillis();
            sdf.setTimeZone(TimeZone.getDefault());
            return sdf.format(nowTime);
        }
        sdf.setTimeZone(TimeZone.getTimeZone("GMT00:00"));
        return sdf.format(localTime);
    }

    public static long getMillisBetween(String dt1,String dt2){
        long millis = 0;
        try {
            Date dateBegin = dateTimeFormat.parse(dt1);
            Date dateEnd = dateTimeFormat.parse(dt2);
            // The result is dt1 minus dt2, so it is positive when dt1 is later; dt1 one hour after
            // dt2 gives 3600000. If either string fails to parse, the result is 0.
            millis = dateBegin.getTime() - dateEnd.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }

    public static int getTimeZoneOffsetHours(){
        // The raw offset leaves out daylight saving, and integer division truncates toward zero:
        // +5:30 is 19800000 ms, which is 330 minutes and then 5 hours.
        int hours = TimeZone.getDefault().getRawOffset()/60000/60;
        return hours;
    }

    public static String addDaysToString(String date, int days){
        if (TextUtils.isEmpty(date)) date = nowDate();
        // With zero days the input comes back exactly as given, without being parsed or
        // reformatted.
        if (days == 0)return date;
        try {
            Calendar cl = Calendar.getInstance();
            Date date2 = dateFormat.parse(date);
            cl.setTime(date2);
            // Calendar carries over month and year ends, and a negative count moves backwards.
            cl.add(Calendar.DATE, days);
            date2 = cl.getTime();
            String addedDate = dateFormat.format(date2);
            return addedDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unparseable input is returned unchanged.
        return date;
    }

    public static Date addDays(String date, int days){
        if (TextUtils.isEmpty(date)) date = nowDate();
        if (days == 0)return parseDate(date);
        try {
            Calendar cl = Calendar.getInstance();
            Date date2 = dateFormat.parse(date);
            cl.setTime(date2);
            cl.add(Calendar.DATE, days);
            return cl.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a parse failure the current date-time is returned, not midnight.
        return new Date();
    }

    public static Date parseDate(String yyyyMMdd){
        try {
            return dateFormat.parse(yyyyMMdd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A string that does not parse gives the current date-time rather than null.
        return new Date();
    }

    public static String gmtToLocalDateTime(String gmt){
        return gmtToLocal(gmt,dateTimeFormat);
    }

    public static String localToGmtDateTime(String local) {
        return localToGmt(local,dateTimeFormat);
    }

    public static String formatDate(Date date) {
       return dateFormat.format(date);
    }

    public static long getMillisBetweenDates(Date dateBegin,Date dateEnd){
        return dateBegin.getTime() - dateEnd.getTime();
    }

    public static String nowDateTime() {
        return dateTimeFormat.format(new Date());
    }

    public static String nowDate() {
        return dateFormat.format(new Date());
    }
}
