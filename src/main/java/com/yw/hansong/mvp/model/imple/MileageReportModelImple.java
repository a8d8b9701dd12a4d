/*
 * Fetches per-entry mileage for one device over a local time range and turns the list into a
 * hellocharts column chart. modifyDevice converts the range to GMT and sends the request. On
 * success it passes the raw list and the chart to the callback together, as an Object array of
 * two. Codes are sent in sequence: 3 then 2 on start, 4 then 1 on failure, 4 on any reply, then 0
 * with data or 1 for an empty list or error.
 */
package com.yw.hansong.mvp.model.imple;

import com.baidu.navisdk.embed.R;
import com.google.gson.GsonBuilder;
import com.yw.hansong.bean.MileageReportBean;
import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.ModifyDeviceModel;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.DateUtils;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;

public class MileageReportModelImple implements ModifyDeviceModel {
    private final int type = 0;
    private SimpleDateFormat shortDateFormat;
    /**
     * Static format shared by all instances, used to read each entry's Date; shortDateFormat
     * produces the MM/dd axis label.
     */
    private static SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy/MM/dd");

    public MileageReportModelImple() {
        this.shortDateFormat = new SimpleDateFormat("MM/dd");
    }

    @Override
    public void modifyDevice(int deviceId, String from, String to, final ResultCallback callback) {
        WebTask task = new WebTask("Report/Mileage", 0);
        task.addLoginId();
        task.addParam("DeviceId", deviceId);
        // Both ends of the range are converted from local time to GMT before sending.
        task.addParam("StartTime", DateUtils.localToGmtDateTime(from));
        task.addParam("EndTime", DateUtils.localToGmtDateTime(to));
        task.setCallback(new WebTask.WebTaskCallback() {
            @Override
            public void onStart(int code) {
                callback.onResult(3);
                callback.onResult(2);
            }

            @Override
            public void onFailure(int code) {
                callback.onResult(4);
                callback.onResult(1);
            }

            @Override
            public void onSuccess(int code, String result) {
                callback.onResult(4);
                MileageModel model = new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create().fromJson(result, MileageModel.class);
                if (model.Code == 0) {
                    // A null or empty list counts as no data: code 1 and the no_data string, and
                    // no chart is built.
                    if (model.List == null || model.List.size() <= 0) {
                        callback.onResult(1);
                        callback.showError(App.getInstance().getString(com.yw.hansong.R.string.no_data));
                        return;
                    }
                    // Element 0 is the raw list and element 1 the ColumnChartData built from it.
                    callback.onResult(0, new Object[]{model.List, MileageReportModelImple.this.toChartData(model.List)});
                    return;
                }
                callback.onResult(1);
                // The message is shown unless the code is -1 with system_error or parameter_error;
                // a -2 reply also logs the user out after the message.
                if (model.Code != -1 || (!model.Message.equals("system_error") && !model.Message.equals("parameter_error"))) {
                    callback.showError(ResourceUtils.getStringByNameOrKey(model.Message));
                    if (model.Code == -2) {
                        App.getInstance().logout();
                    }
                }
            }
        });
        task.start();
    }

    /**
     * Builds one column per entry in list order, each with a single subcolumn whose height is
     * Mileage, coloured with colorPrimaryDark from the imported navisdk R class. The x label of
     * column i is the entry's Date converted from GMT to local, reformatted from yyyy/MM/dd to
     * MM/dd, with a trailing space.
     */
    private ColumnChartData toChartData(ArrayList<MileageReportBean> data) {
        int size = data.size();
        List<AxisValue> axisXValues = new ArrayList<>();
        List<Column> values = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            List<SubcolumnValue> v = new ArrayList<>();
            // This loop runs exactly once, so every column holds one value.
            for (int j = 0; j < 1; j++) {
                v.add(new SubcolumnValue((float) data.get(i).Mileage, App.getInstance().getResources().getColor(R.color.colorPrimaryDark)));
            }
            axisXValues.add((new AxisValue(i)).setLabel(DateUtils.convertFormat(DateUtils.gmtToLocal(data.get(i).Date, dayFormat), dayFormat, this.shortDateFormat) + " "));
            // Value labels appear only on the selected column.
            values.add(new Column(v).setHasLabelsOnlyForSelected(true));
        }
        ColumnChartData columnChartData = new ColumnChartData(values);
        Axis axisX = new Axis(axisXValues).setHasLines(true);
        // The Y axis keeps grid lines, at most two label characters, and a blank name.
        Axis axisY = new Axis().setHasLines(true).setMaxLabelChars(2).setName(" ");
        columnChartData.setAxisXBottom(axisX);
        columnChartData.setAxisYLeft(axisY);
        // With fewer than three columns, the fill ratio drops to 0.3 so one or two bars do not
        // stretch across the whole width.
        if (data.size() < 3) {
            columnChartData.setFillRatio(0.3f);
        }
        return columnChartData;
    }

    class MileageModel implements Serializable {
        int Code;
        ArrayList<MileageReportBean> List;
        String Message;
    }
}
