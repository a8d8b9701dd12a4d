/*
 * Describes one month by number, year and first date, all fixed, and a display label that package
 * code can replace through setLabel.
 */
package com.yw.calendarlibrary;

import java.util.Date;

class MonthDescriptor {
  private final Date firstDate;
  private String label;
  private final int month;
  private final int year;

  MonthDescriptor(int month, int year, Date firstDate, String label) {
    this.month = month;
    this.year = year;
    this.firstDate = firstDate;
    this.label = label;
  }

  public Date getFirstDate() {
    return firstDate;
  }

  public String getLabel() {
    return label;
  }

  public int getMonth() {
    return month;
  }

  public int getYear() {
    return year;
  }

  void setLabel(String label) {
    this.label = label;
  }

  /**
   * Leaves out firstDate; only label, month and year appear.
   */
  @Override public String toString() {
    return "MonthDescriptor{"
        + "label='"
        + label
        + '\''
        + ", month="
        + month
        + ", year="
        + year
        + '}';
  }
}
