/*
 * Stand-in for Baidu Navi SDK's BNHighwayInfo: highway information during guidance. The stand-in never navigates, so it carries no data
 * (not the real SDK).
 */
package com.baidu.navisdk.adapter.struct;

public class BNHighwayInfo {
}
