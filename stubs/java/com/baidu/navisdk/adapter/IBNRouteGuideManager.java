/*
 * Stand-in for Baidu Navi SDK's IBNRouteGuideManager: the guide screen that an activity hosts and
 * forwards its lifecycle to (not the real SDK).
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNaviResultInfo;

public interface IBNRouteGuideManager {
    void setNaviListener(IBNaviListener listener);

    void setNaviViewListener(IBNaviViewListener listener);

    BNaviResultInfo getNaviResultInfo();

    View onCreate(Activity activity, BNGuideConfig config);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy(boolean isNaviEnd);

    void onForeground();

    void onBackground();

    boolean onKeyDown(int keyCode, KeyEvent event);

    void onBackPressed(boolean isLandscape, boolean isUserClick);

    void onConfigurationChanged(Configuration newConfig);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
