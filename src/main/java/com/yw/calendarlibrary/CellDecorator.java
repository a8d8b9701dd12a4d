package com.yw.calendarlibrary;

/**
 * Interface for customizing calendar cell views.
 */
public interface CellDecorator {
  /** Customize a calendar cell view. */
  void decorate(CalendarCellView calendarCellView);
}
