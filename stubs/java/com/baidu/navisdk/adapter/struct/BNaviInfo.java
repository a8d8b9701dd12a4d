/*
 * Stand-in for Baidu Navi SDK's BNaviInfo: the turn guidance shown during navigation. The stand-in never navigates, so it carries no data
 * (not the real SDK).
 */
package com.baidu.navisdk.adapter.struct;

public class BNaviInfo {
}
