package com.yw.calendarlibrary;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One day of a month grid in {@link CalendarPickerView}. Its content is built by a
 * {@link DayViewAdapter} (or a plain centred TextView) and must include the day-of-month TextView,
 * registered through {@link #setDayOfMonthTextView(TextView)}.
 *
 * The picker sets the day's state before the decorators run; besides the getters, it is mirrored
 * in the standard view states: selected for a selected day, activated for a day inside a range,
 * enabled for a day that can be tapped.
 */
public class CalendarCellView extends FrameLayout {
    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_TEXT_DISABLED = 0xFFBDBDBD;
    private static final int COLOR_TEXT_TODAY = 0xFF1E88E5;
    private static final int COLOR_TEXT_SELECTED = 0xFFFFFFFF;
    private static final int COLOR_SELECTED = 0xFF1E88E5;
    private static final int COLOR_RANGE = 0xFFBBDEFB;

    private TextView dayOfMonthTextView;
    private boolean selectable;
    private boolean currentMonth;
    private boolean today;
    private boolean highlighted;
    private RangeState rangeState = RangeState.NONE;

    public CalendarCellView(Context context) {
        super(context);
    }

    public CalendarCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Registers the view that shows the day number; it should already be a descendant of this
     * cell. A direct child added without a gravity is centred in the cell.
     */
    public void setDayOfMonthTextView(TextView textView) {
        dayOfMonthTextView = textView;
        if (textView == null) {
            return;
        }
        textView.setGravity(Gravity.CENTER);
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        if (params instanceof LayoutParams && ((LayoutParams) params).gravity == -1) {
            ((LayoutParams) params).gravity = Gravity.CENTER;
            textView.setLayoutParams(params);
        }
    }

    public TextView getDayOfMonthTextView() {
        return dayOfMonthTextView;
    }

    /** True for a day of the shown month that lies between the picker's min and max dates. */
    public boolean isSelectable() {
        return selectable;
    }

    /** False for the leading and trailing days of the neighbouring months, which stay blank. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public boolean isToday() {
        return today;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    /** FIRST, MIDDLE or LAST inside a selected range of two or more days, NONE otherwise. */
    public RangeState getRangeState() {
        return rangeState;
    }

    /** Applies the state of cell and gives the cell its default look. */
    void bind(MonthCellDescriptor cell) {
        currentMonth = cell.isCurrentMonth();
        selectable = currentMonth && cell.isSelectable();
        today = cell.isToday();
        highlighted = cell.isHighlighted();
        rangeState = cell.getRangeState();
        boolean selected = currentMonth && cell.isSelected();
        setSelected(selected);
        setActivated(selected && rangeState != RangeState.NONE);
        setEnabled(selectable);

        if (!selected) {
            setBackgroundColor(0);
        } else if (rangeState == RangeState.MIDDLE) {
            setBackgroundColor(COLOR_RANGE);
        } else {
            setBackgroundColor(COLOR_SELECTED);
        }
        if (dayOfMonthTextView == null) {
            return;
        }
        dayOfMonthTextView.setText(currentMonth ? Integer.toString(cell.getValue()) : "");
        dayOfMonthTextView.setTypeface(null, today ? Typeface.BOLD : Typeface.NORMAL);
        if (selected && rangeState != RangeState.MIDDLE) {
            dayOfMonthTextView.setTextColor(COLOR_TEXT_SELECTED);
        } else if (!selectable) {
            dayOfMonthTextView.setTextColor(COLOR_TEXT_DISABLED);
        } else if (today) {
            dayOfMonthTextView.setTextColor(COLOR_TEXT_TODAY);
        } else {
            dayOfMonthTextView.setTextColor(COLOR_TEXT);
        }
    }
}
