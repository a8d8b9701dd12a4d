/*
 * Tests the group (crowd) screens against TestServer. family builds two accounts, each with one
 * device at a reported position. The owner then creates "Family", the member joins with the
 * owner's share text, and devices are shared if asked. Each test logs in, walks Group,
 * GroupMonitor, GroupInfo and their sub-screens by building every next activity from the intent
 * the previous one started, then compares the screen with the server's JSON, read back through
 * crowd and serverCrowd. The fields set by family are read by later helpers, so family has to run
 * before crowd, shareDevice or serverCrowd. Dialogs are found by fragment tag after the main
 * looper has idled.
 */
package com.yw.hansong.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.yw.hansong.R;
import com.yw.hansong.TestServer;
import com.yw.hansong.TestSupport;
import com.yw.hansong.maps.bmap.BaiduMapController;
import com.yw.hansong.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GroupTest {
    /**
     * These fields are filled by family; createWithANameAndAnAvatar sets only the owner's pair
     * itself.
     */
    String ownerEmail, ownerLogin, memberEmail, memberLogin;
    /**
     * crowdId is 0 until family stores the created group's id, and every crowd request carries it.
     */
    int crowdId;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.useFirstTestsStorage();
        AppPreferences.getInstance().putBoolean2(AppPreferences.privacyKey, true);
    }

    /** An account with one device at a reported position; returns its LoginId. */
    private static String account(String email, String device, double lat, double lng) throws Exception {
        // Every account shares the password "secret1", which is also the correct password for
        // deleting a group later.
        String loginId = TestServer.register(email, "secret1");
        String imei = TestServer.newImei();
        TestServer.addDevice(loginId, imei, device);
        TestServer.reportPosition(imei, lat, lng);
        return loginId;
    }

    private JsonObject crowd(String loginId, String name) throws Exception {
        // Builds the JSON body by concatenation, and name picks the endpoint: for example,
        // crowd(ownerLogin, "Share") posts the owner's LoginId and the current crowdId to
        // "Crowd/Share".
        return TestServer.post("Crowd/" + name, "{\"LoginId\":\"" + loginId + "\",\"CrowdId\":" + crowdId + "}");
    }

    /** The owner's group "Family", the member joined by its share text, devices shared as asked. */
    private void family(boolean ownerShares, boolean memberShares) throws Exception {
        ownerEmail = TestServer.newEmail();
        memberEmail = TestServer.newEmail();
        ownerLogin = account(ownerEmail, "Car A", 22.5431, 114.0579);
        memberLogin = account(memberEmail, "Car B", 22.6000, 114.1000);
        // Posting Update with CrowdId 0 answers with the new group under "Crowd", and its CrowdId
        // is kept for all later requests.
        crowdId = TestServer.post("Crowd/Update", "{\"LoginId\":\"" + ownerLogin + "\",\"CrowdId\":0,\"Name\":\"Family\"}")
                .getAsJsonObject("Crowd").get("CrowdId").getAsInt();
        // The Message from the Share endpoint is the text the member joins with; the QR code test
        // checks that the same text is encoded.
        TestServer.start().joinCrowd(memberEmail, crowd(ownerLogin, "Share").get("Message").getAsString());
        if (ownerShares) shareDevice(ownerLogin);
        if (memberShares) shareDevice(memberLogin);
    }

    private void shareDevice(String loginId) throws Exception {
        // Takes the first device in the account's list, which is its only device because account
        // adds exactly one.
        int deviceId = TestServer.post("Device/List", "{\"LoginId\":\"" + loginId + "\"}").getAsJsonArray("List")
                .get(0).getAsJsonObject().get("DeviceId").getAsInt();
        // Status 1 is what the add flow also stores for a visible device; the hide-position test
        // later expects 0.
        TestServer.post("Crowd/AddDevice", "{\"LoginId\":\"" + loginId + "\",\"CrowdId\":" + crowdId
                + ",\"DeviceId\":" + deviceId + ",\"Name\":\"\",\"Status\":1}");
    }

    /** The stand-in's view of the group, or null when the account is not in it. */
    private JsonObject serverCrowd(String loginId) throws Exception {
        // Scans the account's groups for crowdId; a null result means the account no longer sees
        // the group, after a delete, a leave or a removal.
        for (JsonElement c : crowd(loginId, "List").getAsJsonArray("List")) {
            if (c.getAsJsonObject().get("CrowdId").getAsInt() == crowdId) return c.getAsJsonObject();
        }
        return null;
    }

    /** Logs in, taps Main's Groups button and waits for the group list. */
    private static Group openGroups(String email, final int rows) throws Exception {
        Main main = LoginTest.openMain(email);
        TestSupport.click(main.findViewById(R.id.btn_groups));
        final Group group = Robolectric.buildActivity(Group.class, TestSupport.nextStarted(main)).setup().get();
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // The wait counts laid-out rows, so passing 0 waits for an empty list, as for a
                // new account with no groups.
                return group.recyclerView.getChildCount() == rows;
            }
        });
        return group;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent intent = TestSupport.nextStarted(from);
        // Checking the target class first turns a wrong navigation into a clear class-name
        // mismatch instead of a failure inside another screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Groups -> the group's row -> its map -> the toolbar's info button. */
    private static GroupInfo openInfo(String email) throws Exception {
        Group group = openGroups(email, 1);
        TestSupport.click(group.recyclerView.getChildAt(0));
        GroupMonitor monitor = next(group, GroupMonitor.class);
        // The monitor's btn_back tap is what starts GroupInfo, as the class check in next
        // confirms.
        TestSupport.click(monitor.findViewById(R.id.btn_back));
        return next(monitor, GroupInfo.class);
    }

    private static View dialog(AppCompatActivity activity, String tag) {
        // Idling lets pending fragment transactions commit; without it the tag lookup returns
        // null, and the getView call then throws.
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    /** Types into a MultiInputDialog's field and confirms. */
    private static void enter(AppCompatActivity activity, String tag, String text) {
        View view = dialog(activity, tag);
        ((EditText) ((ViewGroup) view.findViewById(R.id.container)).getChildAt(0)).setText(text);
        TestSupport.click(view.findViewById(R.id.btConfirm));
    }

    private static void waitForToast(final String text) throws InterruptedException {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Only the latest toast is compared, so an earlier toast with the same text does
                // not satisfy the wait once another toast has followed.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void groupMapShowsTheMembersDevices() throws Exception {
        family(true, true);
        Group group = openGroups(ownerEmail, 1);
        View row = group.recyclerView.getChildAt(0);
        assertEquals("Family", ((TextView) row.findViewById(R.id.tv_crowd_name)).getText().toString());
        // Owner and member make two members.
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_member_count)).getText().toString());
        TestSupport.click(row);
        final GroupMonitor monitor = next(group, GroupMonitor.class);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Both accounts share a device, so at least two overlays are awaited before the
                // markers are read.
                return ((BaiduMapController) monitor.mapController).baiduMap.getOverlays().size() >= 2;
            }
        });
        // The owner's device and the member's, each where it reported.
        int owners = 0, members = 0;
        for (Overlay overlay : ((BaiduMapController) monitor.mapController).baiduMap.getOverlays()) {
            double lat = ((Marker) overlay).getPosition().latitude;
            // The two reported latitudes are 0.0569 apart, so each 0.02 window matches only its
            // own device; a marker at 22.5431 counts toward owners alone.
            if (Math.abs(lat - 22.5431) < 0.02) owners++;
            if (Math.abs(lat - 22.6000) < 0.02) members++;
        }
        assertEquals(1, owners);
        assertEquals(1, members);
    }

    @Test
    public void steppingThroughAGroupWithoutDevicesMovesNothing() throws Exception {
        family(false, false);
        Group group = openGroups(ownerEmail, 1);
        TestSupport.click(group.recyclerView.getChildAt(0));
        GroupMonitor monitor = next(group, GroupMonitor.class);
        // No device is shared, so the monitor loads with nothing to show, and settle lets that
        // load end before the controls are pressed.
        TestSupport.settle();
        TestSupport.click(monitor.findViewById(R.id.btn_input));
        TestSupport.click(monitor.findViewById(R.id.btn_pause));
        // Pressing btn_input and then btn_pause must still leave the map without any overlay.
        assertTrue(((BaiduMapController) monitor.mapController).baiduMap.getOverlays().isEmpty());
    }

    @Test
    public void createWithANameAndAnAvatar() throws Exception {
        ownerEmail = TestServer.newEmail();
        ownerLogin = account(ownerEmail, "Car A", 22.5431, 114.0579);
        // The new account owns no group, so the list is awaited empty.
        final Group group = openGroups(ownerEmail, 0);
        TestSupport.click(group.findViewById(R.id.btn_add_crowd));
        // The add button opens a popup list, and the item at position 1 starts GroupCreate.
        LoginTest.findList(shadowOf(group.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 0);
        Intent createIntent = TestSupport.nextStarted(group);
        final GroupCreate create = Robolectric.buildActivity(GroupCreate.class, createIntent).setup().get();

        TestSupport.click(create.findViewById(R.id.btn_next));
        // Next with an empty name only shows this toast, and no group is created.
        waitForToast(create.getString(R.string.group_name_can_not_be_null));

        // The avatar: a picture from the gallery, cropped by a crop app.
        ComponentName cropper = new ComponentName("com.example.crop", "com.example.crop.Crop");
        ShadowPackageManager packages = shadowOf(create.getPackageManager());
        packages.addActivityIfNotPresent(cropper);
        IntentFilter filter = new IntentFilter("com.android.camera.action.CROP");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        // The filter registers a handler for the CROP action on image data, so the crop intent the
        // app builds resolves in the package manager.
        packages.addIntentFilterForActivity(cropper, filter);
        TestSupport.click(create.findViewById(R.id.rela_avatar));
        // The chooser names its two sources.
        assertEquals(create.getString(R.string.camera), ((TextView) dialog(create, "Avatar").findViewById(R.id.btn_a)).getText().toString());
        assertEquals(create.getString(R.string.album), ((TextView) dialog(create, "Avatar").findViewById(R.id.btn_b)).getText().toString());
        TestSupport.click(dialog(create, "Avatar").findViewById(R.id.btn_b));
        // The album button starts a pick intent; its result is then supplied by hand with a
        // gallery content URI.
        Intent pick = TestSupport.nextStarted(create);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = TestSupport.nextStarted(create);
        // The crop app writes the square to its EXTRA_OUTPUT, the file imagePath names.
        assertEquals(new File(create.imagePath).getName(), ((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        Bitmap square = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        square.eraseColor(Color.BLUE);
        try (OutputStream out = new FileOutputStream(create.imagePath)) {
            // A 128x128 PNG written to imagePath stands where the crop app's output would be.
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(create).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // A width of 128 shows the avatar was read from the written file.
        assertEquals(128, ((BitmapDrawable) create.ivAvatar.getDrawable()).getBitmap().getWidth());

        TestSupport.click(create.findViewById(R.id.rela_name));
        // The name dialog's fragment tag is the warning_nickname string.
        enter(create, create.getString(R.string.warning_nickname), "Trip");
        TestSupport.click(create.findViewById(R.id.btn_next));
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return create.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // The create result is delivered to the list by hand, with no data, and the list is then
        // expected to show the new group.
        shadowOf(group).receiveResult(createIntent, Activity.RESULT_OK, null);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return group.recyclerView.getChildCount() == 1;
            }
        });
        assertEquals("Trip", ((TextView) group.recyclerView.getChildAt(0).findViewById(R.id.tv_crowd_name)).getText().toString());
        JsonObject made = crowd(ownerLogin, "List").getAsJsonArray("List").get(0).getAsJsonObject();
        assertEquals("Trip", made.get("Name").getAsString());
        // The server keeps a non-empty avatar value, so the picture was uploaded along with the
        // name.
        assertFalse(made.get("Avatar").getAsString().isEmpty());
    }

    @Test
    public void renameThenDeleteAsTheOwnerWithThePassword() throws Exception {
        family(false, false);
        final GroupInfo info = openInfo(ownerEmail);
        // The owner sees the share row, and the button reads as delete, not quit.
        assertEquals(View.VISIBLE, info.findViewById(R.id.rela_share).getVisibility());
        assertEquals(info.getString(R.string.del_group), info.btnDel.getText().toString());

        TestSupport.click(info.findViewById(R.id.rela_name));
        // The rename dialog is tagged with the txt_group_name string.
        enter(info, info.getString(R.string.txt_group_name), "Trip");
        waitForToast(info.getString(R.string.txt_success));
        assertEquals("Trip", serverCrowd(ownerLogin).get("Name").getAsString());

        TestSupport.click(info.btnDel);
        enter(info, "DelGroup", "wrong");
        // A wrong password only shows the server's message, and the screen stays open.
        waitForToast("Wrong password");
        assertFalse(info.isFinishing());
        TestSupport.click(info.btnDel);
        // "secret1" is the password account registered.
        enter(info, "DelGroup", "secret1");
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return info.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        assertEquals(info.getString(R.string.txt_del_success), ShadowToast.getTextOfLatestToast());
        // The member no longer finds the group, so deleting it removes it for every account.
        assertNull(serverCrowd(memberLogin));
    }

    @Test
    public void aMemberCanOnlyLeave() throws Exception {
        family(true, false);
        final GroupInfo info = openInfo(memberEmail);
        // A member gets no share row and a quit button.
        assertEquals(View.GONE, info.findViewById(R.id.rela_share).getVisibility());
        assertEquals(info.getString(R.string.quit_group), info.btnDel.getText().toString());
        TestSupport.click(info.findViewById(R.id.rela_name));
        // Tapping the name row opens no rename dialog for a member.
        assertNull(info.getSupportFragmentManager().findFragmentByTag(info.getString(R.string.txt_group_name)));

        // The member list takes no long-press from a member.
        TestSupport.click(info.findViewById(R.id.rela_group_num));
        GroupMembers members = next(info, GroupMembers.class);
        ExpandableListView list = members.lv;
        // Owner and member make two rows.
        assertEquals(2, list.getCount());
        list.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(members.getSupportFragmentManager().findFragmentByTag("DelUser"));

        TestSupport.click(info.btnDel);
        // Leaving asks only for confirmation, with no password field.
        TestSupport.click(dialog(info, "DelGroup").findViewById(R.id.btn_bottom_confirm));
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return info.isFinishing();
            }
        });
        assertNull(serverCrowd(memberLogin));
        // The owner stays as the only CrowdUser.
        assertEquals(1, serverCrowd(ownerLogin).getAsJsonArray("CrowdUser").size());
    }

    @Test
    public void addRenameAndRemoveAGroupDevice() throws Exception {
        family(false, false);
        GroupInfo info = openInfo(ownerEmail);
        TestSupport.click(info.findViewById(R.id.rela_devices));
        Intent devicesIntent = TestSupport.nextStarted(info);
        GroupDevices devices = Robolectric.buildActivity(GroupDevices.class, devicesIntent).setup().get();
        assertEquals(0, devices.recyclerView.getChildCount());
        // With no device shared, the list is empty and the empty picture shows.
        assertEquals(View.VISIBLE, devices.ivEmpty.getVisibility());

        TestSupport.click(devices.findViewById(R.id.tv_share));
        final GroupSelectDevice select = next(devices, GroupSelectDevice.class);
        assertEquals("Car A", ((TextView) select.recyclerView.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        TestSupport.click(select.recyclerView.getChildAt(0).findViewById(R.id.btn_add));
        // The add dialog is confirmed without editing, so the shared entry keeps the device's own
        // name.
        TestSupport.click(dialog(select, "AddDevice").findViewById(R.id.btConfirm));
        waitForToast(select.getString(R.string.device_added));
        JsonObject shared = ownDevice(serverCrowd(ownerLogin));
        assertEquals("Car A", shared.get("Name").getAsString());
        // A newly shared device is stored with Status 1.
        assertEquals(1, shared.get("Status").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());

        // Back on the group's devices: rename it, and tick the box, which hides its position.
        final GroupDevices again = Robolectric.buildActivity(GroupDevices.class, devicesIntent).setup().get();
        final RecyclerView rows = again.recyclerView;
        TestSupport.click(rows.getChildAt(0).findViewById(R.id.btn_add));
        View box = dialog(again, "UpdateDevice");
        CheckBox hide = box.findViewById(R.id.cb);
        assertEquals(again.getString(R.string.lbl_hide_position), hide.getText().toString());
        // The hide-position box starts unticked for a device shared with Status 1.
        assertFalse(hide.isChecked());
        hide.setChecked(true);
        ((EditText) box.findViewById(R.id.et)).setText("Car A1");
        TestSupport.click(box.findViewById(R.id.btConfirm));
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return rows.getChildCount() == 1
                        && "Car A1".equals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
            }
        });
        shared = ownDevice(serverCrowd(ownerLogin));
        assertEquals("Car A1", shared.get("Name").getAsString());
        // Ticking the hide box stores Status 0, and the Monitor list below is then empty, so a
        // hidden device is not returned there.
        assertEquals(0, shared.get("Status").getAsInt());
        assertEquals(0, crowd(ownerLogin, "Monitor").getAsJsonArray("List").size());

        rows.getChildAt(0).performLongClick();
        // The long press opens a DelGroupDevice dialog, and the empty view returns once the
        // removal succeeds.
        TestSupport.click(dialog(again, "DelGroupDevice").findViewById(R.id.btn_bottom_confirm));
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return again.ivEmpty.getVisibility() == View.VISIBLE;
            }
        });
        assertNull(ownDevice(serverCrowd(ownerLogin)));
    }

    private JsonObject ownDevice(JsonObject crowd) {
        // Reads the first CrowdUser's devices, which these tests take to be the owner's entry, and
        // returns null when none are shared.
        JsonArray list = crowd.getAsJsonArray("CrowdUser").get(0).getAsJsonObject().getAsJsonArray("CrowdDevice");
        return list.size() == 0 ? null : list.get(0).getAsJsonObject();
    }

    @Test
    public void theOwnerRemovesAMemberButNotHimself() throws Exception {
        family(false, true);
        GroupInfo info = openInfo(ownerEmail);
        TestSupport.click(info.findViewById(R.id.rela_group_num));
        final GroupMembers members = next(info, GroupMembers.class);
        final ExpandableListView list = members.lv;
        assertEquals(2, list.getCount());
        // The owner's own row offers nothing.
        list.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(members.getSupportFragmentManager().findFragmentByTag("DelUser"));
        // The member's row at index 1 does offer removal.
        list.getChildAt(1).performLongClick();
        TestSupport.click(dialog(members, "DelUser").findViewById(R.id.btn_bottom_confirm));
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return members.lv.getCount() == 1;
            }
        });
        // Removing a member sets RESULT_OK on GroupMembers, and the server keeps only the owner.
        assertEquals(Activity.RESULT_OK, shadowOf(members).getResultCode());
        assertNull(serverCrowd(memberLogin));
        assertEquals(1, serverCrowd(ownerLogin).getAsJsonArray("CrowdUser").size());
    }

    @Test
    public void shareQrCodeHoldsTheGroupsShareText() throws Exception {
        family(false, false);
        GroupInfo info = openInfo(ownerEmail);
        TestSupport.click(info.findViewById(R.id.rela_share));
        final GroupShare share = next(info, GroupShare.class);
        // The spinner shows until the share text's answer puts the QR code in the layout's placeholder picture's place.
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // The spinner hides once the share text has arrived and the QR picture has
                // replaced the layout's placeholder.
                return share.progress.getVisibility() == View.GONE;
            }
        });
        Bitmap qr = ((BitmapDrawable) share.ivQRCode.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing decodes the shown bitmap from its ARGB pixels, so the check uses the actual
        // picture rather than the string the app encoded.
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(crowd(ownerLogin, "Share").get("Message").getAsString(), text);

        TestSupport.click(share.findViewById(R.id.btn_share));
        Intent chooser = TestSupport.nextStarted(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps a send intent whose stream ends in "Group_" plus the id; for example,
        // a crowdId of 5 gives "Group_5.png".
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("Group_" + crowdId + ".png"));
    }
}
