package com.yw.hansong.utils;

import android.os.CountDownTimer;

import java.text.DecimalFormat;

public class Count extends CountDownTimer {

    private int tag;
    private CountCallBack mCountCallBack;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *   {"@link #start()"} until the countdown is done and
     *   {"@link #onFinish()"}is called.
     * @param countDownInterval The interval along the way to receive
     *   {"@link #onTick(long)"} callbacks.
     */
    public Count(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        // setCountBack must be called before start(), or this throws. Seconds are truncated and
        // padded to two digits: 5400 ms gives "05", and 125000 ms gives "125".
        mCountCallBack.onCountTick(decimalFormat.format(millisUntilFinished / 1000), millisUntilFinished);
    }

    @Override
    public void onFinish() {
        // Needs the same callback as onTick.
        mCountCallBack.onCountFinish();
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setCountBack(CountCallBack mCountCallBack) {
        this.mCountCallBack = mCountCallBack;
    }

    public interface CountCallBack {
        void onCountTick(String time, long millisUntilFinished);

        void onCountFinish();
    }
}
