/*
 * Starts driving navigation with the Baidu navigation SDK between the inherited points sLaLn and
 * eLaLn. execute first checks that GPS is on and that the two points are more than 100 apart, then
 * calls startNavi. While the engine is not ready, startNavi only calls initNavi. initNavi prepares
 * a folder on external storage, asks for storage and location permissions where needed, and
 * initializes the engine; its success callback sets hasInitSuccess and applies settings. A later
 * startNavi asks once for phone-state permission, shows a progress dialog, plans the route and
 * opens BNGuideActivity when the SDK asks for guidance.
 */
package com.yw.hansong.maps.bmap;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.yw.hansong.R;
import com.yw.hansong.maps.MapUtils;
import com.yw.hansong.maps.Navi;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.ResUtil;
import com.yw.hansong.views.MToast;
import com.yw.hansong.views.ConfirmDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 百度地图导航
 */

public class BNavi extends Navi {

    /**
     * Used both as the log tag and as the app folder name given to the engine's init and created
     * by initDirs.
     */
    private static final String APP_FOLDER_NAME = "HanSong BNavi";
    /**
     * Root of external storage, filled in by initDirs; it stays null when storage is not mounted,
     * and initNavi then does nothing.
     */
    private String mSDCardPath = null;

    /**
     * Of these four keys, only ROUTE_PLAN_NODE is used in this class, as the extra that carries
     * the start node to BNGuideActivity.
     */
    public static final String ROUTE_PLAN_NODE = "routePlanNode";
    public static final String SHOW_CUSTOM_ITEM = "showCustomItem";
    public static final String RESET_END_NODE = "resetEndNode";
    public static final String VOID_MODE = "voidMode";

    /**
     * Set only by the engine's initSuccess callback; until it is true, startNavi re-runs initNavi
     * instead of planning a route.
     */
    private boolean hasInitSuccess = false;
    private static final int authBaseRequestCode = 1;
    private static final int authComRequestCode = 2;
    /**
     * Makes startNavi request phone-state permission at most once per instance; on later calls
     * without it, startNavi only logs and plans anyway.
     */
    private boolean hasRequestComAuth = false;


    /**
     * Both must be granted on API 23+ before initNavi will initialize the engine.
     */
    private static final String [] authBaseArr = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private static final String [] authComArr = {
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Kept so that a dialog from an earlier check is dismissed before a new one is shown.
     */
    ConfirmDialogFragment mTextViewDialog;

    /**
     * Returns true when GPS is on, and also when mContext is null because nothing can be checked
     * then; otherwise it offers to open location settings and returns false, so the caller must
     * try again after the user enables GPS.
     */
    private boolean checkGPS() {
        boolean hasOpen = true;
        if (mContext==null) return hasOpen;

        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启，如果没有则提示开启
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) == false) {
            if (mTextViewDialog != null) {
                mTextViewDialog.dismiss();
            }
            mTextViewDialog = new ConfirmDialogFragment(mContext, R.string.tips, R.string.PS_open_location_info);
            // 确认后跳转至定位设置界面
            mTextViewDialog.setOnConfirmClickListener(new ConfirmDialogFragment.ConfirmClickListener() {
                @Override
                public void onClick() {
                    //这个方法是直接跳转到系统中GPS的设置界面
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // The result for request code 0 is not handled in this class.
                    mContext.startActivityForResult(intent, 0);
                }
            });
            mTextViewDialog.show(mContext.getSupportFragmentManager(),"Open Location Info");
            hasOpen = false;
        }
        return hasOpen;
    }

    @Override
    public void execute() {
        if (checkGPS() == false) {
            return;
        }

        // Trip too short: if the value from MapUtils.getDistance is at most 100, a toast is shown
        // instead of navigating.
        double distance = MapUtils.getDistance(sLaLn, eLaLn);
        if (distance<=100) {// 100米以内不导航
            MToast.makeText(R.string.PS_navi_too_close);
            return;
        }
        // Without a context, execute ends silently.
        if (mContext!=null) {
            startNavi();
        }
    }

    public void startNavi() {
        if (!hasInitSuccess){
            Log.d(APP_FOLDER_NAME, "还未初始化!");
            // Initialization finishes asynchronously, or waits on a permission dialog, so this
            // call never navigates; startNavi must be called again once hasInitSuccess is true.
            initNavi();
            return;
        }

        // Runtime permissions exist only from API 23.
        if (Build.VERSION.SDK_INT >= 23 && hasCompletePhoneAuth() == false){
            if (hasRequestComAuth == false) {
                hasRequestComAuth = true;
                mContext.requestPermissions(authComArr, authComRequestCode);
                return;
            }else {
                Log.d(APP_FOLDER_NAME, "没有完备的权限!");
            }
        }

        // Message 1 shows the planning dialog; eventListerner posts 0 to close it.
        progressHandler.sendEmptyMessage(1);//显示
        // Longitude comes before latitude here, in BD09LL, the same bd09ll type BOnLocationChange
        // asks its location client for.
        BNRoutePlanNode sNode = new BNRoutePlanNode(sLaLn.lng, sLaLn.lat, sLaLn.content, null, BNRoutePlanNode.CoordinateType.BD09LL);
        BNRoutePlanNode eNode = new BNRoutePlanNode(eLaLn.lng, eLaLn.lat, eLaLn.content, null, BNRoutePlanNode.CoordinateType.BD09LL);
        if (sNode != null && eNode != null) {
            List<BNRoutePlanNode> list = new ArrayList<>();
            list.add(sNode);
            list.add(eNode);
            // The start node is handed to DemoRoutePlanListener so it can be passed on to the
            // guidance screen.
            BaiduNaviManager.getInstance().launchNavigator(mContext, list, 1, true, new DemoRoutePlanListener(sNode), eventListerner);
        }
    }

    private ProgressDialog mProgressDialog;
    /**
     * A what of 1 builds and shows a new cancelable dialog; any other value dismisses the dialog
     * last stored in mProgressDialog.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mProgressDialog = new ProgressDialog(mContext);
                mProgressDialog.setMessage(ResUtil.getString(R.string.path_planning));
                mProgressDialog.setCancelable(true);
                mProgressDialog.show();
            } else {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }
        }
    };


    @Override
    public void initNavi() {
        // Stops without initializing when storage is not mounted or the folder could not be made.
        if (initDirs()){
            // 申请权限
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && !hasBasePhoneAuth()) {
                // The permission result is not handled in this class; initNavi has to run again
                // after it is granted.
                mContext.requestPermissions(authBaseArr, authBaseRequestCode);
                return;
            }

            // Init gets the storage root, the folder name, the lifecycle listener, the TTS handler
            // and the TTS state listener.
            BaiduNaviManager.getInstance().init(mContext, mSDCardPath, APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {
                @Override
                public void onAuthResult(int status, String msg) {
                    // A status of 0 means the key check passed; either way the result is only
                    // logged.
                    if (0 == status) {
                        Log.d(APP_FOLDER_NAME, "key校验成功!");
                    } else {
                        Log.d(APP_FOLDER_NAME, "key校验失败, " + msg);
                    }
                }

                @Override
                public void initStart() {
                    Log.d(APP_FOLDER_NAME, "百度导航引擎初始化开始");
                }

                @Override
                public void initSuccess() {
                    Log.d(APP_FOLDER_NAME, "百度导航引擎初始化成功");
                    // This only marks the engine ready; it does not resume a startNavi call that
                    // was waiting for it.
                    hasInitSuccess = true;
                    initSetting();
                }

                @Override
                public void initFailed() {
                    Log.d(APP_FOLDER_NAME, "百度导航引擎初始化失败");
                }
            }, null, ttsHandler, ttsPlayStateListener);
        }
    }

    /**
     * 内部TTS播报状态回传handler
     */
    private Handler ttsHandler = new Handler(){
        // Only the start and end of TTS playback are logged; other message types are ignored.
        public void handleMessage(Message msg) {
            int type = msg.what;
            switch (type) {
                case BaiduNaviManager.TTSPlayMsgType.PLAY_START_MSG: {
                    Log.d(APP_FOLDER_NAME, "Handler : TTS play start");
                    break;
                }
                case BaiduNaviManager.TTSPlayMsgType.PLAY_END_MSG: {
                    Log.d(APP_FOLDER_NAME, "Handler : TTS play end");
                    break;
                }
                default :
                    break;
            }
        }
    };



    BaiduNaviManager.NavEventListener eventListerner = new BaiduNaviManager.NavEventListener() {

        @Override
        public void onCommonEventCall(int what, int arg1, int arg2, Bundle bundle) {
            // Every event, whatever its type, closes the progress dialog.
            progressHandler.sendEmptyMessage(0);
        }
    };


    /**
     * Only logs playback start and end.
     */
    private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new BaiduNaviManager.TTSPlayStateListener() {
        @Override
        public void playEnd() {
            Log.d(APP_FOLDER_NAME, "TTSPlayStateListener : TTS play end");
        }

        @Override
        public void playStart() {
            Log.d(APP_FOLDER_NAME, "TTSPlayStateListener : TTS play start");
        }
    };

    /**
     * 内部算路回调监听类
     * 算路成功后跳转到导航页面，失败时只记录日志。
     */
    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {
        /**
         * The start node of the route, later passed to BNGuideActivity.
         */
        private BNRoutePlanNode mBNRoutePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            // If an activity whose class name ends with BNGuideActivity is already open, no second
            // guidance screen is started.
            for (Activity ac : App.getInstance().getActivities()) {
                if (ac.getClass().getName().endsWith("BNGuideActivity")) {
                    return;
                }
            }
            Intent intent = new Intent(mContext, BNGuideActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ROUTE_PLAN_NODE, mBNRoutePlanNode);
            intent.putExtras(bundle);
            mContext.startActivity(intent);

        }

        @Override
        public void onRoutePlanFailed() {
            // A failed route plan is only logged, and the progress dialog stays until a navigation
            // event closes it.
            Log.d(APP_FOLDER_NAME, "算路失败");
        }
    }


    /**
     * Returns false when external storage is missing or mkdir throws. If mkdir just returns false,
     * the method still returns true.
     */
    private boolean initDirs() {
        mSDCardPath = getSdcardDir();
        if (mSDCardPath == null){
            return false;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    private String getSdcardDir() {
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    /**
     * True only when every permission in authBaseArr is granted to this package.
     */
    private boolean hasBasePhoneAuth() {
        PackageManager pm = mContext.getPackageManager();
        for (String auth : authBaseArr) {
            if (pm.checkPermission(auth, mContext.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The same check as hasBasePhoneAuth, made against authComArr.
     */
    private boolean hasCompletePhoneAuth() {
        PackageManager pm = mContext.getPackageManager();
        for (String auth : authComArr) {
            if (pm.checkPermission(auth, mContext.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**  设置路径规划和导航的个性化参数。包括路况条、语音播报、到达后退出等
     */
    private void initSetting(){
        // 设置全览路况条显示方式
        BNaviSettingManager.setShowTotalRoadConditionBar(1);
        // 设置语音播报类型
        BNaviSettingManager.setVoiceMode(1);
        // 设置是否显示实时路况
        BNaviSettingManager.setRealRoadCondition(1);
        //设置到达目的地时是否自动退出导航
        BNaviSettingManager.setIsAutoQuitWhenArrived(true);

        // This bundle passes the TTS app id to the SDK under the key tts_app_id.
        Bundle bundle = new Bundle();
        // 设置语音播报使用的APPID
        bundle.putString("tts_app_id", "YOUR_TTS_APP_ID");
        BNaviSettingManager.setNaviSdkParam(bundle);

    }

}
