/*
 * Shows a scrolling list of month grids between a min and a max date and keeps a day range chosen
 * by taps. init moves the bounds to midnight, fills months with one MonthDescriptor per calendar
 * month and attaches MonthAdapter, which recycles MonthView rows. Each MonthView.bind builds a
 * fresh MonthCellDescriptor for every cell from selectedEnds, binds the CalendarCellView and then
 * runs the decorators on it. A tap on a selectable cell goes through cellClickListener to
 * selectTappedDate, which edits selectedEnds and calls notifyDataSetChanged so the visible months
 * rebind. withSelectedDates and the taps depend on the bounds that init sets, so init comes first.
 */
package com.yw.calendarlibrary;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Scrolling list of month grids between a min date (inclusive) and a max date (exclusive).
 * Call {@link #init(Date, Date)} first; the returned {@link FluentInitializer} sets the selection
 * mode and the initially selected dates.
 *
 * A tap starts a new range, and a second tap on a later day ends it; a tap on an earlier day starts
 * over.
 */
public class CalendarPickerView extends ListView {
    /**
     * RANGE is the only mode; inMode does not look at its argument and only clears the selection.
     */
    public enum SelectionMode {
        RANGE
    }

    /**
     * Six rows fit any month: at most 6 leading cells plus 31 days is 37 cells, and (6 + 31 + 6) /
     * 7 = 6 rows.
     */
    private static final int WEEKS_MAX = 6;
    /**
     * Height of each week row, turned into pixels by dp().
     */
    private static final int CELL_HEIGHT_DP = 40;
    private static final int COLOR_TITLE = 0xFF333333;
    private static final int COLOR_WEEKDAY = 0xFF9E9E9E;

    /**
     * Filled by init; the ListView position of a month row is its index here.
     */
    private final List<MonthDescriptor> months = new ArrayList<MonthDescriptor>();
    /** The selected days at midnight: none, one, or the two ends of a range in order. */
    private final List<Date> selectedEnds = new ArrayList<Date>();
    /**
     * One adapter for the view's lifetime; init and setCustomDayView compare getAdapter() with it
     * by identity to tell whether it is already attached.
     */
    private final MonthAdapter monthAdapter = new MonthAdapter();
    /**
     * Null means makeCell adds its default day TextView.
     */
    private DayViewAdapter dayViewAdapter;
    /**
     * Never null: setDecorators swaps a null list for the empty list.
     */
    private List<CalendarCellDecorator> decorators = Collections.emptyList();
    /**
     * Midnight of the first day, inclusive bound.
     */
    private Date minDate;
    /**
     * Kept to the millisecond as the exclusive bound that isInBounds tests against.
     */
    private Date maxDate;
    /**
     * Midnight of the last day before maxDate: a maxDate at midnight of the 1st gives the last day
     * of the previous month, while a maxDate of the 1st at 10:00 gives the 1st itself.
     */
    private Date lastDay;
    /**
     * Midnight of the day init ran; it is not refreshed until init is called again.
     */
    private Date today;

    /**
     * Only the date is used; the cell itself is passed along and ignored.
     */
    private final DateClickListener cellClickListener = new DateClickListener() {
        @Override
        public void onDateClick(CalendarCellView calendarCellView, Date date) {
            selectTappedDate(date);
        }
    };

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    /**
     * Dividers and the list selector are removed because month rows are not clickable items; a
     * zero cache colour hint keeps the scrolling background transparent.
     */
    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDivider(null);
        setDividerHeight(0);
        setSelector(new ColorDrawable(0));
        setCacheColorHint(0);
    }

    /**
     * Shows the months from minDate's month to the month of the last day before maxDate, with
     * nothing selected.
     */
    public FluentInitializer init(Date minDate, Date maxDate) {
        // Equal dates are rejected too, since an exclusive maxDate equal to minDate would leave no
        // day.
        if (minDate == null || maxDate == null || !minDate.before(maxDate)) {
            throw new IllegalArgumentException("minDate must be before maxDate: " + minDate + ", " + maxDate);
        }
        this.minDate = startOfDay(minDate);
        // A copy, so later changes to the caller's Date object cannot move the bound.
        this.maxDate = new Date(maxDate.getTime());
        lastDay = startOfDay(new Date(maxDate.getTime() - 1));
        today = startOfDay(new Date());
        selectedEnds.clear();

        // Every call rebuilds the month list from scratch, so calling init again replaces the
        // previous range.
        months.clear();
        Locale locale = Locale.getDefault();
        // The pattern is the locale's preferred form of a year with the full month name.
        SimpleDateFormat titleFormat = new SimpleDateFormat(
                android.text.format.DateFormat.getBestDateTimePattern(locale, "yyyyMMMM"), locale);
        Calendar month = Calendar.getInstance();
        // Starts from day 1 of minDate's month so the loop below steps whole months.
        month.setTime(this.minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar end = Calendar.getInstance();
        end.setTime(lastDay);
        // Compares (year, month) pairs in order: November of one year to February of the next
        // yields four months, and the month holding lastDay is included.
        while (month.get(Calendar.YEAR) < end.get(Calendar.YEAR)
                || (month.get(Calendar.YEAR) == end.get(Calendar.YEAR)
                && month.get(Calendar.MONTH) <= end.get(Calendar.MONTH))) {
            Date first = month.getTime();
            months.add(new MonthDescriptor(month.get(Calendar.MONTH), month.get(Calendar.YEAR),
                    first, titleFormat.format(first)));
            month.add(Calendar.MONTH, 1);
        }
        // The first init attaches the adapter; a later init only notifies so the ListView rebinds
        // its rows against the new months.
        if (getAdapter() != monthAdapter) {
            setAdapter(monthAdapter);
        } else {
            monthAdapter.notifyDataSetChanged();
        }
        return new FluentInitializer();
    }

    /** Further set-up of the calendar that {@link #init(Date, Date)} returned. */
    public class FluentInitializer {
        /** Sets the selection mode; this clears the selection, so call it before selecting. */
        public FluentInitializer inMode(SelectionMode mode) {
            // Clears the selection whatever mode is passed, so calling it after withSelectedDates
            // undoes that selection.
            selectedEnds.clear();
            monthAdapter.notifyDataSetChanged();
            return this;
        }

        /**
         * Selects dates, moved into the min/max bounds, and scrolls to the first one: every day
         * from the earliest to the latest.
         */
        public FluentInitializer withSelectedDates(Collection<Date> selectedDates) {
            // Replaces the whole selection; only the earliest and latest dates count, so 5th, 20th
            // and 10th select the 5th through the 20th.
            selectedEnds.clear();
            Date first = null;
            Date last = null;
            if (selectedDates != null) {
                for (Date date : selectedDates) {
                    if (date == null) {
                        continue;
                    }
                    // Dates outside the range are pulled to minDate or lastDay, so dates that all
                    // lie after lastDay collapse to the single day lastDay.
                    Date day = clampToBounds(startOfDay(date));
                    if (first == null || day.before(first)) {
                        first = day;
                    }
                    if (last == null || day.after(last)) {
                        last = day;
                    }
                }
            }
            // selectedEnds stays at one entry for a single day and gets a second only when the
            // latest day is later, so its size is only ever 0, 1 or 2.
            if (first != null) {
                selectedEnds.add(first);
                if (last.after(first)) {
                    selectedEnds.add(last);
                }
                // Scrolls the list to the month row holding the first selected day.
                setSelection(monthIndexOf(first));
            }
            monthAdapter.notifyDataSetChanged();
            return this;
        }
    }

    /**
     * The selected days at midnight, in order: every day from the first to the last; empty when
     * nothing is selected.
     */
    public List<Date> getSelectedDates() {
        // A new list on each call, expanded day by day from the two stored ends.
        List<Date> dates = new ArrayList<Date>();
        if (selectedEnds.isEmpty()) {
            return dates;
        }
        Date last = selectedEnds.get(selectedEnds.size() - 1);
        // Calendar.add moves by calendar days rather than by 24 hours, so each added day keeps the
        // midnight time the ends were stored with.
        Calendar day = Calendar.getInstance();
        day.setTime(selectedEnds.get(0));
        while (!day.getTime().after(last)) {
            dates.add(day.getTime());
            day.add(Calendar.DATE, 1);
        }
        return dates;
    }

    /** Builds the content of each day cell; it has to register the cell's day TextView. */
    public void setCustomDayView(DayViewAdapter dayViewAdapter) {
        // Cells are only built when a MonthView is created, so rows that already exist keep their
        // old content.
        this.dayViewAdapter = dayViewAdapter;
        if (getAdapter() == monthAdapter) {
            // Setting the adapter again drops the recycled month views built the old way.
            setAdapter(monthAdapter);
        }
    }

    /** Same as {@link #setCustomDayView(DayViewAdapter)} for a cell decorator such as DayOfMonthCellDecorator. */
    public void setCustomDayView(final CellDecorator cellDecorator) {
        // A null decorator clears the custom day view, restoring the default TextView for new
        // cells.
        setCustomDayView(cellDecorator == null ? null : new DayViewAdapter() {
            @Override
            public void makeCellView(CalendarCellView parent) {
                cellDecorator.decorate(parent);
            }
        });
    }

    /** Decorators run on every cell, in order, after the cell got its state and default look. */
    public void setDecorators(List<CalendarCellDecorator> decorators) {
        // Notifying rebinds the visible rows so the new decorators run on them at once.
        this.decorators = decorators != null ? decorators : Collections.<CalendarCellDecorator>emptyList();
        monthAdapter.notifyDataSetChanged();
    }

    /**
     * With one end stored and a tap on a later day, that day ends the range; a tap on the same day
     * keeps the single day; any other tap, including one while a full range is shown, starts over
     * with the tapped day. Example: [10th] plus a tap on the 15th gives [10th, 15th]; a tap on the
     * 12th then gives [12th].
     */
    private void selectTappedDate(Date date) {
        Date day = startOfDay(date);
        // Before init minDate is null, and isInBounds then turns every tap away.
        if (!isInBounds(day)) {
            return;
        }
        if (selectedEnds.size() == 1 && !day.before(selectedEnds.get(0))) {
            if (day.after(selectedEnds.get(0))) {
                selectedEnds.add(day);
            }
        } else {
            selectedEnds.clear();
            selectedEnds.add(day);
        }
        monthAdapter.notifyDataSetChanged();
    }

    private boolean isInBounds(Date day) {
        // The min bound is inclusive, the max bound exclusive.
        return minDate != null && !day.before(minDate) && day.before(maxDate);
    }

    /**
     * Only called on midnight dates from startOfDay; returns the stored bound objects themselves
     * for dates outside the range.
     */
    private Date clampToBounds(Date day) {
        if (day.before(minDate)) {
            return minDate;
        }
        return day.after(lastDay) ? lastDay : day;
    }

    /**
     * Matches a month row by year and month; if no row matches, row 0 is returned.
     */
    private int monthIndexOf(Date day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        for (int i = 0; i < months.size(); i++) {
            MonthDescriptor month = months.get(i);
            if (month.getYear() == calendar.get(Calendar.YEAR)
                    && month.getMonth() == calendar.get(Calendar.MONTH)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Midnight in the default time zone; every stored day goes through this so days can be
     * compared with equals.
     */
    private static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * A lone selected day gets NONE, so it is drawn as a plain selected day. With ends [3rd, 6th],
     * the 3rd is FIRST, the 4th and 5th MIDDLE and the 6th LAST.
     */
    private RangeState rangeStateOf(Date day) {
        if (selectedEnds.size() < 2 || !isDaySelected(day)) {
            return RangeState.NONE;
        }
        if (day.equals(selectedEnds.get(0))) {
            return RangeState.FIRST;
        }
        return day.equals(selectedEnds.get(1)) ? RangeState.LAST : RangeState.MIDDLE;
    }

    /**
     * Inclusive on both ends; with one end stored, first and last are the same day, so only that
     * day matches.
     */
    private boolean isDaySelected(Date day) {
        return !selectedEnds.isEmpty() && !day.before(selectedEnds.get(0))
                && !day.after(selectedEnds.get(selectedEnds.size() - 1));
    }

    /**
     * Example: 40 dp at density 2.0 gives 80 px.
     */
    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * No row is enabled, so the ListView itself takes no clicks or selection; taps are handled
         * by each cell's own listener.
         */
        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled MonthView keeps the cells it built at creation and is only rebound to the
            // new month.
            MonthView monthView = convertView instanceof MonthView
                    ? (MonthView) convertView : new MonthView(getContext());
            monthView.bind(months.get(position));
            return monthView;
        }
    }

    /** A month title, a row of weekday names and up to six weeks of day cells. */
    private class MonthView extends LinearLayout {
        private final TextView title;
        private final LinearLayout[] weeks = new LinearLayout[WEEKS_MAX];
        /**
         * Read once per MonthView from the default locale; both the header and bind's leading-day
         * count use it.
         */
        private final int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();

        MonthView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            int padding = dp(8);
            setPadding(padding, padding, padding, padding);

            title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setTypeface(null, Typeface.BOLD);
            title.setTextColor(COLOR_TITLE);
            title.setPadding(0, padding, 0, padding);
            addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            // getShortWeekdays is indexed by Calendar.SUNDAY (1) to SATURDAY (7). Below, with
            // Monday first (2), column 0 gets (1 + 0) % 7 + 1 = 2, Monday, and column 6 gets 7 % 7
            // + 1 = 1, Sunday.
            String[] weekdayNames = DateFormatSymbols.getInstance().getShortWeekdays();
            LinearLayout header = new LinearLayout(context);
            for (int i = 0; i < 7; i++) {
                TextView weekday = new TextView(context);
                weekday.setGravity(Gravity.CENTER);
                weekday.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                weekday.setTextColor(COLOR_WEEKDAY);
                weekday.setText(weekdayNames[(firstDayOfWeek - 1 + i) % 7 + 1]);
                header.addView(weekday, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            // All six week rows are built up front; bind hides the ones a month does not need.
            for (int w = 0; w < WEEKS_MAX; w++) {
                LinearLayout week = new LinearLayout(context);
                for (int d = 0; d < 7; d++) {
                    week.addView(makeCell(context), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                }
                weeks[w] = week;
                addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, dp(CELL_HEIGHT_DP)));
            }
        }

        /**
         * The custom adapter runs first so it can register its own day TextView; only when it
         * registers none is the default one added.
         */
        private CalendarCellView makeCell(Context context) {
            final CalendarCellView cell = new CalendarCellView(context);
            if (dayViewAdapter != null) {
                dayViewAdapter.makeCellView(cell);
            }
            if (cell.getDayOfMonthTextView() == null) {
                TextView day = new TextView(context);
                day.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Lets the default TextView follow the cell's selected, activated and enabled
                // states.
                day.setDuplicateParentStateEnabled(true);
                cell.addView(day, new CalendarCellView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                cell.setDayOfMonthTextView(day);
            }
            // The descriptor is read from the tag at click time because a recycled cell is rebound
            // to other dates; only cells marked selectable by bind forward the tap.
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MonthCellDescriptor descriptor = (MonthCellDescriptor) cell.getTag();
                    if (descriptor != null && cell.isSelectable()) {
                        cellClickListener.onDateClick(cell, descriptor.getDate());
                    }
                }
            });
            return cell;
        }

        void bind(MonthDescriptor month) {
            title.setText(month.getLabel());
            Calendar day = Calendar.getInstance();
            day.setTime(month.getFirstDate());
            // Cells before day 1 in the first row. Example: a month that starts on a Wednesday (4)
            // with Monday first (2) gives (4 - 2 + 7) % 7 = 2; with 31 days, weekCount is (2 + 31
            // + 6) / 7 = 5.
            int leading = (day.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
            int weekCount = (leading + day.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
            // Steps back to the first shown cell; hidden rows are still bound to the days that
            // follow.
            day.add(Calendar.DATE, -leading);
            for (int w = 0; w < WEEKS_MAX; w++) {
                weeks[w].setVisibility(w < weekCount ? VISIBLE : GONE);
                for (int d = 0; d < 7; d++) {
                    Date date = day.getTime();
                    boolean inMonth = day.get(Calendar.MONTH) == month.getMonth();
                    // Days of the neighbouring months are never selectable or selected and get
                    // NONE; the highlighted flag is always false here.
                    MonthCellDescriptor descriptor = new MonthCellDescriptor(date, inMonth,
                            inMonth && isInBounds(date), inMonth && isDaySelected(date),
                            date.equals(today), false, day.get(Calendar.DAY_OF_MONTH),
                            inMonth ? rangeStateOf(date) : RangeState.NONE);
                    CalendarCellView cell = (CalendarCellView) weeks[w].getChildAt(d);
                    // The tag is set before bind so the click listener sees the current date, and
                    // the decorators run after bind so they can override the default look.
                    cell.setTag(descriptor);
                    cell.bind(descriptor);
                    for (CalendarCellDecorator decorator : decorators) {
                        decorator.decorate(cell, date);
                    }
                    day.add(Calendar.DATE, 1);
                }
            }
        }
    }
}
