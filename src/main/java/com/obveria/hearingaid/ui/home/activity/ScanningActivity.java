/*
 * Scans for Bluetooth LE devices, lists each named device once, and when one is tapped connects to
 * it and returns it to the caller once the connection succeeds. One CountDownTimer field serves
 * two phases, told apart by countDownTimerType. Type 0 is a 20-second scan window that ends by
 * showing the rescan prompt. Type 1 is a 30-second connect wait that animates three dots and, on
 * expiry, disconnects and reports failure. Connection results arrive through the view model's
 * status LiveData. The toolbar's right button and the guide's start button switch between the
 * guide view and the scanning view.
 */
package com.obveria.hearingaid.ui.home.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obveria.hearingaid.BaseActivity;
import com.obveria.hearingaid.BaseViewModel;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.application.AidApplication;
import com.obveria.hearingaid.bluetooth.util.BluetoothUtil;
import com.obveria.hearingaid.databinding.ActivityScanningBinding;
import com.obveria.hearingaid.databinding.ToolbarBaseBinding;
import com.obveria.hearingaid.ui.home.adapter.ScanningAdapter;
import com.obveria.hearingaid.utils.LogUtil;
import com.obveria.hearingaid.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class ScanningActivity extends BaseActivity implements OnItemClickListener {
    private static final String TAG = "Aid_" + ScanningActivity.class.getSimpleName();

    /**
     * Both are kept in fields so stopBluetoothLeScanner can stop the scan that
     * startBluetoothLeScanner began.
     */
    private BluetoothLeScanner mBluetoothLeScanner;
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * binding 绑定数据类
     **/
    private ActivityScanningBinding binding;

    /**
     * 监听数据类
     **/
    private BaseViewModel baseViewModel;

    /**
     * adapter
     **/
    private ScanningAdapter scanningAdapter;

    /**
     * -1 means no phase, 0 means the scan window and 1 means the connect wait; the timer callbacks
     * and the status observer both read it.
     */
    private int countDownTimerType = -1;
    private CountDownTimer countDownTimer;

    /**
     * Prevents duplicate rows within one scan; startBluetoothLeScanner clears it, while the rescan
     * click clears the adapter rows.
     */
    private final List<BluetoothDevice> bleDeviceList = new ArrayList<>();
    private AlertDialog progressDialog;
    /**
     * The device the user tapped; it stays null until a tap, which makes the status observer
     * ignore statuses.
     */
    private BluetoothDevice bleDevice;
    /**
     * This same instance must be passed to stopScan, or the scan would keep running.
     */
    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            synchronized (result) {
                BluetoothDevice bleDevice = result.getDevice();
                // Devices with a null name, an empty name or the literal name "null" are skipped;
                // contains relies on BluetoothDevice equality, which compares hardware addresses.
                if (bleDevice.getName() != null && !bleDevice.getName().isEmpty()
                        && !bleDevice.getName().equalsIgnoreCase("null")
                        && !bleDeviceList.contains(bleDevice)) {
                    LogUtil.i(TAG, "address: " + bleDevice.getAddress());
                    bleDeviceList.add(bleDevice);
                    scanningAdapter.addData(bleDevice);
                }
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            // stopBluetoothLeScanner also cancels the 20-second timer, so its onFinish does not
            // run after a failure.
            stopBluetoothLeScanner();
        }
    };

    @Override
    protected View onCreateLayoutView() {
        binding = ActivityScanningBinding.inflate(getLayoutInflater());
        baseViewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        // The toolbar views sit inside this activity's layout, so the toolbar binding is made from
        // the same root.
        toolbarBaseBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the scan and cancels the timer so neither keeps calling into this screen after it
        // is destroyed.
        stopBluetoothLeScanner();
    }

    @Override
    protected void initView() {
        toolbarBaseBinding.toolbarBaseTitle.setText(R.string.activity_scanning_binding_scanning_title);
        toolbarBaseBinding.toolbarBaseLeft.setText(R.string.activity_scanning_binding_back);
        toolbarBaseBinding.toolbarBaseLeft.setTextColor(getColor(R.color.gray2));

        toolbarBaseBinding.toolbarBaseRight.setText(R.string.activity_scanning_binding_help);
        toolbarBaseBinding.toolbarBaseRight.setTextColor(getColor(R.color.gray2));
        toolbarBaseBinding.toolbarBaseRight.setVisibility(View.VISIBLE);

        // onClick below tells these views apart by reference, so each view listed here needs a
        // branch there to do anything.
        setOnClickListener(toolbarBaseBinding.toolbarBaseLeft
                , toolbarBaseBinding.toolbarBaseRight
                , binding.bindingGuideStartBinding
                , binding.bindingScanningDesc
                , binding.bindingIngComplete
        );
    }

    @Override
    protected void initData() {
        binding.scanningRecycler.setLayoutManager(new LinearLayoutManager(this));
        scanningAdapter = new ScanningAdapter(R.layout.item_activity_scanning);
        scanningAdapter.setOnItemClickListener(this);
        binding.scanningRecycler.setAdapter(scanningAdapter);

        //开始主动蓝牙搜索
        startBluetoothLeScanner();

        baseViewModel.getBluetoothConnectOrSyncStatus().observe(this, status -> {
            LogUtil.i(TAG, "getBluetoothConnectOrSyncStatus status: " + status);
            // The status is kept process-wide: the one left from an earlier connection is not this
            // screen's result.
            if (bleDevice == null) return;
            switch (status) {
                case BluetoothProfile.STATE_DISCONNECTED:
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    showToast(R.string.activity_scanning_binding_ing_fail);
                    // The failure is shown once: the connect timer would disconnect and show it
                    // again.
                    if (countDownTimerType == 1) countDownTimer.cancel();
                    break;
                case BluetoothProfile.STATE_CONNECTED:
                    // Set only on a successful connection, before the result is returned.
                    AidApplication.aidApplication.setShowBtGuideDialog(true);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    showToast(R.string.activity_scanning_binding_ing_success);

                    // Resetting the phase and cancelling the timer keeps the connect-timeout
                    // onFinish from disconnecting the device that has just connected.
                    countDownTimerType = -1;
                    if (countDownTimer != null) countDownTimer.cancel();
                    // The caller reads the connected device from the "bleDevice" extra.
                    setResult(RESULT_OK, new Intent().putExtra("bleDevice", bleDevice));
                    finish();
                    break;
                default:
                    break;
            }
        });
    }

    @SuppressLint({"NonConstantResourceId", "MissingPermission"})
    @Override
    public void onClick(View v) {
        if (v == toolbarBaseBinding.toolbarBaseLeft) {
            // Back closes the guide first and only leaves the screen when the scanning view is
            // already showing.
            if (binding.bindingGuideView.getVisibility() == View.VISIBLE) {
                toolbarBaseBinding.toolbarBaseTitle.setText(R.string.activity_scanning_binding_scanning_title);
                binding.bindingGuideView.setVisibility(View.GONE);
                binding.bindingScanningView.setVisibility(View.VISIBLE);
                toolbarBaseBinding.toolbarBaseRight.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
        } else if (v == binding.bindingGuideStartBinding) {
            toolbarBaseBinding.toolbarBaseTitle.setText(R.string.activity_scanning_binding_scanning_title);
            binding.bindingGuideView.setVisibility(View.GONE);
            binding.bindingScanningView.setVisibility(View.VISIBLE);
            toolbarBaseBinding.toolbarBaseRight.setVisibility(View.VISIBLE);
        } else if (v == binding.bindingScanningDesc) {//重新扫描
            String text = binding.bindingScanningDesc.getText().toString();
            // The rescan works only while the text shows the desc2 prompt, which is set when the
            // scan window ends or after a device is tapped.
            if (text.equals(getString(R.string.activity_scanning_binding_scanning_desc2))) {
                binding.bindingScanningDesc.setText(R.string.activity_scanning_binding_scanning_desc);
                binding.bindingScanningDesc.setBackground(null);
                scanningAdapter.setList(new ArrayList<>());
                startBluetoothLeScanner();
            }
        } else if (v != binding.bindingIngComplete && v == toolbarBaseBinding.toolbarBaseRight) {
            // Opening the guide hides the help button; the back and start-binding branches show it
            // again.
            toolbarBaseBinding.toolbarBaseTitle.setText(R.string.activity_scanning_binding_guide_title);
            binding.bindingGuideView.setVisibility(View.VISIBLE);
            binding.bindingScanningView.setVisibility(View.GONE);
            toolbarBaseBinding.toolbarBaseRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Tapping a device switches to the connect phase: it starts the connection, opens a
        // progress dialog, turns on the rescan prompt and stops scanning.
        bleDevice = (BluetoothDevice) adapter.getItem(position);
        if (bleDevice != null) {
            AidApplication.bleBluetoothManager.connectBle(bleDevice);
        }
        progressDialog = UIUtil.progressDialog(this, R.string.activity_scanning_binding_ing_desc);
        binding.bindingScanningDesc.setText(R.string.activity_scanning_binding_scanning_desc2);
        binding.bindingScanningDesc.setBackground(getDrawable(R.drawable.selector_click_btn_bg5));
        // Stopping here also cancels the scan timer, which setCountDownTimer would otherwise
        // overwrite while it keeps running.
        stopBluetoothLeScanner();
        // The type must be 1 before the timer starts, or its first ticks would not animate the
        // dots.
        countDownTimerType = 1;
        setCountDownTimer(30000, 1000);
    }

    @SuppressLint("MissingPermission")
    private void startBluetoothLeScanner() {
        // Stopping first cancels any earlier scan and timer, so a rescan never leaves two of
        // either running.
        stopBluetoothLeScanner();
        bleDeviceList.clear();
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
            // The scanner is null when Bluetooth is off; then no scan and no timer start, and the
            // list stays empty.
            if (mBluetoothLeScanner != null) {
                mBluetoothLeScanner.startScan(scanCallback);
                countDownTimerType = 0;
                setCountDownTimer(20000, 1000);
            }
        }
    }

    @SuppressLint("MissingPermission")
    private void stopBluetoothLeScanner() {
        // The timer is cancelled even when Bluetooth is disabled, where the early return skips
        // stopping the scanner.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (!BluetoothUtil.isBluetoothEnable()) {
            return;
        }
        if (mBluetoothLeScanner != null) {
            mBluetoothLeScanner.stopScan(scanCallback);
        }
        if (mBluetoothAdapter != null) {
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }
        }
    }

    private void setCountDownTimer(long millisInFuture, long countDownInterval) {
        // The new timer replaces the field without cancelling the old one, so callers must stop
        // any running timer first.
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (countDownTimerType == 1) {
                    // Whole seconds left, mod 3, pick the dot: 29 s gives 2 (third dot), 28 s
                    // gives 1 and 27 s gives 0, so the dots move backwards once a second.
                    long ss = millisUntilFinished / 1000 % 3;
                    RadioButton[] radioButtons = new RadioButton[]{binding.bindingIngDot1, binding.bindingIngDot2, binding.bindingIngDot3};
                    radioButtons[(int) ss].setChecked(true);
                }
                LogUtil.i(TAG, "countDownTimer: " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // Any type other than 0 is treated as a connect timeout; the -1 case does not
                // reach here, because the timer is cancelled when the type is set to -1.
                if (countDownTimerType == 0) {
                    binding.bindingScanningDesc.setText(R.string.activity_scanning_binding_scanning_desc2);
                    binding.bindingScanningDesc.setBackground(getDrawable(R.drawable.selector_click_btn_bg5));
                } else {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    if (bleDevice != null) {
                        AidApplication.bleBluetoothManager.disConnectBle(bleDevice.getAddress());
                    }
                    showToast(R.string.activity_scanning_binding_ing_fail);
                }
            }
        };

        countDownTimer.start();
    }

}
