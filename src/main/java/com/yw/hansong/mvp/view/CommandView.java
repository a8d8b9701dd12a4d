/*
 * Contract for a command screen: it supplies the current device id and receives command types,
 * command info, WiFi scan results, loading state and progress text. The scan methods take a
 * WifiView, so their output goes to the view given.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.bean.WiFiSResultBean;
import com.yw.hansong.bean.formodel.CommandInfoBean;
import com.yw.hansong.bean.formodel.CommandTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public interface CommandView {

    void showError(String error);

    void showLoading(boolean value);

    void showCommandTypes(ArrayList<CommandTypeBean> data, Map<Integer, CommandTypeBean> d1);

    void showWiFiResults(WifiView wifiView, ArrayList<WiFiSResultBean> data);

    void showCommandInfos(HashMap<Integer, CommandInfoBean> commandInfos);

    int getCurrentDeviceId();

    void setProgressText(String name);

    void setScanning(WifiView wifiView, boolean hasCache);
}
