/*
 * Static helpers that check whether the default Bluetooth adapter is on and ask the user to switch
 * it on through the system enable-Bluetooth screen. On Android 12 and later the request is sent
 * only when BLUETOOTH_CONNECT is already granted; otherwise it logs an error and returns, so the
 * caller gets no result callback.
 */
package com.obveria.hearingaid.bluetooth.util;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.obveria.hearingaid.utils.LogUtil;

public class BluetoothUtil {

    private static final String TAG = "Aid_BluetoothUtil";

    public static boolean isBluetoothEnable() {
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    //Android12 Add manifest.permission.BLUETOOTH_CONNECT
    public static void openBluetoothActivity(Activity activity) {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android12 Need add Manifest.permission.BLUETOOTH_CONNECT
            boolean permissionCheck = ActivityCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED;
            if (permissionCheck) {
                LogUtil.e(TAG, "not Manifest.permission.BLUETOOTH_CONNECT!");
                return;
            }
        }
        // The outcome arrives in the activity's onActivityResult under request code 2023, so the
        // handler there must check that same number.
        activity.startActivityForResult(intent, 2023);
    }
}
