/*
 * Lets the user pick a start and end day on a calendar in range mode and returns both, formatted
 * by DateUtils, to a DateRangeListener. The selectable span comes from startOffsetDays and
 * endOffsetDays, and the preselection from the start and end strings passed in. Confirm refuses
 * ranges longer than maxRangeMillis when that value is non-zero. isShown is set by show and
 * cleared by dismiss.
 */
package com.yw.hansong.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.yw.calendarlibrary.CalendarPickerView;
import com.yw.calendarlibrary.DayOfMonthCellDecorator;
import com.yw.hansong.R;
import com.yw.hansong.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class DateRangeDialog extends DialogFragment implements View.OnClickListener {

	DateRangeListener listener;
	Activity activity;
	CalendarPickerView calendarView;
	String startDate;
	String endDate;
	/**
	 * Longest allowed span between the picked days, in milliseconds; 0 means no limit.
	 */
	long maxRangeMillis;
	/**
	 * Day offsets passed to DateUtils for the first and last selectable days; the defaults are -90
	 * and 1.
	 */
	int startOffsetDays = -90;
	int endOffsetDays = 1;

    @SuppressLint( { "NewApi", "ValidFragment" })
    public DateRangeDialog() {
    }
	
    @SuppressLint( { "NewApi", "ValidFragment" })
	public DateRangeDialog(Activity activity, String startDate, String endDate, long maxRangeMillis) {
		this.activity = activity;
		this.startDate = startDate;
		this.endDate = endDate;
		this.maxRangeMillis = maxRangeMillis;
	}

    public DateRangeDialog(Activity activity, String startDate, String endDate, long maxRangeMillis, int startOffsetDays, int endOffsetDays) {
        this.activity = activity;
        this.startDate = startDate;
        this.endDate = endDate;
        this.maxRangeMillis = maxRangeMillis;
        this.startOffsetDays = startOffsetDays;
        this.endOffsetDays = endOffsetDays;
    }

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.str_date_range_dialog, container, false);

		calendarView = v.findViewById(R.id.calendar_view);
        calendarView.setCustomDayView(new DayOfMonthCellDecorator());

        Calendar.getInstance();

        ArrayList<Date> selectedDates = new ArrayList<>();
        // With no start date, the preselection runs from addDaysToString with -3 to
        // DateUtils.nowDate(), and any end date passed in is replaced.
        if (TextUtils.isEmpty(startDate)) {
            startDate = DateUtils.addDaysToString("", -3);
            endDate = DateUtils.nowDate();
        }
        selectedDates.add(DateUtils.parseDate(startDate));
        // A single day is preselected when the end is empty or equal to the start; otherwise both
        // ends are added.
        if (!TextUtils.isEmpty(endDate) && !startDate.equals(endDate)) {
            selectedDates.add(DateUtils.parseDate(endDate));
        }
        calendarView.setDecorators(Collections.emptyList());
        // The first bound is parsed from addDaysToString and the second comes from addDays, using
        // the two day offsets.
        calendarView.init(DateUtils.parseDate(DateUtils.addDaysToString("", startOffsetDays)), DateUtils.addDays("", endOffsetDays))
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .withSelectedDates(selectedDates);

		Button btnCancel = v.findViewById(R.id.cancel);
		Button btnConfirm = v.findViewById(R.id.sure);

		btnCancel.setOnClickListener(this);
		btnConfirm.setOnClickListener(this);

		return v;
	}

	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			WindowManager wm = getActivity().getWindowManager();
			DisplayMetrics metrics = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(metrics);
			dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}
	
	/**
	 * A plain field, true from show until dismiss; it is not read from the fragment's own state.
	 */
	public boolean isShown;
	@Override
	public void show(FragmentManager manager, String tag) {
		super.show(manager, tag);
		isShown = true;
	}

	@Override
	public void dismiss() {
		super.dismiss();
		isShown = false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sure:
			if (listener != null) {
                // The first and last selected dates become start and end; with a single day
                // picked, both are that day.
                Date start = calendarView.getSelectedDates().get(0);
                Date end = calendarView.getSelectedDates().get(calendarView.getSelectedDates().size() - 1);
                // a range longer than the allowed maximum keeps the dialog open
                if (maxRangeMillis != 0 && DateUtils.getMillisBetweenDates(end, start) > maxRangeMillis) {
					break;
                }
                // Stored back into the fields, so they hold the last confirmed dates.
                startDate = DateUtils.formatDate(start);
                endDate = DateUtils.formatDate(end);
                listener.onRangeSelected(startDate, endDate);
			}
			dismiss();
			break;
		case R.id.cancel:
			dismiss();
			break;
		}
	}

	public interface DateRangeListener {//回调类
		void onRangeSelected(String startDate, String endDate);
	}

	public void setOnConfirmClickListener(DateRangeListener listener) {
		this.listener = listener;
	}
}
