/*
 * Stores and loads user rows in User_Table through the shared HanSongDbHelper. getUser takes the
 * read lock while clearUsers, saveUser and updateUserField take the write lock, so within one
 * UserDao writes exclude each other and any read. The lock belongs to the instance, so separate
 * UserDao objects do not block one another. Each method checks that the database is open and
 * quietly does nothing when it is not.
 */
package com.yw.hansong.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yw.hansong.bean.UserBean;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class UserDao {

    private final ReentrantReadWriteLock rwLock;
    private final Lock readLock;
    private final Lock writeLock;

    //创建数据库帮助类对象
    private HanSongDbHelper helper;

    public UserDao() {
        rwLock = new ReentrantReadWriteLock();
        readLock = rwLock.readLock();
        writeLock = rwLock.writeLock();

        // The helper is fetched once here and kept; getInstance is not called again by this
        // object.
        helper = HanSongDbHelper.getInstance();
    }

    /**
     * A null where clause deletes every row; the table remains.
     */
    public void clearUsers() {
        writeLock.lock();
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            if (db.isOpen()) {
                db.delete("User_Table", null, null);
            }
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Always returns a bean: if no row matches or the database is not open, its fields keep their
     * default values.
     */
    public UserBean getUser(int userId) {
        readLock.lock();
        UserBean userBean = new UserBean();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db.isOpen()) {
                Cursor cursor = db.rawQuery("select * from User_Table where UserId = ?", new String[]{String.valueOf(userId)});

                // Only the first row is read; UserId is the primary key, so at most one row can
                // match.
                if (cursor != null && cursor.moveToFirst()) {
                    int id = cursor.getInt(cursor.getColumnIndex("UserId")); //0
                    String email = cursor.getString(cursor.getColumnIndex("Email")); //1
                    String name = cursor.getString(cursor.getColumnIndex("Name")); //2
                    String avatar = cursor.getString(cursor.getColumnIndex("Avatar")); //3
                    String phone = cursor.getString(cursor.getColumnIndex("Phone")); //4
                    String address = cursor.getString(cursor.getColumnIndex("Address")); //5
                    String loginId = cursor.getString(cursor.getColumnIndex("LoginId")); //6
                    // Flags are stored as 1 or 0 by saveUser; only a stored 1 reads as true.
                    boolean notification = cursor.getInt(cursor.getColumnIndex("Notification")) == 1; //7
                    boolean notificationSound = cursor.getInt(cursor.getColumnIndex("NotificationSound")) == 1; //8
                    boolean notificationVibration = cursor.getInt(cursor.getColumnIndex("NotificationVibration")) == 1; //9
                    boolean notificationSMS = cursor.getInt(cursor.getColumnIndex("NotificationSMS")) == 1; //10
                    boolean notificationSilentModel = cursor.getInt(cursor.getColumnIndex("NotificationSilentModel")) == 1; //11
                    String stime = cursor.getString(cursor.getColumnIndex("NotificationSilentModelStartTime")); //12
                    String etime = cursor.getString(cursor.getColumnIndex("NotificationSilentModelEndTime")); //13

                    userBean.UserId = id;
                    userBean.Email = email;
                    userBean.Name = name;
                    userBean.Avatar = avatar;
                    userBean.Phone = phone;
                    userBean.Address = address;
                    userBean.LoginId = loginId;
                    userBean.Notification = notification;
                    userBean.NotificationSound = notificationSound;
                    userBean.NotificationVibration = notificationVibration;
                    userBean.NotificationSMS = notificationSMS;
                    userBean.NotificationSilentModel = notificationSilentModel;
                    userBean.NotificationSilentModelStartTime = stime;
                    userBean.NotificationSilentModelEndTime = etime;
                }
                cursor.close();
            }
        } finally {
            readLock.unlock();
        }
        return userBean;
    }

    /**
     * Uses replace, so an existing row with the same UserId is removed and a whole new row
     * inserted. A null string field on the bean is left out of values, which means that column
     * becomes NULL in the new row rather than keeping its old contents.
     */
    public void saveUser(UserBean userBean) {
        writeLock.lock();
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("UserId", userBean.UserId);
            if (userBean.Email != null) values.put("Email", userBean.Email);
            if (userBean.Name != null) values.put("Name", userBean.Name);
            if (userBean.Avatar != null) values.put("Avatar", userBean.Avatar);
            if (userBean.Phone != null) values.put("Phone", userBean.Phone);
            if (userBean.Address != null) values.put("Address", userBean.Address);
            if (userBean.LoginId != null) values.put("LoginId", userBean.LoginId);
            // Booleans are always written, as 1 or 0, to match the == 1 test in getUser.
            values.put("Notification", userBean.Notification ? 1 : 0);
            values.put("NotificationSound", userBean.NotificationSound ? 1 : 0);
            values.put("NotificationVibration", userBean.NotificationVibration ? 1 : 0);
            values.put("NotificationSMS", userBean.NotificationSMS ? 1 : 0);
            values.put("NotificationSilentModel", userBean.NotificationSilentModel ? 1 : 0);
            if (userBean.NotificationSilentModelStartTime != null)
                values.put("NotificationSilentModelStartTime", userBean.NotificationSilentModelStartTime);
            if (userBean.NotificationSilentModelEndTime != null)
                values.put("NotificationSilentModelEndTime", userBean.NotificationSilentModelEndTime);
            if (db.isOpen()) {
                db.replace("User_Table", null, values);
            }
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Sets one column for one user. field goes into values unchecked, so it must be an exact
     * User_Table column name. Only Integer and String values are handled: a Boolean, Long or null
     * leaves values empty and the size check below skips the update, so flags must be passed as 1
     * or 0.
     */
    public void updateUserField(int userId, String field, Object val) {
        writeLock.lock();
        try {
            ContentValues values = new ContentValues();
            if (val instanceof Integer) {
                values.put(field, (Integer) val);
            } else if (val instanceof String) {
                values.put(field, (String) val);
            }
            SQLiteDatabase db = helper.getWritableDatabase();
            if (db.isOpen() && values.size() > 0) {
                // Only an existing row is changed; if no row has this UserId nothing is written,
                // unlike saveUser.
                db.update("User_Table", values, "UserId = ?", new String[]{String.valueOf(userId)});
            }
        } finally {
            writeLock.unlock();
        }
    }
}
