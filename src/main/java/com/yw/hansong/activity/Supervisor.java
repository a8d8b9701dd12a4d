/*
 * Lists the users who supervise one device, using SupervisorPresenter for the loading and
 * deleting. onCreate reads DeviceID, defaulting to -1, builds the list and calls loadSupervisors.
 * The presenter answers through showSupervisors, showEmpty, showLoading and showError, and reads
 * the device through getCurrentDeviceId. The adapter gets this activity so its delete button can
 * reach deviceId.
 */
package com.yw.hansong.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yw.hansong.R;
import com.yw.hansong.adapter.SupervisorAdapter;
import com.yw.hansong.bean.SupervisorBean;
import com.yw.hansong.mvp.presenter.SupervisorPresenter;
import com.yw.hansong.mvp.view.SupervisorView;
import com.yw.hansong.views.ToastUtils;

import java.util.ArrayList;

/**
 * Lists the users who supervise a device; the adapter's delete button removes one.
 */
public class Supervisor extends BActivity implements SupervisorView {
    Toolbar toolbar;
    RecyclerView recyclerView;
    ImageView ivEmpty;
    ProgressBar progress;

    /**
     * Read by SupervisorAdapter for Device/DelSupervisor.
     */
    public int deviceId;
    SupervisorPresenter presenter;
    SupervisorAdapter adapter;
    ArrayList<SupervisorBean> supervisors = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supervisor);
        // The views are looked up by hand, so these lookups must stay after setContentView.
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycler_view);
        ivEmpty = findViewById(R.id.iv_empty);
        progress = findViewById(R.id.progress);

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

        // Gets the activity itself rather than a plain context, which is how it reaches the public
        // deviceId.
        adapter = new SupervisorAdapter(this, supervisors);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);

        presenter = new SupervisorPresenter(this);
        presenter.loadSupervisors();
    }

    @Override
    public void showSupervisors(ArrayList<SupervisorBean> data) {
        // Refilled in place so the adapter keeps the list it was built with.
        supervisors.clear();
        supervisors.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty(boolean value) {
        // Old rows are cleared only when the list becomes empty; showEmpty(false) leaves the rows
        // as they are.
        if (value) {
            supervisors.clear();
            adapter.notifyDataSetChanged();
        }
        ivEmpty.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String error) {
        ToastUtils.showTextToast(error);
    }

    @Override
    public void showLoading(boolean value) {
        // Only the spinner toggles; the list stays on screen during a load.
        progress.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getCurrentDeviceId() {
        return deviceId;
    }
}
