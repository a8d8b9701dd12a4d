/*
 * Push-to-talk button: pressing starts a VoiceRecorder, shows a dialog and starts a 15-second
 * CountdownHelper; releasing, a cancelled touch or the countdown finishing all end in
 * stopRecording. Sliding the finger away vertically marks the take as cancelled, and sliding back
 * restores it. On each tick the recorder's amplitude picks one of five volume icons, and the
 * remaining seconds are parsed from the tick text. stopRecording then deletes a cancelled or
 * too-short file, or passes its path and length in seconds to RecordCallback.
 */
package com.yw.hansong.chatutils;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.yw.hansong.R;
import com.yw.hansong.utils.CountdownHelper;
import com.yw.hansong.views.ToastUtils;

public class RecordButton extends AppCompatButton implements CountdownHelper.CountdownListener {
    CountdownHelper countDownTimer;

    private final int maxSeconds = 15;
    private RecordCallback callback;
    private VoiceRecorder recorder = new VoiceRecorder();
    private Context context;
    /**
     * 0 while idle and 1 while recording; stopRecording and the tick handler act only when it is
     * 1.
     */
    private int recordState = 0;
    private Dialog dialog;
    private ImageView volumeImage;
    private TextView hintText;
    private TextView timerText;
    private double lastAmplitude = 0;
    /**
     * Seconds left on the countdown, reset to maxSeconds on press and updated from each tick;
     * maxSeconds minus this gives the recorded length.
     */
    private float remainingSeconds = 0;
    private float touchStartY;
    /**
     * Set by an upward or downward slide; read once in stopRecording and then reset.
     */
    private boolean cancelled = false;
    private int[] volumeIcons = {R.mipmap.icon_volume_1, R.mipmap.icon_volume_2, R.mipmap.icon_volume_3, R.mipmap.icon_volume_4, R.mipmap.icon_volume_5};


    public RecordButton(Context context) {
        super(context);
        init(context);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setText(R.string.press_speak);
    }

    /**
     * The dialog and its views are built once, on first use, and reused. State 1 shows the cancel
     * look; any other value shows the recording look.
     */
    private void showRecordDialog(int state) {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.RecordDialogStyle);
            dialog.setContentView(R.layout.dialog_record_view);
            volumeImage = dialog.findViewById(R.id.voice_rec_img);
            hintText = dialog.findViewById(R.id.voice_rec_hint);
            timerText = dialog.findViewById(R.id.record_timer_text);
        }
        switch (state) {
            default:
                volumeImage.setImageResource(volumeIcons[0]);
                hintText.setText(R.string.revoke_tips);
                setText(R.string.release_send);
                break;
            case 1:
                volumeImage.setImageResource(R.mipmap.icon_cancel);
                hintText.setText(R.string.cancel_send);
                setText(R.string.cancel_send);
                break;
        }
        dialog.show();
    }


    private void startCountDown() {
        // 15 * 1000 = 15000 ms in total, with a tick every 100 ms.
        countDownTimer = new CountdownHelper(maxSeconds * 1000, 100);
        countDownTimer.setListener(this);
        countDownTimer.start();
    }


    private void stopRecording() {
        // Release, touch cancel and the countdown's finish can each reach here; this guard lets
        // only the first of them stop a recording.
        if (recordState != 1)
            return;
        recordState = 0;
        if (dialog.isShowing())
            dialog.dismiss();
        recorder.stopRecording();
        countDownTimer.cancel();
        lastAmplitude = 0;
        if (cancelled) {
            recorder.deleteFile();
        } else if (maxSeconds - remainingSeconds < 1) {   // 长按时间<1秒
            ToastUtils.showIconToast(R.mipmap.record_too_short, R.string.record_too_shot);
            recorder.deleteFile();
        } else if (callback != null)
            callback.onRecordFinished(recorder.getFilePath(), maxSeconds - remainingSeconds);
        cancelled = false;
        setText(R.string.press_speak);
        setBackgroundResource(R.drawable.bg_press_talk_btn);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A second press while recording is ignored.
                if (recordState != 1) {
                    remainingSeconds = maxSeconds;
                    showRecordDialog(0);
                    touchStartY = event.getY();
                    if (recorder != null) {
                        recorder.initRecorder();
                        recordState = 1;
                        recorder.startRecording();
                        if (callback != null)
                            callback.onRecordStart();
                        startCountDown();
                    }
                    setBackgroundResource(R.drawable.bg_chat_input_focus);
                }
                break;
            case MotionEvent.ACTION_UP:
                stopRecording();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentY = event.getY();
                // Beyond 80 px from the start point, up or down, marks the take as cancelled; back
                // within 20 px restores it. Between 20 and 80 px the state does not change, so the
                // dialog does not flicker.
                if (Math.abs((touchStartY - currentY)) > 80 && remainingSeconds > 0) {
                    cancelled = true;
                    showRecordDialog(1);
                }
                if (Math.abs((touchStartY - currentY)) < 20 && remainingSeconds > 0 && cancelled) {
                    cancelled = false;
                    showRecordDialog(0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                stopRecording();
                break;
        }
        return true;
    }

    public void setOnRecordCallback(RecordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onTick2(String time, long millUntilFinished) {
        if (recordState == 1) {
            lastAmplitude = recorder.getAmplitude();
            int volumeLevel;
            // For example, an amplitude of 7000 falls in (6000, 8000] and shows volumeIcons[2];
            // 3000 or less shows the first icon.
            if (lastAmplitude <= 3000) {
                volumeLevel = 0;
            } else if (lastAmplitude > 3000 && lastAmplitude <= 6000) {
                volumeLevel = 1;
            } else if (lastAmplitude > 6000 && lastAmplitude <= 8000) {
                volumeLevel = 2;
            } else if (lastAmplitude > 8000 && lastAmplitude <= 12000) {
                volumeLevel = 3;
            } else if (lastAmplitude > 12000) {
                volumeLevel = 4;
            } else {
                volumeLevel = 0;
            }
            // time must be an integer string, or Integer.valueOf throws.
            remainingSeconds = Integer.valueOf(time);
            // While cancelled, the cancel icon stays in place instead of the volume level.
            if (!cancelled)
                volumeImage.setImageResource(volumeIcons[volumeLevel]);
            timerText.setText(context.getString(R.string.hold_on) + " " + time + " " + context.getString(R.string.seconds));
        }
    }

    @Override
    public void onFinish2() {
        stopRecording();
    }

    public interface RecordCallback {
        void onRecordStart();

        void onRecordFinished(String filePath, float seconds);
    }
}
