/*
 * Opens the app's SQLite database through one shared helper and creates its two tables, one
 * holding user settings and one holding devices. getInstance builds the helper lazily from the
 * application context, and close2 closes the database and drops the shared reference so the next
 * getInstance call builds a fresh one. DATABASE_V1 sets both the file name and the schema version,
 * and onCreate runs only when that file is first created.
 */
package com.yw.hansong.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yw.hansong.utils.App;

/**
 * 数据库创建类
 *
 */
public class HanSongDbHelper extends SQLiteOpenHelper {

    // 数据库中包含表的版本记录
    private static final int DATABASE_V1 = 2;

    // 单例
    private static HanSongDbHelper instance;

    public static HanSongDbHelper getInstance() {
        if (instance == null) {
            instance = new HanSongDbHelper(App.getInstance().getContext());
        }
        return instance;
    }

    /**
     * Acts on the static instance; a failure while closing is printed and ignored, and the
     * reference is still cleared so getInstance rebuilds the helper.
     */
    public void close2() {
        if (instance != null) {
            try {
                instance.getWritableDatabase().close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            instance = null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // UserDao looks columns up by name with getColumnIndex, so the index comments here are for
        // reading only.
        db.execSQL("CREATE TABLE User_Table (" +
                "UserId INTEGER PRIMARY KEY," +//0
                "Email TEXT," +//1
                "Name TEXT," +//2
                "Avatar TEXT," +//3
                "Phone TEXT," +//4
                "Address TEXT," +//5
                "LoginId TEXT," +//6
                "Notification INTEGER," +//7
                "NotificationSound INTEGER," +//8
                "NotificationVibration INTEGER," +//9
                "NotificationSMS INTEGER," +//10
                "NotificationSilentModel INTEGER," +//11
                "NotificationSilentModelStartTime TEXT," +//12
                "NotificationSilentModelEndTime TEXT);"//13
        );

        db.execSQL("CREATE TABLE Device_Table (" +
                "DeviceId INTEGER PRIMARY KEY," +//0
                "UserId INTEGER," +//1
                "GroupId INTEGER," +//2
                "Model TEXT," +//3
                "Name TEXT," +//4
                "SerialNumber TEXT," +//5
                "PhoneNumber TEXT," +//6
                "Power INTEGER," +//7
                "Enable INTEGER," +//8
                "Status INTEGER," +//9
                "CustomerStatus TEXT," +//10
                "StatusTime INTEGER," +//11
                "Avatar TEXT," +//12
                "Birthday TEXT," +//13
                "Sex INTEGER," +//14
                "Height INTEGER," +//15
                "Weight INTEGER," +//16
                "ExpireDate TEXT," +//17
                "ContactPerson TEXT," +//18
                "ContactNumber TEXT," +//19
                "Remark TEXT," +//20
                "LicensePlate TEXT," +//21
                "IMSI TEXT," +//22
                "VoiceCount INTEGER," +//23
                "SMSCount INTEGER," +//24
                "PhoneCount INTEGER," +//25
                "IsGlWifi INTEGER," +//26
                "IsGlLbs INTEGER," +//27
                "MPay INTEGER," +//28
                "RPay INTEGER);"//29
        );
    }

    private HanSongDbHelper(Context context) {
        super(context, getDbName(), null, DATABASE_V1);
    }

    /**
     * With DATABASE_V1 = 2 the name ends in _2_data.db.
     */
    private static String getDbName() {
        return "HanSong_" + DATABASE_V1 + "_data.db";
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
