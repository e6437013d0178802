/*
 * Shows and controls one hearing aid whose record arrives in the launching intent: connection
 * state, per-ear battery, optional in-ear detection and squeal-suppression switches, and entries
 * for sub-screens, reconnect, factory reset and unbinding. initView draws the passed record, then
 * initData observes the shared view model. Connection-status changes redraw the connected state
 * and stop the reconnect timer. An HAD_C reply redraws from the reply and asks for battery, and a
 * BAT_P reply updates one ear's label. Rows that need a live link are enabled or greyed by the
 * connection state, and sub-screens receive the same record under the same bundle keys.
 */
package com.obveria.hearingaid.ui.me.activity;

import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.obveria.hearingaid.BaseActivity;
import com.obveria.hearingaid.BaseViewModel;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.application.AidApplication;
import com.obveria.hearingaid.bluetooth.util.BluetoothUtil;
import com.obveria.hearingaid.databinding.ActivityDeviceInfoBinding;
import com.obveria.hearingaid.databinding.ToolbarBaseBinding;
import com.obveria.hearingaid.db.DeviceDao;
import com.obveria.hearingaid.utils.BTPUtil;
import com.obveria.hearingaid.utils.LogUtil;
import com.obveria.hearingaid.utils.MNUtil;
import com.obveria.hearingaid.utils.UIUtil;

public class DeviceInfoActivity extends BaseActivity {

    private static final String TAG = "Aid_DeviceInfoActivity";
    private ActivityDeviceInfoBinding binding;
    private BaseViewModel baseViewModel;
    /**
     * Filled once in initView; every send and sub-screen launch uses its mac.
     */
    private DeviceDao.DeviceInfo deviceInfo;

    @Override
    protected View onCreateLayoutView() {
        binding = ActivityDeviceInfoBinding.inflate(getLayoutInflater());
        baseViewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        toolbarBaseBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running reconnect countdown so its onFinish cannot touch views after the screen
        // is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getBundleExtra("bundle_deviceInfo");
        if ((deviceInfo = (DeviceDao.DeviceInfo) bundle.getSerializable("deviceInfo")) != null) {
            setViews(deviceInfo);
        }

        // The firmware-upgrade, factory-reset and about-device rows are not registered here;
        // setViewsStatus attaches or removes their listener by connection state.
        setOnClickListener(toolbarBaseBinding.toolbarBaseLeft,
                binding.deviceInfoReconnect,
                binding.deviceInfoMatchingRecord,
                binding.deviceInfoRestoreMatchingCompensation,
                binding.deviceInfoRemoveBinding);

        binding.deviceInfoInEarDetection.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed is false for setChecked calls made by setViews or by the revert below, so
            // only a real touch sends a command.
            if (!buttonView.isPressed()) return;
            if (AidApplication.getInstance().isBluetoothDeviceConnectState(deviceInfo.mac)) {
                if (deviceInfo != null) {
                    // The switch state maps to 1 for on and 0 for off in the command argument.
                    AidApplication.bleBluetoothManager.sendData(deviceInfo.mac, BTPUtil.FSE_IN_EAR_DETECTION(isChecked ? 1 : 0));
                }
            } else {
                // With no link, the switch is flipped back after 200 ms so it keeps showing the
                // last known state; that setChecked runs with the button no longer pressed, so it
                // sends nothing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        buttonView.setChecked(!isChecked);
                    }
                }, 200);
            }
        });

        // Same guard, send and revert flow as the in-ear switch, with the squeal-suppression
        // command.
        binding.deviceInfoSquealSuppression.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) return;
            if (AidApplication.getInstance().isBluetoothDeviceConnectState(deviceInfo.mac)) {
                if (deviceInfo != null) {
                    AidApplication.bleBluetoothManager.sendData(deviceInfo.mac, BTPUtil.FSH_SQUEAL_SUPPRESSION(isChecked ? 1 : 0));
                }
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        buttonView.setChecked(!isChecked);
                    }
                }, 200);
            }
        });
    }

    /**
     * Redraws from either the passed record or an HAD_C reply, so each optional row is first
     * hidden and then shown only when its feature flag is 1.
     */
    private void setViews(DeviceDao.DeviceInfo info) {
        if (info != null) {
            // Only the first icon of the model's set is used here.
            int[] icons = MNUtil.getDeviceModelIcons(info.modeVersion);
            binding.deviceInfoDeviceImg.setImageResource(icons[0]);
            // Type 0 only draws the state; it does not touch the reconnect progress or the timer,
            // and it does not send the connected notice.
            setConnectView(AidApplication.getInstance().isBluetoothDeviceConnectState(info.mac), 0);
            // A reply may lack a name, so the passed record's name fills it.
            if (info.name == null) info.name = deviceInfo.name;
            // title
            toolbarBaseBinding.toolbarBaseTitle.setText(getString(R.string.app_name) + " " + info.name);
            setElectricQuantityView(info);

            // 双耳佩戴检测
            binding.deviceInfoInEarDetectionView.setVisibility(View.GONE);
            if (info.inEarDetectionFun == 1) {
                binding.deviceInfoInEarDetectionView.setVisibility(View.VISIBLE);
                // Set off first so a redraw where the state is no longer 1 clears an earlier on.
                binding.deviceInfoInEarDetection.setChecked(false);
                if (info.inEarDetectionState == 1) {
                    binding.deviceInfoInEarDetection.setChecked(true);
                }
            }

            // 啸叫抑制
            binding.deviceInfoSquealSuppressionView.setVisibility(View.GONE);
            if (info.squealSuppressionFun == 1) {
                binding.deviceInfoSquealSuppressionView.setVisibility(View.VISIBLE);
                binding.deviceInfoSquealSuppression.setChecked(false);
                // Any state string other than "000" counts as on, e.g. "010" checks the switch.
                if (!info.squealSuppressionState.equals("000")){
                    binding.deviceInfoSquealSuppression.setChecked(true);
                }
            }

            // 匹配记录
            binding.deviceInfoMatchingRecord.setVisibility(info.matchingFun == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Only disconnected and connected changes redraw; connecting keeps the view as the
        // reconnect step left it.
        baseViewModel.getBluetoothConnectOrSyncStatus().observe(this, status -> {
            LogUtil.i(TAG, "getBluetoothConnectOrSyncStatus status: " + status);
            switch (status) {
                case BluetoothProfile.STATE_DISCONNECTED:
                    setConnectView(false, 1);
                    break;
                case BluetoothProfile.STATE_CONNECTING:
                    break;
                case BluetoothProfile.STATE_CONNECTED:
                    setConnectView(true, 1);
                    break;
                default:
                    break;
            }
        });
        baseViewModel.getBluetoothDeviceResponseData().observe(this, responseBean -> {
            if (responseBean != null) {
                if (responseBean.command == BTPUtil.HAD_C) {
                    setViews(responseBean);
                    // The battery request goes to the replying device's mac; its BAT_P answer
                    // reaches setElectricQuantityView.
                    AidApplication.bleBluetoothManager.sendData(responseBean.mac, BTPUtil.BAT_QUERY_ELECTRIC_QUANTITY);
                    if (responseBean.btDetectionFun == 1) {
                        // Opens a guide dialog whenever the reply's btDetectionFun flag is 1.
                        UIUtil.connectBtGuideDialog(mActivity);
                    }
                } else if (responseBean.command == BTPUtil.BAT_P) {
                    setElectricQuantityView(responseBean);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == toolbarBaseBinding.toolbarBaseLeft) {
            finish();
        } else if (v == binding.deviceInfoReconnect) {
            reconnect();
        } else if (v == binding.deviceInfoMatchingRecord) {
            startActivity(MatchingRecordActivity.class);
        } else if (v == binding.deviceInfoFirmwareUpgrade) {
            startActivity(FirmwareUpgradeActivity.class);
        } else if (v == binding.deviceInfoAboutDevice) {
            startActivity(AboutDeviceActivity.class);
        } else if (v == binding.deviceInfoFactoryReset) {
            resetFactory();
        } else if (v == binding.deviceInfoRemoveBinding) {
            unbind();
        }
    }

    /**
     * Type 1 marks a live status change: it hides the reconnect progress and stops the countdown,
     * and on connect it also sends HAD_CONNECTED to the passed device.
     */
    private void setConnectView(boolean isConnect, int type) {
        setViewsStatus(isConnect);
        if (isConnect) {
            binding.deviceInfoConnectStatus.setText(R.string.fragment_me_module_title_device_connected);
            binding.deviceInfoConnectStatus.setTextColor(getColor(R.color.blue));
            binding.deviceInfoDeviceImg.setVisibility(View.VISIBLE);
            binding.deviceInfoReconnect.setVisibility(View.GONE);
            if (type == 1) {
                binding.deviceInfoReconnectProgress.setVisibility(View.GONE);
                if (countDownTimer != null) countDownTimer.cancel();
                if (deviceInfo != null)
                    AidApplication.bleBluetoothManager.sendData(deviceInfo.mac, BTPUtil.HAD_CONNECTED);
            }
        } else {
            binding.deviceInfoConnectStatus.setText(R.string.fragment_me_module_title_device_disconnect);
            binding.deviceInfoConnectStatus.setTextColor(getColor(R.color.gray2));
            binding.deviceInfoDeviceImg.setVisibility(View.GONE);
            binding.deviceInfoReconnect.setVisibility(View.VISIBLE);
            if (type == 1) {
                binding.deviceInfoReconnectProgress.setVisibility(View.GONE);
                if (countDownTimer != null) countDownTimer.cancel();
            }
        }
    }

    /**
     * Fills one ear's label per call, so the left and right labels update as each ear's reply
     * arrives; the value gets a percent sign, e.g. 80 becomes "80%".
     */
    private void setElectricQuantityView(DeviceDao.DeviceInfo info) {
        TextView tv = binding.deviceInfoElectricQuantityLeft;
        // The right ear's byte selects the right label, and anything else selects the left.
        if (info.ear == BTPUtil.EAR_R) {
            tv = binding.deviceInfoElectricQuantityRight;
        }
        tv.setVisibility(View.VISIBLE);
        tv.setText(info.electricQuantity + "%");
    }

    private void setViewsStatus(boolean enable) {
        // The two arrays are parallel: index i pairs a row's title with the view that takes its
        // clicks, so both must keep the same order and length.
        TextView[] textViews = new TextView[]{
                binding.deviceInfoInEarDetectionTitle,
                binding.deviceInfoFirmwareUpgradeTitle,
                binding.deviceInfoFactoryResetTitle,
                binding.deviceInfoAboutDeviceTitle
        };

        View[] views = new View[]{
                binding.deviceInfoInEarDetection,
                binding.deviceInfoFirmwareUpgrade,
                binding.deviceInfoFactoryReset,
                binding.deviceInfoAboutDevice
        };

        int color = getColor(R.color.black);
        View.OnClickListener listener = this;
        if (!enable) {
            color = getColor(R.color.gray);
            // A null listener together with setClickable(false) makes greyed rows ignore taps.
            listener = null;
        }
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setTextColor(color);
            views[i].setClickable(enable);
            views[i].setOnClickListener(listener);
        }
    }

    private void reconnect() {
        if (!BluetoothUtil.isBluetoothEnable()) {
            // With the adapter off the user is sent to enable it, and no reconnect or countdown
            // starts.
            BluetoothUtil.openBluetoothActivity(mActivity);
        } else {
            if (deviceInfo != null) {
                AidApplication.bleBluetoothManager.reConnectBle(deviceInfo.mac);
                binding.deviceInfoReconnect.setVisibility(View.GONE);
                binding.deviceInfoReconnectProgress.setVisibility(View.VISIBLE);
                binding.deviceInfoConnectStatus.setText(R.string.fragment_me_module_title_device_connecting);
                // If no connected or disconnected status comes within 30 seconds, the timer's
                // onFinish puts the reconnect button back.
                countDownTimer.start();
            }
        }
    }


    /**
     * Does nothing without a record; otherwise passes it under the keys AboutDeviceActivity and
     * FirmwareUpgradeActivity read back.
     */
    private void startActivity(Class<?> cls) {
        if (deviceInfo != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("deviceInfo", deviceInfo);
            UIUtil.startActivity(this, cls, Intent.FLAG_ACTIVITY_SINGLE_TOP, false, "bundle_deviceInfo", bundle);
        }
    }

    private void resetFactory() {
        UIUtil.selectorButtonDialog(this, getString(R.string.activity_device_info_title_factory_reset),
                getString(R.string.activity_device_info_title_factory_reset_affirm), false, false, false,
                (dialog, which) -> {
                    // Only the dialog choice reported as 1 sends the reset command; any other
                    // choice sends nothing.
                    if (which == 1) {
                        if (deviceInfo != null) {
                            AidApplication.bleBluetoothManager.sendData(deviceInfo.mac, BTPUtil.HAD_INIT_AUDITORY_SENSATION_CURVE);
                        }
                    }
                });
    }

    private void unbind() {
        UIUtil.selectorButtonDialog(this, getString(R.string.activity_device_info_title_remove_binding),
                getString(R.string.activity_device_info_dialog_msg_affirm_remove_binding), false, false, false,
                (dialog, which) -> {
                    if (which == 1) {
                        if (deviceInfo != null) {
                            // Unbinding disconnects, drops the stored connection state, deletes
                            // the database row matched on its mac column, closes the database,
                            // then leaves the screen.
                            AidApplication.bleBluetoothManager.disConnectBle(deviceInfo.mac);
                            AidApplication.getInstance().removeBluetoothDeviceConnectState(deviceInfo.mac);
                            DeviceDao deviceDao = DeviceDao.getInstance(AidApplication.getInstance().getApplicationContext());
                            deviceDao.deleteDevice("mac", new String[]{deviceInfo.mac});
                            deviceDao.closeDB();
                            finish();
                        }
                    }
                });
    }

    /**
     * Runs 30 seconds in 1-second ticks; onTick logs whole seconds left, e.g. 29400 ms logs 29.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(30_000, 1_000) {
        @Override
        public void onTick(long millisUntilFinished) {
            LogUtil.i(TAG, "countDownTimer: " + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            // Restores the disconnected look after a reconnect attempt that got no status change
            // in time.
            binding.deviceInfoReconnect.setVisibility(View.VISIBLE);
            binding.deviceInfoReconnectProgress.setVisibility(View.GONE);
            binding.deviceInfoConnectStatus.setText(R.string.fragment_me_module_title_device_disconnect);
        }
    };

}
