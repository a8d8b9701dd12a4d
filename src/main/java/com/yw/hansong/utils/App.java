/*
 * Application subclass that starts the third-party SDKs once privacy consent is stored, and holds
 * the state of the signed-in session for the whole process. Other code reaches it through the
 * static instance set in onCreate. It reads users, devices, device models, crowds, locations and
 * message types through lazy getters, which build each cache on first use from the DAOs or
 * preferences. Activities are tracked in a list that addActivity fills. logout and clearAll tear
 * this state down, so the next getter call starts from empty and recreates any helper object it
 * needs.
 */
package com.yw.hansong.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.amap.api.location.AMapLocationClient;
import com.baidu.lbsapi.BMapManager;
import com.baidu.lbsapi.MKGeneralListener;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.activity.Loading;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.DeviceGroupBean;
import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.bean.LocationBean;
import com.yw.hansong.bean.MsgTypeBean;
import com.yw.hansong.bean.UserBean;
import com.yw.hansong.bean.forgroup.CrowdBean;
import com.yw.hansong.db.DeviceDao;
import com.yw.hansong.db.HanSongDbHelper;
import com.yw.hansong.db.UserDao;
import com.yw.hansong.entry.ActionEvent;
import com.yw.hansong.maps.BaseMap;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.push.PushHelper;
import com.yw.hansong.views.ToastUtils;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class App extends Application {
    /**
     * Assigned in onCreate, so it is null until the framework has created the application.
     */
    public static App instance;
    /**
     * Computed once in onCreate from the debuggable flag in ApplicationInfo.
     */
    public static boolean debuggable;
    private UserBean user;
    private UserDao dbManager;
    private Map<Integer, DeviceModelBean> deviceModels;
    /**
     * Public and never reassigned; clearAll empties it in place instead of replacing it.
     */
    public ArrayList<DeviceGroupBean> deviceGroups = new ArrayList<>();
    /**
     * Keyed by DeviceId; LinkedHashMap keeps the order in which devices were loaded or put.
     */
    private LinkedHashMap<Integer, DeviceBean> devices;
    private LinkedHashMap<Integer, CrowdBean> crowds;
    /**
     * Keyed by DeviceId, the same key as devices, so removeDevice can drop both entries for one
     * device.
     */
    private LinkedHashMap<Integer, LocationBean> locations;
    private ArrayList<MsgTypeBean> msgTypes;
    private DeviceDao deviceDb;
    /**
     * Created by the first addActivity and set back to null by clearAll.
     */
    private List<Activity> activities;
    private Context appContext;
    public BaseMap mapController;
    public String account;
    public LaLn latLng;
    public boolean isLocation;
    public String City;

    public AssistedPosition assistedPosition;
    public BMapManager bMapManager = null;

    public boolean initialized;

    /**
     * Privacy agreement is recorded before initialize. If initialize throws, setCoordType is
     * skipped, but initEngineManager still runs.
     */
    private void initBaiduSdk() {
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        try {
            SDKInitializer.initialize(getApplicationContext());
            // 使用百度经纬度坐标
            SDKInitializer.setCoordType(CoordType.BD09LL);
        } catch (BaiduMapSDKException e) {
        }
        initEngineManager();
    }

    // 百度地图授权状态监听
    static class PermissionListener implements MKGeneralListener {

        @Override
        public void onGetPermissionState(int iError) {
        }
    }

    /**
     * An existing BMapManager is reused, but init is called again on every entry. A false return
     * only shows a toast and leaves the manager in place. It is built from appContext, so
     * appContext must already be set.
     */
    private void initEngineManager() {
        if (bMapManager == null) {
            bMapManager = new BMapManager(appContext);
        }

        if (!bMapManager.init(new PermissionListener())) {
            ToastUtils.showTextToast("BMapManager  初始化错误!");
        }
        Log.d("Baidu", "initEngineManager");
    }


    /**
     * preInit runs in every process. The full PushHelper.init runs only when UMUtils reports the
     * main process, and then on a new thread, off the caller's thread.
     */
    private void initPush() {

        UMConfigure.setLogEnabled(true);//设置打印日志
        boolean preInit = UMUtils.isMainProgress(this);
        //预初始化
        PushHelper.preInit(this);
        //正式初始化
        if (preInit) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PushHelper.init(getApplicationContext());
                }
            }).start();

        }
    }

    /**
     * Tests FLAG_DEBUGGABLE in the ApplicationInfo flags; any exception leaves the result false.
     */
    private static boolean isDebuggable(Context ctx) {
        boolean debuggable = false;
        try {
            ApplicationInfo appinfo = ctx.getApplicationInfo();
            debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return debuggable;
    }

    /**
     * True only when an entry has this process's pid and its name equals the application's default
     * process name. A secondary process of the same app has a different name, so it yields false.
     */
    private boolean isMainProcess() {
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses();
        String mainProcessName = getApplicationInfo().processName;
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == myPid && mainProcessName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Everything here depends on the privacy preference. While it is false, onCreate skips all SDK
     * and channel setup.
     */
    public void init() {
        if (AppPreferences.getInstance().getBoolean(AppPreferences.privacyKey)) {

            initPush();
            // Notification channels are registered only from the main process, while push preInit
            // above runs in every process.
            if (isMainProcess()) {
                Noti.createChannels(this);
            }

            initBaiduSdk();

            // AMap needs both the privacy-shown and privacy-agreed flags set before its location
            // client is used.
            AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);
            AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
            new AppForegroundMonitor().register(this, new AppForegroundMonitor.ForegroundListener() {
                @Override
                public void onForeground() {
                }

                @Override
                public void onBack() {
                    // Going to the background is reported as ActionEvent(11) on the default
                    // EventBus; coming to the foreground posts nothing.
                    EventBus.getDefault().post(new ActionEvent(11));
                }
            });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        debuggable = isDebuggable(this);
        MultiDex.install(this);
        // appContext is assigned before init() because initEngineManager hands it to BMapManager.
        appContext = getApplicationContext();
        instance = this;
        CrashHandler.getInstance().init(appContext);
        init();
    }

    /**
     * Each call builds a fresh BaseMap and replaces the previous controller. The activity is
     * attached before initNavi is called.
     */
    public void setMapActivity(BActivity activity) {
        mapController = BaseMap.create();
        mapController.activity = activity;
        mapController.initNavi();
    }

    /**
     * Pending web callbacks are dropped and the auto-login preference is set to false. Loading is
     * then started, which needs FLAG_ACTIVITY_NEW_TASK because the start comes from the
     * application context. After that, the tracked activities are finished and clearAll wipes the
     * caches and the user and device tables.
     */
    public void logout() {
        WebTask.clearCallbacks();
        AppPreferences.getInstance().putBoolean2(AppPreferences.autoLoginKey, false);
        Intent i = new Intent(getContext(), Loading.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finishAllActivities();
        clearAll();
    }


    public List<Activity> getActivities() {
        return activities;
    }

    public void removeActivity(Activity activity) {
        if (activities != null) {
            activities.remove(activity);
        }
    }

    /**
     * Each cache is reached through its getter, which creates it if absent, and is then cleared
     * and nulled, so the next getter call rebuilds it for a new session. The DAOs are nulled too,
     * so later calls create new ones.
     */
    public void clearAll() {
        activities.clear();
        activities = null;
        getUserDb().clearUsers();
        getDeviceDb().deleteAll();
        dbManager = null;
        deviceDb = null;
        user = null;
        getDeviceModelMap().clear();
        deviceModels = null;
        deviceGroups.clear();
        getDeviceMap().clear();
        devices = null;
        getCrowdMap().clear();
        crowds = null;
        getLocationMap().clear();
        locations = null;
        getMsgTypes().clear();
        msgTypes = null;

        HanSongDbHelper.getInstance().close2();

        // getAssistedPosition creates an instance if none exists, so onDestroy always has a
        // target. The field is then nulled so the next session builds a fresh one.
        getAssistedPosition().onDestroy();
        assistedPosition = null;
    }

    /**
     * Duplicates are not checked; an activity added twice appears twice.
     */
    public void addActivity(Activity activity) {
        if (activities == null) {
            activities = new ArrayList<>();
        }
        activities.add(activity);
    }

    /**
     * The device is removed from the in-memory map, the location cache and the device table.
     */
    public void removeDevice(int deviceId) {
        getDeviceMap().remove(deviceId);
        getLocationMap().remove(deviceId);
        getDeviceDb().deleteDevice(deviceId);
    }

    /**
     * Activities that are already finishing are skipped. If the list changes during iteration, the
     * ConcurrentModificationException restarts the whole pass from the beginning.
     */
    public void finishAllActivities() {
        try {
            for (Activity activity : activities) {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
            activities.clear();
        } catch (ConcurrentModificationException e) {
            finishAllActivities();
        }
    }

    /**
     * Null or empty input gives an empty list. Otherwise the text must be a JSON array, and each
     * element is converted to cls using the custom adapter factory. A JSON object or scalar makes
     * getAsJsonArray throw IllegalStateException.
     */
    public <T> ArrayList<T> parseList(String msg, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(msg)) return list;
        JsonArray ary = new JsonParser().parse(msg).getAsJsonArray();
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
        for (JsonElement e : ary) {
            list.add(gson.fromJson(e, cls));
        }
        return list;
    }

    public AssistedPosition getAssistedPosition() {
        if (assistedPosition == null) {
            assistedPosition = new AssistedPosition();
        }
        return assistedPosition;
    }

    /**
     * On a miss, the DB result is stored even when it is null. A missing id is then cached as
     * null, and later calls return null without querying again.
     */
    public DeviceBean getDevice(int deviceId) {
        if (!getDeviceMap().containsKey(deviceId)) {
            getDeviceMap().put(deviceId, getDeviceDb().getDevice(deviceId));
        }
        return getDeviceMap().get(deviceId);
    }

    public DeviceDao getDeviceDb() {
        if (deviceDb == null) {
            deviceDb = new DeviceDao();
        }
        return deviceDb;
    }

    /**
     * Same cache-on-miss pattern as getDevice, filled from DeviceModelBean.getModel.
     */
    public DeviceModelBean getDeviceModel(int modelId) {
        if (!getDeviceModelMap().containsKey(modelId)) {
            getDeviceModelMap().put(modelId, DeviceModelBean.getModel(modelId));
        }
        return getDeviceModelMap().get(modelId);
    }

    public Map<Integer, DeviceModelBean> getDeviceModelMap() {
        if (deviceModels == null) {
            deviceModels = new HashMap<>();
        }
        return deviceModels;
    }

    public CrowdBean getCrowd(int id) {
        if (!getCrowdMap().containsKey(id)) {
            getCrowdMap().put(id, (CrowdBean.getCrowd(id)));
        }
        return getCrowdMap().get(id);
    }

    /**
     * The first call loads the whole device table through DeviceDao. putDevice later adds to or
     * overwrites that snapshot.
     */
    public LinkedHashMap<Integer, DeviceBean> getDeviceMap() {
//        设备map
        if (devices == null) {
            devices = getDeviceDb().getDeviceMap();
        }
        return devices;
    }

    public LinkedHashMap<Integer, CrowdBean> getCrowdMap() {
//        设备组map
        if (crowds == null) {
            crowds = new LinkedHashMap<>();
        }
        return crowds;
    }

    /**
     * Falls back to the DB on a map miss but does not store the result, so repeated misses read
     * the DB each time.
     */
    public LocationBean getLocation(int deviceId) {
        LocationBean location = getLocationMap().get(deviceId);
        if (location == null) {
            location = LocationBean.getLocationFromDB(deviceId);
        }
        return location;
    }

    public LinkedHashMap<Integer, LocationBean> getLocationMap() {
        if (locations == null) {
            locations = new LinkedHashMap<>();
        }
        return locations;
    }

    /**
     * Reads the JSON that CommonAPI.requestDeviceModels stores under uMsgTypeKey joined with the
     * current user id, so each user has a separate list. With nothing stored, parseList returns an
     * empty list, which stays cached until clearAll.
     */
    public ArrayList<MsgTypeBean> getMsgTypes() {
        if (msgTypes == null) {
            msgTypes = parseList(AppPreferences.getInstance().getString(AppPreferences.uMsgTypeKey + AppPreferences.getInstance().getInt(AppPreferences.userIdKey)), MsgTypeBean.class);
        }
        return msgTypes;
    }

    // Not getUser(): SDK 35's Context.getUser() returns a UserHandle.
    public UserBean getUserBean() {
        // A null result is not remembered, so the lookup by the stored user id is repeated until a
        // user is found.
        if (user == null) {
            user = getUserDb().getUser(AppPreferences.getInstance().getInt(AppPreferences.userIdKey));
        }
        return user;
    }

    public UserDao getUserDb() {
        if (dbManager == null) {
            dbManager = new UserDao();
        }
        return dbManager;
    }

    /**
     * Returns 1 when the package lookup throws NameNotFoundException.
     */
    public int getVersionCode() {
        int versionCode = 1;
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Returns an empty string when the lookup fails. CommonAPI.uploadErrorLogs puts this value
     * into its Version parameter.
     */
    public String getVersionName() {
        String versionName = "";
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static App getInstance() {
        return instance;
    }

    public Context getContext() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Replaces any cached device with the same DeviceId. Only the in-memory map changes; the DB is
     * left as it is.
     */
    public void putDevice(DeviceBean device) {
        getDeviceMap().put(device.DeviceId, device);
    }

    public void putCrowd(CrowdBean crowd) {
        getCrowdMap().put(crowd.CrowdId, crowd);
    }

    public void putLocation(LocationBean location) {
        getLocationMap().put(location.DeviceId, location);
    }

    public void removeCrowd(Integer integer) {
        getCrowdMap().remove(integer);
    }

    /**
     * Returns the language code of the current configuration's locale, for example "zh" for a
     * Chinese locale.
     */
    public String getLanguage() {
        return getResources().getConfiguration().locale.getLanguage();
    }

}
