/*
 * Receives location fixes from the SDK's LocationClient and sends each good one three ways. It
 * moves the my-location marker on the bound BMap, stores the fix, the city and a located flag in
 * the App singleton, and passes it to a registered listener. init must run first: connect and
 * disconnect do nothing while mLocClient is null. Updates come every 60 seconds in bd09ll
 * coordinates and include the address, which is where the city comes from.
 */
package com.yw.hansong.maps.bmap;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MyLocationData;
import com.yw.hansong.R;
import com.yw.hansong.maps.IMapsModel;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MapInterface;
import com.yw.hansong.maps.OnLocationChange;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.ResUtil;

/**
 * 百度地图定位获取
 */

public class BOnLocationChange extends OnLocationChange implements BDLocationListener {
    String TAG = "OnLocationChange";


    /**
     * Set through setMMap by casting; passing another IMapsModel type throws ClassCastException.
     */
    BMap mBMap;
    @Override
    public boolean hasMMap() {
        return mBMap != null;
    }

    @Override
    public void setMMap(IMapsModel mIMapsModel) {
        mBMap = (BMap)mIMapsModel;
    }

    // 定位相关
    LocationClient mLocClient;

    /**
     * Each call creates and starts a new client, so the start in connect is only needed again
     * after disconnect.
     */
    @Override
    public void init() {
        //声明LocationClient类,定位SDK的核心类
        mLocClient = new LocationClient(App.getInstance().getmContext());
        // 注册定位监听
        mLocClient.registerLocationListener(this);

        //LocationClientOption类，用来设置定位SDK的定位方式等
        LocationClientOption option = new LocationClientOption();
        //设置是否使用gps
        option.setOpenGps(true);

        /**
         * 设置返回经纬度坐标类型，百度：“bd09ll”
         */
        option.setCoorType("bd09ll");

        /**
         * 设置发起定位请求的间隔，单位毫秒
         */
        option.setScanSpan(60*1000);//设置间隔

        /**
         * 设置是否返回地址信息
         */
        option.setIsNeedAddress(true);

        mLocClient.setLocOption(option);//应用option

        mLocClient.start();
    }

    MapInterface.OnLocationChangeListener mOnLocationChangeListener;

    @Override
    public void setOnLocationChangeLister(MapInterface.OnLocationChangeListener mOnLocationChangeListener) {
            this.mOnLocationChangeListener = mOnLocationChangeListener;
    }

    @Override
    public void connect() {
        if (mLocClient!=null){
            mLocClient.start();
        }
    }

    @Override
    public void disconnect() {
        if (mLocClient!=null){
            mLocClient.stop();
        }
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Only GPS, network, offline and cached fixes pass; every other type is dropped without
        // notice.
        int locType = bdLocation.getLocType();
        if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
                && locType != BDLocation.TypeOffLineLocation && locType != BDLocation.TypeCacheLocation) {
            return;
        }
        //画定位点
        if (mBMap!=null) {
            // The fix is kept on BMap as locData and sent to its map.
            mBMap.locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            // 设置定位数据
            mBMap.mMap.setMyLocationData(mBMap.locData);
        }


        // Uses the fix's GPS accuracy status, and the label comes from a string resource.
        LaLn phoneLaLn=new LaLn(bdLocation.getLatitude(),bdLocation.getLongitude(), ResUtil.getString(R.string.mobile_location),bdLocation.getGpsAccuracyStatus());
        App.getInstance().isLocation=true;
        App.getInstance().phoneLaLn =phoneLaLn;
        // BPoiSearch reads this city to choose between city search and nearby search; it may be
        // null when no address came back.
        App.getInstance().City=bdLocation.getCity();

       if (mOnLocationChangeListener!=null){
           mOnLocationChangeListener.onLocationChange(phoneLaLn);
       }
    }

}
