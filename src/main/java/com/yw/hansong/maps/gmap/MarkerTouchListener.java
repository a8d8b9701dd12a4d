/*
 * Turns raw touches on a view into a pressed look and a delayed callback. ACTION_DOWN swaps in the
 * pressed background. ACTION_UP posts longPressRunnable after the tap timeout, and that runnable
 * restores the normal background and calls the subclass's onLongPress only if the press is still
 * active. A touch outside the view's bounds, or ACTION_CANCEL, ends the press without the
 * callback. The pressed flag is the state that decides whether the callback fires.
 */
package com.yw.hansong.maps.gmap;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.Marker;

public abstract class MarkerTouchListener
        implements View.OnTouchListener {

    private final View view;

    private final int normalBackgroundRes;

    private final int pressedBackgroundRes;

    /**
     * Created with no Looper argument, so it is bound to the Looper of the thread that constructs
     * the listener.
     */
    private final Handler handler = new Handler();

    private boolean pressed = false;

    private Marker marker;

    public MarkerTouchListener(final View view, final int normalBackgroundRes, final int pressedBackgroundRes) {
        this.view = view;
        this.normalBackgroundRes = normalBackgroundRes;
        this.pressedBackgroundRes = pressedBackgroundRes;
    }

    private boolean cancelPress() {
        if (pressed) {
            pressed = false;
            handler.removeCallbacks(longPressRunnable);
            view.setBackgroundResource(normalBackgroundRes);
            if (marker != null)
                marker.showInfoWindow();
            return true;
        }
        return false;
    }

    private void press() {
        if (!pressed) {
            pressed = true;
            handler.removeCallbacks(longPressRunnable);
            view.setBackgroundResource(pressedBackgroundRes);
            if (marker != null)
                marker.showInfoWindow();
        }
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        final float x = event.getX();
        final float y = event.getY();
        // Bounds are checked against the stored view, not the v passed in; an edge point such as x
        // equal to the width still counts as inside.
        final boolean inBounds = x >= 0 && x <= view.getWidth() && y >= 0 && y <= view.getHeight();
        if (!inBounds) {
            cancelPress();
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP: {
                    handler.postDelayed(longPressRunnable, ViewConfiguration.getTapTimeout());
                    break;
                }
                case MotionEvent.ACTION_DOWN:
                    press();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    cancelPress();
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so other touch handling on the view still
        // receives it.
        return false;
    }

    protected abstract void onLongPress(View v, final Marker marker);

    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            if (cancelPress()) {
                onLongPress(view, marker);
            }
        }

    };

}
