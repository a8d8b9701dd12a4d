/*
 * Hosts Baidu turn-by-turn guidance: onCreate obtains the SDK's route-guide manager, asks it for
 * the guidance view and shows that view as the whole screen. Lifecycle, key, back, activity-result
 * and permission events are forwarded to that manager, so the SDK's view behaves as if it were the
 * activity itself. Navigation and voice listeners registered in onCreate mostly write to
 * NaviLogger, feed guide, remaining-distance and road-name updates to the NaviInfoPanel, and close
 * the activity when guidance ends. onDestroy tears this down, clearing the listeners and dropping
 * the manager reference.
 */
package com.yw.hansong.maps.bmap;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.baidu.navisdk.adapter.IBNTTSManager;
import com.baidu.navisdk.adapter.IBNaviListener;
import com.baidu.navisdk.adapter.IBNaviViewListener;
import com.baidu.navisdk.adapter.struct.BNGuideConfig;
import com.baidu.navisdk.adapter.struct.BNHighwayInfo;
import com.baidu.navisdk.adapter.struct.BNRoadCondition;
import com.baidu.navisdk.adapter.struct.BNaviInfo;
import com.baidu.navisdk.adapter.struct.BNaviLocation;
import com.baidu.navisdk.adapter.struct.BNaviResultInfo;

import java.util.List;

public class BNGuideActivity extends FragmentActivity {


    private static final String logTag = "com.yw.hansong.maps.bmap.BNGuideActivity";

    /**
     * Set in onCreate and nulled in onDestroy; every forwarding method assumes onCreate has
     * already run.
     */
    private IBNRouteGuideManager routeGuideManager;
    /**
     * Read only by setupStatusBar to choose dark status-bar icons; onDayNightChanged receives a
     * parameter of the same name, so that callback leaves this field at DAY.
     */
    private IBNaviListener.DayNightMode dayNightMode = IBNaviListener.DayNightMode.DAY;
    /**
     * Created in onCreate before the listeners are registered, so guidance callbacks that update
     * it find it set.
     */
    NaviInfoPanel infoPanel;
    /**
     * Holds the view returned by the SDK; when it is null nothing is set as content, and it also
     * serves as the anchor when the info panel is shown.
     */
    View guideView;

    /**
     * 语音播报状态回调
     */
    private void initTtsListeners() {
        // Voice playback events are only logged; they change no state in this activity.
        BaiduNaviManagerFactory.getTTSManager()
                .setOnTTSStateChangedListener(new IBNTTSManager.IOnTTSPlayStateChangedListener() {
                    @Override
                    public void onPlayStart() {
                        Log.e("BNSDKDemo", "ttsCallback.onPlayStart");
                        NaviLogger.getInstance().log("ttsCallback.onPlayStart");
                    }

                    @Override
                    public void onPlayEnd(String s) {
                        Log.e("BNSDKDemo", "ttsCallback.onPlayEnd");
                        NaviLogger.getInstance().log("ttsCallback.onPlayEnd");
                    }

                    @Override
                    public void onPlayError(int i, String s) {
                        Log.e("BNSDKDemo", "ttsCallback.onPlayError:" + s);
                        NaviLogger.getInstance().log("ttsCallback.onPlayError");
                    }
                });

        // Bound to the main looper so that handleMessage runs on the UI thread.
        BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Log.e("BNSDKDemo", "ttsHandler.msg.what=" + msg.what);
                NaviLogger.getInstance().log("ttsHandler.msg.what=" + msg.what);
            }
        });
    }

    /**
     * 初始化导航信息回调
     */
    private void initNaviListeners() {
        // 设置导航状态回调监听
        BaiduNaviManagerFactory.getRouteGuideManager().setNaviListener(new IBNaviListener() {
            @Override
            public void onStartYawing(String yawingTip) {

            }

            @Override
            public void onYawingSuccess() {
                NaviLogger.getInstance().log("偏航成功的回调");
            }

            @Override
            public void onYawingArriveViaPoint(int i) {

            }

            @Override
            public void onFastExitWayInfoUpdate(Action action, String nextRoadName, int distanceInfo, String wayId) {
                NaviLogger.getInstance().log("快速路出口信息——" + action + " " + nextRoadName + " 出口还有" + distanceInfo + "米");
            }

            @Override
            public void onGuideInfoUpdate(BNaviInfo info) {
                NaviLogger.getInstance().log("诱导信息——" + info.toString());
                // Each guide update refreshes the panel, which keeps the panel in step with the
                // SDK's current manoeuvre.
                infoPanel.updateGuideInfo(info);
            }


            @Override
            public void onHeavyTraffic() {
                Log.e(logTag, "onHeavyTraffic");
                NaviLogger.getInstance().log("导航中前方一公里出现严重拥堵的回调");
            }

            @Override
            public void onHighWayInfoUpdate(Action action, BNHighwayInfo highwayInfo) {
                NaviLogger.getInstance().log("高速信息——" + action + " " + highwayInfo.toString());
            }

            @Override
            public void onMapStateChange(MapStateMode mapStateMode) {
                NaviLogger.getInstance().logWithTag("底图操作态和导航态的回调: 别老摸就不会老回调了_为什么不自动变回导航态？_gb", "onMapStateChange");
            }

            @Override
            public void onNaviGuideEnd() {
                // Closing here leads to onDestroy, which releases the manager and clears the
                // listeners.
                finish();
            }

            @Override
            public void onNotificationShow(String notificationText) {
                Log.e(logTag, notificationText);
                NaviLogger.getInstance().log("导航中通知型消息的回调" + notificationText);
            }

            @Override
            public void onArriveDestination() {
                // The summary is read from the manager at arrival time and shown briefly as a
                // toast as well as logged.
                BNaviResultInfo result = BaiduNaviManagerFactory.getRouteGuideManager().getNaviResultInfo();
                Toast.makeText(BNGuideActivity.this, "导航结算数据: " + result.toString(), Toast.LENGTH_SHORT).show();
                NaviLogger.getInstance().log("抵达目的地：" + result.toString());
            }

            @Override
            public void onRemainInfoUpdate(int remainDistance, int remainTime) {
                NaviLogger.getInstance().log("距离目的地的剩余——" + remainDistance + "m " + remainTime + "s");
                // Per the log text, remainDistance is in metres and remainTime in seconds; the
                // panel receives both unchanged.
                infoPanel.updateRemainInfo(remainDistance, remainTime);
            }

            @Override
            public void onArrivedWayPoint(int with) {
                NaviLogger.getInstance().log("到达途径点——" + with);
            }

            @Override
            public void onEnlargeMapUpdate(Action action, View view, String nextRoadName, int distance, String urlResult, Bitmap bitmap) {
                NaviLogger.getInstance().log("放大图回调信息——不想写了自己看吧_gb");
            }

            @Override
            public void onRoadNameUpdate(String name) {
                NaviLogger.getInstance().log("当前路名更新——" + name);
                // The panel shows the current road name as soon as the SDK reports it.
                infoPanel.updateRoadName(name);
            }

            @Override
            public void onSpeedUpdate(int speedKhm, int speedMs) {
                NaviLogger.getInstance().log("当前车速：" + speedKhm + " 是否超速：" + speedMs);
            }

            @Override
            public void onLocationChange(BNaviLocation location) {
                NaviLogger.getInstance().log("GPS位置有更新时的回调:");
            }

            @Override
            public void onMainSideBridgeUpdate(int type) {
                NaviLogger.getInstance().log("主辅路、高架桥信息更新:" + type + " 意义不明？？—gb");
            }

            @Override
            public void onRoadConditionInfoUpdate(double all, List<BNRoadCondition> roadConditionList) {
                NaviLogger.getInstance().log("路况信息更新 进度：" + all + " 路况：。。。");
            }

            @Override
            public void onViaListRemainInfoUpdate(Message msg) {

            }

            @Override
            public void onDayNightChanged(DayNightMode dayNightMode) {
                NaviLogger.getInstance().log("日夜更替信息回调" + dayNightMode);
            }
        });

        // 设置导航的view回调监听
        BaiduNaviManagerFactory.getRouteGuideManager().setNaviViewListener(new IBNaviViewListener() {
            @Override
            public void onMapMoved() {
                Log.e(logTag, "onMapMoved");
                NaviLogger.getInstance().log("移动地图的回调");
            }

            @Override
            public void onBottomBarClick(Action action) {
                NaviLogger.getInstance().log("底部中间部分点击");
            }

            @Override
            public void onFullViewWindowClick(boolean isClickFullView) {
                NaviLogger.getInstance().log("全览小窗口的点击");
            }

            @Override
            public void onFullViewButtonClick(boolean show) {
                NaviLogger.getInstance().log("全览按钮的点击");
            }

            @Override
            public void onNaviTurnClick() {
                NaviLogger.getInstance().log("界面左上角转向操作的点击");
            }

            @Override
            public void onZoomLevelChange(int level) {
                NaviLogger.getInstance().log("地图缩放等级:" + level);
            }

            @Override
            public void onMapClicked(double x, double y) {
                NaviLogger.getInstance().logWithTag("地图点击的回调(国测局GCJ02坐标):x=" + x + " y=" + y, "onMapClicked");
            }

            @Override
            public void onRefreshBtnClick() {
                NaviLogger.getInstance().log("刷新按钮");
            }

            @Override
            public void onNaviBackClick() {
                Log.e(logTag, "onNaviBackClick");
                NaviLogger.getInstance().log("导航页面左下角退出按钮点击");

            }

            @Override
            public void onNaviSettingClick() {
                Log.e(logTag, "onNaviSettingClick");
                NaviLogger.getInstance().log("底部右边更多设置按钮点击");
            }

            @Override
            public void onFloatViewClicked() {
                NaviLogger.getInstance().log("后台诱导悬浮窗的点击");
                // Tapping the background floating window brings guidance back by starting this
                // same activity again.
                try {
                    Intent intent = new Intent();
                    intent.setPackage(getPackageName());
                    // Class.forName on this class's own name resolves to this class; a
                    // ClassNotFoundException is only printed.
                    intent.setClass(BNGuideActivity.this, Class.forName(BNGuideActivity.class.getName()));
                    // NEW_TASK allows the start from a window outside the activity stack, and
                    // RESET_TASK_IF_NEEDED brings the existing task to the front.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    startActivity(intent);
                } catch (ClassNotFoundException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onMainInfoPanCLick() {
                NaviLogger.getInstance().log("诱导面板的点击");
                // Opens the info panel at the bottom centre of the guidance view with no offset.
                infoPanel.showAtLocation(guideView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            }
        });
    }

    /**
     * 设置状态栏相关
     */
    private boolean setupStatusBar() {
        // 将状态栏设置成全屏沉浸式的
        int buildVersion = android.os.Build.VERSION.SDK_INT;
        final Window window = this.getWindow();
        // 根据不同系统，做一些控制
        int statusColor = buildVersion >= Build.VERSION_CODES.M ? Color.TRANSPARENT : 0x2D000000;
        window.setStatusBarColor(statusColor);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so dark status icons are
        // applied only on those versions.
        if (buildVersion >= Build.VERSION_CODES.M) {
            final int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(option);
            // The flags are read back after being set so the light-bar flag is added on top rather
            // than replacing them.
            int visibility = window.getDecorView().getSystemUiVisibility();
            if (dayNightMode == IBNaviListener.DayNightMode.DAY) {
                visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(visibility);
        } else {
            final int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(option);
        }
        // The window must draw system bar backgrounds for the status-bar colour set above to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Every path returns true, so the SDK is always told that full screen is supported.
        return true;
    }

    private void clearTtsListeners() {
        BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedListener(null);
        BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedHandler(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        routeGuideManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The empty body means orientation requests made through this activity, including the SDK's,
     * have no effect.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        routeGuideManager.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isFullScreen = setupStatusBar();
        Bundle bundle = new Bundle();
        // Passed to the SDK in the guide config so its view lays itself out for a full-screen
        // window.
        bundle.putBoolean("is_support_full_screen", isFullScreen);
        routeGuideManager = BaiduNaviManagerFactory.getRouteGuideManager();
        BNGuideConfig config = new BNGuideConfig.Builder()
                .params(bundle)
                .build();
        // The manager builds and returns the whole guidance UI; the returned view is the only
        // content of this activity.
        guideView =  routeGuideManager.onCreate(this, config);
        if (guideView != null) {
            setContentView(guideView);
        }
        infoPanel = new NaviInfoPanel(this);

        // Listener registration comes after infoPanel is created, because several navigation
        // callbacks write to the panel.
        initTtsListeners();
        initNaviListeners();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // The SDK's guidance is destroyed first, then its listeners are cleared so it holds no
        // callbacks into this finished activity.
        routeGuideManager.onDestroy(false);
        clearTtsListeners();
        routeGuideManager.setNaviListener(null);
        routeGuideManager.setNaviViewListener(null);
        // Any forwarding method called after this point would meet a null manager.
        routeGuideManager = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The SDK gets the key first; the default handling runs only if the SDK did not consume
        // it.
        boolean ret = routeGuideManager.onKeyDown(keyCode, event);
        if (!ret) {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    protected void onPause() {
        super.onPause();
        routeGuideManager.onPause();
        // The screen may sleep again once guidance is no longer in the foreground; onResume
        // restores the flag.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        routeGuideManager.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With the float_window preference on, the SDK is told it is returning to the foreground
        // before its onStart.
        if (BNaviPrefs.getBooleanPref(this, "float_window")) {
            routeGuideManager.onForeground();
        }
        routeGuideManager.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        routeGuideManager.onStop();
        // The matching background call comes after onStop, so the SDK can show its floating window
        // while the activity is hidden.
        if (BNaviPrefs.getBooleanPref(this, "float_window")) {
            routeGuideManager.onBackground();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back does not finish the activity here; leaving is
        // handled by the SDK, for example through onNaviGuideEnd.
        routeGuideManager.onBackPressed(false, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Permission results go only to the SDK, which is the part of the screen that requests
        // them.
        routeGuideManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
