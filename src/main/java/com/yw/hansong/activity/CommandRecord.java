/*
 * Resolves the device id, binds a single-column list to records and registers itself for the
 * refresh layout's pull callbacks. Both the first load and the pull gestures go to
 * CommandRecordPresenter. The presenter's answers edit the shared records list in place, refresh
 * the adapter and end whichever refresh or load-more indicator matches.
 */
package com.yw.hansong.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.yw.hansong.R;
import com.yw.hansong.adapter.CommandRecordAdapter;
import com.yw.hansong.bean.formodel.CommandRecordBean;
import com.yw.hansong.mvp.presenter.CommandRecordPresenter;
import com.yw.hansong.mvp.view.CommandRecordView;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.views.ToastUtils;

import java.util.ArrayList;

/**
 * Shows the command records of one device in a list with pull-to-refresh and load-more. Results
 * come back through appendRecords, prependRecords and finishRefresh.
 */
public class CommandRecord extends BActivity
        implements CommandRecordView, OnRefreshLoadmoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout srLayout;
    @BindView(R.id.progress_page)
    ProgressBar progress;
    @BindView(R.id.form)
    RelativeLayout form;
    /**
     * Shared by reference with recordAdapter; appendRecords and prependRecords change it in place
     * and then notify the adapter.
     */
    ArrayList<CommandRecordBean> records = new ArrayList<CommandRecordBean>();
    int deviceId;
    BActivity activity;
    CommandRecordAdapter recordAdapter;
    CommandRecordPresenter presenter;

    /**
     * Switches between the progress UI and the form.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // Works the same way as in Command: visibility is set at once and applied again after the
        // short fade, with form and progress always in opposite states.
        int shortAnimTime = getResources().getInteger(
                android.R.integer.config_shortAnimTime);
        form.setVisibility(show ? View.GONE : View.VISIBLE);
        form.animate().setDuration(shortAnimTime)
                .alpha(show ? 0 : 1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        form.setVisibility(show ? View.GONE : View.VISIBLE);
                    }
                });
        progress.setVisibility(show ? View.VISIBLE : View.GONE);
        progress.animate().setDuration(shortAnimTime)
                .alpha(show ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        progress.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public void appendRecords(ArrayList<CommandRecordBean> list) {
        // Adds the page after the existing rows and ends the load-more indicator; an empty page
        // still ends it.
        this.records.addAll(list);
        recordAdapter
                .notifyDataSetChanged();
        srLayout.finishLoadmore();
    }

    @Override
    public void prependRecords(ArrayList<CommandRecordBean> list, boolean clear) {
        // With clear true the old rows are dropped first, so the list becomes exactly the given
        // page. With false the given rows go before the existing ones in their own order, e.g.
        // existing [c, d] plus [a, b] gives [a, b, c, d].
        if (clear) {
            this.records.clear();
        }
        this.records.addAll(0, list);
        recordAdapter
                .notifyDataSetChanged();
        srLayout.finishRefresh();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_command_record);
        ButterKnife.bind(this);
        activity = this;
        Intent intent = getIntent();
        // -1 marks a missing "DeviceID" extra, which Command normally sends; the stored default
        // device id is used in that case.
        deviceId = intent.getIntExtra("DeviceID", -1);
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
        recordAdapter = new CommandRecordAdapter(activity,
                records);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        recyclerView.setAdapter(recordAdapter);
        srLayout.setOnRefreshLoadmoreListener(this);
        presenter = new CommandRecordPresenter(this);
        // The first load uses the same presenter call as pull-to-refresh in onRefresh.
        presenter.loadMoreRecords();
    }

    @Override
    public void showError(String message) {
        ToastUtils.showTextToast(message);
    }

    @Override
    public void showLoading(boolean show) {
        showProgress(show);
    }

    @Override
    public int getCurrentDeviceId() {
        return deviceId;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Pulling up for more calls loadRecords, which is a different presenter method from the
        // one used by the first load and by onRefresh.
        presenter.loadRecords();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.loadMoreRecords();
    }

    @Override
    public void finishRefresh() {
        // Lets the presenter end the refresh indicator without passing any rows, unlike
        // prependRecords, which also ends it.
        srLayout.finishRefresh();
    }
}
