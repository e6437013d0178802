/*
 * Receives connection or sync status codes and raw notification bytes, each together with its
 * GATT.
 */
package com.obveria.hearingaid.bluetooth.ble;

import android.bluetooth.BluetoothGatt;

public interface BleConnectOrSyncCallback {

    void connectOrSyncStatus(int status, BluetoothGatt bluetoothGatt);

    void syncFromDeviceData(byte[] command, BluetoothGatt bluetoothGatt);

}
