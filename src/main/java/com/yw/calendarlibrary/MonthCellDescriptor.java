/*
 * Holds the state of one calendar cell: its date, an int value and flags fixed at construction,
 * plus a selected flag and a RangeState that setters can change later. Nothing here computes
 * anything; callers fill it and read it back.
 */
package com.yw.calendarlibrary;

import java.util.Date;

class MonthCellDescriptor {
  private final Date date;
  private final boolean currentMonth;
  private final boolean selectable;
  private boolean highlighted;
  private boolean selected;
  private final boolean today;
  private final int value;
  private RangeState rangeState;

  /**
   * Parameter order differs from field order: selected comes before today and highlighted, so
   * swapped boolean arguments would still compile.
   */
  MonthCellDescriptor(Date date, boolean currentMonth, boolean selectable, boolean selected,
      boolean today, boolean highlighted, int value, RangeState rangeState) {
    this.date = date;
    this.currentMonth = currentMonth;
    this.selectable = selectable;
    this.highlighted = highlighted;
    this.selected = selected;
    this.today = today;
    this.value = value;
    this.rangeState = rangeState;
  }

  public Date getDate() {
    return date;
  }

  public RangeState getRangeState() {
    return rangeState;
  }

  public int getValue() {
    return value;
  }

  public boolean isCurrentMonth() {
    return currentMonth;
  }

  /**
   * Package-private, unlike the other getters, and highlighted has no setter, so it keeps the
   * value given at construction.
   */
  boolean isHighlighted() {
    return highlighted;
  }

  public boolean isSelectable() {
    return selectable;
  }

  public boolean isSelected() {
    return selected;
  }

  public boolean isToday() {
    return today;
  }

  public void setRangeState(RangeState rangeState) {
    this.rangeState = rangeState;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  /**
   * Lists every field, for debug output.
   */
  @Override public String toString() {
    return "MonthCellDescriptor{"
        + "date="
        + date
        + ", value="
        + value
        + ", isCurrentMonth="
        + currentMonth
        + ", isSelected="
        + selected
        + ", isToday="
        + today
        + ", isSelectable="
        + selectable
        + ", isHighlighted="
        + highlighted
        + ", rangeState="
        + rangeState
        + '}';
  }
}
