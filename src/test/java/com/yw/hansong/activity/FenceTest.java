/*
 * Drives the geofence screens under Robolectric: it opens a device's fence list from More, adds
 * fences through FenceEdit and FenceDevices, then checks the list contents and removal by long
 * press. addFence builds each next activity from the intent the previous one started and hands
 * results back by hand. It keeps the list controller paused and stopped while the editor is in
 * front, then restarts it so the list shows the saved fence. rows polls the list's fences field,
 * because loading finishes after the calls that trigger it return.
 */
package com.yw.hansong.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.yw.hansong.R;
import com.yw.hansong.TestSupport;
import com.yw.hansong.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Geofences, from a device's More → Geofences (the my tab's all-fences row is MyTest's). */
@RunWith(RobolectricTestRunner.class)
public class FenceTest {

    @Before
    public void setUp() throws Exception {
        // The shared state is reset first, then the privacy flag is written, so the reset cannot
        // undo the flag.
        TestSupport.reset();
        AppPreferences.getInstance().putBoolean2(AppPreferences.privacyKey, true);
    }

    /** Fence's "+" opens FenceEdit; the fence gets a name, points (polygon) and the device, and is saved. */
    private static void addFence(ActivityController<Fence> list, String name, double[][] polygon) throws Exception {
        TestSupport.click(list.get().findViewById(R.id.btn_right));
        // The "+" tap only records a started intent; FenceEdit exists once it is built from that
        // intent below.
        Intent intent = TestSupport.nextStarted(list.get());
        // Pausing and stopping the list mirrors it going to the background while FenceEdit is
        // shown, and it pairs with the restart at the end of this method.
        list.pause().stop();
        final FenceEdit edit = Robolectric.buildActivity(FenceEdit.class, intent).setup().get();
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // The map clicks below go through the map controller, so the wait covers both the
                // save button appearing and the map reporting ready.
                return edit.findViewById(R.id.btn_right).getVisibility() == View.VISIBLE && edit.mapController.isReady();
            }
        });
        ((EditText) edit.findViewById(R.id.et_fence_name)).setText(name);
        // A null polygon leaves the box unticked and saves the other kind of fence, which the test
        // later calls the circle fence.
        if (polygon != null) {
            TestSupport.click(edit.findViewById(R.id.cb_fence));
            for (double[] point : polygon) {
                // Each point becomes one map tap, in array order; the test expects three taps to
                // be stored as "22.5,114.0|22.52,114.0|22.52,114.03".
                TrackTest.map(edit.mapController).getOnMapClickListener().onMapClick(new LatLng(point[0], point[1]));
            }
        }
        TestSupport.click(edit.findViewById(R.id.btn_add));
        Intent pick = TestSupport.nextStarted(edit);
        // btn_add starts the device picker, which is built from the intent FenceEdit started.
        final FenceDevices devices = Robolectric.buildActivity(FenceDevices.class, pick).setup().get();
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // The picker's rows load asynchronously, so the first row is awaited before its
                // checkbox is tapped.
                return MyTest.row((RecyclerView) devices.findViewById(R.id.recycler_view), 0) != null;
            }
        });
        TestSupport.click(MyTest.row((RecyclerView) devices.findViewById(R.id.recycler_view), 0).findViewById(R.id.cb));
        TestSupport.click(devices.findViewById(R.id.btn_right));
        // Activities built separately are not linked, so the picker's result intent is delivered
        // to FenceEdit here, under the same request intent it started.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, shadowOf(devices).getResultIntent());

        TestSupport.click(edit.findViewById(R.id.btn_right));
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // Saving finishes FenceEdit only after the save completes, so the wait lets the
                // result code be checked afterward.
                return edit.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Restarting the list lets it show the new fence, which rows then waits for.
        list.restart().resume();
    }

    /**
     * The check polls until the list's fences field holds exactly count entries; a count that is
     * never reached fails inside waitFor.
     */
    static void rows(final Fence fence, final int count) throws InterruptedException {
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return fence.fences.size() == count;
            }
        });
    }

    @Test
    public void fencesAddedFromADevicesListAreListedForItAndRemovedFromIt() throws Exception {
        String imei = TrackTest.imei();
        // Gives the device a reported position before Main opens, so the device list has a located
        // device.
        TrackTest.fix(imei, null, 22.5431, 114.0579, 30);
        Main main = (Main) TrackTest.openHome(imei).getActivity();
        DevicesTest.showDevices(main, 1);
        More more = DevicesTest.openMore(main, "Car A");
        DevicesTest.tapRow(more, R.string.alarm_fence);
        // The Fence screen is built from the intent More started when the geofence row was tapped.
        ActivityController<Fence> list = Robolectric.buildActivity(Fence.class, TestSupport.nextStarted(more)).setup();
        final Fence fence = list.get();
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // A visible empty view shows that the first load has finished with no fences.
                return fence.ll_empty.getVisibility() == View.VISIBLE;
            }
        });

        // Home is saved without points, so it takes index 0, and the polygon fence Park follows at
        // index 1.
        addFence(list, "Home", null);
        rows(fence, 1);
        addFence(list, "Park", new double[][] {{22.50, 114.00}, {22.52, 114.00}, {22.52, 114.03}});
        rows(fence, 2);
        assertEquals("Park", fence.fences.get(1).Name);
        assertEquals(1, fence.fences.get(1).ElectricFenceType);
        // Points are stored as "lat,lng" pairs joined by "|", and each number is printed in Java's
        // double form, so 22.50 becomes "22.5" and 114.00 becomes "114.0".
        assertEquals("22.5,114.0|22.52,114.0|22.52,114.03", fence.fences.get(1).Polygon);

        // A long press removes the circle fence from the device; the platform's list keeps the polygon.
        MyTest.row((RecyclerView) fence.findViewById(R.id.recycler_view), 0).performLongClick();
        // The long press opens a dialog tagged "DelFence", and its sure button confirms the
        // removal.
        TestSupport.click(CommandTest.dialog(fence, "DelFence").findViewById(R.id.sure));
        rows(fence, 1);
        // Running the whole lifecycle again makes the list show its contents once more, so the
        // check below reflects what remained after the removal, not just the removed row.
        list.pause().stop().restart().resume();
        TestSupport.settle();
        rows(fence, 1);
        // Only the circle fence at index 0 was removed, so Park moves up to index 0.
        assertEquals("Park", fence.fences.get(0).Name);
    }
}
