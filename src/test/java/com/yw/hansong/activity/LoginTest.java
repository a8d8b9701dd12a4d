/*
 * Robolectric tests drive the Login screen against TestServer: each test registers an account
 * there, builds Login, fills its fields and checks which screen Login starts next or which error
 * it shows. setUp resets shared state through TestSupport and stores the privacy flag before every
 * test. The static helpers logIn, openMain and startMain are reused by MainTest and MyTest to get
 * past Login. startMain has to finish logIn before it reads the next started intent, because Main
 * is built from that intent. findList and openMapMenu reach the map type menu inside the popup
 * that btn_menu opens.
 */
package com.yw.hansong.activity;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;

import androidx.appcompat.view.menu.MenuItemImpl;

import com.yw.hansong.R;
import com.yw.hansong.TestServer;
import com.yw.hansong.TestSupport;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // The flag is written after TestSupport.reset; the Done test later unticks cb_privacy on
        // its own to bring up the privacy prompt.
        AppPreferences.getInstance().putBoolean2(AppPreferences.privacyKey, true);
    }

    /** Types the account, ticks the privacy box, grants storage and taps Log in. */
    static void logIn(Login login, String email, String password) {
        // Storage permissions are granted on the application shadow before the tap, and the click
        // then runs Login's own button handler on the filled fields.
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        login.et_username.setText(email);
        login.et_pwd.setText(password);
        login.cb_privacy.setChecked(true);
        TestSupport.click(login.findViewById(R.id.btn_login));
    }

    /** Logs in with password secret1, location granted, and opens the Main that Login starts. */
    static Main openMain(String email) throws InterruptedException {
        // get() hands back the Main instance from the controller after setup has run.
        return startMain(email).get();
    }

    /** As openMain, handing back Main's controller. */
    static ActivityController<Main> startMain(String email) throws InterruptedException {
        // setup() takes Login through create, start and resume, so its views and listeners exist
        // before logIn fills them.
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        logIn(login, email, "secret1");
        // Main only opens if the account already has a device on TestServer; with none, Login
        // starts Tips, as accountWithoutDeviceOpensTips checks.
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return Robolectric.buildActivity(Main.class, TestSupport.nextStarted(login)).setup();
    }

    @Test
    public void logInSavesTheDevicesAndOpensMain() throws Exception {
        String email = TestServer.newEmail();
        // register returns the account's login id, which addDevice needs to attach the device.
        TestServer.addDevice(TestServer.register(email, "secret1"), TestServer.newImei(), "Car A");
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        logIn(login, email, "secret1");
        assertEquals(Main.class.getName(), TestSupport.nextStarted(login).getComponent().getClassName());
        // After login the device db holds exactly the one device the server returned, and its
        // DeviceId becomes the stored selection under deviceIdKey.
        ArrayList<DeviceBean> devices = App.getInstance().getDeviceDb().getAllDevices();
        assertEquals(1, devices.size());
        assertEquals("Car A", devices.get(0).Name);
        assertEquals(devices.get(0).DeviceId, AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey));
    }

    @Test
    public void accountWithoutDeviceOpensTips() throws Exception {
        String email = TestServer.newEmail();
        TestServer.register(email, "secret1");
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        logIn(login, email, "secret1");
        assertEquals(Tips.class.getName(), TestSupport.nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void doneOnThePasswordAsksForThePrivacyTickLikeTheButton() throws Exception {
        String email = TestServer.newEmail();
        TestServer.addDevice(TestServer.register(email, "secret1"), TestServer.newImei(), "Car A");
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        login.et_username.setText(email);
        login.et_pwd.setText("secret1");
        // With the box unticked, the Done action must show the same dialog the button would and
        // start nothing, even after pending work settles.
        login.cb_privacy.setChecked(false);
        login.et_pwd.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.settle();
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordAndEmptyFieldsShowTheirMessages() throws Exception {
        String email = TestServer.newEmail();
        TestServer.register(email, "secret1");
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        logIn(login, email, "wrong");
        // The wrong-password reply comes back from the server later, so the test waits for the
        // toast before checking that no screen was started.
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return "Wrong password".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertNull(shadowOf(login).getNextStartedActivity());

        // The same Login instance is reused: an empty email puts PS_username_no_null on
        // et_username, and an empty password puts PS_pwd_no_null on et_pwd.
        logIn(login, "", "secret1");
        assertEquals(login.getString(R.string.PS_username_no_null), String.valueOf(login.et_username.getError()));
        logIn(login, email, "");
        assertEquals(login.getString(R.string.PS_pwd_no_null), String.valueOf(login.et_pwd.getError()));
    }

    @Test
    public void mapTypeMenuStoresTheChoiceAndChecksItNextTime() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ListView list = openMapMenu(login);
        // Before any choice, item 1 of the menu list is checked; clicking position 2 stores map
        // type 2, and the menu opened again checks item 2 and clears item 1.
        assertTrue(((MenuItemImpl) list.getAdapter().getItem(1)).isChecked());
        list.performItemClick(null, 2, 0);
        assertEquals(2, AppPreferences.getInstance().getMapType());

        list = openMapMenu(login);
        assertTrue(((MenuItemImpl) list.getAdapter().getItem(2)).isChecked());
        assertFalse(((MenuItemImpl) list.getAdapter().getItem(1)).isChecked());
    }

    /**
     * Depth-first search that returns the first ListView found; a child is searched only when it
     * is a ViewGroup, so only the root must be a ListView or a ViewGroup, or the cast throws.
     */
    static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewGroup) {
                ListView list = findList(group.getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    private static ListView openMapMenu(Login login) {
        TestSupport.click(login.findViewById(R.id.btn_menu));
        // The list is taken from the latest popup window on the application shadow, which is the
        // menu the click just opened.
        return findList(shadowOf(login.getApplication()).getLatestPopupWindow().getContentView());
    }
}
