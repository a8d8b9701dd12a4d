/*
 * Stand-in for Umeng Push's UPushRegisterCallback: the outcome of registering for push (not the
 * real SDK).
 */
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String description);
}
