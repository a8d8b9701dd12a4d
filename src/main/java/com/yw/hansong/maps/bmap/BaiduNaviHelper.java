/*
 * Drives Baidu turn-by-turn navigation from the inherited center point to the target point.
 * initNavi() resolves an app-specific external folder and checks permissions, then starts the SDK
 * engine asynchronously. Its success callback sets naviEngineReady, routes the SDK's voice output
 * to TtsHelper and broadcasts "com.navi.ready". startRoutePlan() re-runs initNavi() until that
 * flag is set. Once it is set, startRoutePlan() shows a progress dialog through progressHandler,
 * asks the SDK for a route and opens BNGuideActivity when planning succeeds.
 */
package com.yw.hansong.maps.bmap;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNTTSManager;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.yw.hansong.R;
import com.yw.hansong.maps.BaseMap;
import com.yw.hansong.maps.CoordTransform;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.TtsHelper;
import com.yw.hansong.views.ConfirmDialogFragment;
import com.yw.hansong.views.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Navigation helper on top of the Baidu navi SDK. initNavi() prepares the data folder, checks
 * permissions and starts engine init. start() checks GPS and distance, then plans a route. Route
 * planning needs a successful init first.
 */
public class BaiduNaviHelper extends BaseMap {

    /**
     * Both permissions must be granted; if either is missing, initNavi requests them and stops.
     */
    private static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Kept so that a repeated GPS prompt dismisses the previous dialog instead of stacking
     * another.
     */
    ConfirmDialogFragment locationDialog;
    private String naviDataPath = null;
    /**
     * Set only in initSuccess. startRoutePlan uses it to choose between planning a route and
     * re-running init.
     */
    private boolean naviEngineReady = false;
    private ProgressDialog progressDialog;
    /**
     * A message with what == 1 creates and shows a cancellable progress dialog; any other value
     * dismisses the dialog. Each show replaces the reference, so only the newest dialog can be
     * dismissed. The no-argument Handler constructor binds to the looper of the thread that
     * creates this object.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(ResourceUtils.getStringById(R.string.calculating_route));
                progressDialog.setCancelable(true);
                progressDialog.show();
            } else {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        }
    };

    /**
     * Returns false after showing the enable-GPS prompt, which makes start() return early. With no
     * activity it returns true, so start() goes on to the distance check.
     */
    private boolean ensureGpsEnabled() {
        if (activity == null) {
            return true;
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (locationDialog != null) {
                locationDialog.dismiss();
            }
            locationDialog = new ConfirmDialogFragment(activity, R.string.enable_gps, R.string.confirm_enable_gps);
            locationDialog.setOnConfirmClickListener(() -> {
                // Confirming opens the system location settings, started for a result with request
                // code 0.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activity.startActivityForResult(intent, 0);
            });
            locationDialog.show(activity.getSupportFragmentManager(), "Open Location Info");
            return false;
        }
        return true;
    }

    private boolean hasRequiredPermissions() {
        PackageManager packageManager = activity.getPackageManager();
        for (String permission : REQUIRED_PERMISSIONS) {
            if (packageManager.checkPermission(permission, activity.getPackageName())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private boolean prepareNaviDir() {
        // Fills the field that initNavi later passes to the SDK as its data path.
        naviDataPath = getNaviDataPath();
        if (naviDataPath == null) {
            return false;
        }
        File file = new File(naviDataPath, "Tracker_BNavi");
        if (!file.exists()) {
            try {
                file.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return true;
    }

    /**
     * Hands the SDK's spoken guidance to TtsHelper.getInstance(activity). Text to play, state
     * queries and stop requests all go there.
     */
    private void initTts() {
        TtsHelper.getInstance(activity);
        BaiduNaviManagerFactory.getTTSManager().initTTS(new IBNTTSManager.IBNOuterTTSPlayerCallback() {
            @Override
            public int playTTSText(String content, String misc, int index, String id) {
                TtsHelper.getInstance(activity).speak(content);
                Log.e("Tracker_BNavi", content);
                // Reports 0 to the SDK once the text has been handed to TtsHelper.
                return 0;
            }

            @Override
            public int getTTSState() {
                return TtsHelper.getInstance(activity).getPlayState();
            }

            @Override
            public void stopTTS() {
                TtsHelper.getInstance(activity).stop();
            }
        });
    }

    @Override
    public void start() {
        if (!ensureGpsEnabled()) {
            return;
        }
        // The distance comes from CoordTransform. A value of 100 or less, for example 80, counts
        // as start and destination being the same, so a toast is shown instead of planning.
        double distance = CoordTransform.distance(center, target);
        if (distance <= 100) {
            ToastUtils.showResToast(R.string.same_start_target);
            return;
        }

        if (activity != null) {
            startRoutePlan();
        }
    }

    @Override
    public void initNavi() {
        if (!prepareNaviDir()) {
            return;
        }
        // Runtime permissions exist only from API 23. After requesting them (request code 1), init
        // is not attempted here; initNavi() has to be called again once they are granted.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!hasRequiredPermissions()) {
                activity.requestPermissions(REQUIRED_PERMISSIONS, 1);
                return;
            }
        }

        // Init completes asynchronously. Until initSuccess runs, any startRoutePlan call starts
        // yet another initNavi.
        BaiduNaviManagerFactory.getBaiduNaviManager().init(activity, naviDataPath, "Tracker_BNavi", new IBaiduNaviManager.INaviInitListener() {

            @Override
            public void initSuccess() {
                Log.d("Tracker_BNavi", "百度导航引擎初始化成功");
                naviEngineReady = true;
                initTts();
                // Other components can listen for this action to learn that the engine is ready;
                // no extras are attached.
                activity.sendBroadcast(new Intent("com.navi.ready"));
            }

            @Override
            public void initStart() {
                Log.d("Tracker_BNavi", "百度导航引擎初始化开始");
            }

            @Override
            public void onAuthResult(int status, String msg) {
                if (status == 0) {
                    Log.d("Tracker_BNavi", "key校验成功!");
                } else {
                    Log.d("Tracker_BNavi", "key校验失败, " + msg);
                }
            }

            @Override
            public void initFailed(int i) {
                // Failure leaves naviEngineReady false, so the next route request retries init.
                Log.d("Tracker_BNavi", "百度导航引擎初始化失败");
            }
        });
    }

    public void startRoutePlan() {
        // Without a ready engine this only starts init and returns. The route has to be requested
        // again after init succeeds.
        if (!naviEngineReady) {
            Log.d("Tracker_BNavi", "还未初始化!");
            initNavi();
            return;
        }
        progressHandler.sendEmptyMessage(1);
        // The start node is the current center and the end node is the target. Each point's
        // content string serves as both name and description.
        BNRoutePlanNode sNode = new BNRoutePlanNode.Builder()
                .latitude(center.lat)
                .longitude(center.lng)
                .name(center.content)
                .description(center.content).build();

        BNRoutePlanNode eNode = new BNRoutePlanNode.Builder().
                latitude(target.lat)
                .longitude(target.lng)
                .name(target.content)
                .description(target.content).build();

        List<BNRoutePlanNode> list = new ArrayList<>();
        list.add(sNode);
        list.add(eNode);

        Bundle bundle = new Bundle();
        bundle.putInt("sub_vehicle", 1);
        // Results are delivered on the main looper. Only 1003 (failure) and 8000 (success) are
        // handled, and both dismiss the progress dialog first. Any other code leaves the dialog up
        // until the user cancels it.
        BaiduNaviManagerFactory.getRoutePlanManager().routePlanToNavi(list, 1, bundle, new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // route planning failed
                    case 1003:
                        progressHandler.sendEmptyMessage(0);
                        Toast.makeText(activity, "算路失败", Toast.LENGTH_SHORT).show();
                        break;
                    // route planned, open the guide screen
                    case 8000:
                        progressHandler.sendEmptyMessage(0);
                        Intent intent = new Intent(activity, BNGuideActivity.class);
                        activity.startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    private String getNaviDataPath() {
        // Returns the "files" subfolder of the app's external files directory with a trailing
        // slash. It returns null when external storage is unavailable, which stops prepareNaviDir
        // and therefore initNavi.
        File dir = activity.getExternalFilesDir("files");
        if (dir == null) {
            return null;
        }
        return dir.getPath() + "/";
    }
}
