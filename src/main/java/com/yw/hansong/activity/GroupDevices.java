/*
 * Shows the devices of one group (crowd) as a single-column list, and lets the user remove a
 * device with a long press or open a screen to add devices. The group ID comes from the launching
 * intent. onCreate sets up the toolbar and adapter and asks GroupDevicesPresenter to load. The
 * presenter then calls back through the CrowdDeviceView methods: getCrowdId tells it which group,
 * showDeviceList delivers the rows, and showMessage shows toasts. When the device-picking screen
 * returns RESULT_OK, this screen passes RESULT_OK on to its own caller and closes.
 */
package com.yw.hansong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.hansong.R;
import com.yw.hansong.adapter.GroupDevicesAdapter;
import com.yw.hansong.adapter.OnItemActionListener;
import com.yw.hansong.bean.forgroup.CrowdDeviceBean;
import com.yw.hansong.mvp.presenter.GroupDevicesPresenter;
import com.yw.hansong.mvp.view.CrowdDeviceView;
import com.yw.hansong.views.ConfirmDialogFragment;
import com.yw.hansong.views.ToastUtils;

import java.util.ArrayList;

public class GroupDevices extends BActivity implements CrowdDeviceView, OnItemActionListener {
    /**
     * Request code for launching GroupSelectDevice; onActivityResult matches it by the literal 0,
     * so the two must change together.
     */
    private final int REQUEST_NULLITY = 0;
    GroupDevices activity;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.form)
    RelativeLayout form;
    GroupDevicesAdapter adapter;
    /**
     * Created once and handed to the adapter in onCreate; later loads empty and refill this same
     * instance instead of assigning a new list.
     */
    ArrayList<CrowdDeviceBean> devices = new ArrayList<>();
    public GroupDevicesPresenter presenter;
    public int crowdId;
    ConfirmDialogFragment confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_devices);
        ButterKnife.bind(this);

        activity = this;

        // -1 is the default when the intent has no CrowdID extra, and it is treated as having no
        // group, which closes the screen.
        crowdId = getIntent().getIntExtra("CrowdID", -1);
        if (crowdId == -1) finish();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.mipmap.btn_nav_back_normal);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new GroupDevicesAdapter(activity, devices);
        // Long presses on a row reach onItemAction along with that row's position.
        adapter.setOnRItemLongClickListener(this);
        // A grid with a span count of 1 lays the rows out as one vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
        recyclerView.setAdapter(adapter);

        presenter = new GroupDevicesPresenter(this);
        // The load is requested after the adapter is attached, so showDeviceList has an adapter to
        // notify.
        presenter.loadGroupDevices();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // 删除
    private void showDeleteDialog(final int position) {
        // Only one confirmation dialog is kept; any earlier one still showing is dismissed first.
        if (confirmDialog != null) confirmDialog.dismiss();
        // position indexes devices, the list the adapter displays, so it picks the device of the
        // pressed row.
        confirmDialog = new ConfirmDialogFragment(activity,
                devices.get(position).Name, R.string.msg_confirm_del_device);
        final int deviceId = devices.get(position).DeviceId;
        confirmDialog.setOnConfirmClickListener(new ConfirmDialogFragment.ConfirmClickListener() {
            @Override
            public void onClick() {
                // The device is read when the dialog opens, so a refilled list changes nothing.
                presenter.deleteGroupDevice(deviceId);
            }
        });
        confirmDialog.show(getSupportFragmentManager(), "DelGroupDevice");
    }

    @OnClick(R.id.tv_share)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                Intent intent = new Intent(activity, GroupSelectDevice.class);
                intent.putExtra("CrowdID", crowdId);
                startActivityForResult(intent, REQUEST_NULLITY);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // Only a successful pick is passed on. For example, when GroupSelectDevice returns
                // RESULT_OK, this screen sets RESULT_OK and finishes. GroupInfo, which launched it
                // with CODE_THREE, sees that result and finishes too.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    public void showDeviceList(ArrayList<CrowdDeviceBean> list) {
        // Clearing first makes each load replace the rows instead of adding to them; an old list
        // of 3 followed by a new list of 2 leaves 2 rows.
        devices.clear();
        // The empty-state image shows only for an empty list; INVISIBLE hides it but keeps its
        // layout space.
        if (list.size() == 0)
            ivEmpty.setVisibility(View.VISIBLE);
        else
            ivEmpty.setVisibility(View.INVISIBLE);
        devices.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemAction(View view, int position) {
        showDeleteDialog(position);
    }

    @Override
    public int getCrowdId() {
        return crowdId;
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showTextToast(msg);
    }
}
