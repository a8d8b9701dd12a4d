/*
 * Model contract for monitoring a group on a map, stepping to the next or previous position with
 * toNext and toLast.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.maps.LaLn;
import com.yw.hansong.mvp.MVPCallback;

public interface IGroupMonitorModel {

    LaLn getPhoneLaLn();

    boolean isLocation();

    void getGroupMonitor(int myID, MVPCallback mMVPCallback);

    LaLn toNext();

    LaLn toLast();

}
