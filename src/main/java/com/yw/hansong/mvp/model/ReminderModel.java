package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.ResultCallback;

/**
 * Alarm reminders per id; set, check and cancel report through the callback.
 */
public interface ReminderModel {

    /**
     * 起床闹钟
     *
     * @param id
     * @param callback
     */
    void setReminder(int id, int hour,int min, ResultCallback callback);
    /**
     * 起床闹钟
     *
     * @param id
     * @param callback
     */
    void checkReminder(int id, ResultCallback callback);

    /**
     * 取消闹钟
     *
     * @param callback
     */
    void cancelReminder(int id, ResultCallback callback);


    /**
     * Returns the display text for the reminder with this id.
     */
    String getReminderText(int id);
}
