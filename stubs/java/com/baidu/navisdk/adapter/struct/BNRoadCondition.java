/*
 * Stand-in for Baidu Navi SDK's BNRoadCondition: one stretch of the road-condition bar. The stand-in never navigates, so it carries no data
 * (not the real SDK).
 */
package com.baidu.navisdk.adapter.struct;

public class BNRoadCondition {
}
