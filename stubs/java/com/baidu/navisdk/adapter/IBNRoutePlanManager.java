/*
 * Stand-in for Baidu Navi SDK's route plan manager: plans a route between nodes and reports the
 * result to a Handler (not the real SDK).
 */
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.List;

public interface IBNRoutePlanManager {
    void routePlanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler);
}
