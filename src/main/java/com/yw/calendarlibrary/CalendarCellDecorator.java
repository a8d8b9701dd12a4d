/*
 * Callback contract for customizing a calendar cell view for its date.
 */
package com.yw.calendarlibrary;

import java.util.Date;

public interface CalendarCellDecorator {
    void decorate(CalendarCellView cellView, Date date);
}
