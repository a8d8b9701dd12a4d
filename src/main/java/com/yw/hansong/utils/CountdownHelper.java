/*
 * Runs an Android CountDownTimer and forwards each tick and the finish to one listener. Each tick
 * also passes the remaining whole seconds as two-digit text.
 */
package com.yw.hansong.utils;

import android.os.CountDownTimer;

import java.text.DecimalFormat;

public class CountdownHelper extends CountDownTimer {

    private CountdownListener listener;

    public interface CountdownListener{
        void onTick2(String secondsLeft,long miller);
        void onFinish2();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        // Seconds are truncated: 65400 ms gives "65" and 9400 ms gives "09".
        String countdown = decimalFormat.format(millisUntilFinished / 1000);
        // setListener must run before the timer starts, because both callbacks use the listener
        // without a null check.
        listener.onTick2(countdown,millisUntilFinished);
    }

    public CountdownHelper(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        listener.onFinish2();
    }

}
