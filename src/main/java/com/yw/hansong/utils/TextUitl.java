package com.yw.hansong.utils;

import android.text.TextUtils;

public class TextUitl {
    /**
     * 字符串的最大显示
     *
     * @param maxLength 最大长度
     * @param str       字符串
     * @return
     */
    public static String MaxTextLengthChange(int maxLength, String str) {

        // A string of exactly maxLength is cut too, so ("abc", 3) gives "abc…". Null or empty
        // input is returned unchanged.
        if (!TextUtils.isEmpty(str) && str.length() >= maxLength) {
            return str.substring(0, maxLength) + "…";
        }
        return str;
    }
}
