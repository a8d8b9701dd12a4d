/*
 * Stand-in for Baidu Navi SDK's IBNaviListener: guidance events of a running navigation (not the
 * real SDK).
 */
package com.baidu.navisdk.adapter;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;

import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;

import java.util.List;

public interface IBNaviListener {

    /**
     * No constants are declared here, so only null can be passed where this stub's Action is
     * expected; the navigation SDK's enum defines values.
     */
    enum Action {
    }

    enum MapStateMode {
    }

    /**
     * Only DAY is declared in this stub, so no night value can reach onDayNightChanged, unlike the
     * navigation SDK.
     */
    enum DayNightMode {
        DAY
    }

    void onStartYawing(String yawingTip);

    void onYawingSuccess();

    void onYawingArriveViaPoint(int index);

    void onFastExitWayInfoUpdate(Action action, String nextRoadName, int distance, String wayId);

    void onGuideInfoUpdate(BNaviInfo info);

    void onHeavyTraffic();

    void onHighWayInfoUpdate(Action action, BNHighwayInfo info);

    void onMapStateChange(MapStateMode mode);

    void onNaviGuideEnd();

    void onNotificationShow(String text);

    void onArriveDestination();

    void onRemainInfoUpdate(int remainDistance, int remainTime);

    void onArrivedWayPoint(int index);

    void onEnlargeMapUpdate(Action action, View view, String nextRoadName, int distance, String url, Bitmap bitmap);

    void onRoadNameUpdate(String name);

    void onSpeedUpdate(int speedKmh, int speedMs);

    void onLocationChange(BNaviLocation location);

    void onMainSideBridgeUpdate(int type);

    void onRoadConditionInfoUpdate(double progress, List<BNRoadCondition> conditions);

    void onViaListRemainInfoUpdate(Message msg);

    void onDayNightChanged(DayNightMode mode);
}
