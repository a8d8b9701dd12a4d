/*
 * Drives the service-payment and voice-recharge screens against the test server's pay service, in
 * Robolectric. openMain registers one device whose IMEI parity selects the device model, reports
 * it to the server with optional extra fields, logs in and returns Main. Each test then walks from
 * Main to a pay screen by building each started activity from the intent the previous screen
 * recorded. packages waits for a screen to show this device's serial number and rows, then reads
 * the row titles, so it relies on the imei field set by openMain.
 */
package com.yw.hansong.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yw.hansong.R;
import com.yw.hansong.TestServer;
import com.yw.hansong.TestSupport;
import com.yw.hansong.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Set by openMain and read by packages, so openMain must run first in each test.
     */
    String imei;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Stores privacy consent as given, the flag Login's consent dialog sets, so no screen
        // stops on that dialog.
        AppPreferences.getInstance().putBoolean2(AppPreferences.privacyKey, true);
        // Runs before every test so the pay screens built later get package lists from the pay
        // service.
        TestServer.startPay();
    }

    /**
     * Registers an account with one reporting device, of the voice model (service and voice
     * payment) or of the model with service payment only, logs in and opens Main.
     */
    Main openMain(boolean voice, String report) throws Exception {
        // The stand-in gives an IMEI with an even last digit the voice model.
        do {
            imei = TestServer.newImei();
        } while ((imei.charAt(imei.length() - 1) - '0') % 2 == (voice ? 1 : 0));
        String email = TestServer.newEmail();
        TestServer.addDevice(TestServer.register(email, "secret1"), imei, "Car A");
        TestServer.reportPosition(imei, 22.54, 114.05);
        // report is spliced into the JSON object, so it is empty or starts with a comma:
        // ",\"ExpireDate\":\"2020-01-01\"" yields {"IMEI":"<imei>","ExpireDate":"2020-01-01"}.
        TestServer.start().report("{\"IMEI\":\"" + imei + "\"" + report + "}");
        return LoginTest.openMain(email);
    }

    /** Waits for the pay screen's answer from the pay service and returns its package titles. */
    List<String> packages(Activity screen, final TextView sn) throws Exception {
        final RecyclerView list = screen.findViewById(R.id.recyclerView);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Both must hold: the serial number must show this device's IMEI and the list must
                // have laid-out rows before titles are read.
                return imei.equals(sn.getText().toString()) && list.getChildCount() > 0;
            }
        });
        List<String> titles = new ArrayList<>();
        // getChildCount counts only the row views attached to the list, so just the rows on screen
        // are read.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.titleView)).getText().toString());
        }
        return titles;
    }

    @Test
    public void anExpiredDeviceIsPromptedAndPayPlatformOffersItsPackagesUnpaid() throws Exception {
        // A past expiry date makes Main put up the dialog tagged "Pay".
        final Main main = openMain(false, ",\"ExpireDate\":\"2020-01-01\"");
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                Fragment dialog = main.getSupportFragmentManager().findFragmentByTag("Pay");
                // The fragment can be found before its view exists, so the wait also checks
                // getView.
                return dialog != null && dialog.getView() != null;
            }
        });
        View dialog = main.getSupportFragmentManager().findFragmentByTag("Pay").getView();
        ViewGroup message = dialog.findViewById(R.id.container);
        assertEquals("The service of this device has expired.",
                ((TextView) message.getChildAt(message.getChildCount() - 1)).getText().toString());
        TestSupport.click(dialog.findViewById(R.id.btn_bottom_confirm));
        // Robolectric records started intents without launching them, so PayPlatform is built from
        // the intent the dialog's confirm button started.
        final PayPlatform pay = Robolectric.buildActivity(PayPlatform.class, TestSupport.nextStarted(main)).setup().get();
        assertEquals(Arrays.asList("1 year", "2 years"), packages(pay, pay.tv_sn));
        assertEquals(pay.getString(R.string.seriviceDate) + "2020-01-01", pay.tv_expired.getText().toString());
        RecyclerView list = pay.findViewById(R.id.recyclerView);
        // Row 1 is the "2 years" package; choosing it sets the amount to 50.
        TestSupport.click(list.getChildAt(1));
        assertEquals(pay.getString(R.string.payment) + ":50", pay.tv_pay.getText().toString());
        // Without the WeChat app nothing is paid, and back reports no change.
        TestSupport.click(pay.btn_pay);
        assertNull(shadowOf(pay).getNextStartedActivity());
        // Clicks each ImageButton in the toolbar, which includes its navigation (back) button.
        for (int i = 0; i < pay.toolbar.getChildCount(); i++) {
            if (pay.toolbar.getChildAt(i) instanceof ImageButton) TestSupport.click(pay.toolbar.getChildAt(i));
        }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
    }

    @Test
    public void paysChooserOpensTheServicePaymentAndTheVoiceRecharge() throws Exception {
        // The voice model, with nothing extra in the report.
        Main main = openMain(true, "");
        DevicesTest.showDevices(main, 1);
        More more = DevicesTest.openMore(main, "Car A");
        // The row is found by its string resource in the device menu.
        DevicesTest.tapRow(more, R.string.molbile_fill);
        Pay pay = Robolectric.buildActivity(Pay.class, TestSupport.nextStarted(more)).setup().get();
        TextView center = pay.findViewById(R.id.tv_pay_center);
        assertEquals("Renew the service", center.getText().toString());
        TestSupport.click(center);
        // Only the class of the started intent is checked; PayPlatform is not built here.
        assertEquals(PayPlatform.class.getName(), TestSupport.nextStarted(pay).getComponent().getClassName());
        TestSupport.click(pay.findViewById(R.id.tv_pay_record));
        PayRecord record = Robolectric.buildActivity(PayRecord.class, TestSupport.nextStarted(pay)).setup().get();
        // PayRecord shows its serial number in tv_sn, so packages works on it as on PayPlatform.
        assertEquals(Arrays.asList("50 voice messages", "100 voice messages"), packages(record, record.tv_sn));
        assertEquals("Voice messages left: 20", record.tv_count.getText().toString());
    }
}
