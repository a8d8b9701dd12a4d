/*
 * modifyDevice changes a device's icon and name by id, answering through a callback.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.ResultCallback;

public interface ModifyDeviceModel {

    /**
     * 修改基本信息
     *
     */
    void modifyDevice(int id, String icon, String name, ResultCallback callback);

}
