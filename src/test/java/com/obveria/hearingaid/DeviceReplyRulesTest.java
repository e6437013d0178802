/*
 * Feeds raw reply frames through BaseViewModel.syncFromDeviceData as if they came from the right
 * aid. It then checks the DeviceInfo that appears on the application's LiveData, the values SPUtil
 * reads back and the rows DeviceDao stores. The LiveData value carries over between receive calls
 * within a test. The last test calls DeviceDao.insertDevice directly to show which fields a repeat
 * insert for the same address replaces.
 */
package com.obveria.hearingaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;

import com.obveria.hearingaid.application.AidApplication;
import com.obveria.hearingaid.db.DeviceDao;
import com.obveria.hearingaid.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.List;

/**
 * How an aid's replies become a DeviceInfo and a stored row.
 */
public class DeviceReplyRulesTest extends AppTest {
    private final BaseViewModel viewModel = new BaseViewModel();

    /**
     * Wraps the ints as bytes and passes them with a GATT tied to the right aid's device. It idles
     * the looper so the posted update lands, then returns whatever the LiveData holds, which can
     * be a value left by an earlier call.
     */
    private DeviceDao.DeviceInfo receive(int... values) {
        byte[] reply = toBytes(values);
        BluetoothGatt gatt = ShadowBluetoothGatt.newInstance(HearingAidStandIn.right.device);
        viewModel.syncFromDeviceData(reply, gatt);
        idle();
        return AidApplication.bluetoothDeviceDataMutableLiveData.getValue();
    }

    @Test
    public void connectReplyFillsEveryFieldAndIsStored() {
        // The frame ends in 13, 10 (CR LF). The first byte 0xA2 is 162, which as a signed byte is
        // -94, and that becomes ear. The fifth byte 0x73 yields volume 0x53, so the 0x20 bit is
        // not part of the level. In 10011001 each nibble 1001 gives function 1 and state 001. The
        // low six bits of 00101110, read as 10 11 10, give the matching, in-ear and BT pairs.
        DeviceDao.DeviceInfo info = receive(0xA2, 67, 0, 8, 0x53 + 0x20, 0b11110010, 65,
                0b10011001, 0b00101110, 0, 0, 0, 0x26, 0, 0, 13, 10);
        assertEquals(-94, info.ear);
        assertEquals(8, info.channel);
        assertEquals(0x53, info.volumeLevel);
        assertEquals("11110010", info.deviceSceneMode);
        assertEquals(65, info.electricQuantity);
        assertEquals(1, info.squealSuppressionFun);
        assertEquals("001", info.squealSuppressionState);
        assertEquals(1, info.windNoiseSuppressionFun);
        assertEquals("001", info.windNoiseSuppressionState);
        assertEquals(1, info.matchingFun);
        assertEquals(0, info.matchingState);
        assertEquals(1, info.inEarDetectionFun);
        assertEquals(1, info.inEarDetectionState);
        assertEquals(1, info.btDetectionFun);
        assertEquals(0, info.btDetectionState);
        assertEquals(0x26, info.modeVersion);
        assertEquals("11110010", SPUtil.getCurrentSceneMode2());
        assertEquals(0x53, SPUtil.getDeviceVolume(HearingAidStandIn.right.mac));
        // A full reply is also written as a single database row carrying the same battery and mode
        // version.
        List<DeviceDao.DeviceInfo> rows = DeviceDao.getInstance(app).queryAll();
        assertEquals(1, rows.size());
        assertEquals(65, rows.get(0).electricQuantity);
        assertEquals(0x26, rows.get(0).modeVersion);
    }

    @Test
    public void shortRepliesAreNotParsed() {
        // Seven bytes are too few to parse. Only the command is taken, the other fields keep their
        // default 0, and no row is stored.
        DeviceDao.DeviceInfo info = receive(0xA2, 67, 0, 8, 0x53, 0, 65);
        assertEquals(67, info.command);
        assertEquals(0, info.electricQuantity);
        assertTrue(DeviceDao.getInstance(app).queryAll().isEmpty());
        // Cleared first, so the null below shows that a one-byte frame leaves the LiveData empty,
        // rather than reading an older value.
        AidApplication.bluetoothDeviceDataMutableLiveData.setValue(null);
        assertNull(receive(0xA2));
    }

    @Test
    public void serialVersionAndGainRepliesAreRead() {
        // Command 58's four bytes come out as upper-case hex, so 0x12 0xAB 0x34 0xCD gives
        // 12AB34CD. Command 124's text gains a leading '|'. For command 79 the bytes 5 and 10
        // become two chart entries, the second at x 1 with y 10.
        assertEquals("12AB34CD", receive(0xA2, 58, 0x12, 0xAB, 0x34, 0xCD, 0, 0, 13, 10).sn);
        assertEquals("|H1|F2", receive(0xA2, 124, 'H', '1', '|', 'F', '2', 0, 13, 10).version);
        DeviceDao.DeviceInfo gains = receive(0xA2, 79, 5, 10, 0, 0, 13, 10);
        assertEquals(2, gains.gainEntryList.size());
        assertEquals(10f, gains.gainEntryList.get(1).getY(), 0f);
        assertEquals(1f, gains.gainEntryList.get(1).getX(), 0f);
    }

    @Test
    public void insertDeviceKeepsTheStoredIdentity() {
        DeviceDao dao = DeviceDao.getInstance(app);
        DeviceDao.DeviceInfo first = new DeviceDao.DeviceInfo();
        first.name = "KD-15 R";
        first.mac = HearingAidStandIn.right.mac;
        first.electricQuantity = 40;
        dao.setContentValues(first).insertDevice();
        DeviceDao.DeviceInfo second = new DeviceDao.DeviceInfo();
        second.name = "renamed";
        second.mac = first.mac;
        second.ear = -94;
        second.modeVersion = 0x15;
        second.electricQuantity = 70;
        assertTrue(dao.setContentValues(second).insertDevice());
        second.ear = -95;
        second.modeVersion = 0x16;
        // A third insert with a new ear and mode version keeps the second insert's -94 and 0x15,
        // and the first insert's name survives both repeats. The second insert's battery, 70, did
        // replace the first's 40.
        dao.setContentValues(second).insertDevice();
        List<DeviceDao.DeviceInfo> rows = dao.queryAll();
        assertEquals(1, rows.size());
        assertEquals("KD-15 R", rows.get(0).name);
        assertEquals(-94, rows.get(0).ear);
        assertEquals(0x15, rows.get(0).modeVersion);
        assertEquals(70, rows.get(0).electricQuantity);
        // The stored address is the form the adapter's getRemoteDevice gives back for it.
        assertEquals(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(first.mac).getAddress(), rows.get(0).mac);
    }
}
