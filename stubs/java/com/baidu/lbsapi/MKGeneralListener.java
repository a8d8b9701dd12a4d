/*
 * Stand-in for Baidu panorama SDK's MKGeneralListener: hears the key permission state (not the
 * real SDK).
 */
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int error);
}
