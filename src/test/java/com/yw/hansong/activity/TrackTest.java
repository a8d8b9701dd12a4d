/*
 * Robolectric tests for device tracking and route playback, driven by fixes reported through
 * TestServer and read back from the overlays of the Baidu map. Helpers build a device's reports
 * (IMEI, UTC time, WGS-84 position, speed), log an account in to the home tab, tap views, and wait
 * until a titled marker sits at an expected point. Each test reports fixes first, then opens Track
 * or Playback from the Intent that the home info window or the More screen starts. Every wait goes
 * through TestSupport.waitFor. Dialogs are found through their fragment tags.
 */
package com.yw.hansong.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.yw.calendarlibrary.CalendarCellView;
import com.yw.calendarlibrary.CalendarPickerView;
import com.yw.hansong.R;
import com.yw.hansong.TestServer;
import com.yw.hansong.TestSupport;
import com.yw.hansong.fragment.HomeF;
import com.yw.hansong.maps.CoordTransform;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.MapController;
import com.yw.hansong.maps.bmap.BaiduMapController;
import com.yw.hansong.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Live tracking and playback, from the home map's info window; Track's locate from a device's More. */
@RunWith(RobolectricTestRunner.class)
public class TrackTest {
    /**
     * Renders an instant as UTC wall-clock text for at(). With the system zone at UTC+8, a local
     * 10:00 becomes the text for 02:00:00.
     */
    static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    @Before
    public void setUp() throws Exception {
        // Runs before each test so that no state from an earlier test carries over.
        TestSupport.reset();
        AppPreferences.getInstance().putBoolean2(AppPreferences.privacyKey, true);
    }

    /** An IMEI ending even: the stand-in gives it the model with every report. */
    static String imei() {
        String imei = TestServer.newImei();
        // A last digit '4' gives '4' - '0' = 4, which is even, so the IMEI is kept. An odd ending
        // draws one more IMEI, which is returned as drawn.
        return (imei.charAt(imei.length() - 1) - '0') % 2 == 0 ? imei : TestServer.newImei();
    }

    /** The UTC time a device reports for a local time dayOffset days from today. */
    static String at(int dayOffset, int hour, int minute) {
        // For example, at(-1, 10, 5) is yesterday 10:05 in the system zone, formatted in UTC.
        return UTC.format(LocalDate.now().plusDays(dayOffset).atTime(hour, minute).atZone(ZoneId.systemDefault()));
    }

    /** A WGS-84 fix as the device reports it; time null is now. */
    static void fix(String imei, String time, double lat, double lng, double speed) throws IOException {
        // fix(imei, null, 22.5, 114.0, 30) sends
        // {"IMEI":"…","Position":{"Lat":22.5,"Lng":114.0,"Speed":30.0}}, with the int widened to
        // 30.0. A non-null time adds a "Time" key inside Position.
        TestServer.start().report("{\"IMEI\":\"" + imei + "\",\"Position\":{\"Lat\":" + lat + ",\"Lng\":" + lng
                + ",\"Speed\":" + speed + (time == null ? "" : ",\"Time\":\"" + time + "\"") + "}}");
    }

    /** Logs a new account with the reporting device in and opens Main's home tab. */
    static HomeF openHome(String imei) throws Exception {
        String email = TestServer.newEmail();
        // register returns the login id under which the device is added.
        TestServer.addDevice(TestServer.register(email, "secret1"), imei, "Car A");
        Main main = LoginTest.openMain(email);
        final HomeF home = (HomeF) main.getSupportFragmentManager().findFragmentByTag("App-HomeF");
        // A non-empty device name shows that the home tab has loaded the device, so the info
        // window can be used after this.
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return ((TextView) home.getView().findViewById(R.id.tv_device_name)).getText().length() > 0;
            }
        });
        return home;
    }

    /** Taps a button of the info window that the home map shows over the selected device. */
    static void tapInfoWindow(final HomeF home, final int id) throws InterruptedException {
        // The button exists only once the map has shown its info window, so the tap waits for it.
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return home.getView().findViewById(id) != null;
            }
        });
        TestSupport.click(home.getView().findViewById(id));
    }

    static BaiduMap map(MapController controller) {
        // Works only with a BaiduMapController. Any other controller throws ClassCastException.
        return ((BaiduMapController) controller).baiduMap;
    }

    static Marker marker(MapController controller, String title) {
        // getOverlays returns a copy of the list the map keeps. The first Marker with that title
        // wins, and null means none.
        for (Overlay overlay : map(controller).getOverlays()) {
            if (overlay instanceof Marker && title.equals(((Marker) overlay).getTitle())) return (Marker) overlay;
        }
        return null;
    }

    /** Whether the marker is drawn at this WGS-84 fix on the Baidu map (BD-09). */
    static boolean drawnAt(Marker marker, double lat, double lng) {
        // Markers hold BD-09 coordinates, so the expected WGS-84 fix is converted before comparing
        // within 1e-6 degrees. A null marker yields false, which lets waitForMarker keep polling
        // until the marker appears.
        LaLn bd = CoordTransform.wgs84ToBd09(new LaLn(lat, lng));
        return marker != null && Math.abs(marker.getPosition().latitude - bd.lat) < 1e-6
                && Math.abs(marker.getPosition().longitude - bd.lng) < 1e-6;
    }

    static void waitForMarker(final MapController controller, final String title, final double lat, final double lng)
            throws InterruptedException {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return drawnAt(marker(controller, title), lat, lng);
            }
        });
    }

    /** Taps the two days (offsets from today) in the activity's open date range dialog, then OK. */
    static void pickRange(FragmentActivity activity, int from, int to) {
        // Idles the main looper so that the pending dialog commit runs before the fragment is
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Select Date");
        CalendarPickerView calendar = dialog.getView().findViewById(R.id.calendar_view);
        for (int offset : new int[] {from, to}) {
            LocalDate day = LocalDate.now().plusDays(offset);
            // Month rows are matched by their text, with a zero-based month: March is "month=2".
            // The first offset is clicked before the second.
            for (int m = 0; m < calendar.getCount(); m++) {
                // The day's cell in the month the user scrolls to.
                if (calendar.getItemAtPosition(m).toString().contains("month=" + (day.getMonthValue() - 1) + ", year=" + day.getYear())) {
                    TestSupport.click(dayCell(calendar.getAdapter().getView(m, null, calendar), String.valueOf(day.getDayOfMonth())));
                }
            }
        }
        // Confirms the picked range once both days are tapped.
        TestSupport.click(dialog.getView().findViewById(R.id.sure));
    }

    /**
     * Depth-first search of the row's view tree. Only selectable cells whose day text matches are
     * returned; otherwise the result is null.
     */
    static CalendarCellView dayCell(View view, String day) {
        if (view instanceof CalendarCellView && ((CalendarCellView) view).isSelectable()
                && day.contentEquals(((CalendarCellView) view).getDayOfMonthTextView().getText())) {
            return (CalendarCellView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CalendarCellView cell = dayCell(((ViewGroup) view).getChildAt(i), day);
                if (cell != null) return cell;
            }
        }
        return null;
    }

    @Test
    public void trackFollowsTheDevicesNewReport() throws Exception {
        String imei = imei();
        fix(imei, null, 22.5431, 114.0579, 30);
        HomeF home = openHome(imei);
        tapInfoWindow(home, R.id.info);
        Intent intent = TestSupport.nextStarted(home.getActivity());
        Track track = Robolectric.buildActivity(Track.class, intent).setup().get();
        // The DeviceID extra, or -1 when absent, is the title of the device's marker.
        String id = String.valueOf(intent.getIntExtra("DeviceID", -1));
        waitForMarker(track.mapController, id, 22.5431, 114.0579);
        // Speed 30 was reported as 30.0, hence "30.0km/h".
        assertTrue(track.tv_speed.getText().toString().contains("30.0km/h"));

        // A second report followed by a refresh must move the same marker to the new fix.
        fix(imei, null, 22.5500, 114.0600, 55);
        TestSupport.click(track.findViewById(R.id.rl_refresh));
        waitForMarker(track.mapController, id, 22.5500, 114.0600);
    }

    @Test
    public void trackOfAnotherDeviceThanHomesSendsItsLocateToThatDevice() throws Exception {
        String email = TestServer.newEmail();
        String loginId = TestServer.register(email, "secret1");
        String second = imei();
        TestServer.addDevice(loginId, imei(), "Car A");
        TestServer.addDevice(loginId, second, "Car B");
        Main main = LoginTest.openMain(email);
        DevicesTest.showDevices(main, 2);
        More more = DevicesTest.openMore(main, "Car B");
        DevicesTest.tapRow(more, R.string.more_device_track);
        Intent intent = TestSupport.nextStarted(more);
        // The started device differs from the one stored as home's selected device.
        assertNotEquals(AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey), intent.getIntExtra("DeviceID", -1));
        Track track = Robolectric.buildActivity(Track.class, intent).setup().get();
        TestSupport.click(track.findViewById(R.id.btn_location));
        // Confirms the "Locate now" dialog so the command is sent.
        TestSupport.click(CommandTest.dialog(track, "Locate now").findViewById(R.id.sure));
        // Car B answers only a command stored under it.
        CommandTest.reply(second, "Position sent");
        CommandTest.toastShows("Position sent");
    }

    @Test
    public void playbackDrawsADayAndConfirmsARangeOverOneDay() throws Exception {
        String imei = imei();
        // Two fixes two days ago and five yesterday. Yesterday's gaps are 5, 5, 30 and 5 minutes.
        fix(imei, at(-2, 10, 0), 22.40, 114.0, 30);
        fix(imei, at(-2, 10, 5), 22.41, 114.0, 30);
        double[] lats = {22.50, 22.51, 22.52, 22.53, 22.54};
        int[] minutes = {0, 5, 10, 40, 45};
        for (int i = 0; i < lats.length; i++) {
            fix(imei, at(-1, 10, minutes[i]), lats[i], 114.0, 30);
        }
        HomeF home = openHome(imei);
        tapInfoWindow(home, R.id.playback);
        final Playback playback = Robolectric.buildActivity(Playback.class, TestSupport.nextStarted(home.getActivity())).setup().get();
        // Today has no fixes.
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return "No data".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // With no fixes for today, no Start marker is drawn.
        assertNull(marker(playback.mapController, "Start"));

        TestSupport.click(playback.findViewById(R.id.rdYesterday));
        // Start is yesterday's first fix (22.50) and End is its last (22.54).
        waitForMarker(playback.mapController, "Start", 22.50, 114.0);
        assertTrue(drawnAt(marker(playback.mapController, "End"), 22.54, 114.0));
        // Mode 2 marks every stop (a fix after more than 10 minutes without one).
        TestSupport.click(playback.findViewById(R.id.ivSettings));
        DialogFragment settings = (DialogFragment) playback.getSupportFragmentManager().findFragmentByTag("Playback Setting");
        TestSupport.click(settings.getView().findViewById(R.id.mode2RadioButton));
        TestSupport.click(settings.getView().findViewById(R.id.btConfirm));
        // 22.53 is the fourth fix, index 3. It comes after the only gap longer than 10 minutes (10
        // to 40).
        waitForMarker(playback.mapController, "Stop_3", 22.53, 114.0);
        // Any Polyline among the overlays counts as the drawn route.
        boolean route = false;
        for (Overlay overlay : map(playback.mapController).getOverlays()) {
            route |= overlay instanceof Polyline;
        }
        assertTrue(route);

        // Two days need the user's confirmation.
        TestSupport.click(playback.findViewById(R.id.btnDate));
        // Two days ago through yesterday spans more than 24 hours, so a confirmation dialog with
        // tag "Select Date PS" opens instead of drawing.
        pickRange(playback, -2, -1);
        DialogFragment confirm = (DialogFragment) playback.getSupportFragmentManager().findFragmentByTag("Select Date PS");
        assertNotNull(confirm);
        assertEquals("The time range can be at most 24 hours",
                ((TextView) ((ViewGroup) confirm.getView().findViewById(R.id.container)).getChildAt(0)).getText().toString());
        TestSupport.click(confirm.getView().findViewById(R.id.btn_bottom_confirm));
        // After confirming, Start moves to the earliest fix two days ago (22.40) while End stays
        // at yesterday's last fix.
        waitForMarker(playback.mapController, "Start", 22.40, 114.0);
        assertTrue(drawnAt(marker(playback.mapController, "End"), 22.54, 114.0));
    }
}
