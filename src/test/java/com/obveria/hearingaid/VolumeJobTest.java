package com.obveria.hearingaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obveria.hearingaid.ui.home.activity.VolumeControlActivity;
import com.obveria.hearingaid.utils.SPUtil;

import org.junit.Test;

public class VolumeJobTest extends AppTest {

    /**
     * Reads the level text of one ear from the view with the given id.
     */
    private static String level(VolumeControlActivity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    private VolumeControlActivity openFromHome(MainActivity main) {
        AppLauncher.clickText(main, app.getString(R.string.fragment_home_item_title_voice_control));
        return next(main, VolumeControlActivity.class);
    }

    /**
     * A press changes the level shown, the aid's volume and the level stored for the aid.
     */
    @Test
    public void pressRaisesTheLevelOfThatEar() throws Exception {
        MainActivity main = mainWithBothAids();
        VolumeControlActivity screen = openFromHome(main);
        String shown = texts(screen);
        assertTrue(shown, shown.contains("KD-15 L\nKD-15 R") && shown.contains("Connected") && shown.contains("80%") && shown.contains("65%"));
        assertEquals("3", level(screen, R.id.volume_control_ear_left_level));
        click(screen, R.id.volume_control_ear_left_augment);
        assertEquals("4", level(screen, R.id.volume_control_ear_left_level));
        assertEquals("3", level(screen, R.id.volume_control_ear_right_level));
        // One press on the left raises only that ear from 3 to 4; the left aid and the stored
        // value both become 0x54, while the right aid stays at 0x53.
        assertEquals(0x54, HearingAidStandIn.left.volume);
        assertEquals(0x53, HearingAidStandIn.right.volume);
        assertEquals(0x54, SPUtil.getDeviceVolume(HearingAidStandIn.left.mac));
    }

    /**
     * The level stays between 1 and the total the aid reports; a press at a bound sends nothing,
     * nor does one above the other aid's smaller total, which both ears share.
     */
    @Test
    public void levelStaysWithinItsBounds() throws Exception {
        MainActivity main = mainWithBothAids();
        // The stored value is set before the screen opens, so it starts at level 7; one more press
        // sends no frame, and the count of frames the aid received stays the same.
        SPUtil.setDeviceVolume(HearingAidStandIn.left.mac, 0x97);
        VolumeControlActivity screen = openFromHome(main);
        assertEquals("7", level(screen, R.id.volume_control_ear_left_level));
        int sentLeft = HearingAidStandIn.left.received.size();
        click(screen, R.id.volume_control_ear_left_augment);
        assertEquals("7", level(screen, R.id.volume_control_ear_left_level));
        assertEquals(sentLeft, HearingAidStandIn.left.received.size());
        // The right ear starts at 3, but four presses reach only 5, the bound shared with the
        // other aid; the fifth press adds no frame.
        for (int i = 0; i < 4; i++) click(screen, R.id.volume_control_ear_right_augment);
        assertEquals("5", level(screen, R.id.volume_control_ear_right_level));
        int sent = HearingAidStandIn.right.received.size();
        click(screen, R.id.volume_control_ear_right_augment);
        assertEquals(sent, HearingAidStandIn.right.received.size());
        // Six presses down from 5 stop at 1: four steps, then two presses at the lower bound.
        for (int i = 0; i < 6; i++) click(screen, R.id.volume_control_ear_right_decrease);
        assertEquals("1", level(screen, R.id.volume_control_ear_right_level));
        assertEquals(0x51, HearingAidStandIn.right.volume);
    }

    /**
     * With sync on, a press sets both ears to the pressed ear's new level.
     */
    @Test
    public void syncSetsBothEars() throws Exception {
        VolumeControlActivity screen = openFromHome(mainWithBothAids());
        // The left ear drops to 2 and the sync row is shown; with sync on, one press on the right
        // takes that ear to 4 and the left to the same 4.
        click(screen, R.id.volume_control_ear_left_decrease);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.volume_control_sync_settings_view2).getVisibility());
        click(screen, R.id.volume_control_sync_settings2);
        click(screen, R.id.volume_control_ear_right_augment);
        assertEquals("4", level(screen, R.id.volume_control_ear_left_level));
        assertEquals("4", level(screen, R.id.volume_control_ear_right_level));
        assertEquals(0x54, HearingAidStandIn.left.volume);
        assertEquals(0x54, HearingAidStandIn.right.volume);
    }

    /**
     * With no aid connected the screen says so and a press sends nothing.
     */
    @Test
    public void withoutAidsNothingIsSent() {
        MainActivity main = start(MainActivity.class, null);
        // Main is started first but connects no aid, so the volume screen opens showing
        // Disconnected with the sync row gone.
        VolumeControlActivity screen = start(VolumeControlActivity.class, null);
        assertTrue(texts(screen), texts(screen).contains("Disconnected"));
        assertEquals(View.GONE, screen.findViewById(R.id.volume_control_sync_settings_view2).getVisibility());
        click(screen, R.id.volume_control_ear_left_augment);
        assertTrue(HearingAidStandIn.left.received.isEmpty());
        assertFalse(main.isFinishing());
    }
}
