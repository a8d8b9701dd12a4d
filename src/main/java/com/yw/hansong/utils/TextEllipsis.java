/*
 * Cuts text to maxLength characters plus an ellipsis; text exactly maxLength long also gets one.
 */
package com.yw.hansong.utils;

import android.text.TextUtils;

public class TextEllipsis {
    public static String ellipsize(int maxLength,String text){
        if (TextUtils.isEmpty(text))return text;
        if (text.length() >= maxLength){
            return text.substring(0,maxLength) + "…";
        }else{
            return text;
        }
    }
}
