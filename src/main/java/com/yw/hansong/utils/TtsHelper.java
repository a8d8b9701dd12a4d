/*
 * Keeps one process-wide text-to-speech engine set up for Chinese at normal pitch and 1.2 speed,
 * and speaks, stops or reports on it. The engine initializes asynchronously. ready starts true and
 * turns false only when initialization succeeds but Chinese is missing or unsupported, after which
 * speak does nothing.
 */
package com.yw.hansong.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.Locale;

public class TtsHelper {

    private TextToSpeech tts;
    private boolean ready = true;
    private static TtsHelper instance;

    private TtsHelper(final Context context){
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // 设置使用中文语音播放
                    int result = tts.setLanguage(Locale.CHINA);
                    tts.setPitch(1f);
                    tts.setSpeechRate(1.2f);
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        ready = false;
                        Toast.makeText(context, "系统不支持中文语音播报", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * The context from the first call creates the engine, and contexts passed later are ignored.
     */
    public static TtsHelper getInstance(Context context){
        if (instance == null){
            instance = new TtsHelper(context);
        }
        return instance;
    }

    public void speak(String msg){
        if (!ready)return;
        // QUEUE_FLUSH drops anything still queued or speaking.
        if (tts != null) tts.speak(msg, TextToSpeech.QUEUE_FLUSH,null);
    }

    public int getPlayState(){
        // Returns 2 while speaking, 1 when idle and 0 without an engine.
        if (tts != null){
            if (tts.isSpeaking()){
                return 2;
            }else{
                return 1;
            }
        }else{
            return 0;
        }
    }

    public void stop(){
        if (tts != null){
            tts.stop();
        }
    }
}
