/*
 * Stand-in for Baidu Navi SDK's IBNTTSManager: where the navigation voice goes and who hears its
 * state (not the real SDK).
 */
package com.baidu.navisdk.adapter;

import android.os.Handler;

public interface IBNTTSManager {

    interface IBNOuterTTSPlayerCallback {
        int getTTSState();

        int playTTSText(String content, String misc, int index, String id);

        void stopTTS();
    }

    interface IOnTTSPlayStateChangedListener {
        void onPlayStart();

        void onPlayEnd(String id);

        void onPlayError(int code, String message);
    }

    void initTTS(IBNOuterTTSPlayerCallback callback);

    void setOnTTSStateChangedListener(IOnTTSPlayStateChangedListener listener);

    void setOnTTSStateChangedHandler(Handler handler);
}
