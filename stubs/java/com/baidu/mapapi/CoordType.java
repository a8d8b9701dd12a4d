/*
 * Stand-in for Baidu Map SDK's CoordType: the coordinate system names the app passes (not the
 * real SDK).
 */
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
