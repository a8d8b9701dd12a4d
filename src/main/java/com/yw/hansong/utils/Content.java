package com.yw.hansong.utils;

import android.os.Environment;

/**
 * 文件地址和常量
 *
 */
public class Content {
    /** The platform's address; the system property hansong.server overrides it. */
    public static final String Server = System.getProperty("hansong.server", "203.0.113.10");
    public static final String WebUrl = "http://" + Server + ":7710/";
    public static final String PRVP = "http://" + Server + ":7710/Upload/";

    /**
     * Milliseconds: 1000 * 60 = 60000, one minute.
     */
    public static final long
            INTERVAL = 1000 * 60,//正常下正常更新频率
    FATEST_INTERVAL = 1000 * 60;//只允许最快每分钟刷新一次

    public static final int MaxRefreshTime = 15;//手动更新该帐号设备的最小间隔

    /**
     * Map type codes; AppData.getMapType defaults to BaiduMap.
     */
    public static final int
            GoogleMap = 0,//谷歌地图
            BaiduMap = 1;//百度地图

    /**
     * LocationRes draws any type other than THING, PERSON or PET with car icons.
     */
    public static final int
            THING = 0,//任意
            CAR = 1,//车载
            PERSON = 2,//人员
            PET = 3;//宠物

    /**
     * LocationRes shows any other status code as offline.
     */
    public static final int
            LOGGEDOFF = 0,//未启用
            MOVE = 1,//运动
            STOP = 2,//静止
            OFFLINE = 3,//离线
            OVERDUE = 4;//过期

    public static final String AppName = "HanSong";//软件名称
    /**
     * Resolved once, at class load, from the external storage root.
     */
    public static final String VoiceFolder = Environment.getExternalStorageDirectory().getPath() + "/RecordFile/";//录音路径
    public static final String ImgFolder = Environment.getExternalStorageDirectory().getPath() + "/HanSong_ImgFile/";//图片文件夹
    public static final String ShareQRFolder = Environment.getExternalStorageDirectory().getPath() + "/HanSong_ShareQRCode/";//分享二维码
    public static final String ErrorLogFolder = Environment.getExternalStorageDirectory().getPath() + "/HanSong_ErrorLog/";//错误log记录
}
