/*
 * Wraps one int in a mutable public field.
 */
package com.yw.hansong.entry;

public class PositionHolder {

    public int value;

    public PositionHolder(int value) {
        this.value = value;
    }
}
