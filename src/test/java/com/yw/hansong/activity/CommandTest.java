/*
 * Robolectric tests that send device commands through the app and check what comes back. Each test
 * resets shared state, registers an account on TestServer with devices that report a position, and
 * logs in through LoginTest.openMain. It then taps through Main's home tab, or through the Command
 * screen reached via the devices tab and More. The device's answer is posted to TestServer by
 * reply, and results are read from toasts, dialog fragments, started intents and the record list.
 * The fields loginId, main and commandScreen carry what the open helpers set into the tests and
 * into tearDown; only openCommand sets commandScreen.
 */
package com.yw.hansong.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.yw.hansong.R;
import com.yw.hansong.TestServer;
import com.yw.hansong.TestSupport;
import com.yw.hansong.fragment.HomeF;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Commands: sent from Main's home tab and the Command screen to the stand-in, the
 * device's reply coming back through its side door.
 */
@RunWith(RobolectricTestRunner.class)
public class CommandTest {
    /**
     * Set by openHome from TestServer.register; historyListsTheCommandsWithTheirReplies uses it to
     * post commands to the platform directly.
     */
    String loginId;
    Main main;
    /**
     * Kept as the controller rather than the activity, so tearDown can pause it and the recreate
     * test can rebuild it.
     */
    ActivityController<Command> commandScreen;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Stored after the reset so the privacy flag reads true for every screen the test opens.
        AppPreferences.getInstance().putBoolean2(AppPreferences.privacyKey, true);
    }

    /**
     * Leaves the Command screen: while resumed it asks for its records every 30 s, and such a request
     * in a later test (sent before that test's login) would log that test's app out.
     */
    @After
    public void tearDown() {
        // Null in every test that never calls openCommand, which only opens Main.
        if (commandScreen != null) {
            commandScreen.pause();
        }
    }

    /** A new IMEI whose last digit is even (model 1, locate default) or odd (model 2, web default). */
    static String imei(boolean even) {
        String imei = TestServer.newImei();
        // Parsed as ((digit % 2) == 0) == even: for an IMEI ending in 7, 7 % 2 is 1, so the parity
        // test gives false; with even true the two differ, and a second new IMEI is returned as
        // drawn.
        return (imei.charAt(imei.length() - 1) - '0') % 2 == 0 == even ? imei : TestServer.newImei();
    }

    /** Registers an account with these reporting devices, logs in and opens Main's home tab. */
    HomeF openHome(String... imeis) throws Exception {
        String email = TestServer.newEmail();
        loginId = TestServer.register(email, "secret1");
        for (String imei : imeis) {
            // The name is "Car " plus the IMEI's last two characters, e.g. "Car 42" for an IMEI
            // ending in 42.
            TestServer.addDevice(loginId, imei, "Car " + imei.substring(imei.length() - 2));
            // Every device reports the same point, so each one gets a map marker on the home tab.
            TestServer.reportPosition(imei, 22.5431, 114.0579);
        }
        main = LoginTest.openMain(email);
        // The home tab is looked up by its fragment tag "App-HomeF".
        final HomeF home = (HomeF) main.getSupportFragmentManager().findFragmentByTag("App-HomeF");
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Waits for one marker per device, because select needs every device's marker to
                // be on the map.
                return MainTest.markers(home) == imeis.length;
            }
        });
        return home;
    }

    /** Makes the device with this IMEI the home tab's device by tapping its marker. */
    static void select(HomeF home, String imei) {
        // Each marker's title is parsed as a device id, and the device cached for that id in App
        // is compared by SerialNumber; on a match the map's own click listener is called with that
        // marker, as a tap would do.
        for (Overlay overlay : ((BaiduMapController) home.mapView).baiduMap.getOverlays()) {
            if (overlay instanceof Marker && App.getInstance().getDevice(Integer.parseInt(((Marker) overlay).getTitle()))
                    .SerialNumber.equals(imei)) {
                ((BaiduMapController) home.mapView).baiduMap.getOnMarkerClickListener().onMarkerClick((Marker) overlay);
            }
        }
    }

    /** From the devices tab: the device row's More button, then More's "Command" row. */
    Command openCommand() throws Exception {
        TestSupport.click(main.findViewById(R.id.rb_devices));
        final ExpandableListView list = main.findViewById(R.id.elv);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Waits until the adapter exists and its first group has a child, because
                // getChildView(0, 0) below needs both.
                return list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0
                        && list.getExpandableListAdapter().getChildrenCount(0) > 0;
            }
        });
        // The row is built by the adapter rather than taken from the laid-out list, so it can be
        // used without being on screen.
        View row = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
        TestSupport.click(row.findViewById(R.id.ib_more));
        // More is built from the intent that the More button made Main start; setup takes it
        // through to resumed.
        More more = Robolectric.buildActivity(More.class, TestSupport.nextStarted(main)).setup().get();
        clickRow(more.getWindow().getDecorView(), "Command");
        // Stored in the field so tearDown can pause the screen.
        commandScreen = Robolectric.buildActivity(Command.class, TestSupport.nextStarted(more)).setup();
        final Command command = commandScreen.get();
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // The "Text message" row appears once the screen's command list has loaded.
                return find(command.recyclerView, "Text message") != null;
            }
        });
        return command;
    }

    /** The view under root showing this text, or null. */
    static View find(View root, String text) {
        // Depth-first in child order and returns the first match; the text must match exactly.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The first EditText under root, searched depth-first, or null.
     */
    static EditText editText(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list row that shows this text. */
    static void clickRow(View root, String text) {
        View view = find(root, text);
        // Climbs from the text view to the view whose parent is the RecyclerView, which is the
        // row's item view. If the text is absent, find returns null and this throws a
        // NullPointerException.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        TestSupport.click(view);
    }

    /** The view of the dialog shown with this tag, once it is up. */
    static View dialog(final FragmentActivity activity, final String tag) throws InterruptedException {
        // A one-element array, because the anonymous Condition can only assign to a field or
        // element of a final local.
        final DialogFragment[] dialog = new DialogFragment[1];
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                dialog[0] = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
                // Also waits for the view, since the fragment can be found by tag before its view
                // exists.
                return dialog[0] != null && dialog[0].getView() != null;
            }
        });
        return dialog[0].getView();
    }

    /** The device answers its newest unanswered command once the app has sent it. */
    static void reply(final String imei, final String data) throws InterruptedException {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                try {
                    // Data is placed in the JSON unescaped, so it must hold no quote or backslash.
                    // Any exception, or a Code other than 0, counts as not yet and is retried by
                    // waitFor.
                    return TestServer.start().report("{\"IMEI\":\"" + imei + "\",\"Reply\":{\"Data\":\"" + data + "\"}}")
                            .get("Code").getAsInt() == 0;
                } catch (Exception e) {
                    return false;
                }
            }
        });
    }

    static void toastShows(final String text) throws InterruptedException {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Only the latest toast is compared, so an earlier toast with this text does not
                // satisfy the wait.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void homeOneTapCommandShowsTheRepliesAndAWebDefaultOpensItsPage() throws Exception {
        String locating = imei(true);
        String web = imei(false);
        HomeF home = openHome(locating, web);
        select(home, locating);
        // For the locate-default device the button opens the "Locate now" confirmation, and its
        // sure button sends the command.
        TestSupport.click(home.getView().findViewById(R.id.btn_location));
        TestSupport.click(dialog(main, "Locate now").findViewById(R.id.sure));
        reply(locating, "Position 22.5431,114.0579");
        toastShows("Position 22.5431,114.0579");
        // The button is back in view once the reply has been shown.
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.btn_location).getVisibility());

        select(home, web);
        TestSupport.click(home.getView().findViewById(R.id.btn_location));
        // The web-default device's same button starts Web with a title and URL extras instead of
        // showing a dialog.
        Intent page = TestSupport.nextStarted(main);
        assertEquals(Web.class.getName(), page.getComponent().getClassName());
        assertEquals("Instructions", page.getStringExtra("Title"));
        assertEquals("http://www.server.example:7710/Instruction", page.getStringExtra("Url"));
    }

    @Test
    public void commandScreenSendsConfirmFormAndWifiCommands() throws Exception {
        String imei = imei(true);
        openHome(imei);
        Command command = openCommand();

        // Each command is chosen by its row text and confirmed in the dialog shown under that
        // row's tag.
        clickRow(command.getWindow().getDecorView(), "Locate now");
        TestSupport.click(dialog(command, "Locate now").findViewById(R.id.sure));
        reply(imei, "Position sent");
        toastShows("Position sent");
        // The screen's polls share one counter, so the next command waits until this poll has
        // ended (2 s after its last request).
        Thread.sleep(3000);

        clickRow(command.getWindow().getDecorView(), "Text message");
        View form = dialog(command, "Text message");
        // The text form's only EditText carries the message sent with the command.
        editText(form).setText("Hello device");
        TestSupport.click(form.findViewById(R.id.sure));
        reply(imei, "Text shown");
        toastShows("Text shown");
        Thread.sleep(3000);

        // Wi-Fi set-up: the device scans and lists one network, "AB" (UTF-16LE), which is picked and set.
        clickRow(command.getWindow().getDecorView(), "Wi-Fi set-up");
        // The Wi-Fi set-up dialog is found by its tag "K5WIFISETLINK"; its scan button sends a
        // scan command, which the reply then answers.
        View wifi = dialog(command, "K5WIFISETLINK");
        TestSupport.click(wifi.findViewById(R.id.btn_bottom_scan));
        reply(imei, "010441004200");
        // The scan result dialog's tag is "WifeSearchResult"; tapping the "AB" row copies it into
        // the set-up dialog's SSID field.
        clickRow(dialog(command, "WifeSearchResult"), "AB");
        assertEquals("AB", ((EditText) wifi.findViewById(R.id.et_wifi_ssid)).getText().toString());
        ((EditText) wifi.findViewById(R.id.et_wifi_pwd)).setText("pw");
        TestSupport.click(wifi.findViewById(R.id.btn_bottom_confirm));
        reply(imei, "Wi-Fi set");
        toastShows("Wi-Fi set");
        // The next set-up starts from what was set: the reply brings Command/Info again (type -11).
        final Command screen = command;
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // commandInfos is keyed by command type; the wait goes on until the entry for -11
                // carries a non-empty Parameter, so that reopening the form can prefill from it.
                return screen.commandInfos.get(-11) != null && screen.commandInfos.get(-11).Parameter.length() > 0;
            }
        });
        clickRow(command.getWindow().getDecorView(), "Wi-Fi set-up");
        final View again = dialog(command, "K5WIFISETLINK");
        assertEquals("AB", ((EditText) again.findViewById(R.id.et_wifi_ssid)).getText().toString());
        assertEquals("pw", ((EditText) again.findViewById(R.id.et_wifi_pwd)).getText().toString());
    }

    @Test
    public void aRecreatedScreenClosesTheFormsThatLostTheirCommand() throws Exception {
        openHome(imei(true));
        Command command = openCommand();
        // Each pair is a row's text and the tag of the dialog that row opens.
        String[][] rowsAndTags = {{"Locate now", "Locate now"}, {"Text message", "Text message"},
                {"Wi-Fi set-up", "K5WIFISETLINK"}, {"Wi-Fi alarm", "K5WIFIWARNLINK"}};
        for (String[] rowAndTag : rowsAndTags) {
            clickRow(command.getWindow().getDecorView(), rowAndTag[0]);
            // Waits until each dialog is shown before the next row is tapped, so all four are open
            // together.
            dialog(command, rowAndTag[1]);
        }

        commandScreen.recreate();
        // Runs the main looper's pending work so the recreated screen finishes handling its
        // restored fragments before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        for (String[] rowAndTag : rowsAndTags) {
            assertNull(commandScreen.get().getSupportFragmentManager().findFragmentByTag(rowAndTag[1]));
        }
    }

    @Test
    public void historyListsTheCommandsWithTheirReplies() throws Exception {
        String imei = imei(true);
        openHome(imei);
        // With a single device, the stored device id is that device's.
        int deviceId = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        // The locate command is sent straight to the platform, then answered; the text command
        // sent after it stays unanswered.
        TestServer.post("Command/Send", "{\"LoginId\":\"" + loginId + "\",\"DeviceId\":" + deviceId
                + ",\"Command\":\"DW\",\"Parameter\":\"\"}");
        reply(imei, "Position sent");
        TestServer.post("Command/Send", "{\"LoginId\":\"" + loginId + "\",\"DeviceId\":" + deviceId
                + ",\"Command\":\"TEXT\",\"Parameter\":\"Hello\"}");
        Command command = openCommand();
        // The right-hand button starts CommandRecord, which is built from the intent it fired.
        TestSupport.click(command.findViewById(R.id.btn_right));
        final CommandRecord record = Robolectric.buildActivity(CommandRecord.class, TestSupport.nextStarted(command))
                .setup().get();
        final RecyclerView list = record.findViewById(R.id.recycler_view);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Waits for both records to be laid out as rows.
                return list.getChildCount() == 2;
            }
        });
        // Newest first: the text is sent and not answered yet, the locate command succeeded.
        assertEquals("Text message", ((TextView) list.getChildAt(0).findViewById(R.id.tv_record_name)).getText().toString());
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.tv_response)).getText().toString());
        assertEquals("Locate now", ((TextView) list.getChildAt(1).findViewById(R.id.tv_record_name)).getText().toString());
        assertEquals("Sent", ((TextView) list.getChildAt(1).findViewById(R.id.tv_send)).getText().toString());
        assertEquals("Succeeded", ((TextView) list.getChildAt(1).findViewById(R.id.tv_response)).getText().toString());
        assertTrue(((TextView) list.getChildAt(1).findViewById(R.id.tv_response_time)).getText().length() > 0);
    }

    @Test
    public void aReplyThatNeverComesEndsInANetworkError() throws Exception {
        HomeF home = openHome(imei(true));
        TestSupport.click(home.getView().findViewById(R.id.btn_location));
        // No reply is ever posted for this command.
        TestSupport.click(dialog(main, "Locate now").findViewById(R.id.sure));
        // The short poll asks three times in about 15 s.
        TestSupport.waitLong(ChatTest.toast("Network connection error"));
        // The button is in view again after the failure, as after a reply.
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.btn_location).getVisibility());
    }
}
