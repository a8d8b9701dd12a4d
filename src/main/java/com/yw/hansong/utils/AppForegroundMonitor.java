/*
 * Reports when the app as a whole moves into or out of the foreground by counting started
 * activities across the application. register stores the listener and hooks the lifecycle
 * callbacks. After that, onActivityStarted and onActivityStopped move one shared count. Only the
 * 0→1 and 1→0 transitions reach the listener. The other callbacks do nothing.
 */
package com.yw.hansong.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppForegroundMonitor {

    private ForegroundListener listener;
    public interface ForegroundListener {
        void onForeground();
        void onBack();
    }

    public void register(Application application, ForegroundListener listener){
        this.listener = listener;
        // Activities already started before this call are not counted, so the count starts from
        // zero at registration.
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        // number of started activities; 0 means the app is in the background
        private int startCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }


        @Override
        public void onActivitySaveInstanceState(Activity activity,
                                                Bundle outState) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            startCount++;
            // Moving between two activities starts the new one before the old one stops, so the
            // count goes 1→2→1 and no event fires.
            if (startCount==1){
                if (listener!=null)listener.onForeground();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startCount--;
            if (startCount==0){
                if (listener!=null)listener.onBack();
            }
        }

    };
}
