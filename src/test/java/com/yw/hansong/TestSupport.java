package com.yw.hansong;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.yw.hansong.db.HanSongDbHelper;
import com.yw.hansong.utils.AppPreferences;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: clears the app's singletons that outlive one test's Application, and waits for the
 * screen an activity starts.
 */
public class TestSupport {

    public static void reset() throws Exception {
        setStatic(AppPreferences.class, "mInstance", null);
        setStatic(HanSongDbHelper.class, "instance", null);
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper, with time for background work, until the activity starts another. */
    public static Intent nextStarted(Activity activity, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        return null;
    }
}
