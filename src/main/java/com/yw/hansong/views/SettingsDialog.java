/*
 * Presents two boolean options and a two-way mode choice stored in AppPreferences, saves them on
 * confirm, and tells the listener whether anything differs from what the dialog opened with.
 * onCreateView loads the stored values into the controls and keeps a snapshot in the initial
 * fields. onClick saves the new state and then compares it with that snapshot. The public showing
 * flag is set true by show and false by the dismiss override, and callers can read it.
 */
package com.yw.hansong.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.yw.hansong.R;
import com.yw.hansong.utils.AppPreferences;

public class SettingsDialog extends DialogFragment implements View.OnClickListener {
    OnSettingsConfirmListener confirmListener;
    CheckBox firstOptionBox, secondOptionBox;
    RadioGroup modeGroup;
    RadioButton modeOneButton, modeTwoButton;
    /**
     * Only the show and dismiss overrides in this class change this flag.
     */
    public boolean showing;

    @SuppressLint({"NewApi", "ValidFragment"})
    public SettingsDialog() {
        super();
    }

    //取消、确定事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btCancel:
                dismiss();
                break;
            case R.id.btConfirm:
                // Both options are saved before the mode, and the mode before the change check, so
                // getHistoryModel in the check reads the newly saved mode.
                AppPreferences.getInstance().putBoolean2(AppPreferences.needLbsKey, firstOptionBox.isChecked());
                AppPreferences.getInstance().putBoolean2(AppPreferences.needWifiKey, secondOptionBox.isChecked());
                // If neither radio button is checked, the stored mode is left unchanged.
                switch (modeGroup.getCheckedRadioButtonId()) {
                    case R.id.mode1RadioButton:
                        AppPreferences.getInstance().setHistoryModel(1);
                        break;
                    case R.id.mode2RadioButton:
                        AppPreferences.getInstance().setHistoryModel(2);
                        break;
                }
                if (confirmListener != null) {
                    // Reports true when any of the three values differs from the snapshot.
                    // Toggling only the first box from off to on gives true, and toggling it back
                    // before confirming gives false. Cancel reports nothing.
                    confirmListener.onConfirm(!(initialFirstOption == firstOptionBox.isChecked()
                            && initialSecondOption == secondOptionBox.isChecked()
                            && initialMode == AppPreferences.getInstance().getHistoryModel()));
                }
                dismiss();
                break;
        }
    }

    /**
     * Values stored when the view was built, used on confirm to decide whether anything changed.
     */
    boolean initialFirstOption, initialSecondOption;
    int initialMode;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_settings, container, false);
        firstOptionBox = view.findViewById(R.id.firstOptionCheckBox);
        secondOptionBox = view.findViewById(R.id.secondOptionCheckBox);
        modeGroup = view.findViewById(R.id.mode1RadioGroup);
        modeOneButton = view.findViewById(R.id.mode1RadioButton);
        modeTwoButton = view.findViewById(R.id.mode2RadioButton);
        firstOptionBox.setChecked(AppPreferences.getInstance().getBoolean(AppPreferences.needLbsKey));
        secondOptionBox.setChecked(AppPreferences.getInstance().getBoolean(AppPreferences.needWifiKey));
        initialMode = AppPreferences.getInstance().getHistoryModel();
        // A stored mode other than 1 or 2 leaves both buttons as the layout sets them. Confirming
        // then keeps that mode unless the user checks a button.
        switch (initialMode) {
            case 1:
                modeOneButton.setChecked(true);
                break;
            case 2:
                modeTwoButton.setChecked(true);
                break;
        }
        // Read from preferences again rather than from the checkboxes; these are the same values
        // the boxes were just set to.
        initialFirstOption = AppPreferences.getInstance().getBoolean(AppPreferences.needLbsKey);
        initialSecondOption = AppPreferences.getInstance().getBoolean(AppPreferences.needWifiKey);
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
            // Sets the width to 90% of the screen width and lets the height follow the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 设置确认事件
     */
    public void setOnConfirmClickListener(OnSettingsConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public void show(FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        showing = true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        showing = false;
    }

    public interface OnSettingsConfirmListener {
        void onConfirm(boolean isChanged);
    }
}
