/*
 * Drives the three fitting methods end to end from MainActivity with test aids connected: a
 * tone-by-tone hearing test, an entered audiogram, and adjusting gains the aid already holds.
 * Helpers pick the method in the home picker and choose the ear. They also answer tones as a
 * listener with given thresholds would, read chart series and wheel popups, and confirm the write
 * dialog. Each test then checks what the aids received and what MatchingDao stored. Later tests
 * pin down the hearing test's step rules, undo, reset and re-check dialog.
 */
package com.obveria.hearingaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.DataSet;
import com.obveria.hearingaid.db.MatchingDao;
import com.obveria.hearingaid.ui.home.activity.MatchingActivity;
import com.obveria.hearingaid.ui.home.activity.MatchingSettingsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class FittingJobTest extends AppTest {
    /**
     * Thresholds for channels 1 to 8, indexed by channel minus one; the hearing test is expected
     * to find exactly these values.
     */
    static final int[] LEFT = {25, 30, 40, 45, 50, 60, 70, 80};
    static final int[] RIGHT = {20, 35, 35, 50, 55, 65, 75, 115};

    /**
     * Home's fitting item, the method picked in the picker, then MatchingActivity.
     */
    private MatchingActivity openMethod(MainActivity main, int method) {
        AppLauncher.clickText(main, app.getString(R.string.fragment_home_item_title_matching));
        int[] radios = {R.id.dialog_radio1, R.id.dialog_radio2, R.id.dialog_radio3};
        // Touches another radio first and then the chosen one, so the loop below shows the earlier
        // pick was cleared. Method 1 touches the third radio then the first, method 3 the first
        // then the third, and for method 2 both touches land on the second.
        touch(ShadowDialog.getLatestDialog().findViewById(radios[3 - method]));
        touch(ShadowDialog.getLatestDialog().findViewById(radios[method - 1]));
        for (int i = 0; i < 3; i++) {
            assertEquals(i == method - 1, ((CompoundButton) ShadowDialog.getLatestDialog().findViewById(radios[i])).isChecked());
        }
        clickInDialog(app.getString(R.string.dialog_click_ok));
        return next(main, MatchingActivity.class);
    }

    /**
     * The ear picked, then the in-ear dialog confirmed.
     */
    private void pickEar(String ear) {
        clickInDialog(ear);
        clickInDialog(app.getString(R.string.dialog_click_ok));
    }

    /**
     * A person with these thresholds: hears the tone the aid plays last when it is at least the
     * threshold of its channel. Returns the channels (1-based) in the order they were tested.
     */
    static List<Integer> listen(MatchingSettingsActivity screen, HearingAidStandIn aid, int[] thresholds, java.util.function.BooleanSupplier done) {
        List<Integer> order = new ArrayList<>();
        // Capped at 400 clicks, so a done condition that never turns true still ends. Byte 3 of
        // the last tone is the 1-based channel and byte 4, masked to 0–255, is the level. With no
        // tone yet the answer is Inaudible. A channel is appended only when it differs from the
        // previous one, so repeated tones on one channel collapse into a single entry.
        for (int clicks = 0; clicks < 400 && !done.getAsBoolean(); clicks++) {
            byte[] tone = aid.lastTone();
            boolean heard = false;
            if (tone != null) {
                int channel = tone[3], level = tone[4] & 0xFF;
                if (order.isEmpty() || order.get(order.size() - 1) != channel) order.add(channel);
                heard = level >= thresholds[channel - 1];
            }
            click(screen, heard ? R.id.matching_puretone_test_audible : R.id.matching_puretone_test_inaudibility);
        }
        return order;
    }

    private static List<Integer> levels(CombinedChart chart, int set) {
        List<Integer> shown = new ArrayList<>();
        DataSet data = chart.getData().getLineData().getDataSetByIndex(set);
        // Y values of one line series, cut to int; in these charts set 0 is the left ear and set 1
        // the right.
        for (int i = 0; i < data.getEntryCount(); i++) shown.add((int) data.getEntryForIndex(i).getY());
        return shown;
    }

    private static List<Integer> list(int[] values) {
        List<Integer> list = new ArrayList<>();
        for (int v : values) list.add(v);
        return list;
    }

    private MatchingSettingsActivity startHearingTest(MainActivity main, String ear) {
        MatchingActivity matching = openMethod(main, 1);
        click(matching, R.id.matching_i_know);
        pickEar(ear);
        assertTrue(texts(matching).contains(app.getString(R.string.activity_matching_scene_detection_title)));
        click(matching, R.id.matching_scene_detection_next);
        // Next only starts scene detection; nothing is launched until the looper runs 10 seconds
        // and the last detection text shows.
        assertEquals(null, shadowOf(matching).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(texts(matching), texts(matching).contains(app.getString(R.string.activity_matching_scene_detection_desc4)));
        click(matching, R.id.matching_scene_detection_next);
        MatchingSettingsActivity test = next(matching, MatchingSettingsActivity.class);
        clickInDialog(app.getString(R.string.activity_matching_settings_point_know));
        return test;
    }

    private void writeToTheAids(MatchingSettingsActivity screen) throws Exception {
        click(screen, R.id.matching_puretone_test_writing_device);
        // The write dialog has a confirmation box that must be ticked before OK. After 3 seconds
        // of looper time the screen has started MainActivity and is finishing.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_affirm_edit).getVisibility());
        ((CompoundButton) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_affirm_check)).setChecked(true);
        clickInDialog(app.getString(R.string.dialog_click_ok));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /**
     * Method 1: the hearing test of both ears finds each threshold, compensation shows the aids'
     * gains, and writing sends the levels to each aid and stores both records.
     */
    @Test
    public void hearingTestOfBothEarsIsWrittenAndStored() throws Exception {
        MainActivity main = mainWithBothAids();
        MatchingSettingsActivity test = startHearingTest(main, app.getString(R.string.activity_matching_selective_two_ear));
        CompoundButton rightEar = test.findViewById(R.id.matching_puretone_test_right_ear);
        View write = test.findViewById(R.id.matching_puretone_test_writing_device);
        // The left ear runs until the right-ear button turns checked. Testing starts at channel 4,
        // climbs to 8, re-checks 4 and then works down to 1.
        List<Integer> order = listen(test, HearingAidStandIn.left, LEFT, rightEar::isChecked);
        assertEquals("[4, 5, 6, 7, 8, 4, 3, 2, 1]", order.toString());
        // Write stays hidden until both ears are done.
        assertEquals(View.GONE, write.getVisibility());
        click(test, R.id.matching_puretone_test_inaudibility);
        listen(test, HearingAidStandIn.right, RIGHT, () -> write.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, write.getVisibility());
        CombinedChart chart = test.findViewById(R.id.matching_puretone_test_chart);
        assertEquals(list(LEFT), levels(chart, 0));
        assertEquals(list(RIGHT), levels(chart, 1));

        // The first tap on Write only shows the compensation step, with each aid's gains as
        // gainsFor derives them from the levels, and relabels the button Write device. The actual
        // write happens in writeToTheAids.
        click(test, R.id.matching_puretone_test_writing_device);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(texts(test).contains(app.getString(R.string.activity_matching_settings_channel_compensation)));
        assertEquals(list(HearingAidStandIn.gainsFor(toBytes(LEFT))), levels(test.findViewById(R.id.matching_puretone_test_chart_gain_left), 0));
        assertEquals(list(HearingAidStandIn.gainsFor(toBytes(RIGHT))), levels(test.findViewById(R.id.matching_puretone_test_chart_gain_right), 0));
        assertEquals("Write device", ((TextView) test.findViewById(R.id.matching_puretone_test_writing_device)).getText().toString());

        writeToTheAids(test);
        assertEquals(list(HearingAidStandIn.gainsFor(toBytes(LEFT))), list(HearingAidStandIn.left.gains));
        assertEquals(list(HearingAidStandIn.gainsFor(toBytes(RIGHT))), list(HearingAidStandIn.right.gains));
        // Method 1 results are stored as data type 0, one record per aid, with the levels joined
        // by commas; the left record carries ear -95.
        List<MatchingDao.MatchingInfo> stored = MatchingDao.getInstance(app).queryAll(0, HearingAidStandIn.left.mac, "desc");
        assertEquals(1, stored.size());
        assertEquals("25,30,40,45,50,60,70,80", stored.get(0).matchingData);
        assertEquals(-95, stored.get(0).ear);
        assertEquals("20,35,35,50,55,65,75,115", MatchingDao.getInstance(app).queryAll(0, HearingAidStandIn.right.mac, "desc").get(0).matchingData);
    }

    /**
     * Byte counterpart of list(int[]); each byte keeps its sign, so 0xFF would become -1.
     */
    static List<Integer> list(byte[] values) {
        List<Integer> list = new ArrayList<>();
        for (byte v : values) list.add((int) v);
        return list;
    }

    /**
     * Sets the wheel popup shown last to the value and taps its OK.
     */
    private static void wheel(int value) {
        android.app.Dialog popup = ShadowDialog.getLatestDialog();
        com.contrarywind.view.WheelView wheel = popup.findViewById(R.id.options1);
        // Selects the item equal to value; indexOf gives -1 when the value is absent from the
        // wheel. The OK button is asserted reachable before it is clicked.
        wheel.setCurrentItem(wheel.getItems().indexOf(value));
        assertReachable(popup.findViewById(R.id.popup_window_wheel_ok));
        popup.findViewById(R.id.popup_window_wheel_ok).performClick();
        idle();
    }

    /**
     * Method 2: an audiogram entered channel by channel is compensated, written and stored as
     * manual input.
     */
    @Test
    public void enteredAudiogramIsWrittenAndStored() throws Exception {
        MainActivity main = mainWithBothAids();
        MatchingActivity matching = openMethod(main, 2);
        click(matching, R.id.matching_i_know);
        pickEar(app.getString(R.string.activity_matching_selective_left_ear));
        MatchingSettingsActivity input = next(matching, MatchingSettingsActivity.class);
        // Before entry, the first channel (250 Hz) shows the placeholder. Each Next opens the
        // wheel for the current channel, so eight rounds enter all of LEFT and leave the screen at
        // 4K Hz.
        assertTrue(texts(input).contains("250 Hz") && texts(input).contains("- -"));
        for (int level : LEFT) {
            click(input, R.id.matching_puretone_test_next);
            wheel(level);
        }
        assertTrue(texts(input).contains("4K Hz"));
        // One more Next after the last channel plots the entered levels.
        click(input, R.id.matching_puretone_test_next);
        assertEquals(list(LEFT), levels(input.findViewById(R.id.matching_puretone_test_chart), 0));
        click(input, R.id.matching_puretone_test_writing_device);
        // Here Write reaches the compensation step asynchronously, so the test waits for the Write
        // device label.
        assertTrue(await(() -> texts(input).contains("Write device")));
        writeToTheAids(input);
        assertEquals(list(HearingAidStandIn.gainsFor(toBytes(LEFT))), list(HearingAidStandIn.left.gains));
        // Entered audiograms are stored as data type 1.
        List<MatchingDao.MatchingInfo> stored = MatchingDao.getInstance(app).queryAll(1, HearingAidStandIn.left.mac, "desc");
        assertEquals("25,30,40,45,50,60,70,80", stored.get(0).matchingData);
    }

    /**
     * Method 3: the aid's history fills the grid, each gain is raised within its limit, audition
     * plays it and "complete" has the aid keep it.
     */
    @Test
    public void adjustedGainsAreKeptByTheAid() throws Exception {
        // Preset before the app starts, so the grid is filled from the aid's own gains.
        HearingAidStandIn.right.gains = toBytes(1, 2, 3, 4, 5, 6, 7, 8);
        MainActivity main = mainWithBothAids();
        MatchingActivity matching = openMethod(main, 3);
        click(matching, R.id.matching_i_know);
        pickEar(app.getString(R.string.activity_matching_selective_right_ear));
        MatchingSettingsActivity gains = next(matching, MatchingSettingsActivity.class);
        assertTrue(texts(gains), texts(gains).contains(app.getString(R.string.activity_matching_settings_input_title2)));
        // Tapping the third gain, value 3, opens a wheel of 60 choices.
        AppLauncher.clickText(gains, "3");
        android.app.Dialog popup = ShadowDialog.getLatestDialog();
        com.contrarywind.view.WheelView wheel = popup.findViewById(R.id.options1);
        assertEquals(60, wheel.getItems().size());
        wheel(42);
        click(gains, R.id.matching_puretone_test_audition);
        byte[] audition = HearingAidStandIn.right.received.get(HearingAidStandIn.right.received.size() - 1);
        // Audition sends a frame with code 65 carrying the new gain; the third channel sits at
        // offset 2 past byte 4, which holds 42.
        assertEquals(65, HearingAidStandIn.code(audition));
        assertEquals(42, audition[4 + 2]);
        // Next has the aid keep the grid, and only the third gain differs from the preset.
        click(gains, R.id.matching_puretone_test_next);
        assertTrue(await(() -> gains.isFinishing()));
        assertEquals("[1, 2, 42, 4, 5, 6, 7, 8]", list(HearingAidStandIn.right.gains).toString());
    }

    /**
     * An ear whose aid is not connected cannot be tested.
     */
    @Test
    public void earWithoutItsAidIsRefused() throws Exception {
        // Only the left aid is connected, so asking for both ears is refused. The toast is built
        // from three strings, and the screen stays on its intro.
        MainActivity main = start(MainActivity.class, null);
        connect(main, HearingAidStandIn.left);
        MatchingActivity matching = openMethod(main, 1);
        click(matching, R.id.matching_i_know);
        clickInDialog(app.getString(R.string.activity_matching_selective_two_ear));
        assertEquals(app.getString(R.string.activity_matching_selective_not_in_ear_point) + app.getString(R.string.activity_matching_selective_two_ear)
                + app.getString(R.string.activity_matching_selective_in_ear_point_desc2), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(texts(matching).contains(app.getString(R.string.activity_matching_i_know)));
    }

    private List<Integer> tonesOn4(HearingAidStandIn aid) {
        List<Integer> levels = new ArrayList<>();
        // Keeps frames with code 83 whose first byte is 'W' and packs each as channel times 1000
        // plus unsigned level, so channel 4 at level 60 reads 4060.
        for (byte[] r : aid.received) if (HearingAidStandIn.code(r) == 83 && r[0] == 'W') levels.add((r[3] * 1000) + (r[4] & 0xFF));
        return levels;
    }

    /**
     * Audible steps down by 10 (floor 20), Inaudible up by 5; two hits at a level end the channel
     * and the next starts at 60; three misses at 120 end it too.
     */
    @Test
    public void audibleAndInaudibleStepTheLevel() throws Exception {
        MainActivity main = mainWithBothAids();
        MatchingSettingsActivity test = startHearingTest(main, app.getString(R.string.activity_matching_selective_left_ear));
        int[] clicks = {R.id.matching_puretone_test_audible, R.id.matching_puretone_test_inaudibility, R.id.matching_puretone_test_audible,
                R.id.matching_puretone_test_inaudibility, R.id.matching_puretone_test_inaudibility, R.id.matching_puretone_test_audible};
        // Channel 4 from 60: Audible gives 50, Inaudible 55, Audible 45, then Inaudible gives 50
        // and 55. The last Audible is the second hit at 55, so channel 5 starts at 60.
        for (int id : clicks) click(test, id);
        assertEquals("[4060, 4050, 4055, 4045, 4050, 4055, 5060]", tonesOn4(HearingAidStandIn.left).subList(0, 7).toString());
        // Six hits step 60, 50, 40, 30, 20 and then hold at the floor. The second hit at 20 ends
        // channel 5, and channel 6 starts at 60 as tone 12.
        for (int i = 0; i < 6; i++) click(test, R.id.matching_puretone_test_audible);
        assertEquals("[5050, 5040, 5030, 5020, 5020, 6060]", tonesOn4(HearingAidStandIn.left).subList(7, 13).toString());
        // Twelve misses climb by 5 from 60 to 120, which is tone 24. Three misses at 120 then end
        // channel 6.
        for (int i = 0; i < 12; i++) click(test, R.id.matching_puretone_test_inaudibility);
        assertEquals(6120, (int) tonesOn4(HearingAidStandIn.left).get(24));
        for (int i = 0; i < 3; i++) click(test, R.id.matching_puretone_test_inaudibility);
        assertEquals(7060, (int) tonesOn4(HearingAidStandIn.left).get(tonesOn4(HearingAidStandIn.left).size() - 1));
        // Result dots are indexed by channel minus one, so indexes 3 to 5 are channels 4, 5 and 6.
        assertEquals("[55, 20, 120]", levels(test, 3, 6).toString());
    }

    private static List<Integer> levels(MatchingSettingsActivity test, int from, int to) {
        CombinedChart chart = test.findViewById(R.id.matching_puretone_test_chart);
        // Reads the scatter series of per-channel results, not the line series; from is inclusive
        // and to exclusive.
        DataSet dots = chart.getData().getScatterData().getDataSetByIndex(0);
        List<Integer> shown = new ArrayList<>();
        for (int i = from; i < to; i++) shown.add((int) dots.getEntryForIndex(i).getY());
        return shown;
    }

    /**
     * Previous undoes one step; Reset starts the ear again from the middle channel.
     */
    @Test
    public void previousUndoesAndResetStartsAgain() throws Exception {
        MainActivity main = mainWithBothAids();
        MatchingSettingsActivity test = startHearingTest(main, app.getString(R.string.activity_matching_selective_left_ear));
        // Two hits take channel 4 from 60 to 40; each Previous undoes one step, back through 50 to
        // 60.
        click(test, R.id.matching_puretone_test_audible);
        click(test, R.id.matching_puretone_test_audible);
        assertEquals("[40]", levels(test, 3, 4).toString());
        click(test, R.id.matching_puretone_test_previous);
        assertEquals("[50]", levels(test, 3, 4).toString());
        click(test, R.id.matching_puretone_test_previous);
        assertEquals("[60]", levels(test, 3, 4).toString());
        // Runs until the channel 5 dot shows its starting 60. Two Previous steps then go back into
        // channel 4, and progress falls to 0%.
        listen(test, HearingAidStandIn.left, LEFT, () -> levels(test, 4, 5).get(0) == 60);
        assertTrue(texts(test).contains("12%"));
        click(test, R.id.matching_puretone_test_previous);
        click(test, R.id.matching_puretone_test_previous);
        assertTrue(texts(test), texts(test).contains("0%"));
        click(test, R.id.matching_puretone_test_reset);
        // After Reset, channels 3 and 5 show 0 and channel 4 is back at 60.
        assertEquals("[0, 60, 0]", levels(test, 2, 5).toString());
        assertTrue(texts(test).contains("0%"));
    }

    /**
     * A re-check of the middle channel more than 10 from its first result shows the dialog,
     * whose OK starts the ear again.
     */
    @Test
    public void recheckMoreThan10ApartStartsAgain() throws Exception {
        MainActivity main = mainWithBothAids();
        MatchingSettingsActivity test = startHearingTest(main, app.getString(R.string.activity_matching_selective_left_ear));
        // Same thresholds except channel 4, now heard only from 70, which is 25 above the 45 found
        // the first time.
        int[] later = LEFT.clone();
        later[3] = 70;
        // The first pass runs until tones reach channel 8, its dot has moved off 60, and channel
        // 4's dot holds 45.
        listen(test, HearingAidStandIn.left, LEFT, () -> tonesOn4(HearingAidStandIn.left).size() > 1
                && tonesOn4(HearingAidStandIn.left).get(tonesOn4(HearingAidStandIn.left).size() - 1) / 1000 == 8
                && levels(test, 7, 8).get(0) != 60 && levels(test, 3, 4).get(0) == 45);
        // The second pass answers channel 4's re-check with the raised threshold, so the result
        // lands more than 10 from 45 and the over dialog appears.
        listen(test, HearingAidStandIn.left, later, () -> ShadowDialog.getLatestDialog().isShowing()
                && texts(test).contains("%") && AppLauncher.shownTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(app.getString(R.string.activity_matching_over_point_title)));
        // OK restarts the ear, so progress reads 0% and channel 4 is back at 60.
        clickInDialog(app.getString(R.string.dialog_click_ok));
        assertTrue(texts(test).contains("0%"));
        assertEquals("[60]", levels(test, 3, 4).toString());
    }
}
