/*
 * Stand-in for Baidu panorama SDK's BMapManager: init records that it ran and succeeds; there is
 * no engine or key check behind it (not the real SDK).
 */
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {
    private final Context context;
    private MKGeneralListener listener;
    private boolean initialized;

    public BMapManager(Context context) {
        this.context = context;
    }

    public boolean init(MKGeneralListener listener) {
        this.listener = listener;
        initialized = true;
        return true;
    }
}
