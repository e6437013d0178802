/*
 * Builds the profile tab: a RecyclerView fed by MeViewModel, with a header for the user's name,
 * birthday and avatar and rows for stored devices and fixed functions. initView creates the
 * adapter and header that initData then fills through LiveData observers and click listeners.
 * Adding a device opens the scanner for a result; a returned device is sent a connected notice and
 * the list is rebuilt shortly after. Device data is also reloaded on every start and whenever the
 * Bluetooth state reaches connected or disconnected.
 */
package com.obveria.hearingaid.ui.me;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obveria.hearingaid.BaseImmersionFragment;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.application.AidApplication;
import com.obveria.hearingaid.databinding.FragmentMeBinding;
import com.obveria.hearingaid.databinding.FragmentMeRecyclerHeadBinding;
import com.obveria.hearingaid.ui.home.activity.ScanningActivity;
import com.obveria.hearingaid.ui.me.activity.AboutUsActivity;
import com.obveria.hearingaid.ui.me.activity.DeviceInfoActivity;
import com.obveria.hearingaid.ui.me.activity.ProtocolManagerActivity;
import com.obveria.hearingaid.ui.me.activity.SettingsActivity;
import com.obveria.hearingaid.ui.me.activity.UserInfoActivity;
import com.obveria.hearingaid.ui.me.adapter.MeAdapter;
import com.obveria.hearingaid.utils.BTPUtil;
import com.obveria.hearingaid.utils.LogUtil;
import com.obveria.hearingaid.utils.UIUtil;

import java.io.File;

public class MeFragment extends BaseImmersionFragment {
    private static final String TAG = "Aid_MeFragment";
    private FragmentMeBinding binding;
    private MeViewModel meViewModel;
    private FragmentMeRecyclerHeadBinding fmrhBinding;
    private MeAdapter meAdapter;
    /**
     * Registered as a field initializer because result launchers must be registered while the
     * fragment is being initialized, before it starts.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Leaving the scanner without a result intent ends here; the result code itself is not
        // checked.
        if (result.getData() == null) {
            return;
        }
        BluetoothDevice bleDevice = result.getData().getParcelableExtra("bleDevice");
        if (bleDevice != null) {
            // The chosen device is sent the connected command, and the list and user data are
            // rebuilt 1500 ms later on this thread's looper rather than immediately.
            AidApplication.bleBluetoothManager.sendData(bleDevice.getAddress(), BTPUtil.HAD_CONNECTED);
            new Handler().postDelayed(() -> meViewModel.updateDeviceInfo(), 1500L);
        }
    });

    @Override
    protected View onCreateLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the view model and its LiveData survive view recreation but
        // not the fragment.
        meViewModel = new ViewModelProvider(this).get(MeViewModel.class);
        binding = FragmentMeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isAdded check limits the refresh to an attached fragment; every start reloads device
        // and user data, so changes saved on other screens show on return.
        if (isAdded()) {
            meViewModel.updateDeviceInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held; binding must not be used
        // until the view is created again.
        binding = null;
    }

    @Override
    protected void initView() {
        binding.meRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        meAdapter = new MeAdapter(R.layout.item_fragment_me_recycler);
        //header view
        fmrhBinding = FragmentMeRecyclerHeadBinding.inflate(getLayoutInflater());
        // The header block and its avatar, name and birthday views share one handler, and onClick
        // treats a tap on any of them the same way.
        setOnClickListener(fmrhBinding.meUserInfo, fmrhBinding.meUserAvatar, fmrhBinding.meUserName, fmrhBinding.meUserBirthday);
        meAdapter.addHeaderView(fmrhBinding.getRoot());
        binding.meRecyclerView.setAdapter(meAdapter);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity against the header bindings; each of the four opens the
        // user info screen.
        if (v == fmrhBinding.meUserInfo || v == fmrhBinding.meUserAvatar || v == fmrhBinding.meUserName || v == fmrhBinding.meUserBirthday) {
            UIUtil.startActivity(mActivity, UserInfoActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
        }
    }

    @Override
    protected void initData() {
        // Observers use the view lifecycle, so they stop when the view is destroyed and are
        // registered afresh with the next view.
        meViewModel.getUserInfo().observe(getViewLifecycleOwner(), userInfo -> setUserInfo(userInfo));
        meViewModel.getRecyclerFunctionInfoList().observe(getViewLifecycleOwner(), moduleInfo -> meAdapter.setList(moduleInfo));
        meViewModel.getBluetoothConnectOrSyncStatus().observe(getViewLifecycleOwner(), status -> {
            //更新ble连接或者同步状态，更新DeviceInfo
            LogUtil.i(TAG, "getBluetoothConnectOrSyncStatus status: " + status);
            // Only the settled connected and disconnected states trigger a rebuild; intermediate
            // states such as connecting are logged and ignored.
            if (status == BluetoothProfile.STATE_DISCONNECTED || status == BluetoothProfile.STATE_CONNECTED) {
                meViewModel.updateDeviceInfo();
            }
        });
        meViewModel.getBluetoothDeviceResponseData().observe(getViewLifecycleOwner(), result -> {
            if (result == null) {
                return;
            }
            if (result.command == BTPUtil.HAD_C && result.btDetectionFun == 1) {
                UIUtil.connectBtGuideDialog(mActivity);
            }
        });
        meAdapter.setAddDeviceOnClickListener(v -> {
            // Phones without BLE only get a toast; otherwise the scanner opens once
            // isPermissionGrantedOrOpenBluetooth returns true, and its result comes back through
            // launcher.
            if (!mActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                showToastLong(R.string.fragment_home_head_telephone_not_supported_ble);
            } else if (isPermissionGrantedOrOpenBluetooth()) {
                Intent intent = new Intent(mActivity, ScanningActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                launcher.launch(intent);
            }
        });
        meAdapter.setSelectConnectDeviceOnClickListener((adapter, view, position) -> {
            // The device row's DeviceInfo travels as a Serializable in a bundle stored under
            // "bundle_deviceInfo", which DeviceInfoActivity must read with the same keys.
            MeViewModel.FunctionInfo functionInfo = (MeViewModel.FunctionInfo) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("deviceInfo", functionInfo.deviceInfo);
            UIUtil.startActivity(mActivity, DeviceInfoActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false, "bundle_deviceInfo", bundle);
        });
        meAdapter.setFunctionItemOnClickListener((adapter, view, position) -> {
                    MeViewModel.FunctionInfo functionInfo = (MeViewModel.FunctionInfo) adapter.getItem(position);
                    // Rows are matched by their title string id, so a new function entry in
                    // MeViewModel needs a matching branch here or a tap on it does nothing.
                    if (functionInfo.functionTitleId == R.string.fragment_me_function_title_protocol_manager) {
                        UIUtil.startActivity(mActivity, ProtocolManagerActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
                    } else if (functionInfo.functionTitleId == R.string.fragment_me_function_title_about_us) {
                        UIUtil.startActivity(mActivity, AboutUsActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
                    } else if (functionInfo.functionTitleId == R.string.fragment_me_function_title_settings) {
                        UIUtil.startActivity(mActivity, SettingsActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
                    }
                }
        );
    }

    private void setUserInfo(MeViewModel.UserInfo userInfo) {
        fmrhBinding.meUserName.setText(userInfo.name);
        fmrhBinding.meUserBirthday.setText(userInfo.birth);
        File avatarFile = new File(userInfo.avatarPath);
        // An empty or missing avatar path skips loading, and the avatar view keeps whatever image
        // it already shows.
        if (!TextUtils.isEmpty(userInfo.avatarPath) && avatarFile.exists()) {
            // The file is decoded to a Bitmap on the calling thread before Glide gets it, then 10
            // dp of rounded corners is converted to pixels for this screen's density.
            Glide.with(this)
                    .load(BitmapFactory.decodeFile(userInfo.avatarPath))
                    .placeholder(R.mipmap.ic_launcher)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(UIUtil.dp2px(mActivity, 10))))
                    .into(fmrhBinding.meUserAvatar);
        }
    }
}
