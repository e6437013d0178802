/*
 * Manages BLE connections and their GATT events. connect opens a GATT per address, records it in
 * devicesMap and makes it the current default. Once a link reports connected, services are
 * discovered and notifications are enabled on the notify characteristic by a descriptor write.
 * When that write succeeds, a background thread waits 5 s and then reports STATE_CONNECTED to the
 * listener. Every later notification is passed to the listener as raw bytes. The connecting,
 * disconnecting and disconnected states are forwarded as soon as they arrive. read and write pick
 * a GATT by MAC, or fall back to the most recent one when the MAC is null.
 */
package com.obveria.hearingaid.bluetooth.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.SystemClock;

import com.obveria.hearingaid.bluetooth.util.HexString;
import com.obveria.hearingaid.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class BleGattCallback extends BluetoothGattCallback {
    private static final String TAG = "Aid_" + BleGattCallback.class.getSimpleName();

    /**
     * Values 4 and 5 lie above BluetoothProfile's connection states 0 to 3, so they do not collide
     * with them in the status int of connectOrSyncStatus.
     */
    public final static int STATE_SYNCING = 4;
    public final static int STATE_SYNCED = 5;

    /**
     * The service holding the three characteristics below. write uses the write characteristic,
     * read uses the read one and setNotify uses the notify one.
     */
    public final static UUID UUID_SERVICE = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb7");
    public final static UUID UUID_CHARACTERISTIC_WRITE = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cba");
    public final static UUID UUID_CHARACTERISTIC_READ = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb9");
    public final static UUID UUID_CHARACTERISTIC_NOTIFY = UUID.fromString("0783b03e-8535-b5a0-7140-a304d2495cb8");
    /**
     * The descriptor of the notify characteristic that setNotify writes with
     * ENABLE_NOTIFICATION_VALUE.
     */
    public final static UUID UUID_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;

    /**
     * Overwritten by each connect call, whatever the device, so it always refers to the latest
     * connection attempt.
     */
    private BluetoothGatt bluetoothGatt;
    /**
     * Maps MAC to GATT. connect replaces entries and disConnect removes them.
     */
    private final Map<String, BluetoothGatt> devicesMap = new HashMap<>();
    private BleConnectOrSyncCallback bleConnectOrSyncCallback;

    /**
     * A 6000 ms countdown with 1000 ms ticks. Each tick logs the whole seconds left, so 5999 ms
     * logs as 5. onFinish, and also onMtuChanged after cancelling, leads to createBondOrSyncData.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(6000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            LogUtil.d(TAG, "countDownTimer: " + (millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            LogUtil.d(TAG, "countDownTimer onFinish");
            createBondOrSyncData();
        }
    };

    public BleGattCallback(Context context) {
        this.context = context;
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    public void setBluetoothGatt(BluetoothGatt bluetoothGatt) {
        this.bluetoothGatt = bluetoothGatt;
    }

    /**
     * Only the first non-null listener is kept, and later calls are ignored.
     */
    public void setBleConnectOrSyncCallback(BleConnectOrSyncCallback bleConnectOrSyncCallback) {
        if (this.bleConnectOrSyncCallback == null) {
            this.bleConnectOrSyncCallback = bleConnectOrSyncCallback;
        }
    }

    /**
     * autoConnect false makes a direct attempt, and TRANSPORT_LE forces LE on dual-mode devices. A
     * repeat connect to the same address first closes the GATT the address had.
     */
    public void connect(BluetoothDevice bluetoothDevice) {
        LogUtil.i(TAG, "connect devicesMap.size: " + devicesMap.size());
        // Closing the old GATT for the same address before reconnecting avoids leaving two client
        // objects open for one device.
        BluetoothGatt previous = devicesMap.get(bluetoothDevice.getAddress());
        if (previous != null) previous.close();
        bluetoothGatt = bluetoothDevice.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
        devicesMap.put(bluetoothDevice.getAddress(), bluetoothGatt);
    }

    /**
     * getRemoteDevice throws IllegalArgumentException for a malformed MAC string. If there is no
     * default adapter, nothing happens.
     */
    public void reconnect(String mac) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null) {
            BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(mac);
            if (bluetoothDevice != null) {
                connect(bluetoothDevice);
            }
        }
    }

    /**
     * An unknown MAC, or an empty map, is a no-op. For a known one, the link is disconnected, the
     * GATT is closed and the entry is dropped.
     */
    public void disConnect(String mac) {
        BluetoothGatt bluetoothGatt = null;
        if (devicesMap.size() > 0) {
            bluetoothGatt = devicesMap.get(mac);
        }
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            devicesMap.remove(mac);
        }
    }

    /**
     * Returns null when the GATT is null or when it does not expose UUID_SERVICE. The latter case
     * works only after services have been discovered.
     */
    private BluetoothGattService getGattService(BluetoothGatt bluetoothGatt) {
        BluetoothGattService bluetoothGattService = null;
        if (bluetoothGatt != null) {
            bluetoothGattService = bluetoothGatt.getService(UUID_SERVICE);
            if (bluetoothGattService == null) {
                LogUtil.e(TAG, "1没有找到服务UUID = " + UUID_SERVICE);
                return null;
            }
        }
        return bluetoothGattService;
    }

    private BluetoothGattService getGattService(BluetoothGatt bluetoothGatt, UUID serviceUUID) {
        BluetoothGattService bluetoothGattService = null;
        if (bluetoothGatt != null) {
            bluetoothGattService = bluetoothGatt.getService(serviceUUID);
            if (bluetoothGattService == null) {
                LogUtil.e(TAG, "2没有找到服务UUID = " + serviceUUID);
                return null;
            }
        }
        return bluetoothGattService;
    }

    /**
     * With a MAC that is not in the map, the lookup gives null and the method returns false. A
     * true result only means the read request was started.
     */
    public boolean read(String mac) {
        boolean isSuccess = false;
        BluetoothGatt bluetoothGatt = this.bluetoothGatt;
        if (mac != null && devicesMap.size() > 0) {
            bluetoothGatt = devicesMap.get(mac);
        }

        BluetoothGattService gattService = getGattService(bluetoothGatt);
        if (gattService != null) {
            BluetoothGattCharacteristic bluetoothGattCharacteristic =
                    gattService.getCharacteristic(UUID_CHARACTERISTIC_READ);
            isSuccess = bluetoothGatt.readCharacteristic(bluetoothGattCharacteristic);
        }
        return isSuccess;
    }

    /**
     * Chooses the GATT the same way read does. It loads the bytes into the write characteristic
     * and returns whether the write was queued. Completion arrives in onCharacteristicWrite.
     */
    public boolean write(String mac, byte[] value) {
        LogUtil.d(TAG, "write parseStringHex value: " + HexString.parseStringHex(value));
        LogUtil.e(0, HexString.parseStringHex(value));
        boolean isSuccess = false;
        BluetoothGatt bluetoothGatt = this.bluetoothGatt;
        if (mac != null && devicesMap.size() > 0) {
            bluetoothGatt = devicesMap.get(mac);
        }
        BluetoothGattService gattService = getGattService(bluetoothGatt);
        if (gattService != null) {
            BluetoothGattCharacteristic bluetoothGattCharacteristic =
                    gattService.getCharacteristic(UUID_CHARACTERISTIC_WRITE);
            bluetoothGattCharacteristic.setValue(value);
            isSuccess = bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic);
        }
        return isSuccess;
    }

    /**
     * Enabling notifications locally does not make the device send them; the descriptor write does
     * that. Its result arrives in onDescriptorWrite, which continues the connect flow.
     */
    public void setNotify(BluetoothGatt bluetoothGatt) {
        BluetoothGattService gattService = getGattService(bluetoothGatt);
        if (gattService != null) {
            BluetoothGattCharacteristic bluetoothGattCharacteristic =
                    gattService.getCharacteristic(UUID_CHARACTERISTIC_NOTIFY);
            boolean characteristicNotification =
                    bluetoothGatt.setCharacteristicNotification(bluetoothGattCharacteristic, true);
            if (characteristicNotification) {
                BluetoothGattDescriptor bluetoothGattDescriptor =
                        bluetoothGattCharacteristic.getDescriptor(UUID_DESCRIPTOR);
                bluetoothGattDescriptor
                        .setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                bluetoothGatt.writeDescriptor(bluetoothGattDescriptor);
            }
        }
    }

    /**
     * The status argument is only logged. A failed attempt that ends in STATE_DISCONNECTED is
     * reported to the listener the same way as a normal disconnect.
     */
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        LogUtil.i(TAG, "onConnectionStateChange status: " + status + ", newState: " + newState);
        if (newState == BluetoothProfile.STATE_CONNECTING) {

            if (bleConnectOrSyncCallback != null) {
                bleConnectOrSyncCallback.connectOrSyncStatus(
                        BluetoothProfile.STATE_CONNECTING, gatt);
            }
        } else if (newState == BluetoothProfile.STATE_CONNECTED) {

            // Reaching STATE_CONNECTED is not reported here. The listener hears of it only after
            // the notification descriptor has been written.
            gatt.discoverServices();

        } else if (newState == BluetoothProfile.STATE_DISCONNECTING) {

            if (bleConnectOrSyncCallback != null) {
                bleConnectOrSyncCallback.connectOrSyncStatus(
                        BluetoothProfile.STATE_DISCONNECTING, gatt);
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {

            if (bleConnectOrSyncCallback != null) {
                bleConnectOrSyncCallback.connectOrSyncStatus(
                        BluetoothProfile.STATE_DISCONNECTED, gatt);
            }
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        LogUtil.i(TAG, "onServicesDiscovered status: " + status);
        // On failure nothing else runs, so the listener never receives STATE_CONNECTED for this
        // link.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            setNotify(gatt);
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor,
                                  int status) {
        super.onDescriptorWrite(gatt, descriptor, status);
        LogUtil.i(TAG, "onDescriptorWrite status: " + status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // Sleeping on a new thread keeps the GATT callback thread free. The listener is
            // therefore called on this background thread, not on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(5000L);
                    if (bleConnectOrSyncCallback != null) {
                        bleConnectOrSyncCallback.connectOrSyncStatus(BluetoothProfile.STATE_CONNECTED, gatt);
                    }
                }
            }).start();
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                      int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        LogUtil.i(TAG, "onCharacteristicWrite status: " + status);
        // Logs the bytes held by the characteristic, which are the value last set on it for the
        // write.
        byte[] value = characteristic.getValue();

        LogUtil.i(TAG, "onCharacteristicWrite parseStringHex value: " + HexString.parseStringHex(value));
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        LogUtil.i(TAG, "onCharacteristicChanged");
        // The raw notification bytes are handed to the listener unchanged.
        byte[] value = characteristic.getValue();
        LogUtil.d(TAG, "onCharacteristicChanged parseStringHex value: " + HexString.parseStringHex(value));
        LogUtil.e(1, HexString.parseStringHex(value));
        if (bleConnectOrSyncCallback != null) {
            bleConnectOrSyncCallback.syncFromDeviceData(value, gatt);
        }
    }

    @Override
    public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
        super.onPhyUpdate(gatt, txPhy, rxPhy, status);
        LogUtil.i(TAG, "onPhyUpdate status: " + status + ", txPhy: " + txPhy + ", rxPhy: " + rxPhy);
    }

    /**
     * Cancelling the countdown first stops onFinish from repeating the same call later.
     */
    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);
        LogUtil.i(TAG, "onMtuChanged status: " + status + ", mtu: " + mtu);
        countDownTimer.cancel();
        createBondOrSyncData();
    }

    private void createBondOrSyncData() {
    }

    /**
     * Returns only whether the priority request was accepted for sending.
     */
    private boolean requestConnectionPriority(BluetoothGatt gatt) {
        return gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
    }

    /**
     * On API 26 and above, requests the 2M PHY for both directions when the adapter supports it.
     * The result reflects adapter support, not the outcome of the request, which is reported to
     * onPhyUpdate. Below API 26 it returns false.
     */
    private boolean setPreferredPhy(BluetoothGatt gatt) {
        boolean isSetPreferredPhy = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean phy2MSupported = BluetoothAdapter.getDefaultAdapter().isLe2MPhySupported();
            if (phy2MSupported) {
                gatt.setPreferredPhy(BluetoothDevice.PHY_LE_2M_MASK,
                        BluetoothDevice.PHY_LE_2M_MASK, BluetoothDevice.PHY_OPTION_NO_PREFERRED);
            }
            isSetPreferredPhy = phy2MSupported;
        }
        return isSetPreferredPhy;
    }

    /**
     * Asks for an MTU of 200. The size actually negotiated is reported to onMtuChanged.
     */
    private boolean requestMtu(BluetoothGatt gatt) {
        return gatt.requestMtu(200);
    }

    /**
     * Checks whether the current GATT's device is among the bonded devices. If it is, syncData
     * runs; otherwise pairing is started, and it completes asynchronously.
     */
    private void createBond() {
        boolean getBond = false;
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        for (BluetoothDevice bluetoothDevice : bondedDevices) {
            if (bluetoothDevice.getAddress().equals(bluetoothGatt.getDevice().getAddress())) {
                LogUtil.i(TAG, "createBond getBond bluetoothDevice mac: " + bluetoothDevice.getAddress());
                getBond = true;
                break;
            }
        }
        if (getBond) {
            syncData();
        } else {
            BluetoothDevice device = bluetoothGatt.getDevice();
            device.createBond();
        }
    }

    /**
     * Waits 3 s on a new thread, then logs that syncing has started.
     */
    public void syncData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SystemClock.sleep(3000L);
                LogUtil.i(TAG, "开始同步自定义协议数据");
            }
        }).start();
    }
}
