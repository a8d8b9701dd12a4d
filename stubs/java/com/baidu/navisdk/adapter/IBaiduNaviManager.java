/*
 * Stand-in for Baidu Navi SDK's IBaiduNaviManager: starts the navigation engine (not the real
 * SDK).
 */
package com.baidu.navisdk.adapter;

import android.content.Context;

public interface IBaiduNaviManager {

    interface INaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed(int errorCode);
    }

    void init(Context context, String sdcardRootPath, String appFolderName, INaviInitListener listener);
}
