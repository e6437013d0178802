/*
 * Shows the name from the device record passed in the launching intent. Its update button only
 * shows the same toast that the about screen uses for its version-update entry, and no upgrade
 * command is sent.
 */
package com.obveria.hearingaid.ui.me.activity;

import android.os.Bundle;
import android.view.View;

import com.obveria.hearingaid.BaseActivity;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.databinding.ActivityFirmwareUpgradeBinding;
import com.obveria.hearingaid.databinding.ToolbarBaseBinding;
import com.obveria.hearingaid.db.DeviceDao;

public class FirmwareUpgradeActivity extends BaseActivity {

    private ActivityFirmwareUpgradeBinding binding;

    @Override
    protected View onCreateLayoutView() {
        binding = ActivityFirmwareUpgradeBinding.inflate(getLayoutInflater());
        toolbarBaseBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {

        // Expects the intent to carry the bundle under "bundle_deviceInfo", as
        // DeviceInfoActivity's launcher supplies; the name text keeps its layout value when the
        // record is null.
        Bundle bundle = getIntent().getBundleExtra("bundle_deviceInfo");
        DeviceDao.DeviceInfo deviceInfo = (DeviceDao.DeviceInfo) bundle.getSerializable("deviceInfo");
        if (deviceInfo != null){
            binding.firmwareUpgradeDeviceName.setText(deviceInfo.name);
        }

        toolbarBaseBinding.toolbarBaseTitle.setText(R.string.activity_device_info_title_firmware_upgrade);
        setOnClickListener(toolbarBaseBinding.toolbarBaseLeft, binding.firmwareUpgradeUpdate);
    }

    @Override
    public void onClick(View v) {
        if (v == toolbarBaseBinding.toolbarBaseLeft) {
            finish();
        } else if (v == binding.firmwareUpgradeUpdate) {
            showToast(R.string.activity_about_us_not_version_update);
        }
    }

}
