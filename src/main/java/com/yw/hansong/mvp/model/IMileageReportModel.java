/*
 * Model contract for requesting a device's mileage report between two time strings.
 */
package com.yw.hansong.mvp.model;

import com.yw.hansong.mvp.MVPCallback;

public interface IMileageReportModel {
    void getMileageReport(int mPosition, String mStartTime, String mEndTime, MVPCallback mMVPCallback);

}
