/*
 * Runs a caller-supplied boolean job on a worker thread and reports back through WorkTaskCallBack:
 * the job's result goes to finish unless the task was cancelled, and cancellation calls error
 * instead. The callback must be set before execute, because doInBackground calls it without a null
 * check.
 */
package com.yw.hansong.utils;

import android.os.AsyncTask;
import android.os.Build;

public class WorkTask extends AsyncTask<Void, Void, Boolean> {
	private WorkTaskCallBack mWorkTaskCallBack;
	public boolean isRun;

	public WorkTask() {
	}

	public WorkTask(WorkTaskCallBack mWorkTaskCallBack) {
		this.mWorkTaskCallBack = mWorkTaskCallBack;
	}

	public static WorkTask getInstance() {
		return new WorkTask();
	}

	public WorkTask setWorkTaskCallBack(WorkTaskCallBack mWorkTaskCallBack) {
		this.mWorkTaskCallBack = mWorkTaskCallBack;
		return this;
	}

	public interface WorkTaskCallBack {
		boolean doInBackground();

		void finish(boolean success);

		void error();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		isRun = true;
		return mWorkTaskCallBack.doInBackground();
	}

	protected void onPostExecute(final Boolean success) {
		isRun = false;
		if (!isCancelled() && mWorkTaskCallBack != null)
			mWorkTaskCallBack.finish(success);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onCancelled() {
		isRun = false;
		if (mWorkTaskCallBack != null)
			mWorkTaskCallBack.error();
	}

	public void execute() {
		// API 12 and below use plain execute; newer versions are sent to THREAD_POOL_EXECUTOR
		// explicitly.
		if (Build.VERSION.SDK_INT <= 12)
			execute(new Void[0]);
		else
			executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}
}
