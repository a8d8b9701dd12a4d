/*
 * Declares one call that fetches a device's supervisors through an MVPCallback.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.MVPCallback;

public interface ISupervisorModel {

    void getSupervisors(int DeviceID,MVPCallback mMVPCallback);

}
