/*
 * Holds the app's single SQLiteOpenHelper for HanSong_demo.db, built lazily from the App context.
 * It creates the user and device tables the first time the database file is made. onUpgrade is
 * empty, so raising DATABASE_VERSION alone changes no tables. closeDB closes the database and
 * drops the instance, so the next getInstance builds a new helper.
 */
package com.yw.hansong.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yw.hansong.utils.App;

/**
 * DB操作基类 创建DB，创建表，关闭DB
 * 
 */
public class DbOpenHelper extends SQLiteOpenHelper {

	/**
	 * The framework compares this with the version stored in the file; onCreate runs only for a
	 * new database.
	 */
	private static final int DATABASE_VERSION = 1;
	private static DbOpenHelper instance;

	/**
	 * Column names come from UserDao constants, so renaming one changes the schema only for
	 * databases created afterwards.
	 */
	private static final String USER_TABLE_CREATE = "CREATE TABLE "
			+ UserDao.TABLE_NAME + " (" + UserDao.USERID
			+ " INTEGER PRIMARY KEY," + UserDao.EMAIL + " TEXT,"
			+ UserDao.NAME + " TEXT," + UserDao.AVATAR + " TEXT,"
			+ UserDao.PHONE + " TEXT," + UserDao.ADDRESS + " TEXT,"
			+ UserDao.LOGINID + " TEXT," + UserDao.NOTIFICATION + " INTEGER,"
			+ UserDao.NOTIFICATIONSOUND + " INTEGER,"
			+ UserDao.NOTIFICATIONVIBRATION + " INTEGER,"
			+ UserDao.NOTIFICATIONSMS + " INTEGER,"
			+ UserDao.NOTIFICATIONSILENTMODEL + " INTEGER,"
			+ UserDao.NOTIFICATIONSILENTMODELSTARTTIME + " TEXT,"
			+ UserDao.NOTIFICATIONSILENTMODELENDTIME + " TEXT" + ");";

	private static final String DEVICE_TABLE_CREATE = "CREATE TABLE Device_Table (DeviceId INTEGER PRIMARY KEY,"
			+ "UserId INTEGER,GroupId INTEGER,Model TEXT,Name TEXT,SerialNumber TEXT,"
			+ "PhoneNumber TEXT,Power INTEGER,Enable INTEGER,Status INTEGER,"
			+ "CustomerStatus TEXT,StatusTime INTEGER,Avatar TEXT,Birthday TEXT,"
			+ "Sex INTEGER,Height INTEGER,Weight INTEGER,ExpireDate TEXT,"
			+ "ContactPerson TEXT,ContactNumber TEXT,Remark TEXT,LicensePlate TEXT,"
			+ "IMSI TEXT,VoiceCount INTEGER,SMSCount INTEGER,PhoneCount INTEGER,"
			+ "IsGlWifi INTEGER,IsGlLbs INTEGER);";

	/**
	 * The helper is created on the first call and reused until closeDB clears the field.
	 */
	public static DbOpenHelper getInstance() {
		if (instance == null) {
			instance = new DbOpenHelper(App.getInstance().getmContext());
		}
		return instance;
	}

	private DbOpenHelper(Context context) {
		super(context, getUserDatabaseName(), null, DATABASE_VERSION);
	}

	private static String getUserDatabaseName() {
		return "HanSong_demo.db";
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(USER_TABLE_CREATE);
		db.execSQL(DEVICE_TABLE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * 关闭DB
	 */
	public void closeDB() {
		if (instance != null) {
			try {
				// getWritableDatabase opens or creates the database if it is not open, so closing
				// may first open it.
				SQLiteDatabase db = instance.getWritableDatabase();
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Cleared even if closing failed, so a later getInstance always starts from a fresh
			// helper.
			instance = null;
		}
	}
}
