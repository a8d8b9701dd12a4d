/*
 * Stand-in for Baidu Map SDK's Overlay: the common base of markers, polylines and polygons that a
 * BaiduMap holds (not the real SDK).
 */
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;

    /**
     * Takes the overlay off the map it was added to.
     */
    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
        }
    }
}
