/*
 * Stand-in for Baidu Navi SDK's BNaviLocation: a position reported during navigation. The stand-in never navigates, so it carries no data
 * (not the real SDK).
 */
package com.baidu.navisdk.adapter.struct;

public class BNaviLocation {
}
