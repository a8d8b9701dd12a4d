/*
 * Maps rows of Device_Table to DeviceBean objects and back: readers copy each row's columns into
 * fresh beans, writers turn beans into ContentValues, and the remaining methods delete rows or
 * patch one column. Every public method takes one lock of a per-instance read-write pair, gets a
 * database from the shared HanSongDbHelper, checks that it is open, runs its statement or query,
 * and releases the lock in a finally block. Readers decode the Enable, MPay and RPay integers as
 * booleans by comparing with 1, and saveDevice and saveDevices store those booleans back as 1 or
 * 0. A closed database makes a writer return without writing and a reader return an empty list, an
 * empty map or an unfilled bean.
 */
package com.yw.hansong.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yw.hansong.bean.DeviceBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Instances keep no row data between calls; each result is built fresh from the table, so beans
 * returned earlier do not change when the table later changes.
 */
public class DeviceDao {
    /**
     * Set once in the constructor; each method asks it for a database on every call instead of
     * caching an SQLiteDatabase.
     */
    private HanSongDbHelper dbHelper;
    /**
     * The lock belongs to this instance. Any number of readers may hold it together, while each
     * write waits for them and runs alone. Two DeviceDao objects do not exclude each other, even
     * though both reach the same HanSongDbHelper instance.
     */
    private final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();
    /**
     * Taken by getPoweredDevices, getDevice, getAllDevices, getDeviceMap and getDevicesByGroup.
     */
    private final Lock readLock = rwLock.readLock();
    /**
     * Taken by deleteAll, deleteDevice, saveDevice, saveDevices and updateDeviceField; the lock is
     * reentrant, so one of these could call another on the same thread without blocking itself.
     */
    private final Lock writeLock = rwLock.writeLock();

    /**
     * Every DeviceDao uses the single helper from HanSongDbHelper.getInstance(), so all instances
     * work on one database.
     */
    public DeviceDao() {
        dbHelper = HanSongDbHelper.getInstance();
    }

    /**
     * Removes every row, since a null where clause matches all rows; the table itself stays, so a
     * later save can write into it at once.
     */
    public void deleteAll() {
        // The lock is taken before the try, so a lock() that fails never reaches the finally and
        // never unlocks a lock this thread does not hold.
        writeLock.lock();
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();

            // With the database not open the call returns without touching any row and without
            // raising an error.
            if (db.isOpen()) db.delete("Device_Table", null, null);
        } finally {
            // Released in finally so that an exception from getWritableDatabase or delete still
            // frees the lock for other threads using this instance.
            writeLock.unlock();
        }
    }

    /**
     * Deletes the rows whose DeviceId equals deviceId; an id with no row deletes nothing and
     * raises no error.
     */
    public void deleteDevice(int deviceId) {
        writeLock.lock();
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The id is passed as a bound argument in string form, for example 42 becomes {"42"},
            // rather than being pasted into the SQL text.
            if (db.isOpen())
                db.delete("Device_Table", "DeviceId = ?", new String[]{String.valueOf(deviceId)});
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Returns one bean per row whose Power column equals 1; rows with Power 0, 2 or any other
     * value are left out, and the list is empty when the database is closed or no row matches.
     */
    public ArrayList<DeviceBean> getPoweredDevices() {
        Cursor cursor;
        readLock.lock();
        try {
            // The query runs under the read lock, so it may overlap other reads on this instance
            // but never one of its writes.
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // Created before the open check so that a closed database still yields an empty list
            // rather than null.
            ArrayList<DeviceBean> devices = new ArrayList<>();

            if (db.isOpen()) {
                // select * returns every column, and each getColumnIndex call below finds its
                // column by name, so the copying does not depend on the table's column order.
                cursor = db.rawQuery("select * from Device_Table where Power = 1", null);

                // A new cursor sits before the first row, so the first moveToNext lands on row one
                // and the loop stops after the last; with no rows the body never runs.
                while (cursor.moveToNext()) {
                    int deviceId = cursor.getInt(cursor.getColumnIndex("DeviceId"));
                    int userId = cursor.getInt(cursor.getColumnIndex("UserId"));
                    int groupId = cursor.getInt(cursor.getColumnIndex("GroupId"));
                    int model = cursor.getInt(cursor.getColumnIndex("Model"));
                    String name = cursor.getString(cursor.getColumnIndex("Name"));
                    String serialNumber = cursor.getString(cursor.getColumnIndex("SerialNumber"));
                    String phoneNumber = cursor.getString(cursor.getColumnIndex("PhoneNumber"));
                    int power = cursor.getInt(cursor.getColumnIndex("Power"));
                    // Only exactly 1 counts as enabled: a stored 0 or 2 both give false.
                    int e = cursor.getInt(cursor.getColumnIndex("Enable"));
                    boolean enable = (e == 1);
                    int status = cursor.getInt(cursor.getColumnIndex("Status"));
                    String customerStatus = cursor.getString(cursor.getColumnIndex("CustomerStatus"));
                    int statusTime = cursor.getInt(cursor.getColumnIndex("StatusTime"));
                    String avatar = cursor.getString(cursor.getColumnIndex("Avatar"));
                    String birthday = cursor.getString(cursor.getColumnIndex("Birthday"));
                    int sex = cursor.getInt(cursor.getColumnIndex("Sex"));
                    int height = cursor.getInt(cursor.getColumnIndex("Height"));
                    int weight = cursor.getInt(cursor.getColumnIndex("Weight"));
                    String expireDate = cursor.getString(cursor.getColumnIndex("ExpireDate"));
                    String contactPerson = cursor.getString(cursor.getColumnIndex("ContactPerson"));
                    String contactNumber = cursor.getString(cursor.getColumnIndex("ContactNumber"));
                    String remark = cursor.getString(cursor.getColumnIndex("Remark"));
                    String licensePlate = cursor.getString(cursor.getColumnIndex("LicensePlate"));
                    int voiceCount = cursor.getInt(cursor.getColumnIndex("VoiceCount"));
                    int smscount = cursor.getInt(cursor.getColumnIndex("SMSCount"));
                    int phonecount = cursor.getInt(cursor.getColumnIndex("PhoneCount"));

                    // IsGlWifi and IsGlLbs stay plain integers on the bean, unlike the flags
                    // decoded around them.
                    int isGlWifi = cursor.getInt(cursor.getColumnIndex("IsGlWifi"));
                    int isGlLbs = cursor.getInt(cursor.getColumnIndex("IsGlLbs"));
                    // MPay and RPay are decoded like Enable; since saveDevice writes them back as
                    // 1 or 0, a stored 2 reads as false and becomes 0 after the next save.
                    int mPay = cursor.getInt(cursor.getColumnIndex("MPay"));
                    boolean myPay = (mPay == 1);
                    int rPay = cursor.getInt(cursor.getColumnIndex("RPay"));
                    boolean reply = (rPay == 1);

                    // Each row gets its own bean, so the list holds independent objects that
                    // callers may change freely.
                    DeviceBean deviceBean = new DeviceBean();
                    deviceBean.DeviceId = deviceId;
                    deviceBean.UserId = userId;
                    deviceBean.GroupId = groupId;
                    deviceBean.Model = model;
                    deviceBean.Name = name;
                    deviceBean.SerialNumber = serialNumber;
                    deviceBean.PhoneNumber = phoneNumber;
                    deviceBean.Power = power;
                    deviceBean.Enable = enable;
                    deviceBean.Status = status;
                    deviceBean.CustomerStatus = customerStatus;
                    deviceBean.StatusTime = statusTime;
                    deviceBean.Avatar = avatar;
                    deviceBean.Birthday = birthday;
                    deviceBean.Sex = sex;
                    deviceBean.Height = height;
                    deviceBean.Weight = weight;
                    deviceBean.ExpireDate = expireDate;
                    deviceBean.ContactPerson = contactPerson;
                    deviceBean.ContactNumber = contactNumber;
                    deviceBean.Remark = remark;
                    deviceBean.LicensePlate = licensePlate;
                    // the stored IMSI column is read as is
                    deviceBean.IMSI = cursor.getString(cursor.getColumnIndex("IMSI"));
                    deviceBean.VoiceCount = voiceCount;
                    deviceBean.SMSCount = smscount;
                    deviceBean.PhoneCount = phonecount;
                    deviceBean.IsGlWifi = isGlWifi;
                    deviceBean.IsGlLbs = isGlLbs;
                    deviceBean.MPay = myPay;
                    deviceBean.RPay = reply;
                    // Beans are appended in the order the query returns rows; there is no order by
                    // clause.
                    devices.add(deviceBean);
                }
                // Closed after the loop so the cursor is freed before the read lock is released in
                // finally.
                cursor.close();
            }
            return devices;
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Looks up the row whose DeviceId equals deviceId. The result is never null: with no matching
     * row, or a closed database, the caller gets the bean made by new DeviceBean() with none of
     * its fields set here, so callers must inspect its fields to tell whether the device was
     * found.
     */
    public DeviceBean getDevice(int deviceId) {
        Cursor cursor;
        readLock.lock();
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // Made up front so that the not-found and closed-database paths both return this
            // unfilled bean.
            DeviceBean deviceBean = new DeviceBean();

            if (db.isOpen()) {
                // deviceId is bound in string form, for example 7 is passed as {"7"}.
                cursor = db.rawQuery("select * from Device_Table where DeviceId = ?", new String[]{String.valueOf(deviceId)});

                // moveToFirst returns false on an empty result, which skips the copying; if
                // several rows share the id, only the first one is read.
                if (cursor != null && cursor.moveToFirst()) {
                    // Read back from the row, so for a found row it equals the deviceId argument.
                    int id = cursor.getInt(cursor.getColumnIndex("DeviceId"));
                    int userId = cursor.getInt(cursor.getColumnIndex("UserId"));
                    int groupId = cursor.getInt(cursor.getColumnIndex("GroupId"));
                    int model = cursor.getInt(cursor.getColumnIndex("Model"));
                    String name = cursor.getString(cursor.getColumnIndex("Name"));
                    String serialNumber = cursor.getString(cursor.getColumnIndex("SerialNumber"));
                    String phoneNumber = cursor.getString(cursor.getColumnIndex("PhoneNumber"));
                    int power = cursor.getInt(cursor.getColumnIndex("Power"));
                    int e = cursor.getInt(cursor.getColumnIndex("Enable"));
                    boolean enable = (e == 1);
                    int status = cursor.getInt(cursor.getColumnIndex("Status"));
                    String customerStatus = cursor.getString(cursor.getColumnIndex("CustomerStatus"));
                    int statusTime = cursor.getInt(cursor.getColumnIndex("StatusTime"));
                    String avatar = cursor.getString(cursor.getColumnIndex("Avatar"));
                    String birthday = cursor.getString(cursor.getColumnIndex("Birthday"));
                    int sex = cursor.getInt(cursor.getColumnIndex("Sex"));
                    int height = cursor.getInt(cursor.getColumnIndex("Height"));
                    int weight = cursor.getInt(cursor.getColumnIndex("Weight"));
                    String expireDate = cursor.getString(cursor.getColumnIndex("ExpireDate"));
                    String contactPerson = cursor.getString(cursor.getColumnIndex("ContactPerson"));
                    String contactNumber = cursor.getString(cursor.getColumnIndex("ContactNumber"));
                    String remark = cursor.getString(cursor.getColumnIndex("Remark"));
                    String licensePlate = cursor.getString(cursor.getColumnIndex("LicensePlate"));
                    String IMSI = cursor.getString(cursor.getColumnIndex("IMSI"));
                    int voiceCount = cursor.getInt(cursor.getColumnIndex("VoiceCount"));
                    int smscount = cursor.getInt(cursor.getColumnIndex("SMSCount"));
                    int phonecount = cursor.getInt(cursor.getColumnIndex("PhoneCount"));

                    int isGlWifi = cursor.getInt(cursor.getColumnIndex("IsGlWifi"));
                    int isGlLbs = cursor.getInt(cursor.getColumnIndex("IsGlLbs"));
                    int mPay = cursor.getInt(cursor.getColumnIndex("MPay"));
                    boolean myPay = (mPay == 1);
                    int rPay = cursor.getInt(cursor.getColumnIndex("RPay"));
                    boolean reply = (rPay == 1);


                    // Fields are set on the bean made at the start, so only a found row changes
                    // it.
                    deviceBean.DeviceId = id;
                    deviceBean.UserId = userId;
                    deviceBean.GroupId = groupId;
                    deviceBean.Model = model;
                    deviceBean.Name = name;
                    deviceBean.SerialNumber = serialNumber;
                    deviceBean.PhoneNumber = phoneNumber;
                    deviceBean.Power = power;
                    deviceBean.Enable = enable;
                    deviceBean.Status = status;
                    deviceBean.CustomerStatus = customerStatus;
                    deviceBean.StatusTime = statusTime;
                    deviceBean.Avatar = avatar;
                    deviceBean.Birthday = birthday;
                    deviceBean.Sex = sex;
                    deviceBean.Height = height;
                    deviceBean.Weight = weight;
                    deviceBean.ExpireDate = expireDate;
                    deviceBean.ContactPerson = contactPerson;
                    deviceBean.ContactNumber = contactNumber;
                    deviceBean.Remark = remark;
                    deviceBean.LicensePlate = licensePlate;
                    deviceBean.IMSI = IMSI;
                    deviceBean.VoiceCount = voiceCount;
                    deviceBean.SMSCount = smscount;
                    deviceBean.PhoneCount = phonecount;
                    deviceBean.IsGlWifi = isGlWifi;
                    deviceBean.IsGlLbs = isGlLbs;
                    deviceBean.MPay = myPay;
                    deviceBean.RPay = reply;
                }

                // Closed whether or not a row matched, before the read lock is released.
                cursor.close();
            }
            return deviceBean;
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Returns a bean for every row of Device_Table in the order the query yields; an empty table
     * or a closed database gives an empty list.
     */
    public ArrayList<DeviceBean> getAllDevices() {
        Cursor cursor;
        readLock.lock();
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            ArrayList<DeviceBean> devices = new ArrayList<>();

            if (db.isOpen()) {
                // No where clause, so every column of every row is copied; the work grows with the
                // number of rows.
                cursor = db.rawQuery("select * from Device_Table", null);

                // Same copying as getPoweredDevices, without the Power filter.
                while (cursor.moveToNext()) {
                    int deviceId = cursor.getInt(cursor.getColumnIndex("DeviceId"));
                    int userId = cursor.getInt(cursor.getColumnIndex("UserId"));
                    int groupId = cursor.getInt(cursor.getColumnIndex("GroupId"));
                    int model = cursor.getInt(cursor.getColumnIndex("Model"));
                    String name = cursor.getString(cursor.getColumnIndex("Name"));
                    String serialNumber = cursor.getString(cursor.getColumnIndex("SerialNumber"));
                    String phoneNumber = cursor.getString(cursor.getColumnIndex("PhoneNumber"));
                    int power = cursor.getInt(cursor.getColumnIndex("Power"));
                    int e = cursor.getInt(cursor.getColumnIndex("Enable"));
                    boolean enable = (e == 1);
                    int status = cursor.getInt(cursor.getColumnIndex("Status"));
                    String customerStatus = cursor.getString(cursor.getColumnIndex("CustomerStatus"));
                    int statusTime = cursor.getInt(cursor.getColumnIndex("StatusTime"));
                    String avatar = cursor.getString(cursor.getColumnIndex("Avatar"));
                    String birthday = cursor.getString(cursor.getColumnIndex("Birthday"));
                    int sex = cursor.getInt(cursor.getColumnIndex("Sex"));
                    int height = cursor.getInt(cursor.getColumnIndex("Height"));
                    int weight = cursor.getInt(cursor.getColumnIndex("Weight"));
                    String expireDate = cursor.getString(cursor.getColumnIndex("ExpireDate"));
                    String contactPerson = cursor.getString(cursor.getColumnIndex("ContactPerson"));
                    String contactNumber = cursor.getString(cursor.getColumnIndex("ContactNumber"));
                    String remark = cursor.getString(cursor.getColumnIndex("Remark"));
                    String licensePlate = cursor.getString(cursor.getColumnIndex("LicensePlate"));
                    String IMSI = cursor.getString(cursor.getColumnIndex("IMSI"));
                    int voiceCount = cursor.getInt(cursor.getColumnIndex("VoiceCount"));
                    int smscount = cursor.getInt(cursor.getColumnIndex("SMSCount"));
                    int phonecount = cursor.getInt(cursor.getColumnIndex("PhoneCount"));

                    int isGlWifi = cursor.getInt(cursor.getColumnIndex("IsGlWifi"));
                    int isGlLbs = cursor.getInt(cursor.getColumnIndex("IsGlLbs"));
                    int mPay = cursor.getInt(cursor.getColumnIndex("MPay"));
                    boolean myPay = (mPay == 1);
                    int rPay = cursor.getInt(cursor.getColumnIndex("RPay"));
                    boolean reply = (rPay == 1);

                    DeviceBean deviceBean = new DeviceBean();

                    deviceBean.DeviceId = deviceId;
                    deviceBean.UserId = userId;
                    deviceBean.GroupId = groupId;
                    deviceBean.Model = model;
                    deviceBean.Name = name;
                    deviceBean.SerialNumber = serialNumber;
                    deviceBean.PhoneNumber = phoneNumber;
                    deviceBean.Power = power;
                    deviceBean.Enable = enable;
                    deviceBean.Status = status;
                    deviceBean.CustomerStatus = customerStatus;
                    deviceBean.StatusTime = statusTime;
                    deviceBean.Avatar = avatar;
                    deviceBean.Birthday = birthday;
                    deviceBean.Sex = sex;
                    deviceBean.Height = height;
                    deviceBean.Weight = weight;
                    deviceBean.ExpireDate = expireDate;
                    deviceBean.ContactPerson = contactPerson;
                    deviceBean.ContactNumber = contactNumber;
                    deviceBean.Remark = remark;
                    deviceBean.LicensePlate = licensePlate;
                    deviceBean.IMSI = IMSI;
                    deviceBean.VoiceCount = voiceCount;
                    deviceBean.SMSCount = smscount;
                    deviceBean.PhoneCount = phonecount;
                    deviceBean.IsGlWifi = isGlWifi;
                    deviceBean.IsGlLbs = isGlLbs;
                    deviceBean.MPay = myPay;
                    deviceBean.RPay = reply;

                    // Each row adds its own entry, so rows that share a DeviceId, if the table
                    // holds any, all appear here, unlike in getDeviceMap.
                    devices.add(deviceBean);
                }

                cursor.close();
            }
            return devices;
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Returns every row keyed by DeviceId, in query order. Like getAllDevices, it sets IMSI to
     * the stored value.
     */
    public LinkedHashMap<Integer, DeviceBean> getDeviceMap() {
        Cursor cursor;
        readLock.lock();
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            // LinkedHashMap keeps keys in first-insertion order, so iterating the result follows
            // the query's row order.
            LinkedHashMap<Integer, DeviceBean> devices = new LinkedHashMap<>();
            if (db.isOpen()) {
                cursor = db.rawQuery("select * from Device_Table", null);

                while (cursor.moveToNext()) {
                    int deviceId = cursor.getInt(cursor.getColumnIndex("DeviceId"));
                    int userId = cursor.getInt(cursor.getColumnIndex("UserId"));
                    int groupId = cursor.getInt(cursor.getColumnIndex("GroupId"));
                    int model = cursor.getInt(cursor.getColumnIndex("Model"));
                    String name = cursor.getString(cursor.getColumnIndex("Name"));
                    String serialNumber = cursor.getString(cursor.getColumnIndex("SerialNumber"));
                    String phoneNumber = cursor.getString(cursor.getColumnIndex("PhoneNumber"));
                    int power = cursor.getInt(cursor.getColumnIndex("Power"));
                    int e = cursor.getInt(cursor.getColumnIndex("Enable"));
                    boolean enable = (e == 1);
                    int status = cursor.getInt(cursor.getColumnIndex("Status"));
                    String customerStatus = cursor.getString(cursor.getColumnIndex("CustomerStatus"));
                    int statusTime = cursor.getInt(cursor.getColumnIndex("StatusTime"));
                    String avatar = cursor.getString(cursor.getColumnIndex("Avatar"));
                    String birthday = cursor.getString(cursor.getColumnIndex("Birthday"));
                    int sex = cursor.getInt(cursor.getColumnIndex("Sex"));
                    int height = cursor.getInt(cursor.getColumnIndex("Height"));
                    int weight = cursor.getInt(cursor.getColumnIndex("Weight"));
                    String expireDate = cursor.getString(cursor.getColumnIndex("ExpireDate"));
                    String contactPerson = cursor.getString(cursor.getColumnIndex("ContactPerson"));
                    String contactNumber = cursor.getString(cursor.getColumnIndex("ContactNumber"));
                    String remark = cursor.getString(cursor.getColumnIndex("Remark"));
                    String licensePlate = cursor.getString(cursor.getColumnIndex("LicensePlate"));
                    int voiceCount = cursor.getInt(cursor.getColumnIndex("VoiceCount"));
                    int smscount = cursor.getInt(cursor.getColumnIndex("SMSCount"));
                    int phonecount = cursor.getInt(cursor.getColumnIndex("PhoneCount"));

                    int isGlWifi = cursor.getInt(cursor.getColumnIndex("IsGlWifi"));
                    int isGlLbs = cursor.getInt(cursor.getColumnIndex("IsGlLbs"));
                    int mPay = cursor.getInt(cursor.getColumnIndex("MPay"));
                    boolean myPay = (mPay == 1);
                    int rPay = cursor.getInt(cursor.getColumnIndex("RPay"));
                    boolean reply = (rPay == 1);

                    DeviceBean deviceBean = new DeviceBean();

                    deviceBean.DeviceId = deviceId;
                    deviceBean.UserId = userId;
                    deviceBean.GroupId = groupId;
                    deviceBean.Model = model;
                    deviceBean.Name = name;
                    deviceBean.SerialNumber = serialNumber;
                    deviceBean.PhoneNumber = phoneNumber;
                    deviceBean.Power = power;
                    deviceBean.Enable = enable;
                    deviceBean.Status = status;
                    deviceBean.CustomerStatus = customerStatus;
                    deviceBean.StatusTime = statusTime;
                    deviceBean.Avatar = avatar;
                    deviceBean.Birthday = birthday;
                    deviceBean.Sex = sex;
                    deviceBean.Height = height;
                    deviceBean.Weight = weight;
                    deviceBean.ExpireDate = expireDate;
                    deviceBean.ContactPerson = contactPerson;
                    deviceBean.ContactNumber = contactNumber;
                    deviceBean.Remark = remark;
                    deviceBean.LicensePlate = licensePlate;
                    // As in getPoweredDevices, the stored IMSI is read from the IMSI column.
                    deviceBean.IMSI = cursor.getString(cursor.getColumnIndex("IMSI"));
                    deviceBean.VoiceCount = voiceCount;
                    deviceBean.SMSCount = smscount;
                    deviceBean.PhoneCount = phonecount;
                    deviceBean.IsGlWifi = isGlWifi;
                    deviceBean.IsGlLbs = isGlLbs;
                    deviceBean.MPay = myPay;
                    deviceBean.RPay = reply;

                    // put on a key already present replaces the value but keeps the key's first
                    // position: rows with ids 5, 9, 5 give keys 5 then 9, with the bean from the
                    // second row 5 as the value.
                    devices.put(deviceBean.DeviceId, deviceBean);
                }

                cursor.close();
            }
            // An empty map comes back when the database is closed or the table has no rows.
            return devices;
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Returns the rows whose GroupId equals groupId, with IMSI set to the stored value. A
     * closed database or an unknown group gives an empty list.
     */
    public ArrayList<DeviceBean> getDevicesByGroup(int groupId) {
        Cursor cursor;
        readLock.lock();
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            ArrayList<DeviceBean> devices = new ArrayList<>();
            if (db.isOpen()) {
                // groupId is bound in string form, for example 3 becomes {"3"}.
                cursor = db.rawQuery("select * from Device_Table where GroupId = ?", new String[]{String.valueOf(groupId)});

                while (cursor.moveToNext()) {
                    int deviceId = cursor.getInt(cursor.getColumnIndex("DeviceId"));
                    int userId = cursor.getInt(cursor.getColumnIndex("UserId"));
                    // Stored in id because groupId already names the parameter; for every returned
                    // row the value equals that argument.
                    int id = cursor.getInt(cursor.getColumnIndex("GroupId"));
                    int model = cursor.getInt(cursor.getColumnIndex("Model"));
                    String name = cursor.getString(cursor.getColumnIndex("Name"));
                    String serialNumber = cursor.getString(cursor.getColumnIndex("SerialNumber"));
                    String phoneNumber = cursor.getString(cursor.getColumnIndex("PhoneNumber"));
                    int power = cursor.getInt(cursor.getColumnIndex("Power"));
                    int e = cursor.getInt(cursor.getColumnIndex("Enable"));
                    boolean enable = (e == 1);
                    int status = cursor.getInt(cursor.getColumnIndex("Status"));
                    String customerStatus = cursor.getString(cursor.getColumnIndex("CustomerStatus"));
                    int statusTime = cursor.getInt(cursor.getColumnIndex("StatusTime"));
                    String avatar = cursor.getString(cursor.getColumnIndex("Avatar"));
                    String birthday = cursor.getString(cursor.getColumnIndex("Birthday"));
                    int sex = cursor.getInt(cursor.getColumnIndex("Sex"));
                    int height = cursor.getInt(cursor.getColumnIndex("Height"));
                    int weight = cursor.getInt(cursor.getColumnIndex("Weight"));
                    String expireDate = cursor.getString(cursor.getColumnIndex("ExpireDate"));
                    String contactPerson = cursor.getString(cursor.getColumnIndex("ContactPerson"));
                    String contactNumber = cursor.getString(cursor.getColumnIndex("ContactNumber"));
                    String remark = cursor.getString(cursor.getColumnIndex("Remark"));
                    String licensePlate = cursor.getString(cursor.getColumnIndex("LicensePlate"));
                    int voiceCount = cursor.getInt(cursor.getColumnIndex("VoiceCount"));
                    int smscount = cursor.getInt(cursor.getColumnIndex("SMSCount"));
                    int phonecount = cursor.getInt(cursor.getColumnIndex("PhoneCount"));

                    int isGlWifi = cursor.getInt(cursor.getColumnIndex("IsGlWifi"));
                    int isGlLbs = cursor.getInt(cursor.getColumnIndex("IsGlLbs"));
                    int mPay = cursor.getInt(cursor.getColumnIndex("MPay"));
                    boolean myPay = (mPay == 1);
                    int rPay = cursor.getInt(cursor.getColumnIndex("RPay"));
                    boolean reply = (rPay == 1);

                    DeviceBean deviceBean = new DeviceBean();

                    deviceBean.DeviceId = deviceId;
                    deviceBean.UserId = userId;
                    deviceBean.GroupId = id;
                    deviceBean.Model = model;
                    deviceBean.Name = name;
                    deviceBean.SerialNumber = serialNumber;
                    deviceBean.PhoneNumber = phoneNumber;
                    deviceBean.Power = power;
                    deviceBean.Enable = enable;
                    deviceBean.Status = status;
                    deviceBean.CustomerStatus = customerStatus;
                    deviceBean.StatusTime = statusTime;
                    deviceBean.Avatar = avatar;
                    deviceBean.Birthday = birthday;
                    deviceBean.Sex = sex;
                    deviceBean.Height = height;
                    deviceBean.Weight = weight;
                    deviceBean.ExpireDate = expireDate;
                    deviceBean.ContactPerson = contactPerson;
                    deviceBean.ContactNumber = contactNumber;
                    deviceBean.Remark = remark;
                    deviceBean.LicensePlate = licensePlate;
                    // The stored IMSI is read here too. Beans from this method carry the IMSI
                    // column's value.
                    deviceBean.IMSI = cursor.getString(cursor.getColumnIndex("IMSI"));
                    deviceBean.VoiceCount = voiceCount;
                    deviceBean.SMSCount = smscount;
                    deviceBean.PhoneCount = phonecount;
                    deviceBean.IsGlWifi = isGlWifi;
                    deviceBean.IsGlLbs = isGlLbs;
                    deviceBean.MPay = myPay;
                    deviceBean.RPay = reply;

                    // Rows are appended in query order, as in getAllDevices.
                    devices.add(deviceBean);
                }

                cursor.close();
            }
            return devices;
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Writes one bean as a row through replace. Integer fields and the three booleans are always
     * put; each String field is put only when it is not null.
     */
    public void saveDevice(DeviceBean device) {
        writeLock.lock();
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues cv = new ContentValues();

            cv.put("DeviceId", device.DeviceId);
            cv.put("UserId", device.UserId);
            cv.put("GroupId", device.GroupId);
            cv.put("Model", device.Model);
            // A null string is left out rather than stored as NULL; if replace removes an existing
            // row for this device, each left-out column then takes its default instead of keeping
            // the old value, because SQLite's replace deletes the clashing row before inserting.
            if (device.Name != null) cv.put("Name", device.Name);
            if (device.SerialNumber != null)
                cv.put("SerialNumber", device.SerialNumber);
            if (device.PhoneNumber != null)
                cv.put("PhoneNumber", device.PhoneNumber);

            cv.put("Power", device.Power);
            // Stored as 1 or 0, the encoding the readers decode with == 1.
            cv.put("Enable", device.Enable ? 1 : 0);
            cv.put("Status", device.Status);
            if (device.CustomerStatus != null)
                cv.put("CustomerStatus", device.CustomerStatus);
            cv.put("StatusTime", device.StatusTime);
            if (device.Avatar != null) cv.put("Avatar", device.Avatar);
            if (device.Birthday != null) cv.put("Birthday", device.Birthday);
            cv.put("Sex", device.Sex);
            cv.put("Height", device.Height);
            cv.put("Weight", device.Weight);
            if (device.ExpireDate != null)
                cv.put("ExpireDate", device.ExpireDate);
            if (device.ContactPerson != null)
                cv.put("ContactPerson", device.ContactPerson);
            if (device.ContactNumber != null)
                cv.put("ContactNumber", device.ContactNumber);
            if (device.Remark != null) cv.put("Remark", device.Remark);
            if (device.LicensePlate != null)
                cv.put("LicensePlate", device.LicensePlate);
            if (device.IMSI != null) cv.put("IMSI", device.IMSI);
            cv.put("VoiceCount", device.VoiceCount);
            cv.put("SMSCount", device.SMSCount);
            cv.put("PhoneCount", device.PhoneCount);
            cv.put("IsGlWifi", device.IsGlWifi);
            cv.put("IsGlLbs", device.IsGlLbs);
            cv.put("MPay", device.MPay ? 1 : 0);
            cv.put("RPay", device.RPay ? 1 : 0);

            // replace is INSERT OR REPLACE: with no conflict it adds a row, and when a unique or
            // primary key constraint clashes the old row is deleted first. The values are built
            // before the open check, so with a closed database they are discarded.
            if (db.isOpen()) db.replace("Device_Table", null, cv);
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Rebuilds the whole table from the list: all rows are deleted, then each bean is written as
     * saveDevice would write it. An empty list leaves the table empty.
     */
    public void saveDevices(List<DeviceBean> devices) {
        // Holding the write lock over the delete and every insert makes readers on this instance
        // wait until the new set is complete, so they never see the table half-filled.
        writeLock.lock();
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db.isOpen()) {
                // Deleting first means rows whose ids are missing from the list do not survive,
                // unlike calling saveDevice once per bean.
                db.delete("Device_Table", null, null);

                // Beans are written in list order; if two clash on a unique key, the later one is
                // the row that remains.
                for (DeviceBean device : devices) {
                    // A fresh ContentValues per bean, so a string left null in one bean cannot
                    // pick up the value put for the previous bean.
                    ContentValues cv = new ContentValues();

                    cv.put("DeviceId", device.DeviceId);
                    cv.put("UserId", device.UserId);
                    cv.put("GroupId", device.GroupId);
                    cv.put("Model", device.Model);
                    if (device.Name != null) cv.put("Name", device.Name);
                    if (device.SerialNumber != null)
                        cv.put("SerialNumber", device.SerialNumber);
                    if (device.PhoneNumber != null)
                        cv.put("PhoneNumber", device.PhoneNumber);
                    cv.put("Power", device.Power);
                    cv.put("Enable", device.Enable ? 1 : 0);
                    cv.put("Status", device.Status);
                    if (device.CustomerStatus != null)
                        cv.put("CustomerStatus", device.CustomerStatus);
                    cv.put("StatusTime", device.StatusTime);
                    if (device.Avatar != null) cv.put("Avatar", device.Avatar);
                    if (device.Birthday != null) cv.put("Birthday", device.Birthday);
                    cv.put("Sex", device.Sex);
                    cv.put("Height", device.Height);
                    cv.put("Weight", device.Weight);
                    if (device.ExpireDate != null)
                        cv.put("ExpireDate", device.ExpireDate);
                    if (device.ContactPerson != null)
                        cv.put("ContactPerson", device.ContactPerson);
                    if (device.ContactNumber != null)
                        cv.put("ContactNumber", device.ContactNumber);
                    if (device.Remark != null) cv.put("Remark", device.Remark);
                    if (device.LicensePlate != null)
                        cv.put("LicensePlate", device.LicensePlate);
                    if (device.IMSI != null) cv.put("IMSI", device.IMSI);
                    cv.put("VoiceCount", device.VoiceCount);
                    cv.put("SMSCount", device.SMSCount);
                    cv.put("PhoneCount", device.PhoneCount);
                    cv.put("IsGlWifi", device.IsGlWifi);
                    cv.put("IsGlLbs", device.IsGlLbs);
                    cv.put("MPay", device.MPay ? 1 : 0);
                    cv.put("RPay", device.RPay ? 1 : 0);

                    // The single open check above covers the whole loop; no check is made per
                    // insert.
                    db.replace("Device_Table", null, cv);
                }
            }
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Sets one column of the row whose DeviceId equals deviceId. fieldName is used as the column
     * name, so it must name a column of Device_Table; an id with no row updates nothing.
     */
    public void updateDeviceField(int deviceId, String fieldName, Object fieldValue) {
        writeLock.lock();
        try {
            // Built before the database is fetched, all while the write lock is held.
            ContentValues cv = new ContentValues();
            // Only Integer and String values are copied into cv. Any other type, including
            // Boolean, Long and null, leaves cv empty, and then nothing is updated. Pass flags as
            // Integer 1 or 0 to match how the readers decode them.
            if (fieldValue instanceof Integer)
                cv.put(fieldName, (int) fieldValue);
            else if (fieldValue instanceof String)
                cv.put(fieldName, (String) fieldValue);

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The size check keeps update from being called with no columns, which SQLiteDatabase
            // rejects with an IllegalArgumentException.
            if (db.isOpen() && cv.size() > 0) {
                // For example, updateDeviceField(42, "Power", 1) sets Power to 1 on row 42, and
                // getPoweredDevices then includes that device.
                db.update("Device_Table", cv, "DeviceId = ?", new String[]{String.valueOf(deviceId)});
            }
        } finally {
            // Released in finally, so a failed update still frees the lock.
            writeLock.unlock();
        }
    }
}
