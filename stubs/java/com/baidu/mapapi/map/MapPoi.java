/*
 * Stand-in for Baidu Map SDK's MapPoi: the type of a tapped map label; the stand-in map has no
 * labels, so none is ever made (not the real SDK).
 */
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
