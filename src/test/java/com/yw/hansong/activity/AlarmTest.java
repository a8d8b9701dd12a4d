/*
 * Tests the alarm screens against the tracker server: the Alarms tab (AlarmF), the home tab's
 * DeviceAlarms, the AlarmFilter type picker and AlarmMap. Devices are added through the server's
 * endpoints and alarms through its report side door; the screens are then driven with taps, drags
 * and dialog confirms. register and logIn fill the shared fields, so they run in that order before
 * openInbox or openDeviceAlarms. Deletions are checked both in the list and through
 * alarmsOnServer, which reads the server's alarm list directly. tearDown settles background
 * requests so that no answer reaches the next test.
 */
package com.yw.hansong.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yw.hansong.R;
import com.yw.hansong.TestServer;
import com.yw.hansong.TestSupport;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.fragment.AlarmF;
import com.yw.hansong.fragment.HomeF;
import com.yw.hansong.maps.CoordTransform;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.bmap.BaiduMapController;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {
    /**
     * Set by register; each test makes a fresh account and fresh IMEIs, so alarms of earlier tests
     * don't show in its lists.
     */
    String email;
    String loginId;
    String imeiA;
    String imeiB;
    /**
     * Set by logIn, or taken from the controller in the recreation test.
     */
    Main main;

    @Before
    public void setUp() throws Exception {
        // The server isn't started here: TestServer.register starts it on first use.
        TestSupport.reset();
        AppPreferences.getInstance().putBoolean2(AppPreferences.privacyKey, true);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.settle();
    }

    /** Registers an account with Car A (which has reported a position) and Car B (which has not). */
    void register() throws Exception {
        email = TestServer.newEmail();
        loginId = TestServer.register(email, "secret1");
        imeiA = TestServer.newImei();
        imeiB = TestServer.newImei();
        TestServer.addDevice(loginId, imeiA, "Car A");
        TestServer.addDevice(loginId, imeiB, "Car B");
        // Only Car A gets a position. The tests rely on this split: Car A's alarms open the map
        // and can be deleted, while Car B's offer neither.
        TestServer.reportPosition(imeiA, 22.5431, 114.0579);
    }

    /** Logs in and opens Main. */
    void logIn() throws Exception {
        // Logs in with the address register stored, so register must have run.
        main = LoginTest.openMain(email);
    }

    static void alarm(String imei, int type) throws Exception {
        // As the assertions show, type 1 appears as "SOS alarm", 2 as "Low battery" and 5 as
        // "Overspeed".
        TestServer.start().report("{\"IMEI\":\"" + imei + "\",\"Alarm\":{\"Type\":" + type + "}}");
    }

    /**
     * The Alarms tab, once its first page has come and its list shows the given number of rows (a
     * pull before the page comes would send a second Message/UserLast, and WebTask hands the one
     * callback of a request name to the first answer only).
     */
    AlarmF openInbox(int rows) throws Exception {
        TestSupport.click(main.findViewById(R.id.rb_alarms));
        // Settling after the tab tap lets the first page request finish before rows are counted,
        // so a later pull can't overlap it.
        TestSupport.settle();
        // Each tab fragment is tagged "App-" plus its class name.
        AlarmF inbox = (AlarmF) main.getSupportFragmentManager().findFragmentByTag("App-AlarmF");
        waitForRows((RecyclerView) inbox.getView().findViewById(R.id.recyclerView), rows);
        return inbox;
    }

    static void waitForRows(final RecyclerView list, final int rows) throws InterruptedException {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return list.getAdapter().getItemCount() == rows;
            }
        });
        // One more idle lets the RecyclerView lay out the new rows before row() looks up their
        // holders.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView list, int position) {
        // RecyclerView gives no holder for a position that isn't laid out, so the row is scrolled
        // into view first.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Drags a finger over the refresh layout: down (positive dy) refreshes, up loads more. */
    static void pull(SmartRefreshLayout layout, float dy) {
        // All four events share the down time t. With dy = -400 the finger goes down at y 400,
        // moves to 300 and then 0, and lifts there; the intermediate move makes the layout see a
        // drag rather than a tap.
        long t = SystemClock.uptimeMillis();
        float y = 400;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y + dy / 4, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }

    /** Taps the confirm button of the dialog shown under the tag. */
    static void confirm(FragmentManager manager, String tag) {
        // The dialog was shown by a click; running pending transactions makes its fragment
        // findable by tag.
        manager.executePendingTransactions();
        DialogFragment dialog = (DialogFragment) manager.findFragmentByTag(tag);
        TestSupport.click(dialog.getDialog().findViewById(R.id.sure));
    }

    static int alarmsOnServer(String loginId) throws Exception {
        // Count 100 is above every alarm count this class makes (at most 27), so the size is the
        // full number stored.
        JsonObject reply = TestServer.post("Message/UserLast", "{\"LoginId\":\"" + loginId
                + "\",\"MessageType\":\"\",\"MessageId\":0,\"Count\":100}");
        return reply.getAsJsonArray("List").size();
    }

    @Test
    public void inboxPagesDeletesAndClearsTheAlarmsOfBothDevices() throws Exception {
        register();
        // i 0 to 13 gives 14 alarms for Car A and i 14 to 26 gives 13 for Car B. Car B's are
        // reported last, so the newest row is Car B's. The first page holds 25 rows and the other
        // 2 come with the load-more pull.
        for (int i = 0; i < 27; i++) {
            alarm(i < 14 ? imeiA : imeiB, 1);
        }
        logIn();
        AlarmF inbox = openInbox(25);
        RecyclerView list = inbox.getView().findViewById(R.id.recyclerView);
        View newest = row(list, 0);
        assertEquals("Car B", text(newest, R.id.tv_device_name));
        assertEquals("SOS alarm", text(newest, R.id.tv_content));

        // Pulled up at the end of the list, the older page follows.
        row(list, 24);
        pull((SmartRefreshLayout) inbox.getView().findViewById(R.id.srLayout), -400);
        waitForRows(list, 27);

        // A long press on an alarm of Car A (it has a position) deletes it; the press is used up,
        // so the row's tap doesn't open the map too.
        assertTrue(row(list, 26).performLongClick());
        confirm(main.getSupportFragmentManager(), "Del Msg");
        waitForRows(list, 26);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(26, alarmsOnServer(loginId));

        // Two ticked in delete mode are deleted together.
        TestSupport.click(inbox.getView().findViewById(R.id.btnRight));
        TestSupport.click(row(list, 0).findViewById(R.id.cb));
        TestSupport.click(row(list, 1).findViewById(R.id.cb));
        TestSupport.click(inbox.getView().findViewById(R.id.btnRight));
        confirm(main.getSupportFragmentManager(), "Del Msgs");
        waitForRows(list, 24);
        assertEquals(24, alarmsOnServer(loginId));

        // Clear empties the inbox.
        TestSupport.click(inbox.getView().findViewById(R.id.btnRight));
        TestSupport.click(inbox.getView().findViewById(R.id.btnClear));
        confirm(main.getSupportFragmentManager(), "clear Msgs");
        waitForRows(list, 0);
        assertEquals(0, alarmsOnServer(loginId));
    }

    @Test
    public void aRecreatedMainKeepsOneOfEachTabAndItsOpenDialog() throws Exception {
        register();
        alarm(imeiA, 1);
        ActivityController<Main> controller = LoginTest.startMain(email);
        main = controller.get();
        // A long press on the only row, a Car A alarm, shows the "Del Msg" dialog; executing
        // pending transactions attaches it before the recreate.
        row((RecyclerView) openInbox(1).getView().findViewById(R.id.recyclerView), 0).performLongClick();
        main.getSupportFragmentManager().executePendingTransactions();

        // Destroys Main and builds it again from its saved state, as a configuration change would.
        controller.recreate();
        FragmentManager manager = controller.get().getSupportFragmentManager();
        manager.executePendingTransactions();
        assertTrue(((DialogFragment) manager.findFragmentByTag("Del Msg")).getDialog().isShowing());
        int tabs = 0;
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getTag() != null && fragment.getTag().startsWith("App-")) tabs++;
        }
        // Four fragments tagged "App-" remain. Tabs added again on top of the restored ones would
        // give a higher count.
        assertEquals(4, tabs);
    }

    /** Opens the home tab's Alarms entry, which lists the selected device's alarms. */
    DeviceAlarms openDeviceAlarms() throws Exception {
        TestSupport.click(main.findViewById(R.id.rb_home));
        final HomeF home = (HomeF) main.getSupportFragmentManager().findFragmentByTag("App-HomeF");
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // A device name in the home tab shows that the device list has loaded, and so that
                // a device is selected.
                return ((TextView) home.getView().findViewById(R.id.tv_device_name)).getText().length() > 0;
            }
        });
        TextView entry = home.getView().findViewById(R.id.tv_time);
        assertEquals("Alarms", entry.getText().toString());
        // The entry must be visible and laid out, not only present in the view tree.
        assertTrue(entry.isShown() && entry.getWidth() > 0);
        TestSupport.click(entry);
        return Robolectric.buildActivity(DeviceAlarms.class, TestSupport.nextStarted(main)).setup().get();
    }

    /** In the filter screen the host opened, deselects all, ticks the one type and confirms. */
    static void filter(Activity host, String type) throws Exception {
        // The filter screen is built from the intent the host started. Its result is handed back
        // with receiveResult, because Robolectric doesn't deliver activity results by itself.
        Intent request = TestSupport.nextStarted(host);
        AlarmFilter filter = Robolectric.buildActivity(AlarmFilter.class, request).setup().get();
        final RecyclerView types = filter.findViewById(R.id.recyclerView);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return types.getAdapter().getItemCount() > 0;
            }
        });
        TestSupport.click(filter.findViewById(R.id.btnSelectAll));
        for (int i = 0; i < types.getAdapter().getItemCount(); i++) {
            View row = row(types, i);
            if (type.equals(((TextView) row.findViewById(R.id.title)).getText().toString())) {
                TestSupport.click(row.findViewById(R.id.cb));
            }
        }
        // Whatever result the filter has set once btnCancel is tapped is what the host receives
        // below.
        TestSupport.click(filter.findViewById(R.id.btnCancel));
        shadowOf(host).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void typeFilterNarrowsTheInboxAndADevicesAlarms() throws Exception {
        register();
        // Each device gets one SOS alarm (type 1) and two Low battery alarms (type 2). That gives
        // 6 inbox rows, of which the SOS filter keeps 2, one per device.
        for (String imei : new String[]{imeiA, imeiB}) {
            alarm(imei, 1);
            alarm(imei, 2);
            alarm(imei, 2);
        }
        logIn();
        AlarmF inbox = openInbox(6);
        TestSupport.click(inbox.getView().findViewById(R.id.btnFilter));
        filter(main, "SOS alarm");
        RecyclerView list = inbox.getView().findViewById(R.id.recyclerView);
        waitForRows(list, 2);
        assertEquals("SOS alarm", text(row(list, 0), R.id.tv_content));
        assertEquals("SOS alarm", text(row(list, 1), R.id.tv_content));

        // The selected device has 3 alarms, and the Low battery filter leaves 2 of them.
        DeviceAlarms alarms = openDeviceAlarms();
        RecyclerView deviceList = alarms.findViewById(R.id.recycler_view);
        waitForRows(deviceList, 3);
        TestSupport.click(alarms.findViewById(R.id.btn_filter));
        filter(alarms, "Low battery");
        waitForRows(deviceList, 2);
        assertEquals("Low battery", text(row(deviceList, 0), R.id.tv_content));
        assertEquals("Low battery", text(row(deviceList, 1), R.id.tv_content));
    }

    @Test
    public void anAlarmOpensOnTheMapWithItsMarkerAndAddress() throws Exception {
        register();
        alarm(imeiA, 1);
        logIn();
        AlarmF inbox = openInbox(1);
        TestSupport.click(row((RecyclerView) inbox.getView().findViewById(R.id.recyclerView), 0));
        final AlarmMap map = Robolectric.buildActivity(AlarmMap.class, TestSupport.nextStarted(main)).setup().get();
        // The detail's address and the geocoder's, both of the BD-09 point the map shows, agree.
        LaLn bd = CoordTransform.wgs84ToBd09(new LaLn(22.5431, 114.0579));
        final String address = String.format(Locale.ROOT, "Address: %.5f, %.5f", bd.lat, bd.lng);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                TextView info = map.findViewById(R.id.tvInfo);
                // tvInfo is null until the map's info window has been inflated.
                return info != null && info.isShown() && info.getText().toString().contains(address);
            }
        });
        assertTrue(((TextView) map.findViewById(R.id.tvInfo)).getText().toString().startsWith("SOS alarm"));
        assertEquals("Car A", ((TextView) map.findViewById(R.id.tvTitle)).getText().toString());
        int markers = 0;
        // The cast exposes the Baidu map, whose overlays hold the drawn markers.
        for (Overlay overlay : ((BaiduMapController) map.mapController).baiduMap.getOverlays()) {
            if (overlay instanceof Marker) {
                // The device reports WGS-84; the Baidu map draws BD-09.
                assertTrue(TrackTest.drawnAt((Marker) overlay, 22.5431, 114.0579));
                markers++;
            }
        }
        // Exactly one marker, for the one alarm.
        assertEquals(1, markers);
    }

    @Test
    public void homeAlarmsEntryListsRefreshesAndClearsTheSelectedDevicesAlarms() throws Exception {
        register();
        // Two alarms per device, so the selected device's list holds 2 rows whichever car it is.
        for (String imei : new String[]{imeiA, imeiA, imeiB, imeiB}) {
            alarm(imei, 1);
        }
        logIn();
        DeviceAlarms alarms = openDeviceAlarms();
        // The selected device is read from preferences, so the test works whichever of the two
        // cars home selected.
        DeviceBean device = App.getInstance().getDevice(AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey));
        RecyclerView list = alarms.findViewById(R.id.recycler_view);
        waitForRows(list, 2);
        assertEquals(device.Name, text(row(list, 1), R.id.tv_device_name));

        // A new alarm of the device comes in with a pull down.
        alarm(device.SerialNumber, 5);
        pull((SmartRefreshLayout) alarms.findViewById(R.id.sr_layout), 400);
        waitForRows(list, 3);
        assertEquals("Overspeed", text(row(list, 0), R.id.tv_content));

        TestSupport.click(alarms.findViewById(R.id.btn_right));
        TestSupport.click(alarms.findViewById(R.id.btn_clear));
        confirm(alarms.getSupportFragmentManager(), "clear Msgs");
        waitForRows(list, 0);
        // The other device keeps its two.
        assertEquals(2, alarmsOnServer(loginId));
    }

    @Test
    public void emptyInboxSaysSoAndAnAlarmWithoutAPositionOpensNoMap() throws Exception {
        register();
        logIn();
        // Zero rows already hold before any page arrives; the settle inside openInbox is what
        // makes sure the first request has finished.
        AlarmF inbox = openInbox(0);
        SmartRefreshLayout layout = inbox.getView().findViewById(R.id.srLayout);
        // An upward pull on the empty list asks for older messages, and the empty answer shows the
        // toast.
        pull(layout, -400);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return "No older messages".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        // Car B has reported no position: its alarm has no map icon, a tap opens no map and a
        // long press offers no delete.
        alarm(imeiB, 1);
        // The alarm was sent after the inbox opened, so only this downward pull brings it in.
        pull(layout, 400);
        RecyclerView list = inbox.getView().findViewById(R.id.recyclerView);
        waitForRows(list, 1);
        View row = row(list, 0);
        assertEquals("Car B", text(row, R.id.tv_device_name));
        assertEquals(View.GONE, row.findViewById(R.id.iv_detail_icon).getVisibility());
        TestSupport.click(row);
        row.performLongClick();
        // Running the looper gives a started screen or a shown dialog the chance to appear; the
        // checks below find neither.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("Del Msg"));
    }
}
