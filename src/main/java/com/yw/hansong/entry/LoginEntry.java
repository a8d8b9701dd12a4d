/*
 * Carries a single integer action code; Login is its defined value.
 */
package com.yw.hansong.entry;

public class LoginEntry {
    public static final int Login = 1;

    public int action;

    public LoginEntry(int action) {
        this.action = action;
    }
}
