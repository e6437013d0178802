/*
 * Tests the device details screen, opened from the Me tab once both test aids are connected. Each
 * test uses the screen's switches and buttons and checks the outcome in three places: the text
 * shown, the test aid's own state or received frames, and the device rows stored through
 * DeviceDao. Confirmations go through the affirm dialog. Timeouts pass by advancing the main
 * looper's clock, and an aid is made to go away by switching it off.
 */
package com.obveria.hearingaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothGatt;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import com.obveria.hearingaid.bluetooth.ble.BleBluetoothManager;
import com.obveria.hearingaid.db.DeviceDao;
import com.obveria.hearingaid.ui.me.activity.AboutDeviceActivity;
import com.obveria.hearingaid.ui.me.activity.DeviceInfoActivity;
import com.obveria.hearingaid.ui.me.activity.FirmwareUpgradeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class DeviceInfoJobTest extends AppTest {

    /**
     * Opens Me, taps the aid's name and builds the details activity that the tap started.
     */
    private DeviceInfoActivity openDetails(MainActivity main, HearingAidStandIn aid) {
        openMe(main);
        AppLauncher.clickText(main, aid.name);
        return next(main, DeviceInfoActivity.class);
    }

    /**
     * Taps OK in the latest dialog, whichever screen opened it, then runs the work that follows.
     */
    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_affirm_ok).performClick();
        idle();
    }

    /**
     * Status, battery, a switch reaching the aid, and remove binding deleting the row.
     */
    @Test
    public void detailsShowTheAidAndChangeIt() throws Exception {
        MainActivity main = mainWithBothAids();
        DeviceInfoActivity details = openDetails(main, HearingAidStandIn.left);
        assertTrue(await(() -> texts(details).contains("Connected") && texts(details).contains("80%")));
        assertEquals(View.VISIBLE, details.findViewById(R.id.device_info_device_img).getVisibility());
        CompoundButton squeal = details.findViewById(R.id.device_info_squeal_suppression);
        // Squeal suppression starts off and in-ear detection starts on, so each touch below flips
        // it to the other state.
        assertFalse(squeal.isChecked());
        touch(squeal);
        assertTrue(squeal.isChecked());
        assertTrue(HearingAidStandIn.left.squealSuppression);
        // The stored row for the aid follows the switch with the value "001".
        assertTrue(await(() -> "001".equals(DeviceDao.getInstance(app).queryAll().stream()
                .filter(d -> d.mac.equals(HearingAidStandIn.left.mac)).findFirst().get().squealSuppressionState)));
        touch(details.findViewById(R.id.device_info_in_ear_detection));
        assertFalse(HearingAidStandIn.left.inEarDetection);
        click(details, R.id.device_info_remove_binding);
        confirmDialog();
        assertTrue(details.isFinishing());
        // Removal deletes only this aid's row, so the right aid stays stored, and the left aid is
        // no longer connected.
        assertEquals(1, DeviceDao.getInstance(app).queryAll().size());
        assertFalse(app.isBluetoothDeviceConnectState(HearingAidStandIn.left.mac));
    }

    /**
     * In-ear detection switched off is still off when the details are opened again.
     */
    @Test
    public void inEarDetectionStaysAsSwitched() throws Exception {
        DeviceInfoActivity details = openDetails(mainWithBothAids(), HearingAidStandIn.left);
        touch(details.findViewById(R.id.device_info_in_ear_detection));
        // Waits until the aid has the change before the screen closes.
        assertTrue(await(() -> !HearingAidStandIn.left.inEarDetection));
        idle();
        details.finish();
        // A new Home activity reopens the details, so the checked state cannot be left over from
        // the first screen.
        DeviceInfoActivity again = openDetails(start(MainActivity.class, null), HearingAidStandIn.left);
        assertFalse(((CompoundButton) again.findViewById(R.id.device_info_in_ear_detection)).isChecked());
    }

    /**
     * Factory reset asks first, then sends the reset to the aid.
     */
    @Test
    public void factoryResetAsksThenResetsTheAid() throws Exception {
        DeviceInfoActivity details = openDetails(mainWithBothAids(), HearingAidStandIn.right);
        HearingAidStandIn.right.scene = 3;
        click(details, R.id.device_info_factory_reset);
        // The first click only asks; the aid is unchanged until the dialog is confirmed.
        assertEquals(3, HearingAidStandIn.right.scene);
        confirmDialog();
        assertEquals(0, HearingAidStandIn.right.scene);
    }

    /**
     * While the aid is away a switch flips back and sends nothing; reconnect that gets no answer
     * gives the button back after 30 s, and one that does shows the aid connected again.
     */
    @Test
    public void disconnectedAidSwitchesBackAndReconnects() throws Exception {
        MainActivity main = mainWithBothAids();
        DeviceInfoActivity details = openDetails(main, HearingAidStandIn.left);
        HearingAidStandIn.left.switchOff();
        assertTrue(await(() -> texts(details).contains("Disconnected")));
        // Frames are counted before the touch, so any frame sent while the aid is away would show.
        int sent = HearingAidStandIn.left.received.size();
        CompoundButton squeal = details.findViewById(R.id.device_info_squeal_suppression);
        touch(squeal);
        // 300 ms gives the switch time to flip back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(squeal.isChecked());
        assertEquals(sent, HearingAidStandIn.left.received.size());

        click(details, R.id.device_info_reconnect);
        assertTrue(texts(details).contains("Connecting"));
        // The GATT object of this unanswered attempt is kept to check that it is closed once a
        // later reconnect succeeds.
        BluetoothGatt unanswered = BleBluetoothManager.bleGattCallback.getBluetoothGatt();
        // 31 s passes the 30 s reconnect limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(texts(details), texts(details).contains("Reconnect") && texts(details).contains("Disconnected"));

        HearingAidStandIn.left.on = true;
        click(details, R.id.device_info_reconnect);
        assertTrue(await(() -> texts(details).contains("Connected")));
        assertTrue("the unanswered attempt is closed", shadowOf(unanswered).isClosed());
        // After reconnecting, the aid receives a frame with code 67 and the battery level shows
        // again.
        assertTrue(await(() -> HearingAidStandIn.left.received.stream().anyMatch(r -> HearingAidStandIn.code(r) == 67)
                && texts(details).contains("80%")));
    }

    /**
     * About device shows the aid's MAC, versions and serial number, a version field the aid
     * lacks empty; firmware has no update.
     */
    @Test
    public void aboutDeviceAndFirmware() throws Exception {
        DeviceInfoActivity details = openDetails(mainWithBothAids(), HearingAidStandIn.left);
        click(details, R.id.device_info_about_device);
        AboutDeviceActivity about = next(details, AboutDeviceActivity.class);
        assertTrue(await(() -> texts(about).contains("H1.2") && texts(about).contains("F2.0.5")));
        assertTrue(texts(about).contains(HearingAidStandIn.left.mac));
        // Emptied so that the next fetch returns no firmware version.
        HearingAidStandIn.left.firmwareVersion = "";
        click(about, R.id.about_device_radio_box);
        // Choosing box and then aid shows the aid's versions again, now without the emptied
        // firmware version, while the hardware version stays.
        click(about, R.id.about_device_radio_aid);
        assertTrue(await(() -> !texts(about).contains("F2.0.5")));
        assertTrue(texts(about).contains("H1.2"));
        click(about, R.id.about_device_radio_box);
        assertTrue(await(() -> texts(about).contains("12345678")));
        click(details, R.id.device_info_firmware_upgrade);
        FirmwareUpgradeActivity firmware = next(details, FirmwareUpgradeActivity.class);
        assertTrue(texts(firmware).contains("KD-15 L"));
        // With no newer version, update ends in the no-update toast.
        click(firmware, R.id.firmware_upgrade_update);
        assertEquals(app.getString(R.string.activity_about_us_not_version_update), ShadowToast.getTextOfLatestToast());
    }
}
