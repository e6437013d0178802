package com.obveria.hearingaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.obveria.hearingaid.db.DeviceDao;
import com.obveria.hearingaid.ui.home.activity.ScanningActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class AddDeviceJobTest extends AppTest {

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
        assertTrue(listed, listed.contains("KD-15 L") && listed.contains("KD-15 R") && listed.contains(HearingAidStandIn.left.mac));
        scanning.finish();
        connect(main, HearingAidStandIn.left);
        assertEquals(app.getString(R.string.activity_scanning_binding_ing_success), ShadowToast.getTextOfLatestToast());
        connect(main, HearingAidStandIn.right);
        assertTrue(await(() -> texts(main).contains("80%") && texts(main).contains("65%")));
        String shown = texts(main);
        assertEquals(shown, 2, shown.split("Connected", -1).length - 1);
        assertTrue(shown, shown.contains("Hearing Aid KD-15"));
        assertTrue(shown, shown.contains(app.getString(R.string.fragment_home_item_title_matching)));
        assertEquals(2, DeviceDao.getInstance(app).queryAll().size());
    }

    /**
     * An aid that does not answer the connection gives the failure toast after 30 s.
     */
    @Test
    public void aidThatDoesNotConnectFailsAfter30s() {
        MainActivity main = start(MainActivity.class, null);
        ScanningActivity scanning = start(ScanningActivity.class, openScanning(main).intent);
        HearingAidStandIn.left.switchOff();
        HearingAidStandIn.right.switchOff();
        RecyclerView list = scanning.findViewById(R.id.scanning_recycler);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(app.getString(R.string.activity_scanning_binding_ing_desc), lastDialogText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(app.getString(R.string.activity_scanning_binding_ing_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(DeviceDao.getInstance(app).queryAll().isEmpty());
        assertFalse(app.isBluetoothDeviceConnectState());
    }

    private static String lastDialogText() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? AppLauncher.shownTexts(dialog.getWindow().getDecorView()).get(0) : null;
    }
}
