/*
 * Tests the Chat screen, its history screen ChatRecord and the full-screen photo BrowseImage
 * against the tracker server. openChat registers an account with one voice-capable device and
 * feeds in device messages through the report side door. It then logs in and goes home map, More,
 * "Voice chat" to build Chat. Each exchange is checked both in chat.chatList and in the server's
 * copy, read through Message/DialogLast. Voice playback relies on ShadowMediaPlayer media info
 * registered for the clip path the app writes. The last two tests force failures, one by taking
 * the server's message endpoint away and one through command buttons that use CommandTest's reply
 * helper.
 */
package com.yw.hansong.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.yw.hansong.R;
import com.yw.hansong.TestServer;
import com.yw.hansong.TestSupport;
import com.yw.hansong.adapter.ChatAdapter;
import com.yw.hansong.bean.ChatBean;
import com.yw.hansong.fragment.HomeF;
import com.yw.hansong.server.TrackerServer;
import com.yw.hansong.utils.AppPreferences;
import com.yw.hansong.utils.DateUtils;
import com.yw.hansong.utils.FilePaths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.HashSet;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Bytes that start with the AMR header. They serve both as the recorded file and as the
     * device's voice, so the length of a downloaded clip can be compared with AMR.length.
     */
    static final byte[] AMR = "#!AMR\n0123456789abcdef".getBytes();
    /**
     * Set by openChat and read by serverDialog and the command test.
     */
    String loginId;
    String imei;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        AppPreferences.getInstance().putBoolean2(AppPreferences.privacyKey, true);
    }

    /**
     * A new TYPE_INT_RGB image is all black. Its 30x20 size, wider than tall, is what the
     * full-screen photo test recognises.
     */
    static String jpegBase64() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** The device says something through the side door: "Text":"..", or a voice or photo part. */
    void deviceSays(String chat) throws Exception {
        // chat holds the inner JSON members without braces, for example "Text":"ok".
        TestServer.start().report("{\"IMEI\":\"" + imei + "\",\"Chat\":{" + chat + "}}");
    }

    /** The dialog as the stand-in keeps it, newest first. */
    JsonArray serverDialog() throws Exception {
        // DeviceId is the device the app selected at login. Count 25 is above every dialog size
        // this class reads back.
        return TestServer.post("Message/DialogLast", "{\"LoginId\":\"" + loginId + "\",\"DeviceId\":"
                + AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey) + ",\"MessageId\":0,\"Count\":25}")
                .getAsJsonArray("List");
    }

    /** Logs in with one voice-capable device and opens Chat from its menu (home map, More, "Voice chat"). */
    private Chat openChat(final String... deviceChats) throws Exception {
        String email = TestServer.newEmail();
        loginId = TestServer.register(email, "secret1");
        // The char code of '0' is 48, which is even, so the char's parity equals the digit's.
        // 860000000000001 ends in '1' (49), which is odd, so another IMEI is drawn. newImei's
        // counter also feeds newEmail, so every draw may differ by more than one.
        do {
            imei = TestServer.newImei();
        } while (imei.charAt(imei.length() - 1) % 2 == 1);  // even IMEIs get the model with voice
        TestServer.addDevice(loginId, imei, "Watch");
        // The position puts the device on the home map, whose info window holds the More button.
        TestServer.reportPosition(imei, 22.5431, 114.0579);
        // Reported before login, so these messages come in Chat's first page.
        for (String deviceChat : deviceChats) {
            deviceSays(deviceChat);
        }
        Main main = LoginTest.openMain(email);
        final HomeF home = (HomeF) main.getSupportFragmentManager().findFragmentByTag("App-HomeF");
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return home.getView().findViewById(R.id.more) != null;  // the map's info window is open
            }
        });
        TestSupport.click(home.getView().findViewById(R.id.more));
        More more = Robolectric.buildActivity(More.class, TestSupport.nextStarted(main)).setup().get();
        CommandTest.clickRow(more.recyclerView, "Voice chat");
        final Chat chat = Robolectric.buildActivity(Chat.class, TestSupport.nextStarted(more)).setup().get();
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Waits until both the list and the laid-out children hold exactly the device
                // messages; with no messages, it waits until Chat shows an empty page.
                return chat.chatList.size() == deviceChats.length && chat.recyclerView.getChildCount() == deviceChats.length;
            }
        });
        return chat;
    }

    static void waitForRows(final Chat chat, final int rows) throws InterruptedException {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return chat.chatList.size() == rows;
            }
        });
    }

    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps a voice bubble and waits until the adapter's player plays its clip. */
    static void play(Chat chat, ChatAdapter.VoiceMessageHolder holder) throws Exception {
        TestSupport.click(holder.voiceLayout);
        // The adapter's player is private, so reflection reads it. Callers register media info for
        // the clip's path before play, so the shadow player can start.
        Field player = ChatAdapter.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        final MediaPlayer mediaPlayer = (MediaPlayer) player.get(chat.chatAdapter);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return mediaPlayer.isPlaying();
            }
        });
    }

    static TestSupport.Condition toast(final String text) {
        return new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    static void touch(View view, int action) {
        // Down time and event time are the same instant, at point (10, 10) in the view.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0));
    }

    @Test
    public void sendTextPhotoAndVoiceReceiveAndPlayTheDevicesThenDeleteAndClear() throws Exception {
        final Chat chat = openChat("\"Text\":\"hello from the device\"");
        TextView first = ((ChatAdapter.TextMessageHolder) row(chat.recyclerView, 0)).contentView;
        assertEquals("hello from the device", first.getText().toString());

        chat.etText.setText("hi watch");
        chat.etText.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitForRows(chat, 2);
        // A sent text clears the input field.
        assertEquals("", chat.etText.getText().toString());

        // Before the camera Uri is made, FilePaths' folder and FileProvider's roots are brought
        // into line with this test's storage.
        TestSupport.useFirstTestsStorage();
        // The photo chooser's camera: the camera app writes the picture where it is told, and answers OK.
        TestSupport.click(chat.findViewById(R.id.chat_right));
        // chat_right opens the "SendImg" chooser, and btn_a is its camera choice.
        TestSupport.click(CommandTest.dialog(chat, "SendImg").findViewById(R.id.btn_a));
        Intent camera = shadowOf(chat).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // (The host can't open a FileProvider Uri for writing, so the picture goes to the file it names.)
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File picture = new File(chat.imageName);
        assertEquals(picture.getName(), output.getLastPathSegment());
        // The picture is written to the path in chat.imageName, as the camera app would. The
        // result then comes with RESULT_OK and no data intent.
        Files.write(picture.toPath(), Base64.getDecoder().decode(jpegBase64()));
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
        waitForRows(chat, 3);

        // Voice: the keyboard button turns to the hold-to-talk button; what the microphone wrote is sent.
        TestSupport.click(chat.chatLeft);
        assertEquals(View.VISIBLE, chat.llVr.getVisibility());
        touch(chat.btnVoice, MotionEvent.ACTION_DOWN);
        // The file is written while the button is held, as a recorder would. idleFor then advances
        // the clock 3 s, which makes the measured Length at least 2.
        Files.write(new File(FilePaths.recordFileDir + "SendVoice.amr").toPath(), AMR);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        touch(chat.btnVoice, MotionEvent.ACTION_UP);
        waitForRows(chat, 4);
        assertTrue(chat.chatList.get(3).Type == 1 && chat.chatList.get(3).Length >= 2);

        // The device answers with text and voice; the 5 s poll brings each new message once.
        deviceSays("\"Text\":\"ok\"");
        deviceSays("\"Voice\":\"" + Base64.getEncoder().encodeToString(AMR) + "\",\"Length\":3");
        // Six seconds of looper time cover one 5 s poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitForRows(chat, 6);
        JsonArray server = serverDialog();
        HashSet<Integer> ids = new HashSet<>();
        for (ChatBean bean : chat.chatList) {
            ids.add(bean.MessageId);
        }
        // Six distinct MessageIds: no message came in twice.
        assertEquals(6, ids.size());
        assertEquals(6, server.size());
        int[] types = {3, 3, 2, 1, 3, 1};
        for (int i = 0; i < 6; i++) {
            // The server lists newest first, so get(5 - i) is the i-th oldest. The types, oldest
            // first, are: device text 3, app text 3, photo 2, app voice 1, "ok" 3, device voice 1.
            assertEquals(types[i], server.get(5 - i).getAsJsonObject().get("Type").getAsInt());
        }

        // Play the device's voice: it is downloaded, played and marked read.
        ChatBean voice = chat.chatList.get(5);
        String clip = FilePaths.recordFileDir + "Voice_" + voice.MessageId + ".amr";
        // The app downloads the clip to Voice_<MessageId>.amr, so the 3000 ms media info is
        // registered for that path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(3000, 0));
        final ChatAdapter.VoiceMessageHolder holder = (ChatAdapter.VoiceMessageHolder) row(chat.recyclerView, 5);
        assertEquals(View.VISIBLE, holder.unreadView.getVisibility());
        play(chat, holder);
        assertEquals(View.GONE, holder.unreadView.getVisibility());
        assertTrue(new File(clip).length() == AMR.length);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                try {
                    // Index 0 on the server is the newest message, this voice. A failing request
                    // counts as not read yet.
                    return serverDialog().get(0).getAsJsonObject().get("IsRead").getAsBoolean();
                } catch (Exception e) {
                    return false;
                }
            }
        });

        // Selection mode deletes the ticked message; clear empties the chat.
        TestSupport.click(chat.btnRight);
        TestSupport.click(((ChatAdapter.TextMessageHolder) row(chat.recyclerView, 0)).checkBox);
        TestSupport.click(chat.btnRight);
        TestSupport.click(CommandTest.dialog(chat, "Del Chats").findViewById(R.id.sure));
        waitForRows(chat, 5);
        assertEquals(5, serverDialog().size());
        // btnRight enters selection mode again, where btnClear is offered.
        TestSupport.click(chat.btnRight);
        TestSupport.click(chat.btnClear);
        TestSupport.click(CommandTest.dialog(chat, "clear Chats").findViewById(R.id.sure));
        waitForRows(chat, 0);
        assertEquals(0, serverDialog().size());
    }

    @Test
    public void historyFindsTheMessagesOfADateRangeAndDeletesASelectedOne() throws Exception {
        Chat chat = openChat("\"Text\":\"one\"", "\"Text\":\"two\"");
        TestSupport.click(chat.findViewById(R.id.btn_left));
        final ChatRecord record = Robolectric.buildActivity(ChatRecord.class, TestSupport.nextStarted(chat)).setup().get();
        // Both messages were reported today, so a query for yesterday alone finds none and ends
        // with the no_more toast.
        String yesterday = DateUtils.addDaysToString(null, -1);
        record.editText_StartDate.setText(yesterday);
        record.editText_EndDate.setText(yesterday);
        TestSupport.click(record.findViewById(R.id.tvQuery));
        TestSupport.waitFor(toast(record.getString(R.string.no_more)));
        assertEquals(0, record.chats.size());

        // Clears the earlier no_more toast; otherwise the next wait would match it at once.
        ShadowToast.reset();
        record.editText_StartDate.setText(DateUtils.nowDate());
        record.editText_EndDate.setText(DateUtils.nowDate());
        TestSupport.click(record.findViewById(R.id.tvQuery));
        TestSupport.waitFor(toast(record.getString(R.string.no_more)));
        // Both device texts are found, oldest first.
        assertEquals(2, record.chats.size());
        assertEquals("one", ((ChatAdapter.TextMessageHolder) row(record.recyclerView, 0)).contentView.getText().toString());

        TestSupport.click(record.findViewById(R.id.btn_right));
        TestSupport.click(((ChatAdapter.TextMessageHolder) row(record.recyclerView, 0)).checkBox);
        TestSupport.click(record.findViewById(R.id.btn_right));
        TestSupport.click(CommandTest.dialog(record, "Del Chats").findViewById(R.id.sure));
        TestSupport.waitFor(toast(record.getString(R.string.del_ok)));
        assertEquals(1, record.chats.size());
        assertEquals("two", record.chats.get(0).Content);
        assertEquals(1, serverDialog().size());
    }

    @Test
    public void aChatPhotoOpensFullScreen() throws Exception {
        Chat chat = openChat("\"Photo\":\"" + jpegBase64() + "\"");
        TestSupport.click(((ChatAdapter.ImageMessageHolder) row(chat.recyclerView, 0)).contentImageView);
        final BrowseImage browse = Robolectric.buildActivity(BrowseImage.class, TestSupport.nextStarted(chat)).setup().get();
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // wide like the 30x20 photo, not square like the error picture
                return browse.biViewpager.getDrawable() instanceof BitmapDrawable
                        && browse.biViewpager.getDrawable().getIntrinsicWidth() > browse.biViewpager.getDrawable().getIntrinsicHeight();
            }
        });
    }

    @Test
    public void aClipThatEndsAfterAScrollPlaysNoRowThatShowsAnotherMessage() throws Exception {
        // A device voice part with a 3 s Length; 2 come before Chat opens and 14 more follow
        // through the poll, 16 in all.
        String voice = "\"Voice\":\"" + Base64.getEncoder().encodeToString(AMR) + "\",\"Length\":3";
        final Chat chat = openChat(voice, voice);
        for (int i = 0; i < 14; i++) {
            deviceSays(voice);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitForRows(chat, 16);
        for (ChatBean bean : chat.chatList) {
            // Each of the 16 clips gets 3000 ms of media info at the path the app downloads to.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FilePaths.recordFileDir + "Voice_" + bean.MessageId + ".amr"),
                    new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        // Starts the oldest clip, in row 0.
        play(chat, (ChatAdapter.VoiceMessageHolder) row(chat.recyclerView, 0));

        // The rows are scrolled away and their holders show newer messages when the clip ends: the
        // next clip may play, but no newer one.
        for (int i = 0; i < 40; i++) {
            chat.recyclerView.scrollBy(0, 100);
        }
        // Four seconds outlast the 3 s clip, so its completion runs after the scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Rows 0 and 1 may be read, since the first clip and the next may play; every message from
        // index 2 on stays unread.
        for (int i = 2; i < 16; i++) {
            assertFalse(chat.chatList.get(i).IsRead);
        }
    }

    @Test
    public void aPageThatFailsEndsItsOwnPull() throws Exception {
        final Chat chat = openChat("\"Text\":\"hello\"");
        // Without its message endpoint the stand-in answers each page request with 404.
        TrackerServer server = TestServer.start();
        Field field = TrackerServer.class.getDeclaredField("apis");
        field.setAccessible(true);
        Map<String, Object> apis = (Map<String, Object>) field.get(server);
        Object messageApi;
        synchronized (server.store()) {
            messageApi = apis.remove("Message");
        }
        try {
            // autoRefresh starts the refresh, which is checked as running before waiting for the
            // failed page to end it.
            chat.srLayout.autoRefresh();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(chat.srLayout.isRefreshing());
            TestSupport.waitFor(new TestSupport.Condition() {
                @Override
                public boolean holds() {
                    return !chat.srLayout.isRefreshing();
                }
            });
            // An upward pull starts a load-more, which must end too even though its request fails.
            AlarmTest.pull(chat.srLayout, -400);
            assertTrue(chat.srLayout.isLoading());
            TestSupport.waitFor(new TestSupport.Condition() {
                @Override
                public boolean holds() {
                    return !chat.srLayout.isLoading();
                }
            });
        } finally {
            // Restored in finally, because the server is shared by every later test in the JVM.
            synchronized (server.store()) {
                apis.put("Message", messageApi);
            }
        }
    }

    @Test
    public void anEmptyTextIsNotSentAndTheCommandButtonsShowTheReplyOrItsAbsence() throws Exception {
        Chat chat = openChat("\"Text\":\"hello\"");
        // Text of only spaces; the size checks at the end show that nothing was sent.
        chat.etText.setText("   ");
        chat.etText.onEditorAction(EditorInfo.IME_ACTION_SEND);

        // The back command is a form: the text goes to the device, and its reply is shown.
        TestSupport.click(chat.btnRecordB);
        View form = CommandTest.dialog(chat, "Text message");
        CommandTest.editText(form).setText("hi");
        TestSupport.click(form.findViewById(R.id.sure));
        // Gives the device's answer, so the command's poll finds "TEXT OK" and shows it as a
        // toast.
        CommandTest.reply(imei, "TEXT OK");
        TestSupport.waitLong(toast("TEXT OK"));
        // Its poll runs on for 2 s; the polls of one model share their counter, so the next starts after it.
        Thread.sleep(3000);

        // The device never answers the front command: after three polls the app gives up.
        TestSupport.click(chat.btnRecordA);
        TestSupport.click(CommandTest.dialog(chat, "Locate now").findViewById(R.id.sure));
        TestSupport.waitLong(toast(chat.getString(R.string.network_connect_error)));
        // The command buttons' row stays visible after the failed command.
        assertEquals(View.VISIBLE, chat.llBtnRecord.getVisibility());
        assertEquals(1, chat.chatList.size());
        // The server still holds only the device's "hello": neither the blank text nor the
        // commands added a dialog entry.
        assertEquals(1, serverDialog().size());
    }
}
