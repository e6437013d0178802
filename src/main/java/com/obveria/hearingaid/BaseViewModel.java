/*
 * Bridges Bluetooth hearing-aid events to the UI and the local database. The constructor resets
 * two LiveData holders kept statically on AidApplication and registers the instance as the
 * connection and sync callback; views observe those holders through the two getters. Connection
 * changes update the application's per-address connected flag, store a device row on connect, and
 * post the raw status. Each incoming payload of at least two bytes is decoded by its command byte
 * into a DeviceInfo, some commands also write device or matching rows, and that DeviceInfo is then
 * posted. The two query methods read stored rows directly from the DAOs.
 */
package com.obveria.hearingaid;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.github.mikephil.charting.data.Entry;
import com.obveria.hearingaid.application.AidApplication;
import com.obveria.hearingaid.bluetooth.ble.BleConnectOrSyncCallback;
import com.obveria.hearingaid.bluetooth.util.HexString;
import com.obveria.hearingaid.db.DeviceDao;
import com.obveria.hearingaid.db.MatchingDao;
import com.obveria.hearingaid.utils.BTPUtil;
import com.obveria.hearingaid.utils.LogUtil;
import com.obveria.hearingaid.utils.SPUtil;
import com.obveria.hearingaid.utils.UIUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class BaseViewModel extends ViewModel implements BleConnectOrSyncCallback {
    private static final String TAG = "Aid_BaseViewModel";

    public BaseViewModel(){
        // Because the holders are static and shared, constructing a view model clears the last
        // status to -1 and the last device data to null for every observer, not only for this one.
        AidApplication.bluetoothStatusMutableLiveData.setValue(-1);
        AidApplication.bluetoothDeviceDataMutableLiveData.setValue(null);
        // From here this instance receives the manager's events through connectOrSyncStatus and
        // syncFromDeviceData.
        AidApplication.bleBluetoothManager.setBleConnectOrSyncCallback(this);
    }
    public LiveData<Integer> getBluetoothConnectOrSyncStatus() {
        return AidApplication.bluetoothStatusMutableLiveData;
    }

    public LiveData<DeviceDao.DeviceInfo> getBluetoothDeviceResponseData() {
        return AidApplication.bluetoothDeviceDataMutableLiveData;
    }

    public List<DeviceDao.DeviceInfo> getDBDeviceInfo() {
        // The size is logged right after, so queryAll must return a non-null list.
        List<DeviceDao.DeviceInfo> deviceInfoList = DeviceDao.getInstance(AidApplication.getInstance().getApplicationContext()).queryAll();
        LogUtil.i(TAG, "deviceInfoList.size: " + deviceInfoList.size());
        return deviceInfoList;
    }

    public List<MatchingDao.MatchingInfo> getDBMatchingInfo(int ear, String mac) {
        MatchingDao matchingDao = MatchingDao.getInstance(AidApplication.getInstance().getApplicationContext());
        // Rows are filtered by ear and MAC, with "desc" passed as the order argument; the DAO is
        // closed before returning, so only the returned list remains.
        List<MatchingDao.MatchingInfo> matchingInfoList = matchingDao.queryAll(ear, mac, "desc");
        LogUtil.i(TAG, "matchingInfoList.size: " + matchingInfoList.size());
        matchingDao.closeDB();
        return matchingInfoList;
    }

    @Override
    public void connectOrSyncStatus(int status, BluetoothGatt gatt) {
        LogUtil.i(TAG, "connectOrSyncStatus status: " + status);
        switch (status){
            case BluetoothProfile.STATE_DISCONNECTED://断连
                AidApplication.getInstance().setBluetoothDeviceConnectState(gatt.getDevice().getAddress(), false);
                break;
            case BluetoothProfile.STATE_CONNECTED://连接成功
                AidApplication.getInstance().setBluetoothDeviceConnectState(gatt.getDevice().getAddress(), true);
                DeviceDao deviceDao = DeviceDao.getInstance(AidApplication.getInstance().getApplicationContext());
                DeviceDao.DeviceInfo deviceInfo = new DeviceDao.DeviceInfo();
                deviceInfo.name = gatt.getDevice().getName();
                deviceInfo.mac = gatt.getDevice().getAddress();
                deviceDao.setContentValues(deviceInfo);
                deviceDao.insertDevice();
                deviceDao.closeDB();
                break;
        }
        // postValue can be called from any thread, unlike the setValue used in the constructor; if
        // several values arrive before the main thread runs, observers see only the latest.
        AidApplication.bluetoothStatusMutableLiveData.postValue(status);
    }

    @Override
    public void syncFromDeviceData(byte[] result, BluetoothGatt gatt) {
        // With fewer than two bytes there is no ear or command to read, so nothing is posted.
        if (result == null || result.length < 2) {
            LogUtil.e(-1, "数据长度不足");
            return;
        }
        DeviceDao.DeviceInfo deviceInfo = new DeviceDao.DeviceInfo();
        deviceInfo.name = gatt.getDevice().getName();
        deviceInfo.mac = gatt.getDevice().getAddress();
        deviceInfo.ear = result[0];
        deviceInfo.command = result[1];

        switch (result[1]) {
            case BTPUtil.HAD_A:
                LogUtil.e(-1,"试听补偿增益返回");
                break;
            case BTPUtil.HAD_I:
                LogUtil.e(-1,"初始化听力曲线返回");
                break;
            case BTPUtil.SNS_S:
                LogUtil.e(-1,"设置 SN返回");
                break;
            case BTPUtil.SNS_Q:
                LogUtil.e(-1,"查询SN返回");
                if (result.length < 6) {
                    break;
                }
                // The four bytes at indices 2 to 5 form the serial number.
                deviceInfo.sn = HexString.parseStringHex(Arrays.copyOfRange(result, 2, 6));
                break;
            case BTPUtil.WVO_O:
                LogUtil.e(-1,"测听结束/发送听力曲线返回");
                if (result.length < 6) {
                    break;
                }
                deviceInfo.gainEntryList = new ArrayList<>();
                // Gains are the bytes from index 2 up to, but not including, the last four. A
                // 10-byte payload gives indices 2 to 5, which is four channels. A 6-byte payload
                // gives an empty list.
                byte[] gainValues = Arrays.copyOfRange(result, 2, result.length - 4);
                for ( int i = 0; i < gainValues.length; i++) {
                    // x is the zero-based channel index and y the signed gain byte, so 0xF6
                    // becomes -10.
                    deviceInfo.gainEntryList.add(new Entry(i, gainValues[i]));
                    LogUtil.e(-1,"通道 " + (i+1)  + " 增益值: " + gainValues[i]);
                }
                break;
            case BTPUtil.WVQ_Q:
                LogUtil.e(-1,"退出测听返回");
                break;
            case BTPUtil.HAD_R:
                LogUtil.e(-1,"恢复返回");
                break;
            case BTPUtil.VOI_V:
                LogUtil.e(-1,"音量调节返回");
                break;
            case BTPUtil.FSB_B:
                LogUtil.e(-1,"设置蓝牙BT ON/OFF返回");
                break;
            case BTPUtil.HAD_T:
                LogUtil.e(-1,"调节补偿增益结束返回");
                break;
            case BTPUtil.WVG_G:
                LogUtil.e(-1,"发送增益曲线返回");
                break;
            case BTPUtil.HAD_M:
                LogUtil.e(-1,"静默返回");
                break;
            case BTPUtil.HAD_F:
                LogUtil.e(-1,"要求关机返回");
                break;


            case BTPUtil.FSW_W:
                LogUtil.e(-1,"设置风噪抑制ON/OFF返回");
                break;

            case BTPUtil.BAT_P:
                LogUtil.e(-1,"查询电池电量返回");
                if (result.length < 3) {
                    break;
                }
                // Battery level is the single byte at index 2; only the electricQuantity column of
                // the row keyed by MAC is updated.
                deviceInfo.electricQuantity = result[2];
                DeviceDao deviceDao = DeviceDao.getInstance(AidApplication.getInstance().getApplicationContext());
                deviceDao.updateDevice2(new String[]{"mac", "electricQuantity"}, new String[]{deviceInfo.mac, String.valueOf(deviceInfo.electricQuantity)});
                break;
            case BTPUtil.ENL_A:
                LogUtil.e(-1,"环境噪声水平返回");
                break;
            case BTPUtil.HIS_W:
                LogUtil.e(-1,"查询历史听力曲线返回");
                if (result.length < 6) {
                    break;
                }
                MatchingDao.MatchingInfo matchingInfo = new MatchingDao.MatchingInfo();
                // The record is stamped with the phone's current time, not a time sent by the
                // device.
                matchingInfo.date = UIUtil.Y_MM_dd_HH_mm_ss().format(new Date());
                matchingInfo.mac = deviceInfo.mac;
                matchingInfo.ear = deviceInfo.ear;
                matchingInfo.dataType = 3;
                StringBuilder matchingQueryVal = new StringBuilder();
                // Same slice as the gain curve: from index 2, with the last four bytes excluded.
                byte[] matchingValues = Arrays.copyOfRange(result, 2, result.length - 4);
                for (int i = 0; i < matchingValues.length; i++) {
                    // Bytes stay signed, so [10, -5, 20] is stored as "10,-5,20".
                    int val = matchingValues[i];
                    if (i == 0) {
                        matchingQueryVal.append(val);
                    } else {
                        matchingQueryVal.append(",").append(val);
                    }
                }
                matchingInfo.matchingData = matchingQueryVal.toString();

                MatchingDao matchingDao = MatchingDao.getInstance(AidApplication.getInstance().getApplicationContext());
                matchingDao.setContentValues(matchingInfo);
                matchingDao.insertMatchingRecord();
                matchingDao.closeDB();
                break;
            case BTPUtil.HAD_C:
                LogUtil.e(-1,"连接成功返回");
                // Index 12 is the highest byte read, so at least 13 bytes are required.
                if (result.length < 13) {
                    break;
                }
                deviceInfo.channel =  result[3];
                LogUtil.i(TAG, "toHexString volumeLevel: " + HexString.hexifyByte(result[4]));
                // The volume byte carries an offset of 0x20, so 0x25 gives level 5.
                deviceInfo.volumeLevel = result[4] - 0x20;
                LogUtil.i(TAG, "toHexString volumeLevel - 0x20: " + HexString.hexifyByte(deviceInfo.volumeLevel));
                SPUtil.setDeviceVolume(deviceInfo.mac, deviceInfo.volumeLevel);
                // The byte is rebuilt as a number from its hex text, then written as eight binary
                // digits, left-padded with zeros; a value of 5 gives "00000101". Later flags are
                // read from such bit strings by position.
                int device_scene_mode_val = Integer.valueOf(HexString.hexifyByte(result[5]), 16);
                StringBuilder device_scene_mode_tbs = new StringBuilder(
                        Integer.toBinaryString(device_scene_mode_val));
                while (device_scene_mode_tbs.length() < 8) {
                    device_scene_mode_tbs.insert(0, "0");
                }
                LogUtil.i(TAG, "toBinaryString device_scene_mode_tbs: "
                        + device_scene_mode_tbs);
                deviceInfo.deviceSceneMode = device_scene_mode_tbs.toString();
                SPUtil.setCurrentSceneMode2(deviceInfo.deviceSceneMode);
                deviceInfo.electricQuantity = result[6];
                //抑制
                int suppression_val = Integer.valueOf(HexString.hexifyByte(result[7]), 16);
                StringBuilder suppression_tbs = new StringBuilder(
                        Integer.toBinaryString(suppression_val));
                while (suppression_tbs.length() < 8) {
                    suppression_tbs.insert(0, "0");
                }
                LogUtil.i(TAG, "toBinaryString suppression_tbs: "
                        + suppression_tbs);
                String squeal_suppression = suppression_tbs.substring(0, 4);
                LogUtil.d(TAG, "toBinaryString squeal_suppression: "
                        + squeal_suppression);
                deviceInfo.squealSuppressionFun = Integer.parseInt(squeal_suppression.substring(0, 1));
                deviceInfo.squealSuppressionState = squeal_suppression.substring(1);
                String windNoise_suppression = suppression_tbs.substring(4);
                LogUtil.d(TAG, "toBinaryString windNoise_suppression: "
                        + windNoise_suppression);
                deviceInfo.windNoiseSuppressionFun = Integer.parseInt(windNoise_suppression.substring(0, 1));
                deviceInfo.windNoiseSuppressionState = windNoise_suppression.substring(1);
                //检测
                int detection_val = Integer.valueOf(HexString.hexifyByte(result[8]), 16);
                StringBuilder detection_tbs = new StringBuilder(
                        Integer.toBinaryString(detection_val));
                while (detection_tbs.length() < 8) {
                    detection_tbs.insert(0, "0");
                }
                LogUtil.i(TAG, "toBinaryString detection_tbs: "
                        + detection_tbs);
                String noise_detection = detection_tbs.substring(0, 2);
                LogUtil.d(TAG, "toBinaryString noise_detection: "
                        + noise_detection);
                deviceInfo.noiseDetectionFun = Integer.parseInt(noise_detection.substring(0, 1));
                deviceInfo.noiseDetectionState = Integer.parseInt(noise_detection.substring(1));
                String matching_detection = detection_tbs.substring(2, 4);
                LogUtil.d(TAG, "toBinaryString matching_detection: "
                        + matching_detection);
                deviceInfo.matchingFun = Integer.parseInt(matching_detection.substring(0, 1));
                deviceInfo.matchingState = Integer.parseInt(matching_detection.substring(1));
                String in_ear_detection = detection_tbs.substring(4, 6);
                LogUtil.d(TAG, "toBinaryString in_ear_detection: "
                        + in_ear_detection);
                deviceInfo.inEarDetectionFun = Integer.parseInt(in_ear_detection.substring(0, 1));
                deviceInfo.inEarDetectionState = Integer.parseInt(in_ear_detection.substring(1));
                String BTDetection = detection_tbs.substring(6, 8);
                LogUtil.d(TAG, "toBinaryString bt_detection: "
                        + BTDetection);
                deviceInfo.btDetectionFun = Integer.parseInt(BTDetection.substring(0, 1));
                deviceInfo.btDetectionState = Integer.parseInt(BTDetection.substring(1));
                // 版本
                deviceInfo.modeVersion = result[12];
                // Unlike the single-column updates in other cases, the whole decoded DeviceInfo is
                // handed to insertDevice here.
                DeviceDao deviceInfoDao = DeviceDao.getInstance(AidApplication.getInstance().getApplicationContext());
                deviceInfoDao.setContentValues(deviceInfo);
                deviceInfoDao.insertDevice();
                deviceInfoDao.closeDB();
                break;
            case BTPUtil.FSE_E:
                LogUtil.e(-1,"设置入耳检测ON/OFF返回");
                if (result.length < 3) {
                    break;
                }
                // Any value other than 1 is stored as 0.
                deviceInfo.inEarDetectionState = result[2] == 1 ? 1 : 0;
                DeviceDao inEarDao = DeviceDao.getInstance(AidApplication.getInstance().getApplicationContext());
                inEarDao.updateDevice2(new String[]{"mac", "inEarDetectionState"},
                        new String[]{deviceInfo.mac, String.valueOf(deviceInfo.inEarDetectionState)});
                inEarDao.closeDB();
                break;
            case BTPUtil.FSN_N:
                LogUtil.e(-1,"设置噪声检测ON/OFF返回");
                break;
            case BTPUtil.FSH_H:
                LogUtil.e(-1,"设置啸叫抑制ON/OFF返回");
                if (result.length < 3) {
                    break;
                }
                // The state is kept in the same three-digit form that the connection reply yields,
                // so 1 becomes "001" and any other value "000".
                deviceInfo.squealSuppressionState = result[2] == 1 ? "001" : "000";
                DeviceDao squealDao = DeviceDao.getInstance(AidApplication.getInstance().getApplicationContext());
                squealDao.updateDevice2(new String[]{"mac", "squealSuppressionState"},
                        new String[]{deviceInfo.mac, deviceInfo.squealSuppressionState});
                squealDao.closeDB();
                break;
            case BTPUtil.VER_V:

                LogUtil.e(-1,"查询版本返回");
                if (result.length < 4) {
                    break;
                }
                //软硬件的版本
                deviceInfo.version = new String(Arrays.copyOfRange(result, 1, result.length - 3));
                break;
        }
        // Posted for every command, including commands with no matching case.
        AidApplication.bluetoothDeviceDataMutableLiveData.postValue(deviceInfo);
    }
}
