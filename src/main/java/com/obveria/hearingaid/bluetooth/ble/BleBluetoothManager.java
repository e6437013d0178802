/*
 * Acts as a single entry point over one shared BleGattCallback. init creates the manager once, and
 * the constructor creates the static callback only when none exists, so every manager instance
 * drives the same callback. Each method forwards to that callback when it is non-null. The
 * sendData methods return false when there is no callback.
 */
package com.obveria.hearingaid.bluetooth.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

public class BleBluetoothManager {
    public static BleBluetoothManager bleBluetoothManager;
    public static BleGattCallback bleGattCallback;

    /**
     * The constructor is public, but a second instance built through it still reuses the static
     * callback.
     */
    public BleBluetoothManager(Context context) {
        if (bleGattCallback == null) {
            bleGattCallback = new BleGattCallback(context);
        }
    }

    public static BleBluetoothManager init(Context context) {
        if (bleBluetoothManager == null) {
            bleBluetoothManager = new BleBluetoothManager(context);
        }
        return bleBluetoothManager;
    }

    /**
     * The callback keeps only the first non-null listener, so later calls through here have no
     * effect.
     */
    public void setBleConnectOrSyncCallback(BleConnectOrSyncCallback bleConnectOrSyncCallback) {
        if (bleGattCallback != null) {
            bleGattCallback.setBleConnectOrSyncCallback(bleConnectOrSyncCallback);
        }
    }

    public void connectBle(BluetoothDevice bluetoothDevice) {
        if (bleGattCallback != null) {
            bleGattCallback.connect(bluetoothDevice);
        }
    }

    public void reConnectBle(String mac) {
        if (bleGattCallback != null) {
            bleGattCallback.reconnect(mac);
        }
    }

    public void disConnectBle(String mac) {
        if (bleGattCallback != null) {
            bleGattCallback.disConnect(mac);
        }
    }

    /**
     * Passes a null MAC, so the write goes to the GATT of the most recent connect call.
     */
    public boolean sendData(byte[] command) {
        if (bleGattCallback != null) {
            return bleGattCallback.write(null, command);
        }
        return false;
    }

    public boolean sendData(String mac, byte[] command) {
        if (bleGattCallback != null) {
            return bleGattCallback.write(mac, command);
        }
        return false;
    }
}
