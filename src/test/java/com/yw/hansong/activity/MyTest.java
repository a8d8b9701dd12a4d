/*
 * Robolectric tests of Main's my tab and the account screens its rows open, all run against
 * TestServer on an account made fresh in setUp with one device. openMy logs in through
 * LoginTest.logIn, builds Main, keeps its controller in mainController for later lifecycle calls,
 * posts a ToMy event on the default EventBus and waits until the "App-MyF" fragment is visible.
 * From there, open taps a view, checks which screen it started and builds that screen. row lays
 * out a RecyclerView and returns one of its rows, and serverUser logs in over HTTP to read back
 * what the server saved. Picked and pick play the gallery's part when Feedback asks for pictures,
 * and tearDown settles pending work after each test.
 */
package com.yw.hansong.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.yw.hansong.R;
import com.yw.hansong.TestServer;
import com.yw.hansong.TestSupport;
import com.yw.hansong.entry.ActionEvent;
import com.yw.hansong.entry.MainEntry;
import com.yw.hansong.fragment.MyF;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.ErrorLogReader;
import com.yw.hansong.utils.FilePaths;
import com.yw.hansong.views.ConfirmDialogFragment;
import com.yw.hansong.views.MessageDialog;
import com.yw.hansong.views.MultiInputDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The my tab of Main and the account screens its rows open. */
@RunWith(RobolectricTestRunner.class)
public class MyTest {
    /**
     * email and loginId are set fresh in setUp for every test; mainController is only set once
     * openMy runs.
     */
    String email;
    String loginId;
    ActivityController<Main> mainController;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        AppPreferences.getInstance().putBoolean2(AppPreferences.privacyKey, true);
        email = TestServer.newEmail();
        loginId = TestServer.register(email, "secret1");
        TestServer.addDevice(loginId, TestServer.newImei(), "Car A");
    }

    @After
    public void tearDown() throws Exception {
        // Settling after each test lets late replies and queued work finish here, before the next
        // test resets state.
        TestSupport.settle();
    }

    /** Logs in, opens Main and switches it to the my tab the way the app's code does. */
    Main openMy() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        LoginTest.logIn(login, email, "secret1");
        mainController = Robolectric.buildActivity(Main.class, TestSupport.nextStarted(login)).setup();
        final Main main = mainController.get();
        // The tab is switched by posting the same ToMy event the app's code posts, not by tapping
        // the tab.
        EventBus.getDefault().post(new ActionEvent(MainEntry.ToMy));
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return main.getSupportFragmentManager().findFragmentByTag("App-MyF").isVisible();
            }
        });
        return main;
    }

    /** Taps a view and returns the activity it opens. */
    static <T extends Activity> T open(Activity host, int id, Class<T> screen) throws Exception {
        // The started intent's class is checked before the screen is built, so a tap that opens
        // the wrong screen fails at this point.
        TestSupport.click(host.findViewById(id));
        Intent intent = TestSupport.nextStarted(host);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lays the list out and returns its row at this position. */
    static View row(RecyclerView list, int position) {
        // Measures at exactly 480 pixels wide with an unspecified height, then lays out 480 by
        // 800; getChildAt counts laid-out children, so it matches the adapter position only while
        // the list is not scrolled, and it gives null past the last child.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 480, 800);
        return list.getChildAt(position);
    }

    /** The account as the platform keeps it, or null when the password is refused. */
    JsonObject serverUser(String password) throws Exception {
        JsonObject reply = TestServer.post("User/Login", "{\"Email\":\"" + email + "\",\"Password\":\"" + password + "\"}");
        // A reply Code of 0 means the password was accepted; any other code gives null, which
        // passwordChangeChecksTheConfirmationThenLogsInWithTheNewOne uses to show the old password
        // no longer works.
        return reply.get("Code").getAsInt() == 0 ? reply.getAsJsonObject("User") : null;
    }

    @Test
    public void myTabShowsTheUserAndListsAllFences() throws Exception {
        // The fence is created on the server for the account before login, so the list can only
        // show it if Fence loads it from there.
        TestServer.post("ElectricFence/Update", "{\"LoginId\":\"" + loginId + "\",\"ElectricFenceId\":0,"
                + "\"Name\":\"School\",\"Lat\":22.54,\"Lng\":114.05,\"Radius\":300,\"ElectricFenceType\":1}");
        Main main = openMy();
        assertEquals(email, ((TextView) main.findViewById(R.id.tv_email)).getText().toString());

        final Fence fence = open(main, R.id.tv_geo_fence, Fence.class);
        // Opened from the my tab, Fence carries deviceId -1 and still lists the account's fence
        // School.
        assertEquals(-1, fence.deviceId);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                View row = row((RecyclerView) fence.findViewById(R.id.recycler_view), 0);
                return row != null && "School".equals(((TextView) row.findViewById(R.id.tv_fence_name)).getText().toString());
            }
        });
        assertEquals(fence.getString(R.string.fence), ((TextView) fence.findViewById(R.id.tv_title)).getText().toString());

        // The row's delete removes the fence itself (ElectricFence/Del).
        TestSupport.click(row((RecyclerView) fence.findViewById(R.id.recycler_view), 0).findViewById(R.id.btn_rdm));
        // Delete asks first: the delete tap opens the "DelFence" MessageDialog, and only its sure
        // button sends the removal, after which the test waits for fences to be empty.
        TestSupport.click(((MessageDialog) fence.getSupportFragmentManager().findFragmentByTag("DelFence")).getView().findViewById(R.id.sure));
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return fence.fences.isEmpty();
            }
        });
    }

    @Test
    public void profileNameChangeShowsOnTheTabAndLogOutReturnsToLogin() throws Exception {
        final Main main = openMy();
        Profile profile = open(main, R.id.ll_header, Profile.class);
        TestSupport.click(profile.findViewById(R.id.nameLayout));
        MultiInputDialog dialog = (MultiInputDialog) profile.getSupportFragmentManager()
                .findFragmentByTag(profile.getString(R.string.nickname));
        ((EditText) ((ViewGroup) dialog.getView().findViewById(R.id.container)).getChildAt(0)).setText("Ann Lee");
        TestSupport.click(dialog.getView().findViewById(R.id.btConfirm));
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                try {
                    // holds() cannot throw checked exceptions, so a failed request is rethrown
                    // unchecked, which ends the wait with an error.
                    return "Ann Lee".equals(serverUser("secret1").get("Name").getAsString());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        // Back from Profile, the header shows the new name.
        final TextView name = main.findViewById(R.id.tv_name);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Each poll cycles Main through pause and resume, as a return from Profile would,
                // until the header's text matches.
                mainController.pause().resume();
                return "Ann Lee".equals(name.getText().toString());
            }
        });

        TestSupport.click(main.findViewById(R.id.tv_logout));
        // Logging out starts Loading, finishes Main and clears autoLoginKey, so a Loading screen
        // built from that intent goes straight on to Login.
        Intent next = TestSupport.nextStarted(main);
        assertEquals(Loading.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(AppPreferences.getInstance().getBoolean(AppPreferences.autoLoginKey));
        Loading loading = Robolectric.buildActivity(Loading.class, next).setup().get();
        assertEquals(Login.class.getName(), TestSupport.nextStarted(loading).getComponent().getClassName());
    }

    /** Main's fragments go in no set order, so log out several times to meet the home map's. */
    @Test
    public void logOutFromProfileDestroysMainWithoutError() throws Exception {
        // Six passes, each with a fresh Login and Main, give the fragment teardown order several
        // chances to vary.
        for (int i = 0; i < 6; i++) {
            final Main main = openMy();
            Profile profile = open(main, R.id.ll_header, Profile.class);
            TestSupport.click(profile.findViewById(R.id.btnLogout));
            TestSupport.click(profile.getSupportFragmentManager().findFragmentByTag("Logout").getView().findViewById(R.id.sure));
            TestSupport.waitFor(new TestSupport.Condition() {
                @Override
                public boolean holds() {
                    return main.isFinishing();
                }
            });
            // The controller takes this pass's Main through pause, stop and destroy, so destroying
            // it must not throw.
            mainController.pause().stop().destroy();
            // Replies still on their way (refused now: logged out) land in this pass, not the next.
            TestSupport.settle();
        }
    }

    @Test
    public void notificationSettingsOpenWithTheBoxesEnabledAndSaveQuietHours() throws Exception {
        final NotiSetting settings = open(openMy(), R.id.tv_noti_setting, NotiSetting.class);
        // cbSound must be enabled on open; the two taps are then expected to save sound off and
        // silent mode on, and the wait also needs rl_start to become visible.
        assertTrue(settings.cbSound.isEnabled());
        TestSupport.click(settings.findViewById(R.id.rl_sound));
        TestSupport.click(settings.findViewById(R.id.rl_dnd));
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                try {
                    JsonObject user = serverUser("secret1");
                    // Once saved, the quiet-hours times show.
                    return !user.get("NotificationSound").getAsBoolean() && user.get("NotificationSilentModel").getAsBoolean()
                            && settings.findViewById(R.id.rl_start).getVisibility() == View.VISIBLE;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }

    @Test
    public void passwordChangeChecksTheConfirmationThenLogsInWithTheNewOne() throws Exception {
        final ModifyPwd modify = open(openMy(), R.id.tv_modify_password, ModifyPwd.class);
        modify.etOldPwd.setText("secret1");
        modify.etNewPwd.setText("secret2");
        modify.etConfirmPwd.setText("secret3");
        TestSupport.click(modify.btnSubmit);
        // A confirmation that differs from the new password sets two_pwd_not_match on etConfirmPwd
        // and keeps ModifyPwd open, without sending anything.
        assertEquals(modify.getString(R.string.two_pwd_not_match), String.valueOf(modify.etConfirmPwd.getError()));
        assertFalse(modify.isFinishing());

        modify.etConfirmPwd.setText("secret2");
        TestSupport.click(modify.btnSubmit);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return modify.isFinishing();
            }
        });
        // After the matching submit finishes the screen, the old password is refused and the new
        // one logs in through to Main.
        assertNull(serverUser("secret1"));
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        LoginTest.logIn(login, email, "secret2");
        assertEquals(Main.class.getName(), TestSupport.nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void updateCheckOffersTheNewerVersion() throws Exception {
        String url = "http://www.server.example:7710/Upload/HanSong-2.apk";
        // TestServer is told to offer version 2 with this download url; the finally block puts the
        // latest version back to 0 even if an assertion fails, so later tests are not offered an
        // update.
        TestServer.start().setLatestVersion(2, url);
        try {
            final About about = open(openMy(), R.id.tv_about_us, About.class);
            TestSupport.click(about.findViewById(R.id.rl_check_update));
            TestSupport.waitFor(new TestSupport.Condition() {
                @Override
                public boolean holds() {
                    // The check runs on the server, so the test waits until the dialog tagged "Has
                    // new version" exists; its confirm button must open the url with ACTION_VIEW.
                    return about.getSupportFragmentManager().findFragmentByTag("Has new version") != null;
                }
            });
            ConfirmDialogFragment dialog = (ConfirmDialogFragment) about.getSupportFragmentManager().findFragmentByTag("Has new version");
            TestSupport.click(dialog.getView().findViewById(R.id.btn_bottom_confirm));
            Intent download = TestSupport.nextStarted(about);
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(url, download.getDataString());
        } finally {
            TestServer.start().setLatestVersion(0, "");
        }
    }

    @Test
    public void errorLogOpensALogThroughTheFileProvider() throws Exception {
        Main main = openMy();
        // Only this log is listed: an earlier test's failed requests may have written today's.
        for (File earlier : new File(FilePaths.errorLogDir).listFiles()) {
            earlier.delete();
        }
        // One known log file is written into the error log directory, so the list's row 0 is this
        // file.
        new ErrorLogReader().write("java.io.IOException: test", new File(FilePaths.errorLogDir, "2026-01-01.txt").getPath());
        TestSupport.useFirstTestsStorage();
        About about = open(main, R.id.tv_about_us, About.class);
        TestSupport.click(about.findViewById(R.id.exit));
        // open taps exit again and expects ErrorLog to be started from About.
        ErrorLog log = open(about, R.id.exit, ErrorLog.class);
        TestSupport.click(row((RecyclerView) log.findViewById(R.id.recycler_view), 0));
        Intent view = TestSupport.nextStarted(log);
        // The log is handed out as a content Uri from the app's FileProvider authority with read
        // permission granted, and it ends in the file's own name.
        assertEquals("content", view.getData().getScheme());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("com.yw.hansong.fileprovider", view.getData().getAuthority());
        assertEquals("2026-01-01.txt", view.getData().getLastPathSegment());
    }

    /** A gallery row that maps its content Uri to the picture's file. */
    static class Picked extends BaseCursor {
        final String path;

        Picked(String path) {
            this.path = path;
        }

        @Override
        public boolean moveToFirst() {
            return true;
        }

        @Override
        public int getColumnIndex(String name) {
            return 0;
        }

        @Override
        public String getString(int column) {
            return path;
        }

        @Override
        public void close() {
        }
    }

    /** Taps the add tile and hands back a picture as the gallery would. */
    static void pick(Feedback feedback, String name) throws Exception {
        RecyclerView list = feedback.findViewById(R.id.recycler_view);
        // The add tile is the adapter's last item, so each picture added moves it one position on.
        TestSupport.click(row(list, feedback.adapter.getItemCount() - 1).findViewById(R.id.image));
        ShadowActivity.IntentForResult pick = shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File file = new File(feedback.getCacheDir(), name + ".jpg");
        // The picture file holds the name's UTF-8 bytes, which is enough for a file that must
        // exist and differ from the others.
        Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        Uri uri = Uri.parse("content://gallery.example/images/" + name);
        // Registering Picked for the Uri on the content resolver shadow makes the app's lookup of
        // the picked Uri return the cache file's path.
        shadowOf(feedback.getContentResolver()).setCursor(uri, new Picked(file.getPath()));
        // The result answers the pending ACTION_PICK request with RESULT_OK and the Uri as its
        // data.
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void feedbackNeedsTextAndIsSentWithItsPictures() throws Exception {
        Main main = openMy();
        final Feedback feedback = open(main, R.id.tv_send_feedback, Feedback.class);
        feedback.etSender.setText("Ann");
        feedback.etEmail.setText(email);
        pick(feedback, "picture1");
        pick(feedback, "picture2");
        // The server's feedback count is read before submitting, so the empty-content submit can
        // be shown to send nothing.
        final int before = TestServer.start().feedback().size();
        TestSupport.click(feedback.findViewById(R.id.btn_submit));
        // With no content, submit puts the update_done string on etContent as its error and sends
        // nothing.
        assertEquals(feedback.getString(R.string.update_done), String.valueOf(feedback.etContent.getError()));
        assertEquals(before, TestServer.start().feedback().size());
        feedback.etContent.setText("Feedback");
        TestSupport.click(feedback.findViewById(R.id.btn_submit));
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return feedback.isFinishing();
            }
        });
        List<String> sent = TestServer.start().feedback();
        String line = sent.get(sent.size() - 1);
        assertTrue(line, line.contains("Ann <" + email + ">: Feedback"));
        // split counts occurrences plus one: a line such as "x feedback/a feedback/b" splits into
        // 3 parts, giving 2, one per picked picture.
        assertEquals(line, 2, line.split("feedback/").length - 1);
    }
}
