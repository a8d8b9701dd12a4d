/*
 * Lets the user tick the devices a fence applies to, working with FenceDevicesPresenter, which
 * reads and writes the screen through the DeviceListView methods. onCreate reads ElectricFenceId
 * (-1 when absent) and RelateStr, builds the adapter over devices and relatedDevices, and asks the
 * presenter to load the devices. Each tick reaches onAddRelateDevice, which edits relatedDevices
 * and asks the presenter to update the select-all state. btn_right with a fence id calls
 * bindFenceDevices, and onSaved then closes with RESULT_OK; without a fence id it returns the
 * selected device names to the caller.
 */
package com.yw.hansong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yw.hansong.R;
import com.yw.hansong.adapter.FenceDevicesAdapter;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.mvp.presenter.FenceDevicesPresenter;
import com.yw.hansong.mvp.view.DeviceListView;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.views.ToastUtils;

import java.util.ArrayList;

/**
 * Chooses the devices a fence applies to. With an ElectricFenceId the choice is saved to the
 * server; without one (a fence not saved yet) it goes back to FenceEdit as RelateStr.
 */
public class FenceDevices extends BActivity implements DeviceListView,
        FenceDevicesAdapter.OnAddRelateDeviceCallback, View.OnClickListener {
    Toolbar toolbar;
    RecyclerView recyclerView;
    Button btnSelect;
    ImageButton btnRight;
    ProgressBar progress;

    BActivity activity;
    /**
     * -1 when the intent has no ElectricFenceId; that value selects the return-to-caller path in
     * onClick.
     */
    int fenceId;
    /**
     * Null when the caller passed no RelateStr extra.
     */
    String relateStr;
    /**
     * Only set and read by the presenter through setEditMode and isEditMode; nothing in this class
     * acts on it.
     */
    boolean isSelect;
    FenceDevicesPresenter presenter;
    FenceDevicesAdapter adapter;
    ArrayList<DeviceBean> devices = new ArrayList<>();
    /**
     * Shared with the adapter, so it is changed in place and never replaced.
     */
    ArrayList<Integer> relatedDevices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fence_devices);
        activity = this;
        // The views are looked up by hand, so these lookups must stay after setContentView or each
        // returns null.
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycler_view);
        btnSelect = findViewById(R.id.btn_select);
        btnRight = findViewById(R.id.btn_right);
        progress = findViewById(R.id.progress);

        fenceId = getIntent().getIntExtra("ElectricFenceId", -1);
        relateStr = getIntent().getStringExtra("RelateStr");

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

        adapter = new FenceDevicesAdapter(activity, devices, relatedDevices);
        adapter.setOnAddRelateDeviceCallback(this);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        recyclerView.setAdapter(adapter);
        btnSelect.setOnClickListener(this);
        btnRight.setOnClickListener(this);

        presenter = new FenceDevicesPresenter(this);
        presenter.loadFenceDevices();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_select:
                presenter.toggleSelectAll();
                break;
            case R.id.btn_right:
                // A saved fence stores its devices on the server; an unsaved one needs at least
                // one device ticked before returning.
                if (fenceId != -1) {
                    presenter.bindFenceDevices();
                } else if (presenter.isFenceDeviceSelected()) {
                    Intent data = new Intent();
                    // The caller gets names, not ids, under the same RelateStr key it used to pass
                    // its current choice in.
                    data.putExtra("RelateStr", presenter.getSelectedDeviceNames());
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    showError(ResourceUtils.getStringById(R.string.please_select_at_least_one_device));
                }
                break;
        }
    }

    @Override
    public void onAddRelateDevice(boolean ischeck, Integer DeviceId) {
        if (ischeck) {
            // The contains check keeps a device from being added twice when the same tick is
            // reported again.
            if (!relatedDevices.contains(DeviceId)) {
                relatedDevices.add(DeviceId);
            }
        } else {
            // DeviceId is an Integer, so this is List.remove(Object): for DeviceId 5 it removes
            // the value 5, not the element at index 5; a missing value is ignored.
            relatedDevices.remove(DeviceId);
        }
        // Runs after every single tick, so the select-all label follows even when the last device
        // is ticked or unticked by hand.
        presenter.updateSelectAllState();
    }

    @Override
    public void showError(String error) {
        ToastUtils.showTextToast(error);
    }

    @Override
    public void showLoading(boolean value) {
        progress.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getRelateStr() {
        return relateStr;
    }

    @Override
    public ArrayList<DeviceBean> getDevices() {
        return devices;
    }

    @Override
    public ArrayList<Integer> getSelectedIdList() {
        return relatedDevices;
    }

    @Override
    public void showDevices(ArrayList<DeviceBean> list) {
        devices.clear();
        devices.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets the label of the select-all button.
     */
    @Override
    public void setSelectButtonText(int textRes) {
        btnSelect.setText(textRes);
    }

    @Override
    public boolean isEditMode() {
        return isSelect;
    }

    @Override
    public void setEditMode(boolean value) {
        isSelect = value;
    }

    @Override
    public int getFenceId() {
        return fenceId;
    }

    @Override
    public void setSelectedIds(ArrayList<Integer> ids) {
        // ids may be the very list getSelectedIdList returns; copying first keeps clear() from
        // emptying the source before addAll reads it.
        ArrayList<Integer> copy = new ArrayList<>(ids);
        relatedDevices.clear();
        relatedDevices.addAll(copy);
        adapter.notifyDataSetChanged();
    }

    /**
     * The fence's device list was saved.
     */
    @Override
    public void onSaved() {
        // Hides the spinner here because finish follows at once and the presenter does not call
        // showLoading(false) on this path itself.
        showLoading(false);
        ToastUtils.showResToast(R.string.save_success);
        setResult(RESULT_OK);
        finish();
    }
}
