/*
 * Model contract for paging a device's command history forward or back.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.MVPCallback;

public interface ICommandRecordModel {

    void getNext(int device_id, MVPCallback mMVPCallback);

    void getLast(int device_id, MVPCallback mMVPCallback);

}
