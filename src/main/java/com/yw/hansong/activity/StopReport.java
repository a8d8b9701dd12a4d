/*
 * Shows the stop report of one device for a chosen date range. onCreate picks the device id, sets
 * a default range and has StopReportPresenter load the stops. This class exposes the device id and
 * range through getCurrentDeviceId, getStartDate and getEndDate. Results come back through
 * showStops, which puts a new StopReportF in the container, or through showEmpty, which hides that
 * fragment and shows the empty image. The right toolbar button opens a DateRangeDialog, and a
 * confirmed range replaces the dates and triggers a reload.
 */
package com.yw.hansong.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.navisdk.embed.R;
import com.yw.hansong.bean.StopReportBean;
import com.yw.hansong.fragment.StopReportF;
import com.yw.hansong.mvp.presenter.StopReportPresenter;
import com.yw.hansong.mvp.view.StopListView;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.DateUtils;
import com.yw.hansong.views.DateRangeDialog;
import com.yw.hansong.views.ToastUtils;

import java.util.ArrayList;

public class StopReport extends BActivity implements StopListView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.form)
    RelativeLayout form;
    BActivity context;
    String startDate, endDate;
    int deviceId;
    StopReportPresenter presenter;
    StopReportF reportFragment;
    /**
     * Built on first use and then reused, so its constructor gets the dates that were current when
     * it was first opened.
     */
    DateRangeDialog dateDialog;

    int dateSelection = 0;

    /**
     * Pressing the button while the dialog is showing closes it instead of opening a second one.
     */
    private void showDatePicker() {
        if (dateDialog != null) {
            if (!dateDialog.isShown) {
                dateDialog.show(getSupportFragmentManager(), "Select Date");
            } else {
                dateDialog.dismiss();
            }
            return;
        }
        int startOffset = -90;
        int endOffset = -1;
        dateDialog = new DateRangeDialog(context, startDate, endDate, dateSelection, startOffset, endOffset);
        dateDialog.setOnConfirmClickListener(new DateRangeDialog.DateRangeListener() {
            @Override
            public void onRangeSelected(String start, String end) {
                startDate = start;
                endDate = end;
                // Reloads with the new range, which getStartDate and getEndDate now return.
                presenter.loadStopReports();
            }
        });
        dateDialog.show(getSupportFragmentManager(), "Select Date");
    }

    @Override
    public void showEmpty(boolean bEmpty) {
        // Only the report fragment is hidden here; data shows again because showStops puts in a
        // fresh fragment.
        if (bEmpty) {
            if (reportFragment != null) {
                getSupportFragmentManager().beginTransaction().hide(reportFragment).commit();
            }

            ivEmpty.setVisibility(View.VISIBLE);
        } else {
            ivEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stop_report);
        ButterKnife.bind(this);
        context = this;
        deviceId = getIntent().getIntExtra("DeviceID", -1);
        if (deviceId == -1)
            deviceId = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The default range is two DateUtils results with offsets of -9 and -2, stored as dates
        // with no time part; getStartDate and getEndDate add the time.
        startDate = DateUtils.addDaysToString("", -9);
        endDate = DateUtils.addDaysToString("", -2);

        presenter = new StopReportPresenter(this);
        presenter.loadStopReports();
    }

    @OnClick({R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                showDatePicker();
                break;
        }
    }

    @Override
    public int getCurrentDeviceId() {
        return deviceId;
    }

    @Override
    public String getStartDate() {
        // The start date gets the first second of its day and the end date gets the last, so both
        // end days are fully covered. For example, a start date D becomes "D 00:00:00".
        return startDate + " 00:00:00";
    }

    @Override
    public String getEndDate() {
        return endDate + " 23:59:59";
    }

    @Override
    public void showError(String errorMessage) {
        ToastUtils.showTextToast(errorMessage);
    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void showStops(ArrayList<StopReportBean> stops) {
        ivEmpty.setVisibility(View.GONE);
        if (reportFragment != null)
            getSupportFragmentManager().beginTransaction().remove(reportFragment);

        // A new fragment is built for each result, and replace swaps it in for whatever the
        // container held.
        reportFragment = StopReportF.n(deviceId, stops);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, reportFragment).commit();
    }
}
