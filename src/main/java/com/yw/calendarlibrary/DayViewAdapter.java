/*
 * Callback contract for building a day cell's content inside its parent view.
 */
package com.yw.calendarlibrary;

public interface DayViewAdapter {
    void makeCellView(CalendarCellView parent);
}
