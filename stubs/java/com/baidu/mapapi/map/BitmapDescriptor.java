/*
 * Stand-in for Baidu Map SDK's BitmapDescriptor: records where an icon comes from (a resource, an
 * asset or a view); no bitmap is decoded (not the real SDK).
 */
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {
    int resourceId;
    String assetName;
    View view;

    BitmapDescriptor(int resourceId, String assetName, View view) {
        this.resourceId = resourceId;
        this.assetName = assetName;
        this.view = view;
    }

    public void recycle() {
        resourceId = 0;
        assetName = null;
        view = null;
    }
}
