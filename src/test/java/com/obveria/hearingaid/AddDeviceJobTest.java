/*
 * End-to-end tests of adding hearing aids through the real activities. They open the scan screen
 * from Home, check what it lists, tap an aid and hand the scan screen's result back to Home. They
 * then check Home's text, the toasts and dialogs, and the stored devices. Time limits of 20 s and
 * 30 s are reached by advancing the main looper's clock. A test aid is switched off, or set to ask
 * for pairing, before the step that must see this.
 */
package com.obveria.hearingaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveria.hearingaid.db.DeviceDao;
import com.obveria.hearingaid.ui.home.activity.ScanningActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AddDeviceJobTest extends AppTest {

    /**
     * Taps Home's add-device button and takes the start Home made for a result; its intent then
     * opens the scan screen.
     */
    private ShadowActivity.IntentForResult openScanning(MainActivity main) {
        click(main, R.id.home_add_device);
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /**
     * Scan, connect each aid from the list; Home shows both ears connected with their batteries.
     */
    @Test
    public void scanAndConnectBothAids() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        ScanningActivity scanning = start(ScanningActivity.class, openScanning(main).intent);
        String listed = texts(scanning);
        // The listed text serves as the failure message, so a missing entry shows what the list
        // did hold.
        assertTrue(listed, listed.contains("KD-15 L") && listed.contains("KD-15 R") && listed.contains(HearingAidStandIn.left.mac));
        // Closes this scan screen, because connect opens its own scan screen for each aid.
        scanning.finish();
        connect(main, HearingAidStandIn.left);
        assertEquals(app.getString(R.string.activity_scanning_binding_ing_success), ShadowToast.getTextOfLatestToast());
        connect(main, HearingAidStandIn.right);
        assertTrue(await(() -> texts(main).contains("80%") && texts(main).contains("65%")));
        String shown = texts(main);
        // Splitting with limit -1 keeps a trailing empty part, so the number of parts minus one
        // counts the "Connected" labels. "Disconnected" has a lower-case c and is not counted.
        assertEquals(shown, 2, shown.split("Connected", -1).length - 1);
        assertTrue(shown, shown.contains("Hearing Aid KD-15"));
        assertTrue(shown, shown.contains(app.getString(R.string.fragment_home_item_title_matching)));
        assertEquals(2, DeviceDao.getInstance(app).queryAll().size());
    }

    /**
     * The left aid alone shows as connected on the left and the right stays disconnected.
     */
    @Test
    public void leftAidAloneShowsOnItsSide() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        connect(main, HearingAidStandIn.left);
        // Lets posted status updates reach the views before they are read.
        idle();
        assertEquals("Connected", ((TextView) main.findViewById(R.id.home_connect_status_left)).getText().toString());
        assertEquals("Disconnected", ((TextView) main.findViewById(R.id.home_connect_status_right)).getText().toString());
    }

    /**
     * An aid that does not answer the connection gives the failure toast after 30 s.
     */
    @Test
    public void aidThatDoesNotConnectFailsAfter30s() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        ScanningActivity scanning = start(ScanningActivity.class, openScanning(main).intent);
        // Both aids go off after the list is shown, so the first row that is tapped gets no reply.
        HearingAidStandIn.left.switchOff();
        HearingAidStandIn.right.switchOff();
        RecyclerView list = scanning.findViewById(R.id.scanning_recycler);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // At 29 s, still inside the limit, the binding dialog must still show its in-progress
        // text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(app.getString(R.string.activity_scanning_binding_ing_desc), lastDialogText());
        // Two more seconds take the clock to 31 s, past the 30 s limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(app.getString(R.string.activity_scanning_binding_ing_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(DeviceDao.getInstance(app).queryAll().isEmpty());
        assertFalse(app.isBluetoothDeviceConnectState());
    }

    /**
     * The first text in the latest dialog if that dialog is showing, otherwise null.
     */
    private static String lastDialogText() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? AppLauncher.shownTexts(dialog.getWindow().getDecorView()).get(0) : null;
    }

    /**
     * Help shows the binding guide and back returns to the list; after 20 s the prompt offers a
     * rescan, which clears the list and scans again (and no longer finds an aid switched off).
     */
    @Test
    public void guideAndRescan() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        ScanningActivity scanning = start(ScanningActivity.class, openScanning(main).intent);
        // The toolbar's right button opens the guide and hides the scanning animation.
        click(scanning, R.id.toolbar_base_right);
        assertTrue(texts(scanning).contains(app.getString(R.string.activity_scanning_binding_guide_title)));
        assertEquals(android.view.View.GONE, scanning.findViewById(R.id.binding_scanning_view).getVisibility());
        click(scanning, R.id.toolbar_base_left);
        // Back from the guide returns to the list instead of closing the screen.
        assertFalse(scanning.isFinishing());
        assertTrue(texts(scanning).contains("KD-15 L"));
        // After 20 s the prompt changes to the rescan offer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(texts(scanning).contains(app.getString(R.string.activity_scanning_binding_scanning_desc2)));
        RecyclerView list = scanning.findViewById(R.id.scanning_recycler);
        // Switched off before the rescan, so the new scan cannot find it.
        HearingAidStandIn.left.switchOff();
        click(scanning, R.id.binding_scanning_desc);
        assertTrue(texts(scanning).contains(app.getString(R.string.activity_scanning_binding_scanning_desc)));
        // The rescan cleared the old rows, so only the right aid is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(scanning).contains("KD-15 R") && !texts(scanning).contains("KD-15 L"));
    }

    /**
     * An aid whose connect reply asks for Bluetooth pairing opens the guide, which leads to the
     * phone's Bluetooth settings.
     */
    @Test
    public void aidAskingForPairingOpensTheGuide() throws Exception {
        // Set before Home starts, so the aid's connect reply already asks for pairing.
        HearingAidStandIn.right.btDetection = true;
        MainActivity main = start(MainActivity.class, null);
        connect(main, HearingAidStandIn.right);
        android.app.Dialog guide = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        guide.findViewById(R.id.dialog_guide_next).performClick();
        assertEquals(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }
}
