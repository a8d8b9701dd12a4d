/*
 * Runs one caller-supplied check on a background thread and returns its boolean result on the main
 * thread, through onResult or, if cancelled, onCancel. isRunning is true from the start of the
 * background work until the task finishes or is cancelled. The listener has to be set before
 * start, because doInBackground calls it directly.
 */
package com.yw.hansong.utils;

import android.os.AsyncTask;

public class CheckTask extends AsyncTask<Void, Void, Boolean> {
	
	private CheckTaskListener listener;
	public boolean isRunning;
	
	public interface CheckTaskListener {
		public void onResult(boolean success);

		public boolean runCheck();

		public void onCancel();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onCancelled() {
		isRunning = false;
		if (listener != null)
			listener.onCancel();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		isRunning = true;
		return listener.runCheck();
	}

	@Override
	protected void onPostExecute(final Boolean success) {
		isRunning = false;
		if (isCancelled())
			return;
		if (listener != null)
			listener.onResult(success);
	}

	public static CheckTask create() {
		return new CheckTask();
	}
	
	/**start异步任务*/
	public void start() {
		// run parallel Async Tasks
		executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public CheckTask setListener(CheckTaskListener listener) {
		this.listener = listener;
		return this;
	}
}
