/*
 * Runs the splash delay on a background check task and reports event 0 to the caller whether the
 * task finishes or is cancelled. runCheck sleeps 1.5 seconds and reads the auto-login flag.
 * isConnected reads the same flag directly, so a caller that needs it must ask for it separately.
 */
package com.yw.hansong.mvp.model.imple;

import com.yw.hansong.mvp.ResultCallback;
import com.yw.hansong.mvp.model.ConnectionModel;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.CheckTask;

public class SplashModelImple implements ConnectionModel {
    @Override
    public void connect(final ResultCallback callback) {
        CheckTask.create().setListener(new CheckTask.CheckTaskListener() {
            @Override
            public void onCancel() {
                callback.onResult(0);
            }

            @Override
            public boolean runCheck() {
                try {
                    // An interrupted sleep is only logged, which cuts the delay short.
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return AppPreferences.getInstance().getBoolean(AppPreferences.autoLoginKey);
            }

            @Override
            public void onResult(boolean autoLogin) {
                // The autoLogin result is not passed on: event 0 opens Login.
                callback.onResult(0);
            }
        }).start();
    }

    @Override
    public boolean isConnected() {
        return AppPreferences.getInstance().getBoolean(AppPreferences.autoLoginKey);
    }
}
