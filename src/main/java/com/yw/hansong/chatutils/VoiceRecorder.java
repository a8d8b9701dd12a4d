/*
 * Records microphone audio as AMR narrow-band to one fixed file path, with a recording flag
 * guarding start, stop and amplitude reads. Calls go initRecorder, then startRecording, then
 * stopRecording, which releases the MediaRecorder, so each new take needs initRecorder again.
 * Every take writes to the same file, replacing the previous one.
 */
package com.yw.hansong.chatutils;

import android.media.MediaRecorder;

import com.yw.hansong.utils.FilePaths;

import java.io.File;
import java.io.IOException;

public class VoiceRecorder {
    private MediaRecorder recorder;
    private String fileName = "SendVoice";
    private String directory = FilePaths.recordFileDir;
    private boolean recording = false;

    public void deleteFile() {
        File source = new File(getFilePath());
        if (source.exists())
            source.delete();
    }

    /**
     * Returns 0 rather than touching the recorder when it is not recording, such as after a
     * release.
     */
    public double getAmplitude() {
        if (!recording)
            return 0;
        return recorder.getMaxAmplitude();
    }

    /**
     * Creates the directory if needed, then a new MediaRecorder set up with the output file,
     * microphone source, AMR_NB format and encoder.
     */
    public void initRecorder() {
        File file = new File(directory);
        if (!file.exists())
            file.mkdirs();
        recorder = new MediaRecorder();
        recorder.setOutputFile(getFilePath());
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
    }

    public void startRecording() {
        if (!recording) {
            // If prepare throws IOException, recording stays false, so a later stopRecording does
            // nothing.
            try {
                recorder.prepare();
                recorder.start();
                recording = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void stopRecording() {
        if (recording) {
            try {
                recorder.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } finally {
                // The release in finally runs even when stop throws, and clears the flag.
                recorder.release();
                recording = false;
            }
        }
    }

    public String getFilePath() {
        // Plain concatenation, so directory must end with a separator to give directory +
        // "SendVoice.amr".
        return directory + fileName + ".amr";
    }
}
