/*
 * Plain holder of a code, name, remark, count and position, with no behavior.
 */
package com.yw.hansong.utils;

public class SimpleItem {
    public String code;
    public String name;
    public String remark;
    public int count;
    public int position;
}
