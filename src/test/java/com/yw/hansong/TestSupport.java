package com.yw.hansong;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.yw.hansong.db.HanSongDbHelper;
import com.yw.hansong.utils.AppData;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.FilePaths;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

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
        // Screens of earlier tests stay subscribed otherwise, and would answer this test's events.
        setStatic(EventBus.class, "defaultInstance", null);
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * FilePaths keeps the storage folder of the JVM's first test (a static), while the host gives
     * each test its own: this test's storage and FileProvider's cached roots go back to it.
     */
    public static void useFirstTestsStorage() throws Exception {
        ShadowEnvironment.setExternalStoragePublicDirectory(new File(FilePaths.imgFileDir, "../../../..").getCanonicalFile().toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Runs the main looper, with time for background work, until the condition holds. */
    public static void waitFor(Condition condition) throws InterruptedException {
        waitFor(condition, 10000);
    }

    /**
     * As waitFor, for a command's three polls for its reply (about 15 s after the send's answer):
     * the looper runs all the while, so the answer starts the polls when it comes.
     */
    public static void waitLong(Condition condition) throws InterruptedException {
        waitFor(condition, 25000);
    }

    private static void waitFor(Condition condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) return;
            Thread.sleep(50);
        }
        assertTrue("timed out", condition.holds());
    }

    /**
     * Lets the app's background requests finish and reach their screens before a test ends, so that
     * none lands in the next test.
     */
    public static void settle() throws InterruptedException {
        final ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        Condition idle = new Condition() {
            @Override
            public boolean holds() {
                return pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
            }
        };
        waitFor(idle);
        Thread.sleep(200);
        waitFor(idle);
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
