/*
 * A presenter drives the scanning state and result list, shows the chosen SSID and BSSID, and
 * reads a search listener and the connection state from the view.
 */
package com.yw.hansong.mvp.view;

import com.yw.hansong.activity.Command;
import com.yw.hansong.bean.WiFiSResultBean;

import java.util.ArrayList;

public interface WifiView {
    void setScanning(boolean scanning);

    void showWifiList(ArrayList<WiFiSResultBean> resultList);

    void showWifi(String ssid, String bssi);

    Command.WifiSearchListener getCommand();

    boolean isConnected();
}
