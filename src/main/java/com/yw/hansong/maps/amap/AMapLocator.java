package com.yw.hansong.maps.amap;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.yw.hansong.R;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.LocationChangeListener;
import com.yw.hansong.maps.LocationProvider;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.ResourceUtils;

/**
 * Wraps AMapLocationClient. The client is built in init and released by stop, so a later start
 * rebuilds it from the context last given to init.
 */
public class AMapLocator extends LocationProvider implements AMapLocationListener {
    Context context2;
    LocationChangeListener listener;
    String tag = "OnLocationChange";
    AMapLocationClientOption option;
    //声明AMapLocationClient类对象
    private AMapLocationClient client = null;
    @Override
    public void start() {
        if(client != null){
            client.startLocation();
        }else{
            // Reached after stop has destroyed and nulled the client; init must have run
            // once so that context2 is set.
            init(context2);
            if(client != null){
                client.startLocation();
            }
        }
    }

    @Override
    public void stop() {
        if(client!=null){
            client.stopLocation();
            // Stop first, then destroy. Nulling the field makes the next start build a
            // fresh client.
            client.onDestroy();
            client = null;
        }
    }

    @Override
    public void init(Context context) {
        context2 = context;
        option = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否优先返回GPS定位结果
        option.setGpsFirst(false);
        //设置网络请求超时时间
        option.setHttpTimeOut(30000);
        //设置定位间隔,单位毫秒
        option.setInterval(60000);
        //是否返回地址信息
        option.setNeedAddress(true);
        //设置是否只定位一次
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        // This setter is static, so the protocol applies to every location client, not only to
        // this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //设置是否使用设备的传感器
        option.setSensorEnable(false);
        //是否开启wifi扫描
        option.setWifiScan(true);
        //设置是否开启缓存
        option.setLocationCacheEnable(true);
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        // The option and listener are applied only when construction succeeds; on an exception the
        // client field stays unassigned.
        try {
            client = new AMapLocationClient(context);
            client.setLocationOption(option);
            client.setLocationListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if(aMapLocation == null || aMapLocation.getErrorCode() != 0){
            return;
        }
        // Accuracy is truncated to whole metres, e.g. 12.8 becomes 12.
        LaLn location = new LaLn(aMapLocation.getLatitude(), aMapLocation.getLongitude(),ResourceUtils.getStringById(R.string.tencent_map),(int)aMapLocation.getAccuracy());
        // AMapPoiSearch reads initialized, latLng and account (the city) from App to choose how to
        // search.
        App.getInstance().initialized = true;
        App.getInstance().latLng = location;
        App.getInstance().account = aMapLocation.getCity();
        if(listener!=null){
            listener.onLocationChange(location);
        }
    }

    @Override
    public void setOnLocationChangeLister(LocationChangeListener listener) {
        this.listener = listener;
    }
}
