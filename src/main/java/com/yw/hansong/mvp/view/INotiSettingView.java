/*
 * Notification settings contract: it reads and sets a master switch, SMS, vibration, sound and
 * silent-mode flags, plus a start and end time.
 */
package com.yw.hansong.mvp.view;

public interface INotiSettingView {
    String getStartTime();
    String getEndTime();
    boolean isNoti();
    boolean isNotiSMS();
    boolean isNotiVibration();
    boolean isNotiSound();
    boolean isNotiSilentModel();
    /**
     * The enable calls are declared apart from the value setters, so a control's state and its
     * value are set separately.
     */
    void enableSms(boolean enable);
    void enableVibration(boolean enable);
    void enableSound(boolean enable);
    void enableDND(boolean enable);
    void setStartTime(String startTime);
    void setEndTime(String endTime);
    void setNoti(boolean setnoti);
    void setNotiSms(boolean setnoti);
    void setNotiVibration(boolean setnoti);
    void setNotiSound(boolean setnoti);
    void setNotiSilentModel(boolean setnoti);
    void showToast(String message);

}
