/*
 * Records microphone audio as AMR narrowband into one fixed file in the voice folder, so each take
 * overwrites the last. Calls must run ready, then start, then stop; stop releases the recorder, so
 * ready must run again before the next start. The isRecording flag makes repeated start or stop
 * calls do nothing and makes getAmplitude return 0 while idle.
 */
package com.yw.hansong.chatutils;

import android.media.MediaRecorder;

import com.yw.hansong.utils.Content;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
	private MediaRecorder recorder;
	private String fileName = "SendVoice";
	private String fileFolder = Content.VoiceFolder;
	private boolean isRecording = false;

	public void ready() {
		File file = new File(fileFolder);
		if (!file.exists()) {
			file.mkdirs();
		}
		recorder = new MediaRecorder();
		recorder.setOutputFile(getVoicePath());
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
	}

	public String getVoicePath() {
		// Plain concatenation adds no separator, so the folder string must end with one for the
		// file to land inside it.
		return fileFolder + fileName + ".amr";
	}

	public void start() {
		if (!isRecording) {
			try {
				recorder.prepare();
				recorder.start();
				isRecording = true;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void stop() {
		if (isRecording) {
			try {
				recorder.stop();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} finally {
				recorder.release();
				isRecording = false;
			}
		}
	}
	
	public void deleteOldFile() {
		File file = new File(getVoicePath());
		if (file.exists()) {
			file.delete();
		}
	}

	public double getAmplitude() {  
        return (isRecording) ? (recorder.getMaxAmplitude()) : 0;  
         
    }
}
