/*
 * Shows a time picker dialog with hour and minute wheels and an optional seconds wheel, and
 * reports the chosen time as a zero-padded string. setTime fills the value lists and the starting
 * indexes before the dialog is shown. onCreateView builds one adapter per wheel from those lists,
 * and the wheel change and scroll callbacks keep the centered item enlarged and the selected
 * fields current. Confirm joins the wheel positions into "HH:mm" or "HH:mm:ss", reset reports an
 * empty string, and both then close the dialog.
 */
package com.yw.hansong.views;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.utils.App;
import com.yw.wheelviewlibrary.OnWheelChangedListener;
import com.yw.wheelviewlibrary.OnWheelScrollListener;
import com.yw.wheelviewlibrary.WheelView;
import com.yw.wheelviewlibrary.adapters.AbstractWheelTextAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class TimePickerDialogFragment extends DialogFragment implements View.OnClickListener, OnWheelChangedListener, OnWheelScrollListener {
    /**
     * Text sizes in dp for the centered item and for the others; they are passed to each adapter
     * and used by highlightSelected.
     */
    private int selectedTextSize = 18;
    private int normalTextSize = 16;

    String title;
    int titleResId = -1;

    BActivity activity;

    OnTimeSelectListener listener;

    /**
     * Lists of two-digit labels that back the adapters; each index field below is the starting
     * position in its list.
     */
    private ArrayList<String> hours = new ArrayList<>();
    private ArrayList<String> minutes = new ArrayList<>();
    private ArrayList<String> seconds = new ArrayList<>();

    private String selectedHour;
    private String selectedMinute;
    private String selectedSecond;

    private int hourIndex = 0;
    private int minuteIndex = 0;
    private int secondIndex = 0;

    private TimeWheelAdapter hourAdapter;
    private TimeWheelAdapter minuteAdapter;
    private TimeWheelAdapter secondAdapter;

    /**
     * When false, the seconds wheel is hidden and the result has only hours and minutes.
     */
    private boolean showSeconds;

    /**
     * Pads to two digits, so 5 becomes "05" and 23 stays "23"; both the labels and the result use
     * this form.
     */
    DecimalFormat formatter = new DecimalFormat("00");

    WheelView hourWheel, minuteWheel, secondWheel;

    /**
     * Used by the framework on recreation; onCreateView then takes the host from getActivity() and
     * starts at 00:00:00.
     */
    @SuppressLint({"ValidFragment", "NewApi"})
    public TimePickerDialogFragment() {
    }

    @SuppressLint({"ValidFragment", "NewApi"})
    public TimePickerDialogFragment(final BActivity activity, int titleResId, boolean showSeconds) {
        super();
        this.activity = activity;
        this.titleResId = titleResId;
        this.showSeconds = showSeconds;
    }

    @SuppressLint({"ValidFragment", "NewApi"})
    public TimePickerDialogFragment(final BActivity activity, String title, boolean showSeconds) {
        super();
        this.activity = activity;
        this.title = title;
        this.showSeconds = showSeconds;
    }

    /**
     * Rebuilds the 24 hour labels and points hourIndex at the selected one: selected 7 gives index
     * 7 with the label "07". A value outside 0 to 23 matches nothing and leaves hourIndex
     * unchanged.
     */
    private void fillHours(int selected) {
        hours.clear();
        for (int i = 0; i <= 23; i++) {
            hours.add(formatter.format(i));
            if (selected == i) {
                hourIndex = hours.size() - 1;
            }
        }
    }


    /**
     * Same scheme for the 60 minute labels; an out-of-range value keeps the previous minuteIndex.
     */
    private void fillMinutes(int selected) {
        minutes.clear();
        for (int i = 0; i <= 59; i++) {
            minutes.add(formatter.format(i));
            if (selected == i) {
                minuteIndex = minutes.size() - 1;
            }
        }
    }

    /**
     * Same scheme for the seconds.
     */
    private void fillSeconds(int selected) {
        seconds.clear();
        for (int i = 0; i <= 59; i++) {
            seconds.add(formatter.format(i));
            if (selected == i) {
                secondIndex = seconds.size() - 1;
            }
        }
    }

    /**
     * 使选中项字体变大
     */
    public void highlightSelected(String currItem, TimeWheelAdapter adapter) {
        // Only the item views the adapter has created so far are restyled. The match is by text,
        // so currItem must be in the same two-digit form as the labels.
        ArrayList<View> views = adapter.getItemViews();
        int len = views.size();
        for (int i = 0; i < len; i++) {
            TextView tv = (TextView) views.get(i);
            String text = tv.getText().toString();
            if (currItem.equals(text)) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectedTextSize);
                tv.setTextColor(activity.getResources().getColor(R.color.text_black));
            } else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTextSize);
                // Items that are not selected use a color resource from the panel list library
                // rather than from this app's resources.
                tv.setTextColor(activity.getResources().getColor(sysu.zyb.panellistlibrary.R.color.blue));
            }
        }

    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Fires on every position change; the wheel's view ID decides which list and adapter
        // apply.
        switch (wheel.getId()) {
            case R.id.hour:
                highlightSelected((String) hourAdapter.getItemText(wheel.getCurrentItem()), hourAdapter);
                // Read from the list rather than the adapter; both hold the same label for a given
                // position.
                selectedHour = "" + hours.get(wheel.getCurrentItem());
                break;
            case R.id.minute:
                highlightSelected((String) minuteAdapter.getItemText(wheel.getCurrentItem()), minuteAdapter);
                selectedMinute = "" + minutes.get(wheel.getCurrentItem());
                break;
            case R.id.second:
                highlightSelected((String) secondAdapter.getItemText(wheel.getCurrentItem()), secondAdapter);
                selectedSecond = "" + seconds.get(wheel.getCurrentItem());
                break;
        }
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
        switch (wheel.getId()) {
            case R.id.hour:
                break;
        }
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // Restyles once the wheel stops, so the item that ended up centered is the enlarged one.
        switch (wheel.getId()) {
            case R.id.hour:
                highlightSelected((String) hourAdapter.getItemText(wheel.getCurrentItem()), hourAdapter);
                break;
            case R.id.minute:
                highlightSelected((String) minuteAdapter.getItemText(wheel.getCurrentItem()), minuteAdapter);
                break;
            case R.id.second:
                highlightSelected((String) secondAdapter.getItemText(wheel.getCurrentItem()), secondAdapter);
                break;
        }
    }

    /**
     * Must run before the view is built, because onCreateView reads the lists and indexes only
     * then. Integer.valueOf throws NumberFormatException on non-numeric text, and "09" parses to
     * 9.
     */
    public void setTime(String hour, String minute, String second) {
        fillHours(Integer.valueOf(hour));
        fillMinutes(Integer.valueOf(minute));
        fillSeconds(Integer.valueOf(second));
    }

    @Override
    public void onClick(View v) {
        // Hides any soft keyboard tied to the clicked view's window before the button is handled.
        InputMethodManager imm = (InputMethodManager) App.getInstance().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        switch (v.getId()) {
            case R.id.btn_bottom_cancel:
                dismiss();
                break;
            case R.id.btn_bottom_reset:
                if (listener != null) {
                    // An empty string tells the listener that the time was cleared.
                    listener.onTimeSelected("");
                }
                dismiss();
                break;
            case R.id.btn_bottom_confirm:
                if (listener != null) {
                    String time = "";
                    if (showSeconds) {
                        // Reads the current wheel positions rather than the selected fields: hour
                        // 9, minute 5 and second 30 give "09:05:30", or "09:05" without seconds.
                        time = hourAdapter.getItemText(hourWheel.getCurrentItem())
                                + ":" + minuteAdapter.getItemText(minuteWheel.getCurrentItem())
                                + ":" + secondAdapter.getItemText(secondWheel.getCurrentItem());
                    } else {
                        time = hourAdapter.getItemText(hourWheel.getCurrentItem())
                                + ":" + minuteAdapter.getItemText(minuteWheel.getCurrentItem());
                    }
                    listener.onTimeSelected(time);

                }
                dismiss();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_time_layout, container, false);

        // After the system recreates the dialog, the host and time lists have to be set up again.
        if (activity == null) {
            activity = (BActivity) getActivity();
        }
        if (hours.isEmpty()) {
            setTime("0", "0", "0");
        }

        TextView titleTextView = view.findViewById(R.id.tv_bottom_title);
        if (titleResId != -1) {
            titleTextView.setText(titleResId);
        } else if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }


        hourWheel = view.findViewById(R.id.hour);
        minuteWheel = view.findViewById(R.id.minute);
        secondWheel = view.findViewById(R.id.second);

        hourWheel.addChangingListener(this);
        hourWheel.addScrollingListener(this);

        minuteWheel.addChangingListener(this);
        minuteWheel.addScrollingListener(this);

        secondWheel.addChangingListener(this);
        secondWheel.addScrollingListener(this);

        // Adapters are built only here, from the lists filled by setTime; each wheel is moved to
        // its start index, and the label there is stored and highlighted.
        hourAdapter = new TimeWheelAdapter(activity, hours, hourIndex, selectedTextSize, normalTextSize);
        hourWheel.setVisibleItems(5);
        hourWheel.setViewAdapter(hourAdapter);
        hourWheel.setCurrentItem(hourIndex);
        selectedHour = "" + hours.get(hourIndex);
        highlightSelected(selectedHour, hourAdapter);

        minuteAdapter = new TimeWheelAdapter(activity, minutes, minuteIndex, selectedTextSize, normalTextSize);
        minuteWheel.setVisibleItems(5);
        minuteWheel.setViewAdapter(minuteAdapter);
        minuteWheel.setCurrentItem(minuteIndex);
        selectedMinute = "" + minutes.get(minuteIndex);
        highlightSelected(selectedMinute, minuteAdapter);

        // The seconds wheel is set up even when it will be hidden, so its fields still hold valid
        // values.
        secondAdapter = new TimeWheelAdapter(activity, seconds, secondIndex, selectedTextSize, normalTextSize);
        secondWheel.setVisibleItems(5);
        secondWheel.setViewAdapter(secondAdapter);
        secondWheel.setCurrentItem(secondIndex);
        selectedSecond = "" + seconds.get(secondIndex);
        highlightSelected(selectedSecond, secondAdapter);


        Button cancel = view.findViewById(R.id.btn_bottom_cancel);
        Button confirm = view.findViewById(R.id.btn_bottom_confirm);
        Button reset = view.findViewById(R.id.btn_bottom_reset);

        cancel.setOnClickListener(this);
        confirm.setOnClickListener(this);
        reset.setOnClickListener(this);

        // Hidden after setup; the divider before the seconds wheel goes with it.
        if (!showSeconds) {
            secondWheel.setVisibility(View.GONE);
            view.findViewById(R.id.layout_divider2).setVisibility(View.GONE);
        }

        // The reset button is shown only when setShowMiddleButton(true) was called before the view
        // was built; otherwise it keeps the layout's visibility.
        if (showMiddleButton) {
            reset.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //大小设置
        Dialog dialog = getDialog();
        if (dialog != null) {

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            Window window = dialog.getWindow();
            // Width is 90% of the screen, e.g. 720 px gives 648, and the height wraps the content.
            window.setLayout((int) (dm.widthPixels * 0.9), ActionBar.LayoutParams.WRAP_CONTENT);

        }
    }

    /**
     * Text adapter over one of the label lists. It keeps the list reference, so it shows whatever
     * labels the list holds.
     */
    private class TimeWheelAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> items;

        protected TimeWheelAdapter(Context context, ArrayList<String> items, int currentItem, int selectSize, int normalSize) {
            super(context, R.layout.wheel_text_item, R.id.tv, currentItem, selectSize, normalSize);
            this.items = items;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return "" + items.get(index);
        }
    }

    private boolean showMiddleButton;

    public void setShowMiddleButton(boolean showMiddleButton) {
        this.showMiddleButton = showMiddleButton;
    }

    public interface OnTimeSelectListener {
        public void onTimeSelected(String time);
    }

    public void setOnConfirmClickListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }
}
