/*
 * Stand-in for Baidu Map SDK's OverlayOptions: the base of the option objects BaiduMap.addOverlay
 * turns into overlays (not the real SDK).
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
