package com.yw.calendarlibrary;

import java.util.Date;

/**
 * Interface for listening to date clicks.
 */
public interface DateClickListener {
  /** Called with the clicked calendar cell and its date. */
  void onDateClick(CalendarCellView calendarCellView,Date date);
}
