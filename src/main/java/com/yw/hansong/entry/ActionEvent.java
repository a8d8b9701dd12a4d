/*
 * Event payload holding one integer code; AlarmF posts it over EventBus.
 */
package com.yw.hansong.entry;

public class ActionEvent {

    public int code;

    public ActionEvent(int code) {
        this.code = code;
    }
}
