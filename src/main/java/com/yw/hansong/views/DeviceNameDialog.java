/*
 * Shows a dialog for editing a device's name and, for a group device, an on/off flag, then passes
 * the trimmed name and the checkbox state to OnDeviceConfirmListener when confirm is pressed. The
 * constructor used decides which object prefills the form. onCreateView copies that object's
 * values into the views, onStart widens the window, and onClick hides the keyboard before handling
 * either button. Confirm closes the dialog even when no listener was set with
 * setOnConfirmClickListener, and in that case the values are not delivered.
 */
package com.yw.hansong.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.yw.hansong.R;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.forgroup.CrowdDeviceBean;
import com.yw.hansong.utils.App;

public class DeviceNameDialog extends DialogFragment implements View.OnClickListener {
    Activity activity;
    OnDeviceConfirmListener confirmListener;
    EditText nameEdit;
    CheckBox statusCheck;
    /**
     * Group device to prefill from. When it is set, it takes precedence over device in
     * onCreateView and is also the only source that sets the checkbox.
     */
    CrowdDeviceBean crowdDevice;
    DeviceBean device;
    @SuppressLint({"NewApi", "ValidFragment"})
    public DeviceNameDialog(Activity activity, CrowdDeviceBean crowdDevice) {
        this.activity = activity;
        this.crowdDevice = crowdDevice;
    }

    @SuppressLint({"NewApi", "ValidFragment"})
    public DeviceNameDialog(Activity activity, DeviceBean device) {
        this.activity = activity;
        this.device = device;
    }

    @SuppressLint({"NewApi", "ValidFragment"})
    public DeviceNameDialog() {
        super();
    }

    //取消、确定事件
    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) App.getInstance().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard first, whichever button was pressed, so it does not stay open
        // after the dialog closes.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        switch (v.getId()) {
            case R.id.btCancel:
                dismiss();
                break;
            case R.id.btConfirm:
                if(confirmListener != null){
                    // The name is trimmed, so " Car 1 " arrives as "Car 1". The boolean is the
                    // checkbox state as the user left it.
                    confirmListener.onConfirm(nameEdit.getText().toString().trim(),statusCheck.isChecked());
                }
                dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_device_name, container, false);
        //生成输入框
        nameEdit = view.findViewById(R.id.et);
        statusCheck = view.findViewById(R.id.cb);
        if (crowdDevice!=null){
            nameEdit.setText(crowdDevice.Name);
            // Status 0 maps to checked and any other value to unchecked. A plain DeviceBean leaves
            // the checkbox as the layout defines it.
            statusCheck.setChecked(crowdDevice.Status==0);
        } else if (device!=null){
            nameEdit.setText(device.Name);
        }
        Button cancelBtn = view.findViewById(R.id.btCancel);
        Button confirmBtn = view.findViewById(R.id.btConfirm);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //宽度
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Sets the width to 90% of the screen width, truncated to int, so a screen 1080 px
            // wide gives 972 px. The height follows the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 设置确认事件
     */
    public void setOnConfirmClickListener(OnDeviceConfirmListener listener) {
        this.confirmListener = listener;
    }

    public interface OnDeviceConfirmListener {
        void onConfirm(String name,boolean open);
    }
}
