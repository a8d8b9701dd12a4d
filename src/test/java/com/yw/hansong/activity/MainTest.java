/*
 * Robolectric tests of Main's home tab, run on an account with two devices that each have a
 * reported position. openHome sets up that account on TestServer, logs in through
 * LoginTest.openMain, finds HomeF by its "App-HomeF" tag and waits until the device name and both
 * map markers have loaded. The tests then drive the tab's buttons and check the map state, the
 * stored selection under deviceIdKey, App's cached locations and devices, and the intents that get
 * started. markers counts the Marker overlays on the BaiduMapController's map. imeiA and imeiB let
 * a test report a new position after the screen is open.
 */
package com.yw.hansong.activity;

import android.content.Intent;
import android.widget.TextView;

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.yw.hansong.R;
import com.yw.hansong.TestServer;
import com.yw.hansong.TestSupport;
import com.yw.hansong.bean.DeviceBean;
import com.yw.hansong.bean.LocationBean;
import com.yw.hansong.fragment.HomeF;
import com.yw.hansong.maps.LaLn;
import com.yw.hansong.maps.bmap.BNGuideActivity;
import com.yw.hansong.maps.bmap.BaiduMapController;
import com.yw.hansong.utils.App;
import com.yw.hansong.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Set by openHome; homeMapShowsTheDevicesAndFollowsANewPosition later reports a new fix under
     * imeiA.
     */
    String imeiA;
    String imeiB;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        AppPreferences.getInstance().putBoolean2(AppPreferences.privacyKey, true);
    }

    /** Registers an account with two reporting devices, logs in and opens Main's home tab. */
    private HomeF openHome() throws Exception {
        String email = TestServer.newEmail();
        String loginId = TestServer.register(email, "secret1");
        imeiA = TestServer.newImei();
        imeiB = TestServer.newImei();
        TestServer.addDevice(loginId, imeiA, "Car A");
        TestServer.addDevice(loginId, imeiB, "Car B");
        // Both positions are reported before login, at separate points, so the map can show two
        // markers.
        TestServer.reportPosition(imeiA, 22.5431, 114.0579);
        TestServer.reportPosition(imeiB, 22.6000, 114.1000);
        Main main = LoginTest.openMain(email);
        final HomeF home = (HomeF) main.getSupportFragmentManager().findFragmentByTag("App-HomeF");
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Both the name text and the marker count come from server replies, so the wait
                // covers both: a non-empty name and exactly 2 markers.
                return ((TextView) home.getView().findViewById(R.id.tv_device_name)).getText().length() > 0 && markers(home) == 2;
            }
        });
        return home;
    }

    static int markers(HomeF home) {
        int n = 0;
        // Assumes home.mapView is a BaiduMapController; overlays other than Marker are not
        // counted.
        for (Overlay overlay : ((BaiduMapController) home.mapView).baiduMap.getOverlays()) {
            if (overlay instanceof Marker) n++;
        }
        return n;
    }

    @Test
    public void homeMapShowsTheDevicesAndFollowsANewPosition() throws Exception {
        final HomeF home = openHome();
        int id = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        final TextView name = home.getView().findViewById(R.id.tv_device_name);
        assertEquals(App.getInstance().getDevice(id).Name, name.getText().toString());

        BaiduMap map = ((BaiduMapController) home.mapView).baiduMap;
        // The zoom is read before btn_zoom_in so the test can check it grew; btn_satellite then
        // has to leave the map type at 2.
        float zoom = map.getMapStatus().zoom;
        TestSupport.click(home.getView().findViewById(R.id.btn_zoom_in));
        assertTrue(map.getMapStatus().zoom > zoom);
        TestSupport.click(home.getView().findViewById(R.id.btn_satellite));
        assertEquals(2, map.getMapType());
        // A tap on the other device's marker selects it.
        for (Overlay overlay : map.getOverlays()) {
            // Each marker's title holds its device id as a decimal string; with two devices only
            // the unselected one gets clicked, and a non-numeric title would throw
            // NumberFormatException.
            if (overlay instanceof Marker && Integer.parseInt(((Marker) overlay).getTitle()) != id) {
                map.getOnMarkerClickListener().onMarkerClick((Marker) overlay);
            }
        }
        // The click has to move the stored selection to the other device: if the first pick was
        // Car A, the new one must be Car B, and the reverse.
        final String other = App.getInstance().getDevice(AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey)).Name;
        assertEquals("Car A".equals(App.getInstance().getDevice(id).Name) ? "Car B" : "Car A", other);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return other.equals(name.getText().toString());
            }
        });

        // A later fix for device A at 22.55 is reported, and btn_refresh has to fetch it.
        TestServer.reportPosition(imeiA, 22.5500, 114.0600);
        TestSupport.click(home.getView().findViewById(R.id.btn_refresh));
        // idA is the DeviceId of the first row in the device db; the wait compares that device's
        // cached Lat with 22.55, within 0.01.
        final int idA = App.getInstance().getDeviceDb().getAllDevices().get(0).DeviceId;
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                LocationBean location = App.getInstance().getLocation(idA);
                return location != null && Math.abs(location.Lat - 22.55) < 0.01;
            }
        });
    }

    @Test
    public void callDialsTheDevicesSimNumber() throws Exception {
        HomeF home = openHome();
        int id = AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey);
        // The report gives the selected device, looked up by its SerialNumber, a SIM number, which
        // the app only learns when it next loads the device list.
        TestServer.start().report("{\"IMEI\":\"" + App.getInstance().getDevice(id).SerialNumber
                + "\",\"PhoneNumber\":\"13800000001\"}");
        // Counted before the device list reloads; the count checked at the end is 2.
        final int devices = App.getInstance().getDeviceDb().getAllDevices().size();
        // The device list reloads the devices from the platform.
        TestSupport.click(home.getActivity().findViewById(R.id.rb_devices));
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                DeviceBean device = App.getInstance().getDeviceDb().getDevice(
                        AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey));
                return device != null && "13800000001".equals(device.PhoneNumber);
            }
        });
        // The in-memory device map is emptied before btn_call, so the number 13800000001 has to
        // reach the dial intent without that cache.
        App.getInstance().getDeviceMap().clear();
        TestSupport.click(home.getActivity().findViewById(R.id.rb_home));
        TestSupport.click(home.getView().findViewById(R.id.btn_call));
        Intent dial = shadowOf(home.getActivity()).getNextStartedActivity();
        // The call opens the dialer with ACTION_DIAL and a tel: Uri, without calling directly.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
        assertEquals(2, devices);
    }

    @Test
    public void navigateHandsTheDevicesPositionToTheBaiduNavigator() throws Exception {
        HomeF home = openHome();
        // The phone's own position, as its location provider reports a fix.
        App.getInstance().latLng = new LaLn(22.5000, 114.0000);
        // initialized is set along with latLng, so btn_share finds a phone position to route from.
        App.getInstance().initialized = true;
        TestSupport.click(home.getView().findViewById(R.id.btn_share));
        Intent guide = TestSupport.nextStarted(home.getActivity());
        assertEquals(BNGuideActivity.class.getName(), guide.getComponent().getClassName());
        // The navigation target kept on mapController has to match the selected device's cached
        // location, within 1e-6 in both latitude and longitude.
        LaLn target = App.getInstance().mapController.target;
        LocationBean location = App.getInstance().getLocation(AppPreferences.getInstance().getInt(AppPreferences.deviceIdKey));
        assertEquals(location.Lat, target.lat, 1e-6);
        assertEquals(location.Lng, target.lng, 1e-6);
    }

    @Test
    public void panoramaOpensAtTheDevicesPosition() throws Exception {
        HomeF home = openHome();
        TestSupport.click(home.getView().findViewById(R.id.btn_panorama));
        Intent intent = TestSupport.nextStarted(home.getActivity());
        // Panorama is built from the intent HomeF started; its "DeviceID" extra (default -1)
        // selects the location to compare against.
        final Panorama panorama = Robolectric.buildActivity(Panorama.class, intent).setup().get();
        final LocationBean location = App.getInstance().getLocation(intent.getIntExtra("DeviceID", -1));
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                PanoramaView view = panorama.findViewById(R.id.panorama);
                // The panorama position loads later, so the test waits until the view exists and
                // sits within 0.01 degrees of the device's cached latitude and longitude.
                return view != null && Math.abs(view.getPanoramaLatitude() - location.Lat) < 0.01
                        && Math.abs(view.getPanoramaLongitude() - location.Lng) < 0.01;
            }
        });
    }
}
