/*
 * Stand-in for Baidu Navi SDK's IBNaviViewListener: taps on the guide screen (not the real SDK).
 */
package com.baidu.navisdk.adapter;

public interface IBNaviViewListener {

    enum Action {
    }

    void onMapMoved();

    void onBottomBarClick(Action action);

    void onFullViewWindowClick(boolean isClickFullView);

    void onFullViewButtonClick(boolean show);

    void onNaviTurnClick();

    void onZoomLevelChange(int level);

    void onMapClicked(double x, double y);

    void onRefreshBtnClick();

    void onNaviBackClick();

    void onNaviSettingClick();

    void onFloatViewClicked();

    void onMainInfoPanCLick();
}
