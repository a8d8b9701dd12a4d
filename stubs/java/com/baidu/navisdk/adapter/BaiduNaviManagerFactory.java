/*
 * Stand-in for Baidu Navi SDK's BaiduNaviManagerFactory: hands out the navigation managers. There
 * is no engine, routing service or voice: init succeeds, a route between two or more nodes is
 * reported planned, and the guide screen is an empty view (not the real SDK).
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNaviResultInfo;

import java.util.List;

public class BaiduNaviManagerFactory {
    /** Result codes the route plan handler receives. */
    private static final int ROUTE_PLAN_FAILED = 1003;
    private static final int ROUTE_PLAN_SUCCESS = 8000;

    private static boolean engineReady;

    private static final NaviManager naviManager = new NaviManager();
    private static final RoutePlanManager routePlanManager = new RoutePlanManager();
    private static final RouteGuideManager routeGuideManager = new RouteGuideManager();
    private static final TTSManager ttsManager = new TTSManager();

    private BaiduNaviManagerFactory() {
    }

    public static IBaiduNaviManager getBaiduNaviManager() {
        return naviManager;
    }

    public static IBNRoutePlanManager getRoutePlanManager() {
        return routePlanManager;
    }

    public static IBNRouteGuideManager getRouteGuideManager() {
        return routeGuideManager;
    }

    public static IBNTTSManager getTTSManager() {
        return ttsManager;
    }

    private static class NaviManager implements IBaiduNaviManager {
        @Override
        public void init(Context context, String sdcardRootPath, String appFolderName,
                         final INaviInitListener listener) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    engineReady = true;
                    if (listener != null) {
                        listener.initStart();
                        listener.initSuccess();
                    }
                }
            });
        }
    }

    private static class RoutePlanManager implements IBNRoutePlanManager {
        @Override
        public void routePlanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle extras,
                                    Handler handler) {
            if (handler == null) {
                return;
            }
            boolean planned = engineReady && nodes != null && nodes.size() >= 2;
            // Only the final result code is sent, at once on the handler's queue; the real SDK
            // plans the route over the network and sends a start message before the result.
            handler.obtainMessage(planned ? ROUTE_PLAN_SUCCESS : ROUTE_PLAN_FAILED).sendToTarget();
        }
    }

    /**
     * Shows an empty view; back leaves the hosting activity.
     */
    private static class RouteGuideManager implements IBNRouteGuideManager {
        private IBNaviListener naviListener;
        private IBNaviViewListener naviViewListener;
        private Activity activity;

        @Override
        public void setNaviListener(IBNaviListener listener) {
            naviListener = listener;
        }

        @Override
        public void setNaviViewListener(IBNaviViewListener listener) {
            naviViewListener = listener;
        }

        @Override
        public BNaviResultInfo getNaviResultInfo() {
            return new BNaviResultInfo();
        }

        @Override
        public View onCreate(Activity activity, BNGuideConfig config) {
            this.activity = activity;
            return new FrameLayout(activity);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroy(boolean isNaviEnd) {
            activity = null;
            naviListener = null;
            naviViewListener = null;
        }

        @Override
        public void onForeground() {
        }

        @Override
        public void onBackground() {
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            return false;
        }

        @Override
        public void onBackPressed(boolean isLandscape, boolean isUserClick) {
            if (activity != null) {
                activity.finish();
            }
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        }
    }

    private static class TTSManager implements IBNTTSManager {
        private IBNOuterTTSPlayerCallback player;
        private IOnTTSPlayStateChangedListener stateListener;
        private Handler stateHandler;

        @Override
        public void initTTS(IBNOuterTTSPlayerCallback callback) {
            // The callback is only stored and is never asked to speak, unlike the real SDK, which
            // hands guidance text to the outer TTS player during navigation.
            player = callback;
        }

        @Override
        public void setOnTTSStateChangedListener(IOnTTSPlayStateChangedListener listener) {
            stateListener = listener;
        }

        @Override
        public void setOnTTSStateChangedHandler(Handler handler) {
            stateHandler = handler;
        }
    }
}
