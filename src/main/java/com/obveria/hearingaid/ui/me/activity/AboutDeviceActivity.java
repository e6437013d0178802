/*
 * Shows details for one hearing aid, read from the device record passed in the launching intent,
 * in two tabs: the aid and its box. Each tab change sends a Bluetooth query for that side. A
 * shared view-model observer fills the matching fields when a version reply or a serial-number
 * reply arrives. The box tab's hardware and firmware fields are copied from the aid tab's texts,
 * so they show whatever the last version reply set there.
 */
package com.obveria.hearingaid.ui.me.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.obveria.hearingaid.BaseActivity;
import com.obveria.hearingaid.BaseViewModel;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.application.AidApplication;
import com.obveria.hearingaid.databinding.ActivityAboutDeviceBinding;
import com.obveria.hearingaid.databinding.ToolbarBaseBinding;
import com.obveria.hearingaid.db.DeviceDao;
import com.obveria.hearingaid.utils.BTPUtil;
import com.obveria.hearingaid.utils.LogUtil;

public class AboutDeviceActivity extends BaseActivity {

    private static final String TAG = "Aid_AboutDeviceActivity";
    private ActivityAboutDeviceBinding binding;
    private BaseViewModel baseViewModel;
    /**
     * Null until initView reads the bundle; queryInfo sends nothing while it stays null.
     */
    private DeviceDao.DeviceInfo deviceInfo;

    @Override
    protected View onCreateLayoutView() {
        binding = ActivityAboutDeviceBinding.inflate(getLayoutInflater());
        baseViewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        toolbarBaseBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // The launcher must put the record under these two keys, as DeviceInfoActivity's
        // startActivity helper does.
        Bundle bundle = getIntent().getBundleExtra("bundle_deviceInfo");
        if ((deviceInfo = (DeviceDao.DeviceInfo) bundle.getSerializable("deviceInfo")) != null) {
            binding.aboutDeviceAidMac.setText(deviceInfo.mac);
        }

        toolbarBaseBinding.toolbarBaseToolbar.setBackgroundColor(Color.WHITE);
        toolbarBaseBinding.toolbarBaseTitle.setText(R.string.activity_device_info_title_about_device);
        setOnClickListener(toolbarBaseBinding.toolbarBaseLeft);
    }

    @Override
    protected void initData() {
        // Asks for versions straight away so the aid tab has data before the user switches tabs.
        queryInfo(BTPUtil.VER_QUERY_VERSION);

        // Replies are matched by their command byte; any other command is ignored here.
        baseViewModel.getBluetoothDeviceResponseData().observe(this, responseBean -> {
            if (responseBean != null) {
                // 设备信息
                if (responseBean.command == BTPUtil.SNS_Q) {
                    // The progress bar shown by a tab switch is hidden only when one of these two
                    // replies comes back.
                    binding.aboutDeviceProgress.setVisibility(View.GONE);
                    LogUtil.d(TAG, responseBean.sn);
                    // 盒子信息
                    binding.aboutDeviceBoxSnCode.setText(responseBean.sn);
                    // Copies the aid tab's current texts instead of reading the reply, so a box
                    // reply that arrives before any version reply leaves these fields with the aid
                    // tab's initial text.
                    binding.aboutDeviceBoxHardwareVersion.setText(binding.aboutDeviceAidHardwareVersion.getText());
                    binding.aboutDeviceBoxBluetoothFirmwareVersion.setText(binding.aboutDeviceAidBluetoothFirmwareVersion.getText());
                }
                // 固件查询
                if (responseBean.command == BTPUtil.VER_V) {
                    binding.aboutDeviceProgress.setVisibility(View.GONE);
                    LogUtil.d(TAG, responseBean.version);
                    // Pipes become commas before the split, so "a|b|c" gives ["a","b","c"], with
                    // hardware "b" and firmware "c". A field the string lacks shows empty.
                    if (responseBean.version.contains("|")) {
                        String[] strings = responseBean.version.replace("|", ",").split(",");
                        binding.aboutDeviceAidHardwareVersion.setText(strings.length > 1 ? strings[1] : "");
                        binding.aboutDeviceAidBluetoothFirmwareVersion.setText(strings.length > 2 ? strings[2] : "");
                    }
                }

            }
        });

        binding.aboutDeviceRadios.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // Shown before the query is sent; if queryInfo skips sending because no device is
            // connected, it stays visible.
            binding.aboutDeviceProgress.setVisibility(View.VISIBLE);
            if (checkedId == R.id.about_device_radio_aid) {
                binding.aboutDeviceAidView.setVisibility(View.VISIBLE);
                binding.aboutDeviceBoxView.setVisibility(View.GONE);
                queryInfo(BTPUtil.VER_QUERY_VERSION);
            } else if (checkedId == R.id.about_device_radio_box) {
                binding.aboutDeviceAidView.setVisibility(View.GONE);
                binding.aboutDeviceBoxView.setVisibility(View.VISIBLE);
                queryInfo(BTPUtil.SNS_SERIAL_NUMBER_QUERY);
            }
        });
    }

    // 查询信息
    private void queryInfo(byte[] data) {
        // Sends only while a device is connected and a record was passed in; otherwise the request
        // is dropped without notice.
        if (AidApplication.getInstance().isBluetoothDeviceConnectState() && deviceInfo != null) {
            AidApplication.bleBluetoothManager.sendData(deviceInfo.mac, data);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == toolbarBaseBinding.toolbarBaseLeft) {
            finish();
        }
    }

}
