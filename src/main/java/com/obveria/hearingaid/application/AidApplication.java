/*
 * Holds process-wide state for the app. In onCreate it stores itself in a static field, creates
 * the two LiveData holders only if they are still null, turns logging on, builds the BLE manager
 * singleton and sets up the SharedPreferences helper. A map from device MAC to a connected flag
 * answers per-device and any-device queries. The guide-dialog flag is kept in the same way.
 * Version code and name are read from the package manager, with fixed fallbacks. When
 * initLogFloatWindow is called, it opens a floating overlay that appends each log line as it is
 * emitted and has buttons to copy or clear the lines.
 */
package com.obveria.hearingaid.application;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obveria.hearingaid.R;
import com.obveria.hearingaid.bluetooth.ble.BleBluetoothManager;
import com.obveria.hearingaid.databinding.PopupWindowFloatBinding;
import com.obveria.hearingaid.db.DeviceDao;
import com.obveria.hearingaid.ui.me.adapter.FloatWindowAdapter;
import com.obveria.hearingaid.utils.LogUtil;
import com.obveria.hearingaid.utils.SPUtil;
import com.yhao.floatwindow.FloatWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AidApplication extends Application {
    private static final String TAG = "Aid_" + AidApplication.class.getSimpleName();
    /**
     * Assigned in onCreate, so getInstance returns null until Application.onCreate has run.
     */
    public static AidApplication aidApplication;
    /**
     * Created once in onCreate. The null guard keeps an existing instance, and the observers
     * already attached to it.
     */
    public static MutableLiveData<Integer> bluetoothStatusMutableLiveData;
    public static BleBluetoothManager bleBluetoothManager;
    public static MutableLiveData<DeviceDao.DeviceInfo> bluetoothDeviceDataMutableLiveData;

    /**
     * Keyed by device MAC. An entry stays until removeBluetoothDeviceConnectState is called, so a
     * device reported as disconnected keeps a false entry instead of disappearing.
     */
    private final Map<String, Boolean> bluetoothDeviceConnectStatesMap = new HashMap<>();

    /**
     * Starts true on every process start because it is not persisted here.
     */
    private boolean isShowBtGuideDialog = true;

    public static AidApplication getInstance() {
        return aidApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        aidApplication = this;
        if (bluetoothStatusMutableLiveData == null) {
            bluetoothStatusMutableLiveData = new MutableLiveData<>();
        }
        if (bluetoothDeviceDataMutableLiveData == null) {
            bluetoothDeviceDataMutableLiveData = new MutableLiveData<>();
        }
        LogUtil.init().setOpenLog(true);

        // init returns the existing manager on later calls, and it is given the application
        // context rather than this object.
        bleBluetoothManager = BleBluetoothManager.init(getApplicationContext());

        // 先初始化 SharedPreferences 工具
        SPUtil.setSharedPreferences(this);
    }

    /**
     * Each call inflates a new overlay with its own adapter. Log lines reach it only through the
     * listener registered below, so lines logged before this call are not shown.
     */
    public void initLogFloatWindow() {
        PopupWindowFloatBinding logWindow = PopupWindowFloatBinding
                .inflate(LayoutInflater.from(this));
        FloatWindowAdapter floatWindowAdapter = new FloatWindowAdapter(R.layout.item_float_window);
        logWindow.recycler.setLayoutManager(new LinearLayoutManager(this));
        logWindow.recycler.setAdapter(floatWindowAdapter);
        // The window is configured through the builder chain and registered by build().
        // setDesktopShow(true) keeps it visible outside the app's own screens.
        FloatWindow.with(getApplicationContext()).setView(logWindow.getRoot())
                .setWidth(0, 0.6f) // 设置控件宽高
                .setHeight(1, 0.5f).setX(10)// 设置位置
                .setY(1, 0.2f)
                .setMoveType(3, 10, 10)// 设置移动样式
                .setMoveStyle(500, new AccelerateInterpolator())// 设置贴边动画
                .setDesktopShow(true) // 桌面也显示
                .build();
        // The log callback adds one list row per emitted line. Any exception from the adapter or
        // layout manager is caught and logged so that a logging call is not aborted.
        LogUtil.init().setOnLogChangeListener(log -> {
            try {
                floatWindowAdapter.addData(log);
                // Scrolls to the last index after the add, so the newest line stays in view. After
                // one add, getItemCount() is at least 1, so the index is at least 0.
                logWindow.recycler.getLayoutManager().scrollToPosition(floatWindowAdapter.getItemCount() - 1);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(TAG, "logChange Exception: " + e.getMessage());
            }
        });
        logWindow.copyLog.setOnClickListener(v -> {
            // Each line is prefixed with a newline. For lines "a" and "b" the text is "\na\nb".
            StringBuilder text = new StringBuilder();
            for (String log : floatWindowAdapter.getData()) {
                text.append("\n").append(log);
            }
            // The date and end marker are added only when there is at least one line, so an empty
            // list copies an empty string.
            if (!TextUtils.isEmpty(text.toString())) {
                text.append("\n" + SimpleDateFormat.getDateInstance().format(Calendar.getInstance().getTime())
                        + "\n******************* end *******************");
            }
            copyText(text.toString());
        });
        // Clears the overlay by replacing the adapter's list with a new empty one.
        logWindow.clearLog.setOnClickListener(v -> floatWindowAdapter.setList(new ArrayList<>()));
    }

    /**
     * Puts plain text with no label on the primary clip. The toast then shows the whole copied
     * text.
     */
    private void copyText(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, text);//创建一个剪切板对象，设置要复制的内容
        clipboardManager.setPrimaryClip(clipData);//将内容放入剪切板
        Toast.makeText(this, "已复制内容：" + text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true as soon as any entry is true. For example, {A:false, B:true} gives true, and an
     * empty map gives false.
     */
    public boolean isBluetoothDeviceConnectState() {
        if (bluetoothDeviceConnectStatesMap.size() > 0) {
            for (Map.Entry<String, Boolean> entry : bluetoothDeviceConnectStatesMap.entrySet()) {
                if (entry.getValue()) {
                    return entry.getValue();
                }
            }
        }
        return false;
    }

    public boolean isBluetoothDeviceConnectState(String deviceMac) {
        // Boolean.TRUE.equals treats a MAC with no entry, for which get returns null, as not
        // connected.
        return Boolean.TRUE.equals(bluetoothDeviceConnectStatesMap.get(deviceMac));
    }

    public void setBluetoothDeviceConnectState(String deviceMac, boolean state) {
        // put replaces any earlier flag for the same MAC.
        bluetoothDeviceConnectStatesMap.put(deviceMac, state);
    }

    public void removeBluetoothDeviceConnectState(String deviceMac) {
        bluetoothDeviceConnectStatesMap.remove(deviceMac);
    }

    public boolean isShowBtGuideDialog() {
        return isShowBtGuideDialog;
    }

    public void setShowBtGuideDialog(boolean showBtGuideDialog) {
        isShowBtGuideDialog = showBtGuideDialog;
    }

    /**
     * Returns 1 if the package lookup or getLongVersionCode throws.
     */
    public long getVersionCode() {
        long version = 1;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = packageInfo.getLongVersionCode();
        } catch (Exception e) {

        }
        return version;
    }

    /**
     * Returns "1.0" if the package lookup throws.
     */
    public String getVersionName() {
        String versionName = "1.0";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {

        }
        return versionName;
    }

}
