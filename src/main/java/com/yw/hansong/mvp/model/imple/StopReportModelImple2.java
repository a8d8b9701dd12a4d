package com.yw.hansong.mvp.model.imple;

import android.text.TextUtils;

import com.yw.hansong.R;
import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.bean.StopReportBean;
import com.yw.hansong.maps.GeoCoder;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MarkerInfo;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.StopReportModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.DateUtils;
import com.yw.hansong.utils.DisplayFormatter;

import java.text.SimpleDateFormat;

/**
 * Supplies a stop-report screen with display text, a map marker and device data for one stop.
 * formatReport builds a multi-line summary from the stop's local date, its start and end times,
 * its duration and its address. loadStopMarker sends the marker at once as event 0, then
 * reverse-geocodes the stop position, stores the address on the bean and signals event 1, so a
 * later formatReport call includes the address. releaseGeocoder cancels that geocoder.
 */
public class StopReportModelImple2 implements StopReportModel {
    private GeoCoder mapManager = GeoCoder.create2();
    /**
     * The start time is shown twice: as a yy-MM-dd date line and as an HH:mm start line. The end
     * time uses only the HH:mm form.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    @Override
    public void releaseGeocoder() {
        if(mapManager != null){
            mapManager.cancel();
        }
    }

    @Override
    public String formatReport(StopReportBean stopReport) {
        // A null report yields just the no-data string; otherwise this default is replaced by the
        // full summary.
        String address = App.getInstance().getContext().getString(R.string.no_data);

        if(stopReport != null) {
            address = App.getInstance().getContext().getString(R.string.date) + ": " +
                    DateUtils.convertFormat(DateUtils.gmtToLocalDateTime(stopReport.StartTime), null, dateFormat) + "\n" +
                    App.getInstance().getContext().getString(R.string.start) + ": " +
                    DateUtils.convertFormat(DateUtils.gmtToLocalDateTime(stopReport.StartTime), null, timeFormat) + "\n" +
                    App.getInstance().getContext().getString(R.string.end) + ": " +
                    DateUtils.convertFormat(DateUtils.gmtToLocalDateTime(stopReport.EndTime), null, timeFormat) + "\n" +
                    App.getInstance().getContext().getString(R.string.duration) + ": " +
                    DisplayFormatter.formatDuration(stopReport.Duration) + "\n" +
                    App.getInstance().getContext().getString(R.string.address) + ": ";
            // A null or empty Address, as before geocoding finishes, shows the no-data string
            // after the address label.
            if(TextUtils.isEmpty(stopReport.Address)) {
                    address += App.getInstance().getContext().getString(R.string.no_data);
            }else{
                address += stopReport.Address;
            }
        }

        return address;
    }

    @Override
    public void loadStopMarker(int deviceId, final StopReportBean stopReport, final ResultCallback callback) {
        final MarkerInfo markerInfo = new MarkerInfo();

        markerInfo.title = String.valueOf(deviceId);
        markerInfo.position = stopReport.getLaLn().convertCoordinate();
        markerInfo.markerType = DisplayFormatter.getStatusIconRes(-1, getDeviceType(deviceId));
        // The marker is delivered before geocoding starts, so the map can draw it without waiting
        // for the address.
        callback.onResult(0, markerInfo);

        mapManager.geocode(stopReport.getLaLn().convertCoordinate(), new GeoCoder.GeoCallback() {
            @Override
            public void onResult(String address) {
                // The address is written into the caller's bean, so event 1 carries no data and
                // the caller reads the address back from that same object.
                stopReport.Address = address;
                callback.onResult(1);
            }
        });
    }

    public int getDeviceType(int deviceId) {
        // Looks up the device by id, then its model; an unknown model gives type 0. The device
        // itself must exist, because its Model field is read directly.
        DeviceModelBean model = App.getInstance().getDeviceModel(App.getInstance().getDevice(deviceId).Model);
        return model != null ? model.Type : 0;
    }

    @Override
    public LaLn getPhoneLaLn() {
        return App.getInstance().latLng;
    }

    @Override
    public boolean isPhoneLocated() {
        return App.getInstance().initialized;
    }

    @Override
    public String getDeviceName(int deviceId) {
        return App.getInstance().getDevice(deviceId).Name;
    }

}
