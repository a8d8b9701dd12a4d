package com.yw.calendarlibrary;

import android.view.ContextThemeWrapper;
import android.widget.TextView;

/**
 * Decorates the calendar cell with a textview to show the date of each calendar cell
 */
public class DayOfMonthCellDecorator implements CellDecorator {

  @Override public void decorate(CalendarCellView calendarCellView) {
    TextView dayOfMonthTextView = new TextView(new ContextThemeWrapper(calendarCellView.getContext(),
        R.style.CalendarCell_CalendarDate));

    // Copies the cell's drawable state into the text view, so state-dependent styling of the text
    // follows the cell.
    dayOfMonthTextView.setDuplicateParentStateEnabled(true);
    calendarCellView.addView(dayOfMonthTextView);
    calendarCellView.setDayOfMonthTextView(dayOfMonthTextView);
  }
}
