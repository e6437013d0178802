/*
 * Inserts fitting records through MatchingDao and checks the record screens reached from an aid's
 * device info page. The tests list records by kind and open one to check its chart and write its
 * levels to the aid. They also delete one with a swipe, check the empty view, and check the
 * refusal to write once the aid has disconnected.
 */
package com.obveria.hearingaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.obveria.hearingaid.db.MatchingDao;
import com.obveria.hearingaid.ui.me.activity.DeviceInfoActivity;
import com.obveria.hearingaid.ui.me.activity.MatchingRecordActivity;
import com.obveria.hearingaid.ui.me.activity.MatchingRecordDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class FittingRecordsJobTest extends AppTest {

    /**
     * A record as the fitting screen stores it.
     */
    private void record(HearingAidStandIn aid, int dataType, String date, String data) {
        // Uses the aid's own address and ear code, so the record lists under that aid; data type 0
        // appears under auto matching and 1 under manual input.
        MatchingDao.MatchingInfo info = new MatchingDao.MatchingInfo();
        info.date = date;
        info.mac = aid.mac;
        info.ear = aid.ear;
        info.dataType = dataType;
        info.matchingData = data;
        MatchingDao.getInstance(app).setContentValues(info).insertMatchingRecord();
    }

    private MatchingRecordActivity openRecords(MainActivity main, HearingAidStandIn aid) {
        openMe(main);
        AppLauncher.clickText(main, aid.name);
        DeviceInfoActivity details = next(main, DeviceInfoActivity.class);
        click(details, R.id.device_info_matching_record);
        return next(details, MatchingRecordActivity.class);
    }

    private static void swipeLeft(View row) {
        // A synthetic left drag: press 10 px in from the right edge at mid height, make ten moves
        // of 40 px left 10 ms apart, and release 400 px left at 120 ms, then idle the looper.
        long t = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f, x = row.getWidth() - 10f;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 40, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 400, y, 0));
        idle();
    }

    /**
     * The aid's records are listed by kind, newest first; a record opens with its levels and
     * writes them to the aid, which the aid's reply confirms; swiping a row and tapping delete
     * removes it, and no other aid's record with the same levels.
     */
    @Test
    public void recordsAreListedOpenedWrittenAndDeleted() throws Exception {
        record(HearingAidStandIn.left, 0, "2026-12-01 10:00:00", "20,35,40,55,60,65,70,75");
        record(HearingAidStandIn.left, 0, "2026-12-02 10:00:00", "30,30,30,30,30,30,30,30");
        record(HearingAidStandIn.left, 1, "2026-12-03 10:00:00", "25,25,25,25,25,25,25,25");
        record(HearingAidStandIn.right, 0, "2026-12-02 10:00:00", "30,30,30,30,30,30,30,30");
        MainActivity main = mainWithBothAids();
        MatchingRecordActivity records = openRecords(main, HearingAidStandIn.left);
        String shown = texts(records);
        // Auto-matching records for this aid show newest first and are labelled left ear; the
        // manual one appears only after switching kind.
        assertTrue(shown, shown.indexOf("2026-12-02") < shown.indexOf("2026-12-01") && shown.contains("Left ear"));
        assertTrue(shown, !shown.contains("2026-12-03"));
        click(records, R.id.matching_record_radio_manual_input);
        assertTrue(texts(records).contains("2026-12-03"));
        click(records, R.id.matching_record_radio_auto_matching);

        RecyclerView list = records.findViewById(R.id.matching_record_recycler);
        // Child 1 is the older auto record, since the list is newest first.
        list.getChildAt(1).findViewById(R.id.matching_record_item_view).performClick();
        idle();
        MatchingRecordDetailsActivity details = next(records, MatchingRecordDetailsActivity.class);
        assertTrue(texts(details).contains("2026-12-01 10:00:00"));
        CombinedChart chart = details.findViewById(R.id.matching_record_details_chart);
        LineDataSet left = chart.getData().getLineData().getDataSetByIndex(0);
        assertEquals(8, left.getEntryCount());
        assertEquals(55f, left.getEntryForIndex(3).getY(), 0f);
        // Writing sends the levels to the left aid as gainsFor maps them. The aid's reply closes
        // the progress dialog and brings the success toast, while the details screen stays open.
        click(details, R.id.matching_record_details_write_device);
        assertEquals(Arrays.toString(HearingAidStandIn.gainsFor(toBytes(20, 35, 40, 55, 60, 65, 70, 75))), Arrays.toString(HearingAidStandIn.left.gains));
        assertTrue(await(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(app.getString(R.string.activity_matching_over_write_success), ShadowToast.getTextOfLatestToast());
        assertFalse(details.isFinishing());

        // Swiping the newest row must bring its delete button's left edge inside the display
        // width.
        swipeLeft(list.getChildAt(0));
        View delete = list.getChildAt(0).findViewById(R.id.matching_record_item_delete);
        int[] where = new int[2];
        delete.getLocationOnScreen(where);
        assertTrue("delete shows", where[0] < records.getResources().getDisplayMetrics().widthPixels);
        delete.performClick();
        idle();
        assertTrue(!texts(records).contains("2026-12-02"));
        // Four records were inserted, so three left means only the swiped one was removed.
        assertEquals("the right aid's record with the same levels stays", 3, MatchingDao.getInstance(app).queryAll(-1, null, "desc").size());
    }

    /**
     * Only the records of the aid and the kind chosen are listed; none shows the empty view.
     */
    @Test
    public void listFiltersByKindAndAid() throws Exception {
        record(HearingAidStandIn.left, 0, "2026-12-01 10:00:00", "20,20,20,20");
        // Data type 3 is neither listed kind, and the other record belongs to the left aid, so the
        // right aid's list is empty under both kinds.
        record(HearingAidStandIn.right, 3, "2026-12-04 10:00:00", "10,10,10,10");
        MainActivity main = mainWithBothAids();
        MatchingRecordActivity records = openRecords(main, HearingAidStandIn.right);
        assertEquals(View.VISIBLE, records.findViewById(R.id.matching_record_empty).getVisibility());
        assertTrue(!texts(records).contains("2026-12-01"));
        click(records, R.id.matching_record_radio_manual_input);
        assertEquals(View.VISIBLE, records.findViewById(R.id.matching_record_empty).getVisibility());
    }

    /**
     * A right-ear record plots on the right series; with the aid away, writing only says so.
     */
    @Test
    public void detailsOfARightRecordWithTheAidAway() throws Exception {
        record(HearingAidStandIn.right, 1, "2026-12-05 10:00:00", "40,-5,45,50");
        MainActivity main = mainWithBothAids();
        MatchingRecordActivity records = openRecords(main, HearingAidStandIn.right);
        click(records, R.id.matching_record_radio_manual_input);
        ((RecyclerView) records.findViewById(R.id.matching_record_recycler)).getChildAt(0)
                .findViewById(R.id.matching_record_item_view).performClick();
        idle();
        MatchingRecordDetailsActivity details = next(records, MatchingRecordDetailsActivity.class);
        CombinedChart chart = details.findViewById(R.id.matching_record_details_chart);
        // Series 0 is the left ear and stays empty for a right-ear record; series 1 plots -5 as
        // given, and the left label is hidden.
        assertEquals(0, chart.getData().getLineData().getDataSetByIndex(0).getEntryCount());
        assertEquals(-5f, chart.getData().getLineData().getDataSetByIndex(1).getEntryForIndex(1).getY(), 0f);
        assertEquals(View.GONE, details.findViewById(R.id.matching_record_details_chart_desc_label_left).getVisibility());
        // Turns the right aid off and waits until the app no longer counts it connected. Writing
        // then only shows the no-device toast and sends the aid no frame.
        HearingAidStandIn.right.switchOff();
        assertTrue(await(() -> !app.isBluetoothDeviceConnectState(HearingAidStandIn.right.mac)));
        int sent = HearingAidStandIn.right.received.size();
        click(details, R.id.matching_record_details_write_device);
        assertEquals(app.getString(R.string.fragment_home_item_click_point_not_device), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, HearingAidStandIn.right.received.size());
    }
}
