/*
 * Stand-in for the older Baidu Navi SDK entry point BaiduNaviManager: init succeeds and a route
 * between two or more nodes is reported planned, so the caller opens its own guide screen; there
 * is no engine behind it (not the real SDK).
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class BaiduNaviManager {
    /** The event code passed to the event listener once a route request is answered. */
    private static final int EVENT_ROUTE_PLAN_ANSWERED = 1;

    private static BaiduNaviManager instance;

    private boolean initialized;
    private Handler ttsHandler;
    private TTSPlayStateListener ttsPlayStateListener;

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public interface NavEventListener {
        void onCommonEventCall(int what, int arg1, int arg2, Bundle bundle);
    }

    public interface TTSPlayStateListener {
        void playStart();

        void playEnd();
    }

    /** The message codes sent to the TTS handler given to init. */
    public static class TTSPlayMsgType {
        public static final int PLAY_START_MSG = 1;
        public static final int PLAY_END_MSG = 2;
    }

    private BaiduNaviManager() {
    }

    public static synchronized BaiduNaviManager getInstance() {
        if (instance == null) {
            instance = new BaiduNaviManager();
        }
        return instance;
    }

    public void init(Context context, String sdcardRootPath, String appFolderName,
                     final NaviInitListener listener, IBNTTSManager.IBNOuterTTSPlayerCallback ttsCallback,
                     Handler ttsHandler, TTSPlayStateListener ttsPlayStateListener) {
        this.ttsHandler = ttsHandler;
        this.ttsPlayStateListener = ttsPlayStateListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                if (listener != null) {
                    listener.initStart();
                    listener.initSuccess();
                }
            }
        });
    }

    /**
     * Returns false when the engine is not initialised. Otherwise the answer comes on the main
     * looper: the event listener hears that the request was answered, then the plan listener is
     * told to jump to the navigator (two or more nodes) or that planning failed.
     */
    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference,
                                   boolean isGpsNavi, final RoutePlanListener listener,
                                   final NavEventListener eventListener) {
        if (!initialized) {
            return false;
        }
        final boolean planned = nodes != null && nodes.size() >= 2;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) {
                    eventListener.onCommonEventCall(EVENT_ROUTE_PLAN_ANSWERED, 0, 0, null);
                }
                if (listener != null) {
                    if (planned) {
                        listener.onJumpToNavigator();
                    } else {
                        listener.onRoutePlanFailed();
                    }
                }
            }
        });
        return true;
    }
}
