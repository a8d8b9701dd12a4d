/*
 * Loads a device's location history for a time range and prepares it for map playback. For each
 * point it derives cumulative mileage, a speed level and gap markers, and it builds a route
 * polyline from the points. A successful load with a non-empty list must come before the getters
 * and text builders, because they read the points, gapIndexes and route fields that each load
 * replaces; before any such load, points is null. The text methods format a point's popup or
 * status line from that list and from App's device map.
 */
package com.yw.hansong.mvp.model.imple;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.yw.hansong.R;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.LocationBean;
import com.yw.hansong.maps.CoordTransform;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.Polygon2;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.LocationModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.DateUtils;
import com.yw.hansong.utils.DisplayFormatter;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class PlaybackModelImple implements LocationModel {
    /**
     * Indexes into points of entries that follow a time gap of more than ten minutes; rebuilt on
     * every successful load.
     */
    ArrayList<Integer> gapIndexes;
    Polygon2 route;
    ArrayList<LocationBean> points;
    /**
     * Formats a stop's start and end as hours and minutes.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    private final int modelType = 1;

    public PlaybackModelImple() {
    }

    @Override
    public boolean isPhoneLocated() {
        return App.getInstance().initialized;
    }

    @Override
    public LocationBean getFirstLocation() {
        // Returns the first point in the server's order; the list is never empty here, since
        // loadHistory only stores non-empty lists.
        return this.points.get(0);
    }

    @Override
    public LocationBean getLastLocation() {
        return this.points.get(this.points.size() - 1);
    }

    @Override
    public LaLn getPhoneLaLn() {
        return App.getInstance().latLng;
    }

    @Override
    public ArrayList<LocationBean> getPoints() {
        return this.points;
    }

    @Override
    public ArrayList<Integer> getStopPoints() {
        return this.gapIndexes;
    }

    @Override
    public Polygon2 getRoute() {
        return this.route;
    }

    /**
     * Below 1000 the value is cut to whole meters, so 999.9 gives 999 plus the meter string. From
     * 1000 up it shows kilometers with one decimal, so 1234 gives 1.2 plus the kilometer string.
     */
    private String formatMileage(double toDisplay) {
        if (toDisplay < 1000.0d) {
            return String.valueOf((int) toDisplay) + App.getInstance().getContext().getString(R.string.meter);
        }

        return new DecimalFormat("0.0").format(toDisplay / 1000.0d) + App.getInstance().getContext().getString(R.string.kilometer);
    }

    // Sums up the mileage and sets the previous point's speed level from the distance to it
    private void computeMileageAndSpeed(int index) {
        if (index == 0) {
            getPoints().get(0).Mileage = 0.0d;
            return;
        }
        // Mileage accumulates this step distance d, which formatMileage later treats as meters.
        double d = CoordTransform.distance(getPoints().get(index - 1).getLaLn(), getPoints().get(index).getLaLn());
        getPoints().get(index).Mileage = getPoints().get(index - 1).Mileage + d;
        // The level halves each time the step doubles: under 10 gives 32, under 20 gives 16, and
        // so on down to 1 at 160 or more, so a step of 50 sets 4. The last point keeps the level
        // it arrived with.
        if (d < 10.0d) {
            getPoints().get(index - 1).SpeedLevel = 32;
        } else if (d < 20.0d) {
            getPoints().get(index - 1).SpeedLevel = 16;
        } else if (d < 40.0d) {
            getPoints().get(index - 1).SpeedLevel = 8;
        } else if (d < 80.0d) {
            getPoints().get(index - 1).SpeedLevel = 4;
        } else if (d < 160.0d) {
            getPoints().get(index - 1).SpeedLevel = 2;
        } else {
            getPoints().get(index - 1).SpeedLevel = 1;
        }
    }

    // Remembers points that follow a gap of more than ten minutes
    private void recordGap(int index) {
        // Minutes come from integer division, so a gap of 10 minutes 59 seconds counts as 10 and
        // is not recorded, while 11 full minutes is.
        if (index != 0 && DateUtils.getMillisBetween(getPoints().get(index).Time, getPoints().get(index - 1).Time) / 60000 > 10) {
            getStopPoints().add(Integer.valueOf(index));
        }
    }

    @Override
    public void loadHistory(int deviceId, String from, String to, final ResultCallback callback) {
        WebTask task = new WebTask("Location/History", 1);
        task.addLoginId();
        task.addParam("DeviceId", deviceId);
        task.addParam("StartTime", DateUtils.localToGmtDateTime(from));
        task.addParam("EndTime", DateUtils.localToGmtDateTime(to));
        task.addParam("LBS", !AppPreferences.getInstance().getBoolean(AppPreferences.needLbsKey));
        task.addParam("WIFI", !AppPreferences.getInstance().getBoolean(AppPreferences.needWifiKey));
        task.addMapType();
        task.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int code) {
            }

            @Override
            public void onFailure(int code) {
                callback.onResult(2);
            }

            @Override
            public void onSuccess(int code, String result) {
                HistoryModel model = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create().fromJson(result, HistoryModel.class);
                int code2 = model.Code;
                if (code2 == 0) {
                    // Only a non-empty list replaces points, so an empty reply leaves the previous
                    // history in place.
                    if (model.List.size() != 0) {
                        PlaybackModelImple.this.points = model.List;
                        PlaybackModelImple.this.gapIndexes = new ArrayList<>();
                        ArrayList<LaLn> arrayList = new ArrayList<>();
                        // Indexes are processed in ascending order because each step reads the
                        // previous point's Mileage, which must already be set.
                        for (int i = 0; i < PlaybackModelImple.this.points.size(); i++) {
                            PlaybackModelImple.this.computeMileageAndSpeed(i);
                            PlaybackModelImple.this.recordGap(i);
                            arrayList.add(PlaybackModelImple.this.points.get(i).getLaLn());
                        }
                        PlaybackModelImple.this.route = new Polygon2();
                        PlaybackModelImple.this.route.setPoints(arrayList);
                        PlaybackModelImple.this.route.color = -16711936;
                        PlaybackModelImple.this.route.width = 10.0f;
                        PlaybackModelImple.this.route.visible = true;
                        PlaybackModelImple.this.route.name = "History";
                        // The route is drawn filled only when the history mode preference is 2.
                        PlaybackModelImple.this.route.setFilled(AppPreferences.getInstance().getHistoryModel() == 2);
                        // Code 0 comes with the route object itself as the result.
                        callback.onResult(0, PlaybackModelImple.this.route);
                        return;
                    }
                    // An empty list reports code 3 plus the no_data message.
                    callback.onResult(3);
                    callback.showError(App.getInstance().getString(R.string.no_data));
                } else if (code2 != -1 || (!model.Message.equals("system_error") && !model.Message.equals("parameter_error"))) {
                    callback.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                    if (model.Code == -2) {
                        App.getInstance().logout();
                    }
                }
            }
        });
        task.start();
    }

    @Override
    public LocationBean getDeviceLocation(int index) {
        return App.getInstance().getLocation(index);
    }

    @Override
    public String getStopInfoWindowContent(int index) {
        // Describes the stop that ends at point index. The start is the previous point's time and
        // the stop is this point's, both shown as local HH:mm, and the duration is the whole
        // minutes between them. Because index - 1 is read, index must be at least 1, as every gap
        // index is.
        Context ctx = App.getInstance().getContext();
        StringBuilder sb = new StringBuilder();
        LocationBean p = getPoints().get(index);
        if (p != null) {
            new DecimalFormat("0.00000");
            String start_time1 = p.Time;
            String end_time1 = getPoints().get(index - 1).Time;
            // The name is looked up in App's device map by the point's DeviceId.
            sb.append(App.getInstance().getDeviceMap().get(p.DeviceId).Name);
            sb.append("\n");
            sb.append(ctx.getString(R.string.date));
            sb.append(": ");
            sb.append(DateUtils.gmtToLocalDateTime(p.Time));
            sb.append("\n");
            sb.append(ctx.getString(R.string.start_time));
            sb.append(": ");
            sb.append(DateUtils.convertFormat(DateUtils.gmtToLocalDateTime(getPoints().get(index - 1).Time), null, timeFormat));
            sb.append("\n");
            sb.append(ctx.getString(R.string.stop_time));
            sb.append(": ");
            sb.append(DateUtils.convertFormat(DateUtils.gmtToLocalDateTime(p.Time), null, timeFormat));
            sb.append("\n");
            sb.append(ctx.getString(R.string.stop_duration));
            sb.append(": ");
            sb.append(DisplayFormatter.formatDuration((int) DateUtils.getMillisBetween(start_time1, end_time1) / 60000));
            return sb.toString();
        }

        sb.append(ctx.getString(R.string.no_data));
        return sb.toString();
    }

    @Override
    public String getInfoWindowContent(int index) {
        Context ctx = App.getInstance().getContext();
        StringBuilder sb = new StringBuilder();
        // p is null only if the list holds a null entry; an index out of range throws before the
        // no_data text is reached.
        LocationBean p = this.points.get(index);
        if (p != null) {
            // Builds a popup with one line for each of these: device name and status, local device
            // time, speed in kph, cumulative mileage, location type, and a direction derived from
            // Course.
            sb.append(App.getInstance().getDeviceMap().get(p.DeviceId).Name);
            sb.append("  ");
            sb.append(p.CustomerStatus2);
            sb.append("\n");
            sb.append(ctx.getString(R.string.device_time));
            sb.append(": ");
            sb.append(DateUtils.gmtToLocalDateTime(p.Time));
            sb.append("\n");
            sb.append(ctx.getString(R.string.current_speed));
            sb.append(": ");
            sb.append(p.Speed);
            sb.append(ctx.getString(R.string.kph));
            sb.append("\n");
            sb.append(ctx.getString(R.string.history_mileage));
            sb.append(": ");
            sb.append(formatMileage(p.Mileage));
            sb.append("\n");
            sb.append(ctx.getString(R.string.location_type));
            sb.append(": ");
            sb.append(DisplayFormatter.localizeDigits(p.Type));
            sb.append("\n");
            sb.append(ctx.getString(R.string.wind_direction));
            sb.append(": ");
            sb.append(DisplayFormatter.getWindDirection(p.Course));
            sb.append("\n");
            return sb.toString();
        }

        sb.append(ctx.getString(R.string.no_data));
        return sb.toString();
    }

    @Override
    public String getStatusText(int id) {
        Context ctx = App.getInstance().getContext();
        LocationBean point = getPoints().get(id);
        // Holds the same values as getInfoWindowContent, packed onto three lines and separated by
        // spaces.
        StringBuilder sb = new StringBuilder();
        if (point != null) {
            sb.append(App.getInstance().getDeviceMap().get(point.DeviceId).Name);
            sb.append(" ");
            sb.append(point.CustomerStatus2);
            sb.append("\n");
            sb.append(ctx.getString(R.string.device_time));
            sb.append(": ");
            sb.append(DateUtils.gmtToLocalDateTime(point.Time));
            sb.append(" ");
            sb.append(ctx.getString(R.string.location_type));
            sb.append(": ");
            sb.append(DisplayFormatter.localizeDigits(point.Type));
            sb.append("\n");
            sb.append(ctx.getString(R.string.current_speed));
            sb.append(": ");
            sb.append(point.Speed);
            sb.append(ctx.getString(R.string.kph));
            sb.append(" ");
            sb.append(ctx.getString(R.string.history_mileage));
            sb.append(": ");
            sb.append(formatMileage(point.Mileage));
            sb.append(" ");
            sb.append(ctx.getString(R.string.wind_direction));
            sb.append(": ");
            sb.append(DisplayFormatter.getWindDirection(point.Course));
            sb.append(" ");
        } else {
            sb.append(ctx.getString(R.string.no_data));
        }
        return sb.toString();
    }

    class HistoryModel implements Serializable {
        int Code;
        ArrayList<LocationBean> List;
        String Message;
    }
}
