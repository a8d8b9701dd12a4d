/*
 * Edits a device's name and a checkbox flag in a dialog and reports both on confirm. It is built
 * from either a CrowdDeviceBean, which fills the name and checks the box when Status is 0, or a
 * DeviceBean, which fills only the name. onClick passes the trimmed name and the checkbox state as
 * isManager to the listener, if one is set, and then closes.
 */
package com.yw.hansong.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.yw.hansong.R;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.forgroup.CrowdDeviceBean;
import com.yw.hansong.utils.App;

public class GroupDeviceEditADialog extends DialogFragment implements View.OnClickListener {
	EditText et;
	CheckBox cb;
	Activity context;
	CrowdDeviceBean mCrowdDeviceBean;
	DeviceBean mDeviceBean;
	OnConfirmClickListener mOnConfirmClickListener;

	public interface OnConfirmClickListener {
		void onClick(String name, boolean isManager);
	}

	public void setOnConfirmClickListener(OnConfirmClickListener mOnConfirmClickListener) {
		this.mOnConfirmClickListener = mOnConfirmClickListener;
	}

	/**
	 * Public no-argument constructor for fragment recreation; with no bean, nothing is written
	 * into the fields.
	 */
	@SuppressLint({ "NewApi", "ValidFragment" })
	public GroupDeviceEditADialog() {

	}

	@SuppressLint({ "NewApi", "ValidFragment" })
	public GroupDeviceEditADialog(Activity context, CrowdDeviceBean mCrowdDeviceBean) {
		this.context = context;
		this.mCrowdDeviceBean = mCrowdDeviceBean;
	}

	@SuppressLint({ "NewApi", "ValidFragment" })
	public GroupDeviceEditADialog(Activity context, DeviceBean mDeviceBean) {
		this.context = context;
		this.mDeviceBean = mDeviceBean;
	}

	@SuppressLint("InflateParams")
	@SuppressWarnings("deprecation")
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.dialog_group_device_edit, container, false);

		et = view.findViewById(R.id.et);
		cb = view.findViewById(R.id.cb);
		if (mCrowdDeviceBean != null) {
			et.setText(mCrowdDeviceBean.Name);
			cb.setChecked(mCrowdDeviceBean.Status == 0);
		} else if (mDeviceBean != null) {
			et.setText(mDeviceBean.Name);
		}

		Button btn_cancel = view.findViewById(R.id.btn_cancel);
		Button btn_confirm = view.findViewById(R.id.btn_confirm);
		btn_cancel.setOnClickListener(this);
		btn_confirm.setOnClickListener(this);

		return view;
	}
	
    /**
     * Converts pixels to density-independent pixels, rounding half up: 3 px at density 2.0 gives
     * 1.5 + 0.5 = 2.
     */
    public int px2dip(float pxValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			DisplayMetrics dm = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
			// Window width is 90% of the screen width, applied only once the dialog exists.
			dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) App.getInstance().getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden first so it does not stay open after the dialog is dismissed.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		switch (v.getId()) {
		case R.id.btn_confirm:
			if (mOnConfirmClickListener != null) {
				mOnConfirmClickListener.onClick(et.getText().toString().trim(), cb.isChecked());
			}
			this.dismiss();
			break;
		case R.id.btn_cancel:
			this.dismiss();
			break;
		}
	}

}
