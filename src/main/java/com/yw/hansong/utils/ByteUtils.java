/*
 * Converts between byte arrays and lowercase hex text, hex text and int, and strings and UTF-16LE
 * bytes. Each method is static and stands alone.
 */
package com.yw.hansong.utils;

import java.io.UnsupportedEncodingException;

public class ByteUtils {
    public static String bytesToHex(byte[] bytes) {
        StringBuilder buffer = new StringBuilder("");
        int i, int2;
        // Null or empty input gives null, not an empty string.
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (i = 0; i < bytes.length; i++) {
            int2 = bytes[i] & 0xFF;
            String str = Integer.toHexString(int2);
            // Values below 0x10 are padded so each byte takes two characters, for example {0x0A,
            // 0xFF} gives "0aff".
            if (str.length() < 2) {
                buffer.append(0);
            }
            buffer.append(str);
        }
        return buffer.toString();
    }

    public static byte[] hexToBytes(String hex) {
        // An odd trailing character is dropped, so "abc" yields one byte. Each pair goes through
        // Integer.decode: "ff" gives 255, stored as byte -1.
        byte[] buffer = new byte[hex.length() / 2];
        int i;
        for (i = 0; i < buffer.length; i++) {
            String sub = hex.substring(i * 2, 1 + i * 2) + hex.substring(i * 2 + 1, i * 2 + 2);
            Integer num = Integer.decode("0x" + sub);
            buffer[i] = num.byteValue();
        }
        return buffer;
    }

    public static int hexToInt(String hex) {
        // "1A" gives 26. A value above 7fffffff throws NumberFormatException.
        return Integer.valueOf(hex, 16);
    }

    public static String bytesToUtf16String(byte[] bytes) {
        String ret = null;
        try {
            // UTF-16LE writes no byte-order mark, so "A" becomes {0x41, 0x00}.
            ret = new String(bytes, "UTF-16LE");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static byte[] utf16StringToBytes(String str) {
        byte[] bytes = null;
        try {
            bytes = str.getBytes("UTF-16LE");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return bytes;
    }
}
