package com.yw.wheelviewlibrary;

/**
 * Told when a {@link WheelView} starts moving under the user's finger and when it has come to
 * rest on an item again.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
