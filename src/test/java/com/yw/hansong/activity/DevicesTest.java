/*
 * Robolectric tests of managing devices: the devices tab's counts, filters and search; adding
 * devices from a QR picture and from a share code; editing, sharing, supervisors and deletion.
 * openMain registers an account with the named devices, of which only the first two report a
 * position, and logs in; showDevices then opens the devices tab and waits for its reload. Helpers
 * walk from a row's More button to a More row, to an input dialog or to DeviceInfo, and outcomes
 * are checked in the views, the App device cache, toasts and direct TestServer posts. The fields
 * loginId, email and main are set by openMain and read by the tests and helpers.
 */
package com.yw.hansong.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yw.hansong.R;
import com.yw.hansong.TestServer;
import com.yw.hansong.TestSupport;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.MoreBean;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    /**
     * Set by openMain and used to post Device/Share and supervisor requests to TestServer
     * directly.
     */
    String loginId;
    String email;
    Main main;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        AppPreferences.getInstance().putBoolean2(AppPreferences.privacyKey, true);
    }

    /** Registers an account with these devices, of which the first two report, logs in and opens Main. */
    Main openMain(String... names) throws Exception {
        email = TestServer.newEmail();
        loginId = TestServer.register(email, "secret1");
        for (int i = 0; i < names.length; i++) {
            String imei = TestServer.newImei();
            TestServer.addDevice(loginId, imei, names[i]);
            // Devices from the third on never report; in
            // listCountsFiltersSearchesAndPicksTheHomeDevice such a device is counted as offline.
            // The first two report 0.05 degrees of latitude apart.
            if (i < 2) TestServer.reportPosition(imei, 22.54 + i * 0.05, 114.05);
        }
        main = LoginTest.openMain(email);
        return main;
    }

    /** Opens the devices tab and waits until its reload has saved the platform's list and shows this many devices. */
    static void showDevices(final Main main, final int count) throws Exception {
        // The id and its cached bean are read before the tab is tapped, so the identity check
        // below can tell that the reload has replaced the bean; the row count alone could already
        // match a list loaded earlier.
        final int id = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        final DeviceBean cached = App.getInstance().getDevice(id);
        TestSupport.click(main.findViewById(R.id.rb_devices));
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // The reload caches new beans for the devices once it has saved them.
                return App.getInstance().getDevice(id) != cached && rowViews(main).size() == count;
            }
        });
    }

    /** The device rows the list shows, by name. */
    List<String> rows() {
        List<String> names = new ArrayList<>();
        for (View row : rowViews(main)) {
            names.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** The list's device rows as its adapter makes them, so also those below the screen's edge. */
    static List<View> rowViews(Main main) {
        ExpandableListView list = main.findViewById(R.id.elv);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<View> rows = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                // Passing null as convertView makes the adapter build a fresh row for every child,
                // across all groups in order.
                rows.add(adapter.getChildView(g, c, false, null, list));
            }
        }
        return rows;
    }

    void waitForRows(final String... names) throws Exception {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Compares ordered lists, so both the filter and the order of the rows must match.
                return rows().equals(Arrays.asList(names));
            }
        });
    }

    String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void listCountsFiltersSearchesAndPicksTheHomeDevice() throws Exception {
        openMain("Car A", "Car B");
        // Added on another phone: the tab's reload brings it.
        TestServer.addDevice(loginId, TestServer.newImei(), "Car C");
        showDevices(main, 3);
        assertEquals("All (3)", text(R.id.rbtnAll));
        assertEquals("Online (2)", text(R.id.rbtnOnline));
        assertEquals("Offline (1)", text(R.id.rbtnOffline));
        TestSupport.click(main.findViewById(R.id.rbtnOnline));
        waitForRows("Car A", "Car B");
        TestSupport.click(main.findViewById(R.id.rbtnOffline));
        waitForRows("Car C");
        TestSupport.click(main.findViewById(R.id.rbtnAll));
        waitForRows("Car A", "Car B", "Car C");

        String shown = App.getInstance().getDevice(AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey)).Name;
        // Picks whichever of the two devices is not the home device, so tapping it must change the
        // selection.
        String other = "Car A".equals(shown) ? "Car B" : "Car A";
        EditText keyword = main.findViewById(R.id.etKeyword);
        // The keyword is typed in lower case, and the test expects it to match the capitalised
        // name.
        keyword.setText(other.toLowerCase());
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForRows(other);
        // Tapping the row's container switches Main to the home tab and makes that device the
        // stored home device.
        TestSupport.click(rowViews(main).get(0).findViewById(R.id.container));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        assertEquals(other, App.getInstance().getDevice(AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey)).Name);
        View home = main.getSupportFragmentManager().findFragmentByTag("App-HomeF").getView();
        assertEquals(other, ((TextView) home.findViewById(R.id.tv_device_name)).getText().toString());
    }

    /** A PNG of the QR code of this text, as a phone's album would hold it. */
    static File qrPicture(String text) throws Exception {
        // A 300 by 300 module matrix is drawn pixel by pixel, black where a module is set and
        // white elsewhere, then written as a PNG to a new temporary file.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void aQrPictureAndAShareCodeAddDevices() throws Exception {
        openMain("Car A");
        showDevices(main, 1);
        // Camera permission is granted first, so the scan icon starts Capture; the test checks
        // that next started intent.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestSupport.click(main.findViewById(R.id.ivScan));
        Intent scan = TestSupport.nextStarted(main);
        Capture capture = Robolectric.buildActivity(Capture.class, scan).setup().get();
        TestSupport.click(capture.findViewById(R.id.gallery));
        Intent pick = TestSupport.nextStarted(capture);
        String imei = TestServer.newImei();
        // The gallery's result is delivered by hand as the picked picture's file URI.
        shadowOf(capture).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qrPicture(imei))));
        Intent add = TestSupport.nextStarted(capture);
        final AddDevice form = Robolectric.buildActivity(AddDevice.class, add).setup().get();
        // The code is submitted at once; without a name the form asks for one.
        assertEquals(imei, form.et_IMEI.getText().toString());
        assertEquals(main.getString(R.string.error_field_required), form.et_device_name.getError().toString());
        form.et_device_name.setText("Scanned car");
        TestSupport.click(form.findViewById(R.id.btnAddDevice));
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return form.isFinishing();
            }
        });
        // Results are passed along by hand between the separately built activities: from the
        // finished form to Capture, then from Capture to Main.
        shadowOf(capture).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertTrue(capture.isFinishing());
        shadowOf(main).receiveResult(scan, shadowOf(capture).getResultCode(), null);
        waitForRows("Car A", "Scanned car");

        // The owner's share code, typed from Tips by an account that has no device yet.
        String code = TestServer.post("Device/Share", "{\"LoginId\":\"" + loginId + "\",\"DeviceId\":"
                + App.getInstance().getDevice(AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey)).DeviceId + "}")
                .get("Message").getAsString();
        String other = TestServer.newEmail();
        TestServer.register(other, "secret2");
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        LoginTest.logIn(login, other, "secret2");
        // This account has no device yet, so login starts Tips.
        Tips tips = Robolectric.buildActivity(Tips.class, TestSupport.nextStarted(login)).setup().get();
        TestSupport.click(tips.findViewById(R.id.btn_add_device));
        Intent typed = TestSupport.nextStarted(tips);
        final AddDevice shareForm = Robolectric.buildActivity(AddDevice.class, typed).setup().get();
        shareForm.et_IMEI.setText(code);
        // The done action on the code field submits the form.
        shareForm.et_IMEI.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return shareForm.isFinishing();
            }
        });
        shadowOf(tips).receiveResult(typed, shadowOf(shareForm).getResultCode(), shadowOf(shareForm).getResultIntent());
        // After the code is added, login goes on to Main, and the local device store holds the
        // shared device under its owner's name.
        assertEquals(Main.class.getName(), TestSupport.nextStarted(login).getComponent().getClassName());
        assertEquals("Car A", App.getInstance().getDeviceDb().getAllDevices().get(0).Name);
    }

    /** Opens More from the more button of the device's row in the devices tab. */
    static More openMore(Main main, String name) throws Exception {
        // Every row with this name has its More button clicked; More is then built from the next
        // intent Main started.
        for (View row : rowViews(main)) {
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                TestSupport.click(row.findViewById(R.id.ib_more));
            }
        }
        return Robolectric.buildActivity(More.class, TestSupport.nextStarted(main)).setup().get();
    }

    /** Taps More's row with this title, scrolled into view. */
    static void tapRow(More more, int title) {
        for (int i = 0; i < more.items.size(); i++) {
            // Only Normal rows whose title resource equals the given one are matched.
            if (more.items.get(i).Type == MoreBean.Normal && more.items.get(i).tvRes == title) {
                // The position is scrolled to and the looper idled first, because
                // findViewHolderForAdapterPosition returns null for a row that is not laid out.
                more.recyclerView.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                TestSupport.click(more.recyclerView.findViewHolderForAdapterPosition(i).itemView);
                return;
            }
        }
        // Reached only when no Normal row has this title.
        fail("no row " + more.getString(title));
    }

    /** Types the value into the input dialog shown under this tag and confirms it. */
    static void confirmInput(AppCompatActivity activity, String tag, String value) {
        View dialog = activity.getSupportFragmentManager().findFragmentByTag(tag).getView();
        ViewGroup fields = dialog.findViewById(R.id.container);
        ((EditText) fields.getChildAt(fields.getChildCount() - 1)).setText(value);
        TestSupport.click(dialog.findViewById(R.id.btConfirm));
    }

    /** Opens DeviceInfo through More's Edit row for the only device. */
    DeviceInfo openDeviceInfo() throws Exception {
        openMain("Car A");
        showDevices(main, 1);
        More more = openMore(main, "Car A");
        tapRow(more, R.string.edit);
        // The intent that the Edit row made More start opens DeviceInfo, which is then waited on
        // until loaded.
        return loaded(Robolectric.buildActivity(DeviceInfo.class, TestSupport.nextStarted(more)).setup().get());
    }

    /** DeviceInfo is ready once the platform's answer has filled its name row. */
    static DeviceInfo loaded(final DeviceInfo info) throws Exception {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return info.tvName.getText().length() > 0;
            }
        });
        return info;
    }

    @Test
    public void renameAndRemarkAreSavedAndShownInTheirRows() throws Exception {
        DeviceInfo info = openDeviceInfo();
        final int id = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        TestSupport.click(info.findViewById(R.id.ll_name));
        // The input dialogs are tagged with their prompt strings.
        confirmInput(info, info.getString(R.string.input_device_name), "Renamed car");
        TestSupport.click(info.findViewById(R.id.ll_remark));
        confirmInput(info, info.getString(R.string.input_device_remark), "Blue car");
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Both values must be saved in the App cache before DeviceInfo is built again.
                return "Blue car".equals(App.getInstance().getDevice(id).Remark)
                        && "Renamed car".equals(App.getInstance().getDevice(id).Name);
            }
        });
        // Opened again, each row shows the platform's value: the voice row the unused count.
        DeviceInfo again = loaded(Robolectric.buildActivity(DeviceInfo.class, info.getIntent()).setup().get());
        assertEquals("Renamed car", again.tvName.getText().toString());
        assertEquals("Blue car", again.tvRemark.getText().toString());
        // "20" is the unused voice count the platform returns for the device.
        assertEquals("20", again.tvTapeSurplus.getText().toString());
        // The new name reaches the home tab and the list.
        View home = main.getSupportFragmentManager().findFragmentByTag("App-HomeF").getView();
        assertEquals("Renamed car", ((TextView) home.findViewById(R.id.tv_device_name)).getText().toString());
        waitForRows("Renamed car");
    }

    @Test
    public void shareShowsTheCodeAndItsQr() throws Exception {
        DeviceInfo info = openDeviceInfo();
        TestSupport.click(info.findViewById(R.id.btn_share));
        final ShareDevice share = Robolectric.buildActivity(ShareDevice.class, TestSupport.nextStarted(info)).setup().get();
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Waits for the eight-character share code and for the QR image to be set.
                return share.tvQRCode.getText().length() == 8 && share.ivQRCode.getDrawable() != null;
            }
        });
        String code = share.tvQRCode.getText().toString();
        assertEquals(code, TestServer.post("Device/Share", "{\"LoginId\":\"" + loginId + "\",\"DeviceId\":"
                + AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey) + "}").get("Message").getAsString());
        Bitmap qr = ((BitmapDrawable) share.ivQRCode.getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row, which RGBLuminanceSource reads for
        // decoding.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(code, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        TestSupport.click(share.findViewById(R.id.btn_share));
        // The share button starts a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, TestSupport.nextStarted(share).getAction());
    }

    @Test
    public void aSupervisorIsListedAndRemoved() throws Exception {
        openMain("Car A");
        int id = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        String code = TestServer.post("Device/Share", "{\"LoginId\":\"" + loginId + "\",\"DeviceId\":" + id + "}")
                .get("Message").getAsString();
        String watcher = TestServer.newEmail();
        // The watcher's account joins with the owner's code through the platform, before the
        // devices tab is opened.
        TestServer.post("Device/AddShare", "{\"LoginId\":\"" + TestServer.register(watcher, "secret2") + "\",\"Share\":\"" + code + "\"}");
        showDevices(main, 1);
        More more = openMore(main, "Car A");
        tapRow(more, R.string.supervisor);
        final Supervisor supervisor = Robolectric.buildActivity(Supervisor.class, TestSupport.nextStarted(more)).setup().get();
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return supervisor.recyclerView.getChildCount() == 1;
            }
        });
        View row = supervisor.recyclerView.getChildAt(0);
        assertEquals(watcher, ((TextView) row.findViewById(R.id.tv_email)).getText().toString());
        // The detail button shows the "DelSupervisor" dialog, whose confirm button removes the
        // supervisor.
        TestSupport.click(row.findViewById(R.id.ibtn_detail));
        TestSupport.click(supervisor.getSupportFragmentManager().findFragmentByTag("DelSupervisor").getView()
                .findViewById(R.id.btn_bottom_confirm));
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return supervisor.recyclerView.getChildCount() == 0;
            }
        });
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
        // The platform's own list confirms the removal, beyond the screen's empty list.
        assertEquals(0, TestServer.post("Device/SupervisorList", "{\"LoginId\":\"" + loginId + "\",\"DeviceId\":" + id + "}")
                .getAsJsonArray("List").size());
    }

    @Test
    public void deleteAsksThePasswordThenTheDeviceLeavesTheHomeTabAndTheList() throws Exception {
        openMain("Car A", "Car B");
        showDevices(main, 2);
        // The home device is the one deleted, so the home tab must move to the other device.
        String shown = App.getInstance().getDevice(AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey)).Name;
        final String other = "Car A".equals(shown) ? "Car B" : "Car A";
        final More more = openMore(main, shown);
        tapRow(more, R.string.delete);
        // A wrong password only shows a toast and leaves More open, which the next assertion
        // checks.
        confirmInput(more, "DelDevice", "wrong");
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return "Wrong password".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(more.isFinishing());
        tapRow(more, R.string.delete);
        // The account's real password deletes the device and closes More.
        confirmInput(more, "DelDevice", "secret1");
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return more.isFinishing();
            }
        });
        assertEquals(more.getString(R.string.delete_success), ShadowToast.getTextOfLatestToast());
        waitForRows(other);
        // The home tab's header must switch to the remaining device once the deletion has been
        // handled.
        final TextView header = main.getSupportFragmentManager().findFragmentByTag("App-HomeF").getView().findViewById(R.id.tv_device_name);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return other.equals(header.getText().toString());
            }
        });
        assertEquals(other, App.getInstance().getDevice(AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey)).Name);
    }
}
