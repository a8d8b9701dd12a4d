/*
 * Stand-in for Baidu Map SDK's BaiduMapSDKException: an unchecked error thrown by SDKInitializer
 * (not the real SDK).
 */
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {
    public BaiduMapSDKException(String message) {
        super(message);
    }
}
