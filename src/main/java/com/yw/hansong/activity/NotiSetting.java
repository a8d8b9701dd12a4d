/*
 * Screen that edits one set of notification preferences: an on/off switch, sound, vibration, SMS,
 * do-not-disturb, and a DND start and end time. onCreate builds the presenter and asks it to load
 * settings, and the presenter pushes values back through the set methods of DeviceSettingsView.
 * Every user change first updates a checkbox or time label and then calls presenter.saveSettings.
 * The is and get methods hand the current widget state back, so the widgets themselves hold the
 * settings between loads and saves. The sound, vibration and SMS rows refuse a toggle with a toast
 * while their box is disabled.
 */
package com.yw.hansong.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.yw.hansong.R;
import com.yw.hansong.mvp.presenter.NotiSettingPresenter;
import com.yw.hansong.mvp.view.DeviceSettingsView;
import com.yw.hansong.utils.ResourceUtils;
import com.yw.hansong.views.TimePickerDialogFragment;
import com.yw.hansong.views.ToastUtils;

public class NotiSetting extends BActivity implements DeviceSettingsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.cb_enable)
    CheckBox cbEnable;
    @BindView(R.id.cb_sound)
    CheckBox cbSound;
    @BindView(R.id.cb_vibration)
    CheckBox cbVibration;
    @BindView(R.id.cb_sms)
    CheckBox cbSms;
    @BindView(R.id.cb_dnd)
    CheckBox cbDnd;

    @BindView(R.id.tv_start)
    TextView tvStart;

    @BindView(R.id.tv_end)
    TextView tvEnd;

    @BindView(R.id.reg_form)
    ScrollView regForm;

    @BindView(R.id.rl_enable)
    RelativeLayout rlEnable;
    @BindView(R.id.rl_sound)
    RelativeLayout rlSound;
    @BindView(R.id.rl_vibration)
    RelativeLayout rlVibration;
    @BindView(R.id.rl_dnd)
    RelativeLayout rlDnd;
    @BindView(R.id.rl_start)
    RelativeLayout rlStart;
    @BindView(R.id.rl_end)
    RelativeLayout rlEnd;

    @BindView(R.id.tv_sound)
    TextView tvSound;
    @BindView(R.id.tv_vibration)
    TextView tvVibration;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    /**
     * Set to this in onCreate; showTimePicker uses it as the dialog's owner and for its fragment
     * manager.
     */
    BActivity activity;
    NotiSettingPresenter presenter;
    /**
     * Holds the last picker shown so that a new one can dismiss it first; it stays null until a
     * time row is first tapped.
     */
    TimePickerDialogFragment timePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noti_setting);
        // ButterKnife.bind must run after setContentView, because it fills the @BindView fields by
        // id from the inflated layout; toolbar is still null before this line.
        ButterKnife.bind(this);

        activity = this;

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
        // The presenter's set callbacks write into the bound widgets, so it is created only after
        // binding.
        presenter = new NotiSettingPresenter(this);
        presenter.loadSettings();
    }

    @OnClick({R.id.rl_enable, R.id.rl_sound, R.id.rl_vibration, R.id.rl_sms, R.id.rl_dnd, R.id.rl_start, R.id.rl_end, R.id.cb_enable, R.id.cb_sound, R.id.cb_vibration, R.id.cb_sms, R.id.cb_dnd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tapped CheckBox has already flipped its own state before the click listener runs,
            // so these cases only save. The row cases below flip the box by hand, so tapping the
            // label area gives the same result.
            case R.id.cb_enable:
            case R.id.cb_sound:
            case R.id.cb_vibration:
            case R.id.cb_sms:
            case R.id.cb_dnd:
                presenter.saveSettings();
                break;
            case R.id.rl_enable:
                cbEnable.setChecked(!cbEnable.isChecked());
                presenter.saveSettings();
                break;
            case R.id.rl_sound:
                // setSoundEnabled, setVibrationEnabled and setSmsEnabled can disable these boxes,
                // but the surrounding row still receives clicks. This check stops the toggle and
                // shows a toast instead.
                if (cbSound.isEnabled()) {
                    cbSound.setChecked(!cbSound.isChecked());
                    presenter.saveSettings();
                } else {
                    ToastUtils.showResToast(R.string.please_enable_notification);
                }

                break;
            case R.id.rl_vibration:
                if (cbVibration.isEnabled()) {
                    cbVibration.setChecked(!cbVibration.isChecked());
                    presenter.saveSettings();
                } else {
                    ToastUtils.showResToast(R.string.please_enable_notification);
                }
                break;
            case R.id.rl_sms:
                if (cbSms.isEnabled()) {
                    cbSms.setChecked(!cbSms.isChecked());
                    presenter.saveSettings();
                } else {
                    ToastUtils.showResToast(R.string.please_enable_notification);
                }

                break;
            // Unlike the sound, vibration and SMS rows, the DND row toggles without checking
            // whether its box is enabled.
            case R.id.rl_dnd:
                cbDnd.setChecked(!cbDnd.isChecked());
                presenter.saveSettings();

                break;
            case R.id.rl_start:
                showTimePicker(R.string.start, tvStart);
                break;
            case R.id.rl_end:
                showTimePicker(R.string.end, tvEnd);
                break;
        }
    }

    /**
     * Opens a time dialog for one of the two DND rows. title is a string resource id, and target
     * is the label the time is read from and written back to.
     */
    private void showTimePicker(int title, TextView target) {
        // Dismisses any picker still on screen, so at most one is shown.
        if (timePicker != null) {
            timePicker.dismiss();
        }
        timePicker = new TimePickerDialogFragment(activity, title, false);

        String timeStr = target.getText().toString().trim();

        // For example, "22:30" splits into "22" and "30", giving setTime("22", "30", "00"); an
        // empty label starts the picker at 00:00:00.
        if (!TextUtils.isEmpty(timeStr)) {
            // Text is in "HH:mm" form
            String[] timeArr = timeStr.split(":");

            timePicker.setTime(timeArr[0], timeArr[1], "00");
        } else {
            timePicker.setTime("00", "00", "00");
        }
        timePicker.setOnConfirmClickListener(new TimePickerDialogFragment.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String time) {
                // The time is written into the row before saving, because getDndStart and
                // getDndEnd read tvStart and tvEnd back as trimmed text.
                target.setText(time);
                presenter.saveSettings();
            }
        });
        // The tag "Select Time" names the dialog fragment in the fragment manager.
        timePicker.show(activity.getSupportFragmentManager(), "Select Time");
    }

    /**
     * The start and end rows are always shown or hidden together.
     */
    @Override
    public void setDndTimeVisible(boolean value) {
        rlStart.setVisibility(value ? View.VISIBLE : View.GONE);
        rlEnd.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setDnd(boolean value) {
        cbDnd.setChecked(value);
    }

    @Override
    public boolean isVibration() {
        return cbVibration.isChecked();
    }

    @Override
    public void setSound(boolean value) {
        cbSound.setChecked(value);
    }

    @Override
    public void setNotificationEnabled(boolean value) {
        cbEnable.setChecked(value);
    }

    @Override
    public boolean isSms() {
        return cbSms.isChecked();
    }

    @Override
    public void setSms(boolean value) {
        cbSms.setChecked(value);
    }

    @Override
    public void setVibration(boolean value) {
        cbVibration.setChecked(value);
    }

    @Override
    public boolean isSound() {
        return cbSound.isChecked();
    }

    /**
     * A disabled box also greys its label. Enabling it sets the label back to black. setSoundEnabled
     * and setSmsEnabled follow the same pattern.
     */
    @Override
    public void setVibrationEnabled(boolean value) {
        cbVibration.setEnabled(value);
        tvVibration.setTextColor(ResourceUtils.getColorCompat(value ? android.R.color.black : R.color.text_gray));
    }

    @Override
    public void setSoundEnabled(boolean value) {
        cbSound.setEnabled(value);
        tvSound.setTextColor(ResourceUtils.getColorCompat(value ? android.R.color.black : R.color.text_gray));
    }

    @Override
    public void setSmsEnabled(boolean value) {
        cbSms.setEnabled(value);
        tvSms.setTextColor(ResourceUtils.getColorCompat(value ? android.R.color.black : R.color.text_gray));
    }

    @Override
    public void setDndStart(String time) {
        tvStart.setText(time);
    }

    @Override
    public void setDndEnd(String time) {
        tvEnd.setText(time);
    }

    @Override
    public boolean isNotificationEnabled() {
        return cbEnable.isChecked();
    }

    @Override
    public boolean isDnd() {
        return cbDnd.isChecked();
    }

    /**
     * The label is trimmed, so a label holding only whitespace reads as an empty string;
     * getDndStart does the same for tvStart.
     */
    @Override
    public String getDndEnd() {
        return tvEnd.getText().toString().trim();
    }

    @Override
    public String getDndStart() {
        return tvStart.getText().toString().trim();
    }

    @Override
    public void showError(String error) {
        ToastUtils.showTextToast(error);
    }

}
