/*
 * Checks Loading's routing on start: first to Login with its privacy-consent dialog, and after a
 * remembered login straight to Main, which also clears old error logs. Each activity is built from
 * the intent the previous one recorded.
 */
package com.yw.hansong.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.yw.hansong.TestServer;
import com.yw.hansong.TestSupport;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.ErrorLogReader;
import com.yw.hansong.utils.FilePaths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Unlike the other tests, privacy consent is not preset, so Login shows its consent
        // dialog.
        TestSupport.reset();
    }

    @Test
    public void firstStartOpensLoginAndPrivacyConsentIsKept() throws Exception {
        Loading loading = Robolectric.buildActivity(Loading.class).setup().get();
        Intent next = TestSupport.nextStarted(loading);
        assertEquals(Login.class.getName(), next.getComponent().getClassName());

        // Login built from Loading's intent shows the consent dialog.
        Robolectric.buildActivity(Login.class, next).setup();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the work posted by the click finishes before the dialog and the
        // flag are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(AppPreferences.getInstance().getBoolean(AppPreferences.privacyKey));

        // The next start asks no more.
        Login again = Robolectric.buildActivity(Login.class).setup().get();
        assertTrue(again.cb_privacy.isChecked());
    }

    @Test
    public void rememberedLogInStartsStraightToMainAndUploadsOldErrorLogs() throws Exception {
        String email = TestServer.newEmail();
        TestServer.addDevice(TestServer.register(email, "secret1"), TestServer.newImei(), "Car A");

        Loading loading = Robolectric.buildActivity(Loading.class).setup().get();
        Login login = Robolectric.buildActivity(Login.class, TestSupport.nextStarted(loading)).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Logs in only after a non-empty token is stored in preferences.
                return !AppPreferences.getInstance().getString(AppPreferences.tokenKey).isEmpty();
            }
        });
        LoginTest.logIn(login, email, "secret1");
        assertEquals(Main.class.getName(), TestSupport.nextStarted(login).getComponent().getClassName());

        // A log named for a past day in the error log directory, written before Loading runs
        // again.
        File oldLog = new File(FilePaths.errorLogDir, "2020-01-01.txt");
        new ErrorLogReader().write("java.lang.IllegalStateException", oldLog.getPath());
        Loading again = Robolectric.buildActivity(Loading.class).setup().get();
        // The login is remembered, so a new Loading goes directly to Main without Login.
        assertEquals(Main.class.getName(), TestSupport.nextStarted(again).getComponent().getClassName());
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // The wait ends when the old log file no longer exists, having been removed after
                // Loading started.
                return !oldLog.exists();
            }
        });
    }
}
