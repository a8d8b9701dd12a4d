/*
 * Debug logging hooks whose two overloads both have empty bodies, so every call does nothing.
 */
package com.yw.calendarlibrary;

final class Logr {

    public static void d(String msg) {
    }

    public static void d(String format, Object... args) {
    }
}
