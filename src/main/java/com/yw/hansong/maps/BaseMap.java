/*
 * Picks a navigation implementation from the stored map type and holds what it needs: the user's
 * own position in center and the destination in target. Subclasses supply initNavi and start.
 */
package com.yw.hansong.maps;

import com.yw.hansong.activity.BActivity;
import com.yw.hansong.maps.amap.AmapNavigator;
import com.yw.hansong.maps.bmap.BaiduNaviHelper;
import com.yw.hansong.maps.gmap.ExternalNavigator;
import com.yw.hansong.utils.AppPreferences;

public abstract class BaseMap {
    public BActivity activity;
    // 和地图无关的, 左边是自己的, 右边是目标导航位置.
    public LaLn center;
    public LaLn target;

    public abstract void  initNavi();
    public abstract void  start();

    /**
     * Reads the map type on each call, so a changed preference takes effect on the next create; 1
     * and any unknown value both yield the Baidu helper.
     */
    public static BaseMap create() {
        int type = AppPreferences.getInstance().getMapType();
        switch (type) {
            case 0: // Google
                return new ExternalNavigator();
            case 2: // AMap
                return new AmapNavigator();
            case 1: // Baidu
                return new BaiduNaviHelper();
            default:
                return new BaiduNaviHelper();
        }
    }
}
