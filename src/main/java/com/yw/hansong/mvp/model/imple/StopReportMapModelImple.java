/*
 * Turns one stop-report entry into a map marker and its info-window text. getMarker sends the
 * marker to action(0) at once, then reverse-geocodes the stop position. When the address arrives,
 * it is written into the entry and action(1) signals that getInfoWindowContent can be called again
 * to include it. The geocoder is created in the constructor and kept until onDestroyGeoCode.
 */
package com.yw.hansong.mvp.model.imple;

import android.content.Context;
import android.text.TextUtils;

import com.yw.hansong.R;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.bean.StopReportBean;
import com.yw.hansong.maps.GeoCode;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MarkerOption;
import com.yw.hansong.mvp.MVPCallback;
import com.yw.hansong.mvp.model.IStopReportMapModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.LocationRes;
import com.yw.hansong.utils.DateUtils;

import java.text.SimpleDateFormat;

public class StopReportMapModelImple implements IStopReportMapModel {

    private GeoCode mGeoCode;

    /**
     * Two-digit year, month and day, used for the date line of the info window.
     */
    private SimpleDateFormat dateSdf = new SimpleDateFormat("yy-MM-dd");

    /**
     * Hours and minutes in 24-hour form, used for the start and end lines.
     */
    private SimpleDateFormat timeSdf = new SimpleDateFormat("HH:mm");

    public StopReportMapModelImple() {
        mGeoCode = GeoCode.newInstance();
    }

    @Override
    public void getMarker(final int DeviceID, final StopReportBean mStopReportBean, final MVPCallback mMVPCallback) {
        MarkerOption mMarkerOption = new MarkerOption();
        // The title carries the device id as text, so 42 becomes "42".
        mMarkerOption.title = String.valueOf(DeviceID);
        mMarkerOption.mLaLn = mStopReportBean.getLaLn();
        // The icon depends on the device type returned by getDeviceType.
        mMarkerOption.icon = LocationRes
                .getMarkerIcon(
                        -1,
                        getDeviceType(DeviceID)
                );
        mMVPCallback.action(0, mMarkerOption);

        mGeoCode.laLnToAddress(mStopReportBean.getLaLn(), new GeoCode.GetAddressCallback() {
            @Override
            public void onResult(String Address) {
                // The entry is changed in place, so the caller's StopReportBean already holds the
                // address when action(1) fires.
                mStopReportBean.Address = Address;
                mMVPCallback.action(1);
            }
        });
    }

    /**
     * Returns the Type of the device's model, or 0 when App has no model for it.
     */
    public int getDeviceType(int DeviceId) {
        DeviceBean mDeviceBean = App.getInstance().getDevice(DeviceId);
        DeviceModelBean mDeviceModelBean =
                App.getInstance().getDeviceModel(mDeviceBean.Model);
        if (mDeviceModelBean != null) {
            return mDeviceModelBean.Type;
        } else {
            return 0;
        }
    }

    @Override
    public String getDeviceName(int DeviceID) {
        return App.getInstance().getDevice(DeviceID).Name;
    }

    @Override
    public LaLn getPhoneLaLn() {
        return App.getInstance().latLng;
    }

    @Override
    public boolean isLocation() {
        return App.getInstance().isLocation;
    }

    @Override
    public void onDestroyGeoCode() {
        if(mGeoCode!=null){
            mGeoCode.onDestroy();
        }
    }

    @Override
    public String getInfoWindowContent(StopReportBean mStopReportBean) {
        Context mContext = App.getInstance().getContext();
        String content;
        if (mStopReportBean != null) {
            // Lines: start date as yy-MM-dd, start and end as HH:mm after gmtToLocalDateTime,
            // duration, then address.
            content = mContext.getString(R.string.date) + ": " +
                    DateUtils.convertFormat(DateUtils.gmtToLocalDateTime(mStopReportBean.StartTime),
                            null, dateSdf) + "\n"
                    + mContext.getString(R.string.start) + ": " +
                    DateUtils.convertFormat(DateUtils.gmtToLocalDateTime(mStopReportBean.StartTime),
                            null, timeSdf) + "\n"
                    + mContext.getString(R.string.end) + ": " +
                    DateUtils.convertFormat(DateUtils.gmtToLocalDateTime(mStopReportBean.EndTime),
                            null, timeSdf) + "\n"
                    + mContext.getString(R.string.duration) + ": " +
                    LocationRes.getTimeLag(mStopReportBean.Duration) + "\n"
                    + mContext.getString(R.string.address) + ": ";
            // Address stays empty until the geocode callback has run, so an earlier call shows
            // no_data there.
            if (TextUtils.isEmpty(mStopReportBean.Address)) {
                content += mContext.getString(R.string.no_data);
            } else {
                content += mStopReportBean.Address;
            }
        } else {
            // A null entry gives only the no_data text.
            content = mContext.getString(R.string.no_data);
        }

        return content;
    }
}
