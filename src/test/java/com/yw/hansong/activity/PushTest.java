/*
 * Checks how push messages become notifications and how notifications, pushscheme links and the
 * push SDK's click activity route to Chat or to Main's tabs, plus the crash handler's restart
 * path. logIn registers an account with its devices and notification settings on the test server,
 * opens Main and keeps the first stored device in the device field. push then builds a message for
 * that device, so a test that changes device changes the objId of the messages it builds after
 * that. Services and activities are driven by Robolectric, and the notifications shown are read
 * back from the shadow NotificationManager.
 */
package com.yw.hansong.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.yw.hansong.R;
import com.yw.hansong.TestServer;
import com.yw.hansong.TestSupport;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.push.UMPushActivity;
import com.yw.hansong.push.UMPushIntentService;
import com.yw.hansong.server.Store;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.CrashHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Set by logIn from the registration; used to post the notification settings for that account.
     */
    String loginId;
    Main main;
    /**
     * The first device in the local device database after login; push reads its DeviceId, and
     * tests may reassign it.
     */
    DeviceBean device;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Stores privacy consent as given so Login opens no consent dialog.
        AppPreferences.getInstance().putBoolean2(AppPreferences.privacyKey, true);
    }

    @After
    public void tearDown() throws Exception {
        // TestSupport.settle runs after every test, whether it passed or failed.
        TestSupport.settle();
    }

    /** Registers an account with Car A and any further devices (its notification settings as given), logs in and opens Main. */
    void logIn(String notificationSettings, String... moreDevices) throws Exception {
        String email = TestServer.newEmail();
        loginId = TestServer.register(email, "secret1");
        TestServer.addDevice(loginId, TestServer.newImei(), "Car A");
        for (String name : moreDevices) {
            TestServer.addDevice(loginId, TestServer.newImei(), name);
        }
        // The settings are spliced into the JSON, so they are comma-separated fields without
        // braces: "\"Notification\":true" gives {"LoginId":"<id>","Notification":true}.
        TestServer.post("User/NotificationSet", "{\"LoginId\":\"" + loginId + "\"," + notificationSettings + "}");
        main = LoginTest.openMain(email);
        // Taken from the local database that the login filled, not from the server.
        device = App.getInstance().getDeviceDb().getAllDevices().get(0);
    }

    /** A push message as the push SDK hands it over: the message JSON under "body". */
    Intent push(int code, String title, String text) {
        // Built by concatenation, so title and text must not contain quotes; push(20, "Car A",
        // "hello") gives {"body":{"title":"Car
        // A","text":"hello","sound":"default"},"extra":{"code":"20","objId":"<DeviceId>"}} with
        // the code as a string.
        return new Intent().putExtra("body", "{\"body\":{\"title\":\"" + title + "\",\"text\":\"" + text
                + "\",\"sound\":\"default\"},\"extra\":{\"code\":\"" + code + "\",\"objId\":\"" + device.DeviceId + "\"}}");
    }

    /** Chat opened by the intent, once it shows the device's messages. */
    static Chat openChat(Intent intent, final int messages) throws InterruptedException {
        final Chat chat = Robolectric.buildActivity(Chat.class, intent).setup().get();
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Holds only at exactly the given count, so extra messages keep the wait going
                // just as missing ones do.
                return chat.recyclerView.getAdapter().getItemCount() == messages;
            }
        });
        return chat;
    }

    @Test
    public void aPushedChatMessageShowsItsNotificationAndOpensChat() throws Exception {
        logIn("\"Notification\":true,\"NotificationSound\":true,\"NotificationVibration\":false");
        // Puts one chat message on the server, which the Chat opened below is expected to show.
        TestServer.start().report("{\"IMEI\":\"" + device.SerialNumber + "\",\"Chat\":{\"Text\":\"hello\"}}");
        // Creates the service and hands the push intent to onStartCommand with flags 0 and start
        // id 1.
        Robolectric.buildService(UMPushIntentService.class, push(20, "Car A", "hello")).create().startCommand(0, 1);

        List<Notification> shown = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        // Sound on and vibration off, as the user's settings say.
        assertEquals("Noti_Sound", notification.getChannelId());
        assertEquals("Car A", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("hello", notification.extras.getString(Notification.EXTRA_TEXT));
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return main.findViewById(R.id.tv_alarm_badge).getVisibility() == View.VISIBLE;
            }
        });

        // The tap opens Chat on the device.
        Chat chat = openChat(shadowOf(notification.contentIntent).getSavedIntent(), 1);
        assertEquals("Car A", chat.tvTitle.getText().toString());

        // A message opened through the push SDK's activity becomes a pushscheme link to Chat.
        UMPushActivity click = Robolectric.buildActivity(UMPushActivity.class, push(30, "Car A", "hello")).setup().get();
        Intent link = TestSupport.nextStarted(click);
        assertTrue(click.isFinishing());
        assertEquals("pushscheme://com.hs.push/chat?code=30&objId=" + device.DeviceId, link.getDataString());
        // Resolution goes through the manifest's intent filters, which shows that the pushscheme
        // link reaches Chat.
        ResolveInfo target = main.getPackageManager().resolveActivity(link, 0);
        assertEquals(Chat.class.getName(), target.activityInfo.name);
        // The link is set to the resolved activity's class before Chat is built from it.
        chat = openChat(link.setClassName(main, target.activityInfo.name), 1);
        assertEquals("Car A", chat.tvTitle.getText().toString());
    }

    @Test
    public void eachDevicesNotificationOpensItsOwnChat() throws Exception {
        logIn("\"Notification\":true", "Car B");
        for (DeviceBean each : App.getInstance().getDeviceDb().getAllDevices()) {
            // Reassigned first so push puts this device's id into objId.
            device = each;
            Robolectric.buildService(UMPushIntentService.class, push(20, each.Name, "hello")).create().startCommand(0, 1);
        }
        List<Notification> shown = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Two notifications shown means the second push did not replace the first.
        assertEquals(2, shown.size());
        for (Notification notification : shown) {
            Chat chat = Robolectric.buildActivity(Chat.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
            // Each notification's title is its device's name, so matching titles show that each
            // one opened the Chat of its own device.
            assertEquals(notification.extras.getString(Notification.EXTRA_TITLE), chat.tvTitle.getText().toString());
        }
    }

    @Test
    public void linksAndPushesWithoutTheirNumbersOpenNothingWrong() throws Exception {
        logIn("\"Notification\":true");
        // A main link without code or objId must still open Main on its home tab.
        Main opened = Robolectric.buildActivity(Main.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("pushscheme://com.hs.push/main"))).setup().get();
        assertTrue(opened.getSupportFragmentManager().findFragmentByTag("App-HomeF").isVisible());
        Chat chat = Robolectric.buildActivity(Chat.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("pushscheme://com.hs.push/chat"))).setup().get();
        // A chat link without objId opens Car A, the account's only device.
        assertEquals("Car A", chat.tvTitle.getText().toString());
        // This body has no code in extra, and the activity must start nothing.
        UMPushActivity click = Robolectric.buildActivity(UMPushActivity.class, new Intent().putExtra("body",
                "{\"body\":{\"title\":\"Car A\",\"text\":\"hi\"},\"extra\":{\"objId\":\"" + device.DeviceId + "\"}}")).setup().get();
        assertNull(shadowOf(click).getNextStartedActivity());
    }

    /** Main opened by the intent, once its alarms tab shows. */
    static void waitForAlarmsTab(Intent intent) throws InterruptedException {
        final Main opened = Robolectric.buildActivity(Main.class, intent).setup().get();
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // "App-AlarmF" is the tag under which Main adds its alarms tab.
                return opened.getSupportFragmentManager().findFragmentByTag("App-AlarmF").isVisible();
            }
        });
    }

    @Test
    public void aPushedAlarmOpensMainOnTheAlarmsTab() throws Exception {
        logIn("\"Notification\":true");
        // Code 120 is an alarm, so both routes below must end on the alarms tab.
        Robolectric.buildService(UMPushIntentService.class, push(120, "Car A", "SOS")).create().startCommand(0, 1);
        Notification notification = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        waitForAlarmsTab(shadowOf(notification.contentIntent).getSavedIntent());

        UMPushActivity click = Robolectric.buildActivity(UMPushActivity.class, push(120, "Car A", "SOS")).setup().get();
        Intent link = TestSupport.nextStarted(click);
        assertEquals(Main.class.getName(), main.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // The link is made explicit for Main before it is built, as resolveActivity chose above.
        waitForAlarmsTab(link.setClass(main, Main.class));
    }

    @Test
    public void aBackgroundCrashIsReportedAndLoadingStartsAgainWithoutAutoLogin() throws Exception {
        logIn("\"Notification\":true");
        // As in a new process: the system's handler (which would end the process) comes first,
        // then the app's.
        final boolean[] ended = {false};
        // Plays the system's handler: it only records that it was called.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                ended[0] = true;
            }
        });
        // Initialized after the default handler is set, so it installs itself over the one above.
        CrashHandler.getInstance().init(main.getApplicationContext());
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                throw new IllegalStateException("crash on a worker thread");
            }
        });
        worker.start();
        // join waits until the thread, and the handler run for its exception, have finished before
        // anything is checked.
        worker.join();

        Intent restart = TestSupport.nextStarted(main);
        assertEquals(Loading.class.getName(), restart.getComponent().getClassName());
        // ended stays false because the app's handler did not pass the crash on to the earlier
        // handler.
        assertFalse(ended[0]);
        assertTrue(main.isFinishing());
        assertFalse(AppPreferences.getInstance().getBoolean(AppPreferences.autoLoginKey));
        // The local device database is emptied as well as auto login cleared.
        assertEquals(0, App.getInstance().getDeviceDb().getAllDevices().size());
        // Store keeps its error reports in a private field, read by reflection from the server's
        // store.
        Field errors = Store.class.getDeclaredField("errors");
        errors.setAccessible(true);
        assertTrue(errors.get(TestServer.start().store()).toString().contains("IllegalStateException: crash on a worker thread"));

        // With auto login cleared, Loading built from the restart intent sends the user to Login.
        Loading loading = Robolectric.buildActivity(Loading.class, restart).setup().get();
        assertEquals(Login.class.getName(), TestSupport.nextStarted(loading).getComponent().getClassName());
    }
}
