/*
 * Drives the account screens end to end against the tracker server that TestServer runs in the
 * JVM. One test registers a new account through Login, RegisterA and RegisterB, using the code the
 * server recorded for the address. The other resets the password of an existing account through
 * ForgetPwd. Robolectric does not launch started activities, so each next screen is built by hand
 * from the intent the previous one started. setUp clears the app singletons, makes sure the server
 * is up and stores the privacy preference as true before any activity is built.
 */
package com.yw.hansong.activity;

import android.view.inputmethod.EditorInfo;

import com.yw.hansong.R;
import com.yw.hansong.TestServer;
import com.yw.hansong.TestSupport;
import com.yw.hansong.server.TrackerServer;
import com.yw.hansong.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        // Must come first: getInstance below then builds a fresh AppPreferences for this test's
        // Application instead of reusing the previous test's.
        TestSupport.reset();
        // Only the first call in the JVM binds port 7710, so accounts from earlier tests stay on
        // the server; that is why each test takes a new address from newEmail.
        TestServer.start();
        AppPreferences.getInstance().putBoolean2(AppPreferences.privacyKey, true);
    }

    /**
     * Runs the looper until the latest toast equals text exactly, and fails after the 10 s default
     * of waitFor.
     */
    private static void waitForToast(final String text) throws InterruptedException {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void registerWithTheMailedCodeThenLogIn() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        TestSupport.click(login.findViewById(R.id.btn_register));
        RegisterA register = Robolectric.buildActivity(RegisterA.class, TestSupport.nextStarted(login)).setup().get();
        final String email = TestServer.newEmail();
        register.et_email.setText(email);
        // Asking for a code makes the server record one for this address; the voriSend toast shows
        // that its answer arrived.
        TestSupport.click(register.btn_get_vori);
        waitForToast(register.getString(R.string.voriSend));
        assertFalse(register.btn_get_vori.isEnabled());

        register.et_pwd.setText("secret1");
        register.et_vori_code.setText(TrackerServer.lastCode(email));
        // Done on the password, like the button, only shows the privacy notice until the box is ticked.
        register.et_pwd.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Lets the background requests finish, so the null check below proves that Done started no
        // screen while the box was unticked.
        TestSupport.settle();
        assertNull(shadowOf(register).getNextStartedActivity());
        register.cb_privacy.setChecked(true);
        // With the box ticked, a wrong code reaches the server, and its refusal only shows a
        // toast.
        register.et_vori_code.setText("0");
        TestSupport.click(register.btnReg);
        waitForToast("Wrong verification code");
        assertNull(shadowOf(register).getNextStartedActivity());

        // The code read again here still registers after the failed attempt.
        register.et_vori_code.setText(TrackerServer.lastCode(email));
        TestSupport.click(register.btnReg);
        RegisterB done = Robolectric.buildActivity(RegisterB.class, TestSupport.nextStarted(register)).setup().get();
        // The next screen is read from Login, not from RegisterB, because Login is the activity
        // that logs in and starts it.
        TestSupport.click(done.findViewById(R.id.btn_login));
        // Login logs the new account in; it has no device yet.
        assertEquals(Tips.class.getName(), TestSupport.nextStarted(login).getComponent().getClassName());
        assertEquals(email, login.et_username.getText().toString());
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() throws Exception {
        String email = TestServer.newEmail();
        // Unlike the first test, this account gets a device through the server before the app sees
        // it, so logging in leads to Main rather than Tips.
        TestServer.addDevice(TestServer.register(email, "secret1"), TestServer.newImei(), "Car A");
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        TestSupport.click(login.findViewById(R.id.tv_forget_pwd));
        ForgetPwd reset = Robolectric.buildActivity(ForgetPwd.class, TestSupport.nextStarted(login)).setup().get();
        reset.et_email.setText(email);
        TestSupport.click(reset.findViewById(R.id.btn_get_vori));
        // No toast text is checked here; the button turning disabled is the sign that the code
        // request was answered.
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return !reset.findViewById(R.id.btn_get_vori).isEnabled();
            }
        });
        reset.et_vori_code.setText(TrackerServer.lastCode(email));
        reset.et_pwd.setText("secret2");
        // Submitting the reset also logs in; as in the first test, the started screen comes from
        // Login.
        TestSupport.click(reset.findViewById(R.id.btn_reg));
        assertEquals(Main.class.getName(), TestSupport.nextStarted(login).getComponent().getClassName());
        assertEquals("secret2", AppPreferences.getInstance().getString(AppPreferences.pwdKey));
    }
}
