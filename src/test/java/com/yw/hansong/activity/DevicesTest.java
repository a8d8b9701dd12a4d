package com.yw.hansong.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yw.hansong.R;
import com.yw.hansong.TestServer;
import com.yw.hansong.TestSupport;
import com.yw.hansong.fragment.DevicesGroupF;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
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
            if (i < 2) TestServer.reportPosition(imei, 22.54 + i * 0.05, 114.05);
        }
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        LoginTest.logIn(login, email, "secret1");
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main = Robolectric.buildActivity(Main.class, TestSupport.nextStarted(login)).setup().get();
        return main;
    }

    /** Opens the devices tab and waits until its reload shows this many devices. */
    DevicesGroupF showDevices(final int count) throws Exception {
        TestSupport.click(main.findViewById(R.id.rb_devices));
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return rows().size() == count;
            }
        });
        return (DevicesGroupF) main.getSupportFragmentManager().findFragmentByTag("App-DevicesGroupF");
    }

    /** The device rows the list shows, by name. */
    List<String> rows() {
        List<String> names = new ArrayList<>();
        for (View row : rowViews()) {
            names.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** The list's device rows as its adapter makes them, so also those below the screen's edge. */
    List<View> rowViews() {
        ExpandableListView list = main.findViewById(R.id.elv);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<View> rows = new ArrayList<>();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                rows.add(adapter.getChildView(g, c, false, null, list));
            }
        }
        return rows;
    }

    void waitForRows(final String... names) throws Exception {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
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
        // Added on another phone: only the tab's reload brings it, so the list is settled then.
        TestServer.addDevice(loginId, TestServer.newImei(), "Car C");
        showDevices(3);
        assertEquals("All (3)", text(R.id.rbtnAll));
        assertEquals("Online (2)", text(R.id.rbtnOnline));
        assertEquals("Offline (1)", text(R.id.rbtnOffline));
        TestSupport.click(main.findViewById(R.id.rbtnOnline));
        waitForRows("Car A", "Car B");
        TestSupport.click(main.findViewById(R.id.rbtnOffline));
        waitForRows("Car C");
        // A Device/GroupList answer leaves the groups without devices until the db refill has
        // run: a filter tapped then shows none, and the refill brings them back.
        App.getInstance().deviceGroups.get(0).Devices = null;
        TestSupport.click(main.findViewById(R.id.rbtnAll));
        waitForRows();
        TestSupport.click(main.findViewById(R.id.ivRefresh));
        waitForRows("Car A", "Car B", "Car C");

        String shown = App.getInstance().getDevice(AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey)).Name;
        String other = "Car A".equals(shown) ? "Car B" : "Car A";
        EditText keyword = main.findViewById(R.id.etKeyword);
        keyword.setText(other.toLowerCase());
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForRows(other);
        TestSupport.click(rowViews().get(0).findViewById(R.id.container));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        assertEquals(other, App.getInstance().getDevice(AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey)).Name);
        View home = main.getSupportFragmentManager().findFragmentByTag("App-HomeF").getView();
        assertEquals(other, ((TextView) home.findViewById(R.id.tv_device_name)).getText().toString());
    }

    /** A PNG of the QR code of this text, as a phone's album would hold it. */
    static File qrPicture(String text) throws Exception {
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
        showDevices(1);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TestSupport.click(main.findViewById(R.id.ivScan));
        Intent scan = TestSupport.nextStarted(main);
        Capture capture = Robolectric.buildActivity(Capture.class, scan).setup().get();
        TestSupport.click(capture.findViewById(R.id.gallery));
        Intent pick = TestSupport.nextStarted(capture);
        String imei = TestServer.newImei();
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
        Tips tips = Robolectric.buildActivity(Tips.class, TestSupport.nextStarted(login)).setup().get();
        TestSupport.click(tips.findViewById(R.id.btn_add_device));
        Intent typed = TestSupport.nextStarted(tips);
        final AddDevice shareForm = Robolectric.buildActivity(AddDevice.class, typed).setup().get();
        shareForm.et_IMEI.setText(code);
        shareForm.et_IMEI.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return shareForm.isFinishing();
            }
        });
        shadowOf(tips).receiveResult(typed, shadowOf(shareForm).getResultCode(), shadowOf(shareForm).getResultIntent());
        assertEquals(Main.class.getName(), TestSupport.nextStarted(login).getComponent().getClassName());
        assertEquals("Car A", App.getInstance().getDeviceDb().getAllDevices().get(0).Name);
    }
}
