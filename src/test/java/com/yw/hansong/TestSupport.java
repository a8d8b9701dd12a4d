package com.yw.hansong;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.yw.hansong.db.HanSongDbHelper;
import com.yw.hansong.utils.AppData;
import com.yw.hansong.utils.AppPreferences;

import java.lang.reflect.Field;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: clears the app's singletons that outlive one test's Application, runs the main
 * looper while background work (web requests, timers) finishes, and taps views.
 */
public class TestSupport {

    public interface Condition {
        boolean holds();
    }

    public static void reset() throws Exception {
        setStatic(AppPreferences.class, "mInstance", null);
        setStatic(HanSongDbHelper.class, "instance", null);
        setStatic(AppData.class, "mAppData", null);
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper, with time for background work, until the condition holds. */
    public static void waitFor(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) return;
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.holds());
    }

    /** Waits until the activity starts another screen, and returns its intent. */
    public static Intent nextStarted(final Activity activity) throws InterruptedException {
        final Intent[] next = new Intent[1];
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** Taps a view; the looper runs after it so that the next debounced tap counts. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
