/*
 * Lets the user pick a time of day on hour, minute and optional second wheels, and returns it as
 * "HH:mm" or "HH:mm:ss". initHour, initMinute and initSecond fill the lists of two-digit labels
 * and record the index of a preset value; initData uses them to preset a time before the view is
 * built, and otherwise onCreateView fills them starting at index 0. onCreateView gives each wheel
 * a TimeTextAdapter over the matching list and registers this class for change and scroll events,
 * and setTextViewStyle then enlarges and recolours the label that matches the current item.
 * Confirm builds the string from the wheels' current items, clean sends an empty string, and
 * cancel only dismisses.
 */
package com.yw.hansong.views;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.yw.hansong.R;
import com.yw.hansong.activity.BActivity;
import com.yw.hansong.utils.App;
import com.yw.wheelviewlibrary.OnWheelChangedListener;
import com.yw.wheelviewlibrary.OnWheelScrollListener;
import com.yw.wheelviewlibrary.WheelView;
import com.yw.wheelviewlibrary.adapters.AbstractWheelTextAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 时分秒选择
 */
public class TimePickerDialog extends DialogFragment implements View.OnClickListener,
        OnWheelChangedListener, OnWheelScrollListener {
    WheelView wvHour;
    WheelView wvMinute;
    WheelView wvSecond;

    /**
     * Sizes in dip: the larger one for the selected label, the smaller for the rest; both are also
     * passed to every adapter.
     */
    private int MAX_TEXT_SIZE = 18;
    private int MIN_TEXT_SIZE = 16;

    BActivity mContext;
    String titleStr;
    /**
     * The value -1 means no resource title, so titleStr is used; each constructor sets only one of
     * the two.
     */
    int titleIdRes = -1;
    OnConfirmClickListener mOnConfirmClickListener;
    private TimeTextAdapter mHourAdapter;
    private TimeTextAdapter mMinuteAdapter;
    private TimeTextAdapter mSecondAdapter;
    private ArrayList<String> arry_hour = new ArrayList<String>();
    private ArrayList<String> arry_minute = new ArrayList<String>();
    private ArrayList<String> arry_second = new ArrayList<String>();
    /**
     * Index of the preset value in its list. The lists run from 0 in steps of 1, so the index
     * equals the value: hour 7 is index 7. A value outside the range keeps the previous index,
     * which starts at 0.
     */
    private int nowHourId = 0;
    private int nowMinuteId = 0;
    private int nowSecondId = 0;
    DecimalFormat decimalFormat = new DecimalFormat("00");//格式化为两位数
    /**
     * Kept in step with the wheels by onChanged; the confirm path reads the adapters directly
     * instead.
     */
    private String mHourStr, mMinuteStr, mSecondStr;
    /**
     * When false, the second wheel and its separator are hidden and the result has no seconds
     * part.
     */
    private boolean needSecond;
    /**
     * Must be set through needClean() before the view is created, since it is read only in
     * onCreateView.
     */
    private boolean needClean;

    @SuppressLint({"NewApi", "ValidFragment"})
    public TimePickerDialog() {

    }

    @SuppressLint({"NewApi", "ValidFragment"})
    public TimePickerDialog(BActivity activity, int titleResId, boolean needSecond) {
        this.mContext = activity;
        this.titleIdRes = titleResId;
        this.needSecond = needSecond;
    }

    @SuppressLint({"NewApi", "ValidFragment"})
    public TimePickerDialog(BActivity activity, String titleStr, boolean needSecond) {
        this.mContext = activity;
        this.titleStr = titleStr;
        this.needSecond = needSecond;
    }


    public void setOnConfirmClickListener(OnConfirmClickListener mOnConfirmClickListener) {
        this.mOnConfirmClickListener = mOnConfirmClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_timepicker, container, false);
        // Falls back to the host activity when the no-argument constructor was used; the cast
        // needs the host to be a BActivity.
        if (mContext == null) {
            mContext = (BActivity) getActivity();
        }
        // Skipped when initData has already filled the lists; otherwise every index is 0, giving
        // 00:00:00.
        if (arry_hour.isEmpty()) {
            initHour(nowHourId);
            initMinute(nowMinuteId);
            initSecond(nowSecondId);
        }
        TextView tv_title = view.findViewById(R.id.tv_title);
        // A resource title wins over a string title; if neither is set, the layout's own text
        // stays.
        if (titleIdRes != -1) {
            tv_title.setText(titleIdRes);
        } else {
            if (!TextUtils.isEmpty(titleStr)) {
                tv_title.setText(titleStr);
            }
        }
        wvHour = view.findViewById(R.id.wv_hour);
        wvMinute = view.findViewById(R.id.wv_minute);
        wvSecond = view.findViewById(R.id.wv_second);
        wvHour.addChangingListener(this);
        wvHour.addScrollingListener(this);
        wvMinute.addChangingListener(this);
        wvMinute.addScrollingListener(this);
        wvSecond.addChangingListener(this);
        wvSecond.addScrollingListener(this);

        // Each adapter gets the starting index and both sizes, and setTextViewStyle then
        // highlights the starting label. nowHourId must be within the list for the get below.
        mHourAdapter = new TimeTextAdapter(mContext, arry_hour, nowHourId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wvHour.setVisibleItems(5); // 设置显示行数
        wvHour.setViewAdapter(mHourAdapter);
        wvHour.setCurrentItem(nowHourId);
        mHourStr = "" + arry_hour.get(nowHourId);
        setTextViewStyle(mHourStr, mHourAdapter);
        mMinuteAdapter = new TimeTextAdapter(mContext, arry_minute, nowMinuteId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wvMinute.setVisibleItems(5);
        wvMinute.setViewAdapter(mMinuteAdapter);
        wvMinute.setCurrentItem(nowMinuteId);  // 初始化时显示的数据
        mMinuteStr = "" + arry_minute.get(nowMinuteId);
        setTextViewStyle(mMinuteStr, mMinuteAdapter);
        mSecondAdapter = new TimeTextAdapter(mContext, arry_second, nowSecondId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wvSecond.setVisibleItems(5);
        wvSecond.setViewAdapter(mSecondAdapter);
        wvSecond.setCurrentItem(nowSecondId);  // 初始化时显示的数据
        mSecondStr = "" + arry_second.get(nowSecondId);
        setTextViewStyle(mSecondStr, mSecondAdapter);

        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_confirm = view.findViewById(R.id.btn_confirm);
        Button btn_clean = view.findViewById(R.id.btn_clean);
        btn_cancel.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        btn_clean.setOnClickListener(this);
        // GONE removes the wheel and the separator view mh from the layout; the second wheel is
        // still set up above.
        if (!needSecond) {
            wvSecond.setVisibility(View.GONE);
            view.findViewById(R.id.mh).setVisibility(View.GONE);
        }
        if (needClean) {
            btn_clean.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public void needClean(boolean needClean) {
        this.needClean = needClean;
    }

    /**
     * Each string is parsed with Integer.valueOf, so non-numeric or null input throws
     * NumberFormatException. For example, "07", "30", "05" give indices 7, 30 and 5, while "24"
     * leaves the hour index unchanged.
     */
    public void initData(String hour, String minute, String second) {
        initHour(Integer.valueOf(hour));
        initMinute(Integer.valueOf(minute));
        initSecond(Integer.valueOf(second));

    }

    /**
     * Clearing first means a repeat call rebuilds the 60 labels "00" to "59" rather than adding to
     * them. size() - 1 is the index just added, which equals i.
     */
    private void initSecond(int nowSecond) {
        this.arry_second.clear();
        for (int i = 0; i <= 59; i++) {
            this.arry_second.add(decimalFormat.format(i));
            if (nowSecond == i) {
                nowSecondId = arry_second.size() - 1;
            }
        }
    }

    private void initMinute(int nowMinite) {
        this.arry_minute.clear();
        for (int i = 0; i <= 59; i++) {
            this.arry_minute.add(decimalFormat.format(i));
            if (nowMinite == i) {
                nowMinuteId = arry_minute.size() - 1;
            }
        }
    }

    /**
     * Builds 24 labels, so hour 9 becomes "09" at index 9.
     */
    private void initHour(int nowHour) {
        this.arry_hour.clear();
        for (int i = 0; i <= 23; i++) {
            this.arry_hour.add(decimalFormat.format(i));
            if (nowHour == i) {
                nowHourId = arry_hour.size() - 1;
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        // Each button first hides any soft keyboard, using the application context from App.
        InputMethodManager imm = (InputMethodManager) App.getInstance().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        switch (v.getId()) {
            case R.id.btn_confirm:
                if (mOnConfirmClickListener != null) {
                    String time;
                    if (needSecond) {
                        // Wheels at 8, 5 and 30 give "08:05:30"; without seconds the result is
                        // "08:05".
                        time = mHourAdapter.getItemText(wvHour.getCurrentItem()) + ":" + mMinuteAdapter.getItemText(wvMinute.getCurrentItem()) + ":" + mSecondAdapter.getItemText(wvSecond.getCurrentItem());
                    } else {
                        time = mHourAdapter.getItemText(wvHour.getCurrentItem()) + ":" + mMinuteAdapter.getItemText(wvMinute.getCurrentItem());
                    }
                    mOnConfirmClickListener.onClick(time);
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            // Sends an empty string through the same callback. A picked time is never empty, so
            // the listener can tell the two apart.
            case R.id.btn_clean:
                if (mOnConfirmClickListener != null) {
                    mOnConfirmClickListener.onClick("");
                }
                dismiss();
                break;
        }
    }

    /**
     * Runs as a wheel's item changes. It moves the highlight to the new label and refreshes the
     * matching stored string.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        String currentText = "";
        switch (wheel.getId()) {
            case R.id.wv_hour:
                currentText = (String) mHourAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, mHourAdapter);
                mHourStr = "" + arry_hour.get(wheel.getCurrentItem());
                break;
            case R.id.wv_minute:
                currentText = (String) mMinuteAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, mMinuteAdapter);
                mMinuteStr = "" + arry_minute.get(wheel.getCurrentItem());
                break;
            case R.id.wv_second:
                currentText = (String) mSecondAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, mSecondAdapter);
                mSecondStr = "" + arry_second.get(wheel.getCurrentItem());
                break;
        }
    }

    /**
     * Does nothing; it exists only to meet the listener interface.
     */
    @Override
    public void onScrollingStarted(WheelView wheel) {
        switch (wheel.getId()) {
            default:
                break;
        }
    }

    /**
     * Applies the highlight again when a wheel stops, to whatever label views the adapter holds at
     * that moment.
     */
    @Override
    public void onScrollingFinished(WheelView wheel) {
        String currentText = "";
        switch (wheel.getId()) {
            case R.id.wv_hour:
                currentText = (String) mHourAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, mHourAdapter);
                break;
            case R.id.wv_minute:
                currentText = (String) mMinuteAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, mMinuteAdapter);
                break;
            case R.id.wv_second:
                currentText = (String) mSecondAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, mSecondAdapter);
                break;

        }
    }

    /**
     * Matches by text, not by position. Each label view whose text equals the given text gets the
     * large size and blue_light; every other view gets the small size and blue. The labels in a
     * list are all distinct, so only views showing that one value are highlighted.
     */
    public void setTextViewStyle(String curriteItemText, TimeTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        String currentText;

        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();
            if (curriteItemText.equals(currentText)) {
                textvew.setTextSize(TypedValue.COMPLEX_UNIT_DIP, MAX_TEXT_SIZE);
                textvew.setTextColor(mContext.getResources().getColor(R.color.blue_light));
            } else {
                textvew.setTextSize(TypedValue.COMPLEX_UNIT_DIP, MIN_TEXT_SIZE);
                textvew.setTextColor(mContext.getResources().getColor(R.color.blue));
            }
        }
    }

    /**
     * Divides by the screen density and adds 0.5 before truncating, which rounds: 50 px at density
     * 3.0 gives 16.67 + 0.5, which becomes 17.
     */
    private int px2dip(float pxValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Each item is inflated from wheelview_item with its text in tempValue. The adapter holds the
     * dialog's own list object, so when an init method clears and refills that list, the adapter
     * shows the new contents.
     */
    private class TimeTextAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> list;

        protected TimeTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.wheelview_item, R.id.tempValue, currentItem, maxsize, minsize);
            this.list = list;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        /**
         * Appending "" turns the value into a String, which onChanged and onScrollingFinished rely
         * on when they cast the result.
         */
        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index) + "";
        }
    }

    /**
     * Receives the formatted time from confirm, or an empty string from clean.
     */
    public interface OnConfirmClickListener {
        void onClick(String time);
    }

}
