/*
 * Shows the connected hearing aids and lets the user step each ear's volume level up or down,
 * sending each change over BLE and saving it per device. updateDeviceInfo2 rebuilds the
 * connected-device list from the database, fills mac_L and mac_R, and restores each ear's level
 * and totalLevel from the saved volume value. It runs at startup and whenever the connection
 * observer reports connected or disconnected. Button clicks go through setVce, which keeps the
 * level in range and mirrors it to the other ear when sync is on; setVceView then packs total and
 * level into one number and sends it. A seek-bar path sends raw progress values instead.
 */
package com.obveria.hearingaid.ui.home.activity;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothProfile;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.obveria.hearingaid.BaseActivity;
import com.obveria.hearingaid.BaseViewModel;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.application.AidApplication;
import com.obveria.hearingaid.bluetooth.util.HexString;
import com.obveria.hearingaid.databinding.ActivityVolumeControlBinding;
import com.obveria.hearingaid.databinding.ToolbarBaseBinding;
import com.obveria.hearingaid.db.DeviceDao;
import com.obveria.hearingaid.utils.BTPUtil;
import com.obveria.hearingaid.utils.LogUtil;
import com.obveria.hearingaid.utils.MNUtil;
import com.obveria.hearingaid.utils.SPUtil;
import com.obveria.hearingaid.views.VerticalSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the seek bar listener so both ear bars can report here; the button path and the
 * seek-bar path share currentDeviceInfoList and isSyncSettings.
 */
public class VolumeControlActivity extends BaseActivity implements VerticalSeekBar.OnSeekBarChangeListener {
    private static final String TAG = "Aid_VolumeControlActivity";
    private ActivityVolumeControlBinding binding;
    private BaseViewModel baseViewModel;
    /**
     * True while the sync switch is checked, so that a change to one ear is applied to the other
     * as well. It starts false and is set only by the switch listener in initView.
     */
    private boolean isSyncSettings = false;

    /**
     * Holds connected devices only. Each update method rebuilds it from the database, and the
     * seek-bar release handler sends to these entries.
     */
    private final List<DeviceDao.DeviceInfo> currentDeviceInfoList = new ArrayList<>();

    /**
     * Number of volume steps, one value shared by both ears. updateDeviceInfo2 overwrites it for
     * each device it reads and never leaves it below 5.
     */
    private int totalLevel = 5;
    /**
     * Level shown for each ear, kept within 1..totalLevel by setVce.
     */
    private int currentLevel_L = 1;
    private int currentLevel_R = 1;
    /**
     * An empty string means that ear has no connected device; setVceView then updates the label
     * but sends and stores nothing.
     */
    private String mac_L = "";
    private String mac_R = "";

    @Override
    protected View onCreateLayoutView() {
        // The toolbar is part of the same layout, so its binding comes from the activity root;
        // toolbarBaseBinding is inherited from BaseActivity.
        binding = ActivityVolumeControlBinding.inflate(getLayoutInflater());
        baseViewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        toolbarBaseBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        toolbarBaseBinding.toolbarBaseTitle.setText(R.string.fragment_home_item_title_voice_control);

        setOnClickListener(toolbarBaseBinding.toolbarBaseLeft,
                binding.volumeControlEarLeftAugment,
                binding.volumeControlEarLeftDecrease,
                binding.volumeControlEarRightAugment,
                binding.volumeControlEarRightDecrease
        );

        // The switch only records its state. It does not push the current level to the other ear
        // until the next step.
        binding.volumeControlSyncSettings2.setOnCheckedChangeListener((buttonView, isChecked) -> isSyncSettings = isChecked);
        // Fills the ear labels, levels and mac fields before any click can use them.
        updateDeviceInfo2();
    }

    @Override
    protected void initData() {
        // Any other status value is only logged; only a settled connect or disconnect rebuilds the
        // screen.
        baseViewModel.getBluetoothConnectOrSyncStatus().observe(this, status -> {
            LogUtil.i(TAG, "getBluetoothConnectOrSyncStatus status: " + status);
            if (status == BluetoothProfile.STATE_DISCONNECTED || status == BluetoothProfile.STATE_CONNECTED) {
                updateDeviceInfo2();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        if (v == toolbarBaseBinding.toolbarBaseLeft) {
            finish();
        } else if (v == binding.volumeControlEarLeftAugment) {
            // Index 0 is the left ear and 1 the right; true steps up and false steps down.
            setVce(0, true);
        } else if (v == binding.volumeControlEarLeftDecrease) {
            setVce(0, false);
        } else if (v == binding.volumeControlEarRightAugment) {
            setVce(1, true);
        } else if (v == binding.volumeControlEarRightDecrease) {
            setVce(1, false);
        }

    }

    /**
     * Steps one ear's level by one and sends it. It works on a local copy so the level fields are
     * written only after sending. Example: left at 3, total 5, sync on, left up pressed: right is
     * sent 4 first, then left is sent 4, and both fields become 4.
     */
    private void setVce(int index, boolean flag) {
        TextView view = binding.volumeControlEarLeftLevel;
        String mac = mac_L;
        int currentVceLevel = currentLevel_L;

        if (index == 1) {
            view = binding.volumeControlEarRightLevel;
            mac = mac_R;
            currentVceLevel = currentLevel_R;
        }

        if (flag) {
            // At either bound nothing is sent or stored. The level stays between 1 and totalLevel;
            // an ear already above a smaller total of the other ear is not raised.
            if (currentVceLevel >= totalLevel) return;
            currentVceLevel++;
        } else {
            if (currentVceLevel == 1) return;
            currentVceLevel--;
        }

        // The other ear gets this ear's new level, not its own level plus one, so two different
        // levels snap together.
        if (isSyncSettings) {
            if (index == 0) setVceView(binding.volumeControlEarRightLevel, mac_R, currentVceLevel);
            else setVceView(binding.volumeControlEarLeftLevel, mac_L, currentVceLevel);
        }

        setVceView(view, mac, currentVceLevel);

        if (index == 0) {
            currentLevel_L = currentVceLevel;
        } else {
            currentLevel_R = currentVceLevel;
        }
        // Both ears now show the same level
        if (isSyncSettings) {
            currentLevel_L = currentVceLevel;
            currentLevel_R = currentVceLevel;
        }

    }


    /**
     * Shows the level, then joins totalLevel and the level as hex text and reads the text back as
     * one number. Total 5 and level 3 give "53", which is 0x53 = 83. The device is sent that value
     * plus 0x20 (0x73 = 115), while the unshifted 83 is saved, which is the value
     * updateDeviceInfo2 reads back for this mac.
     */
    @SuppressLint("SetTextI18n")
    private void setVceView(TextView view, String mac, int currentLevel) {
        view.setText(String.valueOf(currentLevel));
        try {
            String toHexString1 = Integer.toHexString(totalLevel & 0xFF);
            String toHexString2 = Integer.toHexString(currentLevel & 0xFF);

            LogUtil.d(TAG, "setVceView totalLevel= " + toHexString1);
            LogUtil.d(TAG, "setVceView currentLevel= " + toHexString2);
            // High nibble is the total level, low nibble the current level
            String toHexString = toHexString1 + toHexString2;
            int volume = Integer.parseInt(toHexString, 16);
            LogUtil.d(TAG, "setVceView toHexString volume= " + Integer.toHexString(volume & 0xFF));
            LogUtil.d(TAG, "setVceView  toHexString volume + 0x20= " + Integer.toHexString((volume+0x20) & 0xFF));

            // No mac means the ear is not connected; the label has still changed.
            if (!mac.isEmpty()) {
                AidApplication.bleBluetoothManager.sendData(mac, BTPUtil.VOI_VOLUME_PERCENT(volume + 0x20));
                SPUtil.setDeviceVolume(mac, volume);
            }
        } catch (Exception e) {
            // Failures are only logged. The label was set before the try, so it can differ from
            // what the device holds.
            e.printStackTrace();
            LogUtil.e(TAG, "setVceView Exception= " + e.getMessage());
        }

    }

    @Override
    public void onProgressChanged(VerticalSeekBar verticalSeekBar, int progress) {
        // With sync on, moving one bar moves the other to the same progress; nothing is sent until
        // the touch ends.
        if (verticalSeekBar == binding.volumeControlEarLeftSeekBar) {
            if (isSyncSettings) binding.volumeControlEarRightSeekBar.setProgress(progress);
        } else if (verticalSeekBar == binding.volumeControlEarRightSeekBar) {
            if (isSyncSettings) binding.volumeControlEarLeftSeekBar.setProgress(progress);
        }
    }


    @Override
    public void onStartTrackingTouch(VerticalSeekBar verticalSeekBar) {

    }

    /**
     * Sends the released bar's raw progress, without the 0x20 offset the buttons add, to the
     * matching ear, and also to the other ear when sync is on.
     */
    @Override
    public void onStopTrackingTouch(VerticalSeekBar verticalSeekBar) {
        LogUtil.i(TAG, "onProgressChanged currentDeviceInfoList.size: " + currentDeviceInfoList.size());
        for (DeviceDao.DeviceInfo info : currentDeviceInfoList) {
            LogUtil.i(TAG, "onProgressChanged info.mac: " + info.mac);
            if (verticalSeekBar == binding.volumeControlEarLeftSeekBar) {
                if (info.ear == BTPUtil.EAR_L) {
                    AidApplication.bleBluetoothManager.sendData(info.mac, BTPUtil.VOI_VOLUME_PERCENT(verticalSeekBar.getProgress()));
                }
                if (isSyncSettings && info.ear == BTPUtil.EAR_R) {
                    AidApplication.bleBluetoothManager.sendData(info.mac, BTPUtil.VOI_VOLUME_PERCENT(verticalSeekBar.getProgress()));
                }
            } else if (verticalSeekBar == binding.volumeControlEarRightSeekBar) {
                if (info.ear == BTPUtil.EAR_R) {
                    AidApplication.bleBluetoothManager.sendData(info.mac, BTPUtil.VOI_VOLUME_PERCENT(verticalSeekBar.getProgress()));
                }
                if (isSyncSettings && info.ear == BTPUtil.EAR_L) {
                    AidApplication.bleBluetoothManager.sendData(info.mac, BTPUtil.VOI_VOLUME_PERCENT(verticalSeekBar.getProgress()));
                }
            }
            // Runs for every device in the list, whichever ear matched the released bar.
            SPUtil.setDeviceVolume(info.mac, verticalSeekBar.getProgress());
        }
    }


    /**
     * Seek-bar counterpart of updateDeviceInfo2. It shows the seek-bar ear views and sets each bar
     * from the saved volume, or from the device's own level when none is saved. It leaves the mac
     * fields and level fields unchanged.
     */
    @SuppressLint({"StringFormatInvalid", "SetTextI18n"})
    private void updateDeviceInfo() {
        currentDeviceInfoList.clear();
        List<DeviceDao.DeviceInfo> dbDeviceInfo = baseViewModel.getDBDeviceInfo();
        for (DeviceDao.DeviceInfo info : dbDeviceInfo) {// Only Connected Devices are Added
            if (AidApplication.getInstance().isBluetoothDeviceConnectState(info.mac)) {
                currentDeviceInfoList.add(info);
                binding.volumeControlDeviceImg.setImageResource(MNUtil.getDeviceModelIcons(info.modeVersion)[0]);
            }
        }

        binding.volumeControlElectricQuantityLeft.setVisibility(View.GONE);
        binding.volumeControlElectricQuantityRight.setVisibility(View.GONE);
        binding.volumeControlEarRightView.setVisibility(View.GONE);
        binding.volumeControlEarLeftView.setVisibility(View.GONE);

        // The sync row appears only when more than one device is connected.
        int syncSettingsVisibility = currentDeviceInfoList.size() > 1 ? View.VISIBLE : View.GONE;
        binding.volumeControlSyncSettingsView.setVisibility(syncSettingsVisibility);

        String connectDeviceNames = "";
        for (int i = 0; i < currentDeviceInfoList.size(); i++) {
            DeviceDao.DeviceInfo deviceInfo = currentDeviceInfoList.get(i);

            // Default left
            TextView electricQuantityView = binding.volumeControlElectricQuantityLeft;
            LinearLayout earView = binding.volumeControlEarLeftView;
            VerticalSeekBar earSeekBar = binding.volumeControlEarLeftSeekBar;

            if (deviceInfo.ear == BTPUtil.EAR_R) {
                electricQuantityView = binding.volumeControlElectricQuantityRight;
                earView = binding.volumeControlEarRightView;
                earSeekBar = binding.volumeControlEarRightSeekBar;
            }

            electricQuantityView.setVisibility(View.VISIBLE);
            electricQuantityView.setText(deviceInfo.electricQuantity + "%");
            earView.setVisibility(View.VISIBLE);
            int volume = SPUtil.getDeviceVolume(deviceInfo.mac);
            // A saved 0 counts as nothing saved.
            if (volume == 0) volume = deviceInfo.volumeLevel;
            earSeekBar.setProgress(volume);

            // Names are joined one per line in database order.
            if (i == 0) {
                connectDeviceNames = deviceInfo.name;
            } else {
                connectDeviceNames = connectDeviceNames + "\n" + deviceInfo.name;
            }
        }
        // The status follows the joined names, so it reads connected once any connected device has
        // a non-empty name.
        if (!connectDeviceNames.equals("")) {
            setConnectStatus(true);
        } else {
            setConnectStatus(false);
        }
        binding.volumeControlDeviceName.setText(connectDeviceNames);
    }


    /**
     * Button counterpart: for each connected device it sets that ear's mac, battery text, level
     * label and level field, and it also sets the shared totalLevel.
     */
    private void updateDeviceInfo2() {
        currentDeviceInfoList.clear();
        // An ear that is no longer connected keeps no mac, so nothing is sent to it.
        mac_L = "";
        mac_R = "";
        List<DeviceDao.DeviceInfo> dbDeviceInfo = baseViewModel.getDBDeviceInfo();
        for (DeviceDao.DeviceInfo info : dbDeviceInfo) {// Only Connected Devices are Added
            if (AidApplication.getInstance().isBluetoothDeviceConnectState(info.mac)) {
                currentDeviceInfoList.add(info);
                // The last connected device in the database decides the icon.
                binding.volumeControlDeviceImg.setImageResource(MNUtil.getDeviceModelIcons(info.modeVersion)[0]);
            }
        }

        // Both ears are hidden first, so an ear whose device dropped stays hidden.
        binding.volumeControlElectricQuantityLeft.setVisibility(View.GONE);
        binding.volumeControlElectricQuantityRight.setVisibility(View.GONE);
        binding.volumeControlEarRightView2.setVisibility(View.GONE);
        binding.volumeControlEarLeftView2.setVisibility(View.GONE);

        int syncSettingsVisibility = currentDeviceInfoList.size() > 1 ? View.VISIBLE : View.GONE;
        binding.volumeControlSyncSettingsView2.setVisibility(syncSettingsVisibility);

        String connectDeviceNames = "";
        for (int i = 0; i < currentDeviceInfoList.size(); i++) {
            DeviceDao.DeviceInfo deviceInfo = currentDeviceInfoList.get(i);

            // Default left
            TextView electricQuantityView = binding.volumeControlElectricQuantityLeft;
            LinearLayout earView = binding.volumeControlEarLeftView2;
            TextView earLevelView = binding.volumeControlEarLeftLevel;

            // Any ear value other than EAR_R is treated as left.
            if (deviceInfo.ear == BTPUtil.EAR_R) {
                this.mac_R = deviceInfo.mac;
                electricQuantityView = binding.volumeControlElectricQuantityRight;
                earView = binding.volumeControlEarRightView2;
                earLevelView = binding.volumeControlEarRightLevel;
            } else {
                this.mac_L = deviceInfo.mac;
            }

            electricQuantityView.setVisibility(View.VISIBLE);
            electricQuantityView.setText(deviceInfo.electricQuantity + "%");
            earView.setVisibility(View.VISIBLE);
            // Falls back from the saved volume to the device's reported level, and then to a fixed
            // default.
            int volume = SPUtil.getDeviceVolume(deviceInfo.mac);
            if (volume == 0) volume = deviceInfo.volumeLevel;
            if (volume == 0) volume = 61;
            // First hex digit is the total level, second the current level
            String toHexString = HexString.hexifyByte(volume);
            LogUtil.d(TAG, "updateDeviceInfo2 toHexString volume= " + toHexString);
            // The first character is the total and the rest is the level: text "53" gives total 5
            // and level 3. Because totalLevel is a single field, the last device read sets it for
            // both ears.
            String toHexString1 = toHexString.substring(0, 1);
            String toHexString2 = toHexString.substring(1);
            this.totalLevel = Integer.parseInt(toHexString1, 16);
            int currentLevel = Integer.parseInt(toHexString2, 16);
            LogUtil.d(TAG, "updateDeviceInfo2 total level= " + totalLevel);
            LogUtil.d(TAG, "updateDeviceInfo2 current level= " + currentLevel);
            // A total below 5 becomes 5. A level above the total or below 1 is reset to 1, not
            // clipped to the total, so text "37" gives total 5 and level 1.
            if (totalLevel < 0x05) totalLevel = 0x05;
            if (currentLevel > totalLevel || currentLevel < 0x01) currentLevel = 0x01;
            earLevelView.setText(String.valueOf(currentLevel));
            if (deviceInfo.ear == BTPUtil.EAR_R) {
                currentLevel_R = currentLevel;
            } else {
                currentLevel_L = currentLevel;
            }
            if (i == 0) {
                connectDeviceNames = deviceInfo.name;
            } else {
                connectDeviceNames = connectDeviceNames + "\n" + deviceInfo.name;
            }
        }
        if (!connectDeviceNames.equals("")) {
            setConnectStatus(true);
        } else {
            setConnectStatus(false);
        }
        binding.volumeControlDeviceName.setText(connectDeviceNames);
    }


    /**
     * Shows a blue connected label or a gray disconnected label.
     */
    @SuppressLint("SetTextI18n")
    private void setConnectStatus(boolean connectStatus) {
        if (connectStatus) {
            binding.volumeControlConnectStatus.setText(R.string.fragment_me_module_title_device_connected);
            binding.volumeControlConnectStatus.setTextColor(getColor(R.color.blue));
        } else {
            binding.volumeControlConnectStatus.setText(R.string.fragment_me_module_title_device_disconnect);
            binding.volumeControlConnectStatus.setTextColor(getColor(R.color.gray2));
        }
    }

}
