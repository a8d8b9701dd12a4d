/*
 * Device menu screen. It resolves a device id, reads the device and its model from the App cache
 * to decide which features apply, builds a flat list of menu entries separated by divider rows,
 * and shows it in a one-column RecyclerView. Tapping an entry starts its target activity,
 * optionally for a result. The delete entry instead opens a password dialog that sends a
 * Device/Del request; on success it removes the device locally, posts an ActionEvent and closes.
 */
package com.yw.hansong.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yw.hansong.R;
import com.yw.hansong.adapter.MoreAdapter;
import com.yw.hansong.adapter.OnItemClickListener;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.DeviceModelBean;
import com.yw.hansong.bean.MoreBean;
import com.yw.hansong.entry.ActionEvent;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.GsonAdapterFactory;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.utils.WebTask;
import com.yw.hansong.views.MultiInputDialog;
import com.yw.hansong.views.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class More extends BActivity implements OnItemClickListener {
	BActivity activity;
	int deviceId;
	private final int typeNormal = 0, typeDivider = 1;
	MoreAdapter adapter;
	/**
	 * These feature flags all start false and are raised only in onCreate. powerOn comes from the
	 * device and the others from its model or device record; buildMenu reads them to decide which
	 * entries appear.
	 */
	boolean powerOn;
	boolean hasVoice;
	boolean hasRecord;
	boolean hasPay;//缴费记录
	boolean hasRenewPay;//续费记录
	boolean hasReport;
	boolean hasParkingReport;
	boolean hasMileageReport;
	/**
	 * Filled once by buildMenu and shared with the adapter. Click positions index into this same
	 * list, so divider rows count as positions.
	 */
	ArrayList<MoreBean> items = new ArrayList<MoreBean>();
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	MultiInputDialog deleteDialog;
	@BindView(R.id.form)
	SmartRefreshLayout form;

	/**
	 * Any dialog still open is dismissed first, so at most one delete dialog exists. The new
	 * dialog has a single masked text field for the current login password.
	 */
	private void showDeleteDialog() {
		if (deleteDialog != null) {
			deleteDialog.dismiss();
		}
		deleteDialog = new MultiInputDialog(activity, R.string.delete, 1);
		ArrayList<String> titles = new ArrayList<>();
		titles.add(getString(R.string.current_login_password));
		deleteDialog.setHintValues(titles);

		ArrayList<Integer> types = new ArrayList<>();
		types.add(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
		deleteDialog.setInputTypes(types);

		deleteDialog.setOnConfirmClickListener(new MultiInputDialog.OnMultiInputConfirmListener() {
			@Override
			public void onConfirm(ArrayList<String> results) {
				// An empty password is refused locally with a toast, and no request is sent.
				if (TextUtils.isEmpty(results.get(0))) {
					ToastUtils.showResToast(R.string.password_sure);
					return;
				}
				WebTask webTask = new WebTask("Device/Del", 0);
				webTask.addLoginId();
				webTask.addParam("DeviceId", deviceId);
				webTask.addParam("Password", results.get(0));
				webTask.setCallback(new WebTask.WebTaskCallback() {
					@Override
					public void onStart(int requestCode) {}

					@Override
					public void onSuccess(int requestCode, String result) {
						Gson gson=new GsonBuilder().registerTypeAdapterFactory(new GsonAdapterFactory<>()).create();
						DelDeviceModel cm=gson.fromJson(result, DelDeviceModel.class);
						// Code 0 means the device was deleted. It is removed from the App cache
						// and an ActionEvent(0) is posted before this screen finishes.
						if (cm.Code == 0) {
							App.getInstance().removeDevice(deviceId);
							ToastUtils.showTextToast(activity.getString(R.string.delete_success));
							EventBus.getDefault().post(new ActionEvent(0));
							finish();
						} else {
							// Code -1 with system_error or parameter_error is ignored silently.
							// Any other failure shows the server message, and code -2 also logs
							// the user out after the toast.
							if (cm.Code == -1 && (cm.Message.equals("system_error") || cm.Message.equals("parameter_error"))) {
								return;
							}
							ToastUtils.showTextToast(ResourceUtils.getStringByNameOrKey(cm.Message));
							if (cm.Code == -2) {
								App.getInstance().logout();
							}
						}
					}

					@Override
					public void onFailure(int requestCode) {}
				});
				webTask.start();
			}
		});
		deleteDialog.show(activity.getSupportFragmentManager(), "DelDevice");
	}

	/**
	 * Gson fills Code and Message from the JSON keys of the same names.
	 */
	class DelDeviceModel implements Serializable
	{
		int Code;
		String Message;
	}
	/**
	 * Appends entries in display order, with a thin Line1dp row between entries of one group and a
	 * Line10dp row between groups. For example, with powerOn false and no model the list is Track,
	 * 1dp, Playback, 1dp, Fence, 10dp, Edit, 10dp, Alarms, 10dp, Delete: eleven rows. Calling it
	 * twice would duplicate every entry.
	 */
	private void buildMenu() {
		Intent intent;
		MoreBean mi;
		MoreBean md;
		//Track of device
		intent = new Intent(activity, Track.class);
		intent.putExtra("DeviceID", deviceId);
		mi = new MoreBean(R.drawable.navigation, R.string.more_device_track, intent);
		items.add(mi);
		md = new MoreBean(MoreBean.Line1dp);
		items.add(md);
		//History track of device
		intent = new Intent(activity, Playback.class);
		intent.putExtra("DeviceID", deviceId);
		mi = new MoreBean(R.drawable.play, R.string.device_playback, intent);
		items.add(mi);
		if (powerOn) {
			md = new MoreBean(MoreBean.Line1dp);
			items.add(md);
			intent = new Intent(activity, Command.class);
			intent.putExtra("DeviceID", deviceId);
			mi = new MoreBean(R.drawable.cmd, R.string.command, intent);
			items.add(mi);
		}
		md = new MoreBean(MoreBean.Line1dp);
		items.add(md);
		//Setting fence
		intent = new Intent(activity, Fence.class);
		intent.putExtra("DeviceID", deviceId);
		// The trailing 1 is this entry's resultCode, so the fence screen opens for a result with
		// request code 1, which onActivityResult checks.
		mi = new MoreBean(R.drawable.fence, R.string.alarm_fence, intent, 1);
		items.add(mi);
		md = new MoreBean(MoreBean.Line10dp);
		items.add(md);

		//Edit device information
		intent = new Intent(activity, DeviceInfo.class);
		intent.putExtra("DeviceID", deviceId);
		mi = new MoreBean(R.drawable.edit, R.string.edit, intent);
		items.add(mi);
		md = new MoreBean(MoreBean.Line10dp);
		items.add(md);
		if (hasVoice) {
			//Listen/Talk
			intent = new Intent(activity, Chat.class);
			intent.putExtra("DeviceID", deviceId);
			mi = new MoreBean(R.drawable.chat, R.string.voice, intent);
			items.add(mi);
			md = new MoreBean(MoreBean.Line1dp);
			items.add(md);
		}
		if (hasRecord) {
			//Record
			intent = new Intent(activity, Chat.class);
			intent.putExtra("DeviceID", deviceId);
			mi = new MoreBean(R.drawable.chat, R.string.historical_record, intent);
			items.add(mi);
			md = new MoreBean(MoreBean.Line1dp);
			items.add(md);
		}
		//Alarms of device
		intent = new Intent(activity, DeviceAlarms.class);
		intent.putExtra("DeviceID", deviceId);
		mi = new MoreBean(R.drawable.alarm, R.string.alarms, intent);
		items.add(mi);
		md = new MoreBean(MoreBean.Line10dp);
		items.add(md);
		if (powerOn) {
			//Supervisor
			intent = new Intent(activity, Supervisor.class);
			intent.putExtra("DeviceID", deviceId);
			mi = new MoreBean(R.drawable.supervisor, R.string.supervisor, intent);
			items.add(mi);
			md = new MoreBean(MoreBean.Line10dp);
			items.add(md);
		}
		if (hasReport) {
			//Mileage
			if (hasMileageReport) {
				intent = new Intent(activity, MileageReport.class);
				intent.putExtra("DeviceID", deviceId);
				mi = new MoreBean(R.drawable.mileage_report, R.string.mileage_report, intent);
				items.add(mi);
			}
			//stop
			if (hasParkingReport) {
				md = new MoreBean(MoreBean.Line1dp);
				items.add(md);
				intent = new Intent(activity, StopReport.class);
				intent.putExtra("DeviceID", deviceId);
				mi = new MoreBean(R.drawable.stop, R.string.stop_report, intent);
				items.add(mi);
			}
			md = new MoreBean(MoreBean.Line10dp);
			items.add(md);
		}
		// Payment appears only when the device is powered on and has at least one payment kind.
		// Both kinds open Pay, renewal alone opens PayRecord, and pay alone opens PayPlatform.
		if ((hasRenewPay || hasPay) && powerOn) {
			//Payment
			if (hasRenewPay && hasPay) {
				intent = new Intent(activity, Pay.class);
			} else if (hasRenewPay) {
				intent = new Intent(activity, PayRecord.class);
			} else if (hasPay) {
				intent = new Intent(activity, PayPlatform.class);
			}
			intent.putExtra("DeviceID", deviceId);
			mi = new MoreBean(R.drawable.pay, R.string.molbile_fill, intent);
			items.add(mi);
			md = new MoreBean(MoreBean.Line10dp);
			items.add(md);
		}

		// The delete entry carries a string instead of an intent. onItemClick matches this exact
		// text, so both must change together.
		String delete = "Delete Device";
		mi = new MoreBean(R.drawable.delete, R.string.delete, delete);
		items.add(mi);
	}

	@Override
	public void onItemClick(View view, int position) {
		// An entry with an intent is started directly when its resultCode is 0, and otherwise for
		// a result using that code as the request code. Entries without an intent fall through to
		// the string check, and anything that does not match is ignored.
		if (items.get(position).action != null) {
			if (items.get(position).resultCode == 0) {
				startActivity(items.get(position).action);
			} else {
				startActivityForResult(items.get(position).action, items.get(position).resultCode);
			}
			return;
		}
		String action = items.get(position).actionStr;
		if ("Delete Device".equals(action)) {
			showDeleteDialog();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Request code 1 is the fence entry; when it returns RESULT_OK, this menu closes too.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		ButterKnife.bind(this);
		activity = this;
		// -1 marks a missing extra, in which case the device id saved in preferences is used.
		deviceId = getIntent().getIntExtra("DeviceID",-1);
		if (deviceId == -1) {
			deviceId = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
		}

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		toolbar.setNavigationIcon(R.drawable.back);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		DeviceBean device = App.getInstance().getDevice(deviceId);
		powerOn = device.Power == 1;
		device = App.getInstance().getDevice(deviceId);
		// Without a model, every model flag stays false. The payment flags also stay false, since
		// they are set only inside this branch.
		DeviceModelBean model=App.getInstance().getDeviceModel(device.Model);
		if (model != null) {
			hasReport = model.MReport;
			hasMileageReport = model.MReportMileage;
			hasParkingReport = model.MReportParking;
			hasVoice = model.MVoice || model.MVoicePic || model.MVoiceText;
			hasRecord = model.MRecord;
			hasPay = device.MPay;
			hasRenewPay = device.RPay;
		}

		// items is filled before the adapter receives it, and nothing later tells the adapter the
		// list changed.
		buildMenu();
		adapter = new MoreAdapter(activity, items);
		adapter.setOnRItemClickListener(this);
		recyclerView.setLayoutManager(new GridLayoutManager(activity, 1));
		recyclerView.setAdapter(adapter);
	}
}
