package com.yw.wheelviewlibrary;

/**
 * Receives the new current item of a {@link WheelView} whenever it changes, while dragging,
 * flinging or through {@link WheelView#setCurrentItem(int)}.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
