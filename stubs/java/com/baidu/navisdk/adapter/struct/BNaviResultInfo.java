/*
 * Stand-in for Baidu Navi SDK's BNaviResultInfo: the summary of a finished navigation. The stand-in never navigates, so it carries no data
 * (not the real SDK).
 */
package com.baidu.navisdk.adapter.struct;

public class BNaviResultInfo {
}
