/*
 * Values a cell's rangeState can take; MonthCellDescriptor lets it change.
 */
package com.yw.calendarlibrary;

public enum RangeState {
  NONE,
  FIRST,
  MIDDLE,
  LAST,
}
