/*
 * Checks the mileage and stop reports against a track with known distances and stops. openReport
 * writes GPS fixes on two past days through TrackTest, opens the home map, taps the device's info
 * window to reach More, clicks the named row and builds the report screen from the intent More
 * started. The mileage test reads the chart's columns and axis labels; the stop test reads the
 * stop table, follows the map marker and then picks a range with no fixes.
 */
package com.yw.hansong.activity;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yw.hansong.R;
import com.yw.hansong.TestSupport;
import com.yw.hansong.fragment.HomeF;
import com.yw.hansong.fragment.StopReportF;
import com.yw.hansong.maps.MapController;
import com.yw.hansong.maps.MapFragment;
import com.yw.hansong.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import lecho.lib.hellocharts.model.Column;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mileage and stop reports, from the device menu (More) of the home map's device. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Stores privacy consent as given so Login shows no dialog.
        AppPreferences.getInstance().putBoolean2(AppPreferences.privacyKey, true);
    }

    /**
     * Day -5: 2.22 km north. Day -3: parked 10:10-10:30 at 22.61 and 10:40-11:30 at 22.63, 4.45 km
     * in all. Logs in and opens the report row of the device menu.
     */
    private static <T extends android.app.Activity> T openReport(Class<T> screen, String row) throws Exception {
        String imei = TrackTest.imei();
        // Day -5 has three fixes at speed 30 going north along longitude 114.0; 22.58 to 22.60 is
        // 0.02 degrees, about 0.02 x 111.2 = 2.22 km.
        TrackTest.fix(imei, TrackTest.at(-5, 10, 0), 22.58, 114.0, 30);
        TrackTest.fix(imei, TrackTest.at(-5, 10, 10), 22.59, 114.0, 30);
        TrackTest.fix(imei, TrackTest.at(-5, 10, 20), 22.60, 114.0, 30);
        // Day -3 runs from 22.60 to 22.64, 0.04 degrees or about 4.45 km; fixes with speed 0 mark
        // the two stops.
        double[] lats = {22.60, 22.61, 22.61, 22.62, 22.63, 22.63, 22.64};
        int[] minutes = {0, 10, 20, 30, 40, 85, 90};
        for (int i = 0; i < lats.length; i++) {
            // Each minute offset is split into hour and minute: 85 gives 10 + 1 = 11 and 25, so
            // 11:25.
            TrackTest.fix(imei, TrackTest.at(-3, 10 + minutes[i] / 60, minutes[i] % 60), lats[i], 114.0,
                    i == 1 || i == 2 || i == 4 || i == 5 ? 0 : 30);
        }
        HomeF home = TrackTest.openHome(imei);
        TrackTest.tapInfoWindow(home, R.id.more);
        More more = Robolectric.buildActivity(More.class, TestSupport.nextStarted(home.getActivity())).setup().get();
        RecyclerView rows = more.findViewById(R.id.recyclerView);
        for (int i = 0; i < more.items.size(); i++) {
            // Rows with a tvRes of 0 have no text to match and are skipped.
            if (more.items.get(i).tvRes != 0 && row.equals(more.getString(more.items.get(i).tvRes))) {
                rows.scrollToPosition(i);
                // Scrolling lays the row out only after the main looper runs; without it
                // findViewHolderForAdapterPosition can give null.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                TestSupport.click(rows.findViewHolderForAdapterPosition(i).itemView);
            }
        }
        // More records the intent, from which the report screen is built.
        return Robolectric.buildActivity(screen, TestSupport.nextStarted(more)).setup().get();
    }

    @Test
    public void mileageShowsOneColumnADayWithItsKilometres() throws Exception {
        final MileageReport report = openReport(MileageReport.class, "Mileage report");
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // The chart has eight day columns; the wait ends once all eight are in.
                return report.chart.getChartData().getColumns().size() == 8;
            }
        });
        List<Column> columns = report.chart.getChartData().getColumns();
        for (int i = 0; i < 8; i++) {
            // Column i is day i - 9, so column 4 is day -5 with 2.22 km, column 6 is day -3 with
            // 4.45 km and the rest are 0.
            float km = i == 4 ? 2.22f : i == 6 ? 4.45f : 0f;
            assertEquals("day " + (i - 9), km, columns.get(i).getValues().get(0).getValue(), 0.001);
        }
        // Bottom-axis labels are "MM/dd" with a trailing space, so column 4 reads the date five
        // days back.
        assertEquals(LocalDate.now().minusDays(5).format(DateTimeFormatter.ofPattern("MM/dd")) + " ",
                new String(report.chart.getChartData().getAxisXBottom().getValues().get(4).getLabelAsChars()));
        assertEquals(View.VISIBLE, report.chart.getVisibility());
    }

    @Test
    public void stopReportListsTheStopsAndShowsThemOnTheMapAndAnEmptyRange() throws Exception {
        final StopReport report = openReport(StopReport.class, "Stop report");
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                // The fragment, its view and both rows have to exist before the table can be read.
                return report.reportFragment != null && report.reportFragment.getView() != null
                        && ((ListView) report.reportFragment.getView().findViewById(R.id.lv_content)).getAdapter().getCount() == 2;
            }
        });
        StopReportF stops = report.reportFragment;
        ListView table = stops.getView().findViewById(R.id.lv_content);
        // getView with no recycled view builds a fresh row from the adapter; row 1 is the stop
        // from 10:40 to 11:30.
        View second = table.getAdapter().getView(1, null, table);
        assertEquals("50min", ((TextView) second.findViewById(R.id.tv_duration)).getText().toString());
        // Row 0 is the stop from 10:10 to 10:30.
        assertEquals("20min", ((TextView) table.getAdapter().getView(0, null, table).findViewById(R.id.tv_duration)).getText().toString());

        // The first stop is on the map where the track passed it; a row's details move the marker.
        String id = String.valueOf(report.deviceId);
        MapController map = ((MapFragment) stops.getChildFragmentManager().findFragmentById(R.id.mapContainer)).mapController;
        // The marker starts at the first stop, 22.61.
        TrackTest.waitForMarker(map, id, 22.61, 114.0);
        TestSupport.click(second.findViewById(R.id.item_stop_report_list_detail_btn));
        // The second row's detail button moves the marker to that stop, 22.63.
        TrackTest.waitForMarker(map, id, 22.63, 114.0);

        // A range without stops.
        TestSupport.click(report.findViewById(R.id.btn_right));
        // Days -8 to -7 have no fixes, so the report comes back empty.
        TrackTest.pickRange(report, -8, -7);
        TestSupport.waitFor(new TestSupport.Condition() {
            @Override
            public boolean holds() {
                return report.ivEmpty.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("No data", ShadowToast.getTextOfLatestToast());
        assertFalse(stops.isVisible());
        // With no data, the stop fragment is hidden and the range form stays shown.
        assertTrue(report.form.isShown());
    }
}
