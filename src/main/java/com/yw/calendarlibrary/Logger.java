package com.yw.calendarlibrary;

/**
 * Logging hooks for calendar debug output; currently they do nothing.
 */
final class Logger {
  public static void log(String message) {
  }

  /**
   * The arguments are never formatted, so a bad format string or a mismatched argument count
   * raises nothing.
   */
  public static void logFormatted(String formatted, Object... args) {
  }
}
