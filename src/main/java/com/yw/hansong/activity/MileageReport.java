/*
 * Shows one device's daily mileage over a date range as a column chart, through
 * MileageReportPresenter. onCreate sets the range with offsets of -9 and -2 days from
 * DateUtils.addDaysToString, then calls loadReport. The activity gives out the range through
 * getStartDate and getEndDate with times of day added, and takes results through showMileageChart,
 * showEmpty, showLoading and showError. btn_right opens a date-range dialog whose confirm stores
 * the new dates and calls loadReport again.
 */
package com.yw.hansong.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.hansong.R;
import com.yw.hansong.bean.MileageReportBean;
import com.yw.hansong.mvp.presenter.MileageReportPresenter;
import com.yw.hansong.mvp.view.MileageReportView;
import com.yw.hansong.utils.DateUtils;
import com.yw.hansong.views.DateRangeDialog;
import com.yw.hansong.views.ToastUtils;

import java.util.ArrayList;

import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * Daily mileage of one device over a date range, as a column chart. btn_right picks the range.
 */
public class MileageReport extends BActivity implements MileageReportView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_right)
    ImageButton btnRight;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.chart)
    ColumnChartView chart;
    @BindView(R.id.form)
    RelativeLayout form;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    /**
     * The activity itself, passed to the date dialog as its context.
     */
    BActivity context;
    String startDate, endDate;
    int deviceId;
    MileageReportPresenter presenter;
    DateRangeDialog dateDialog;

    /**
     * Passed to the dialog when it is first built and never changed in this class.
     */
    int dateSelection = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mileage_report);
        ButterKnife.bind(this);
        context = this;
        deviceId = getIntent().getIntExtra("DeviceID", -1);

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

        // Stored as plain dates; the time of day is added only in getStartDate and getEndDate.
        startDate = DateUtils.addDaysToString("", -9);
        endDate = DateUtils.addDaysToString("", -2);

        presenter = new MileageReportPresenter(this);
        presenter.loadReport();
    }

    /**
     * One dialog is reused; a tap while it shows dismisses it.
     */
    private void showDatePicker() {
        // The dialog built on the first tap is reused, so later taps show it with the state it
        // already holds rather than rebuilding it from startDate and endDate.
        if (dateDialog != null) {
            if (!dateDialog.isShown) {
                dateDialog.show(getSupportFragmentManager(), "Select Date");
            } else {
                dateDialog.dismiss();
            }
            return;
        }
        dateDialog = new DateRangeDialog(context, startDate, endDate, dateSelection, -90, -1);
        dateDialog.setOnConfirmClickListener(new DateRangeDialog.DateRangeListener() {
            @Override
            public void onRangeSelected(String start, String end) {
                // Both dates are stored before loadReport runs, so the presenter reads the new
                // range through the getters.
                startDate = start;
                endDate = end;
                presenter.loadReport();
            }
        });
        dateDialog.show(getSupportFragmentManager(), "Select Date");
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
    public void showMileageChart(ArrayList<MileageReportBean> mileageReportBean, ColumnChartData data) {
        // The chart is made visible here as well because showEmpty(true) may have hidden it after
        // an earlier empty result.
        chart.setColumnChartData(data);
        chart.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String error) {
        ToastUtils.showTextToast(error);
    }

    @Override
    public void showLoading(final boolean show) {
        // The same duration is used for both fades so the form and the spinner swap together.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Visibility is set before the fade starts and again when it ends, so the final state
        // holds even if an animation is cut short by a newer call.
        form.setVisibility(show ? View.GONE : View.VISIBLE);
        form.animate().setDuration(shortAnimTime).alpha(show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                form.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
        progress.animate().setDuration(shortAnimTime).alpha(show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progress.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public int getCurrentDeviceId() {
        return deviceId;
    }

    @Override
    public String getEndDate() {
        // Closes the range at the last second of endDate, so the final day counts in full.
        return endDate + " 23:59:59";
    }

    @Override
    public String getStartDate() {
        // Opens the range at the first second of startDate; together with getEndDate every day of
        // the range is whole.
        return startDate + " 00:00:00";
    }

    @Override
    public void showEmpty(boolean value) {
        // The empty image and the chart are always shown one at a time.
        ivEmpty.setVisibility(value ? View.VISIBLE : View.GONE);
        chart.setVisibility(value ? View.GONE : View.VISIBLE);
    }
}
