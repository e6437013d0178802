/*
 * Shows the home screen: the battery level and connection state of each ear, taken from the stored
 * device list, plus a list of feature entries built by HomeViewModel. onCreateLayoutView creates
 * the view model and binding, and initData uses the adapter that initView creates, so initView
 * must run before initData. onStart and the LiveData observers redraw the labels. When a device
 * reply or a connect/disconnect event arrives, the same label methods run again without a new
 * query. The add-device button opens the scanning screen for a result, and a device it returns is
 * sent HAD_CONNECTED.
 */
package com.obveria.hearingaid.ui.home;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obveria.hearingaid.BaseImmersionFragment;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.application.AidApplication;
import com.obveria.hearingaid.databinding.FragmentHomeBinding;
import com.obveria.hearingaid.db.DeviceDao;
import com.obveria.hearingaid.ui.home.activity.MatchingActivity;
import com.obveria.hearingaid.ui.home.activity.ScanningActivity;
import com.obveria.hearingaid.ui.home.activity.SceneModeActivity;
import com.obveria.hearingaid.ui.home.activity.VolumeControlActivity;
import com.obveria.hearingaid.ui.home.adapter.HomeAdapter;
import com.obveria.hearingaid.utils.BTPUtil;
import com.obveria.hearingaid.utils.LogUtil;
import com.obveria.hearingaid.utils.MNUtil;
import com.obveria.hearingaid.utils.UIUtil;

import java.util.List;

public class HomeFragment extends BaseImmersionFragment {

    private static final String TAG = "Aid_" + HomeFragment.class.getSimpleName();
    private FragmentHomeBinding binding;
    private HomeViewModel homeViewModel;
    private HomeAdapter adapter;

    /**
     * This flag is set from the moment the scanner is launched until its result arrives. While it
     * is set, onStart redraws the stored battery values but sends no battery query.
     */
    private boolean isLaunchScanningActivity = false;//是否跳转到蓝牙扫描界面


    /**
     * This is registered as a field initializer because registerForActivityResult must be called
     * before the fragment is created. Every return clears the flag, even a cancel with no data.
     * Only a device returned under the extra "bleDevice" is sent HAD_CONNECTED at its address.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        isLaunchScanningActivity = false;
        if (result.getData() == null) return;
        BluetoothDevice bluetoothDevice = result.getData().getParcelableExtra("bleDevice");

        if (bluetoothDevice!=null){
            AidApplication.bleBluetoothManager.sendData(bluetoothDevice.getAddress(),BTPUtil.HAD_CONNECTED);
        }
    });
    @Override
    protected View onCreateLayoutView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to the fragment, so it outlives view recreation while the
        // fragment instance survives.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        // attachToParent is false because the fragment system attaches the returned root itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        // The list is rebuilt on every start because the stored devices, and so whether the
        // matching entry appears, may have changed while another screen was in front.
        homeViewModel.setRecyclerInfoList();
        if (!isLaunchScanningActivity){
            setElectricQuantity(true);// 刷新页面时，重新获取电量信息
        }
        setConnectStatus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void initView() {
        setOnClickListener(binding.homeAddDevice);
        binding.homeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));//创建布局管理
        adapter = new HomeAdapter(R.layout.item_fragment_home);
        binding.homeRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // Each emission replaces the adapter's whole list.
        homeViewModel.getRecyclerInfoList().observe(getViewLifecycleOwner(),adapter::setList);

        homeViewModel.getBluetoothDeviceResponseData().observe(getViewLifecycleOwner(), info -> {
            if (info == null) return;
            // Command 67 redraws the battery and connection labels from stored values without
            // sending a new query, then rebuilds the list. Command 37 only redraws the battery
            // labels.
            if (info.command == BTPUtil.HAD_C){
                setElectricQuantity(false);
                setConnectStatus();
                homeViewModel.setRecyclerInfoList();
                // A btDetectionFun value of 1 in the reply opens the dialog that guides the user
                // to turn on Bluetooth.
                if (info.btDetectionFun == 1) {
                    UIUtil.connectBtGuideDialog(mActivity);// 引导打开蓝牙界面
                }
            }else if (info.command == BTPUtil.BAT_P){
                setElectricQuantity(false);
            }
        });

        homeViewModel.getBluetoothConnectOrSyncStatus().observe(getViewLifecycleOwner(), status -> {
            LogUtil.i(TAG,"getBluetoothConnectOrSyncStatus status: "+status);
            // Only the disconnected and connected states redraw the labels. Connecting,
            // disconnecting and any other value are only logged.
            if (status == BluetoothProfile.STATE_DISCONNECTED ||  status == BluetoothProfile.STATE_CONNECTED){
                setConnectStatus();
            }
        });

        // Clicks are matched by title id rather than by position, because the matching entry may
        // be left out and shift the positions of the others.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            final HomeViewModel.Info info = (HomeViewModel.Info) adapter.getItem(position);
            if (info.title == R.string.fragment_home_item_title_matching){//耳机配色
                UIUtil.selectorRadioButtonDialog(requireContext(), false, false, false, (selected, which) -> {
                    // Nothing starts when which is 0. Otherwise selected must be an Integer, or
                    // the cast below throws ClassCastException.
                    if (which == 0) return;
                    int method = (Integer) selected;
                    UIUtil.startActivity(mActivity, MatchingActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false, "method", null, method);
                });
            }else if (info.title == R.string.fragment_home_item_title_scene){//情景模式
                UIUtil.startActivity(mActivity, SceneModeActivity.class,Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
            }else if (info.title == R.string.fragment_home_item_title_voice_control){//音量控制
                UIUtil.startActivity(mActivity, VolumeControlActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v == binding.homeAddDevice){//连接设备
            // BLE support is checked before permissions, so a phone without BLE never reaches the
            // permission or Bluetooth prompt.
            if (!mActivity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                showToastLong(R.string.fragment_home_head_telephone_not_supported_ble);
                return;
            }
            if (isPermissionGrantedOrOpenBluetooth()){
                // 跳转到扫描界面
                isLaunchScanningActivity = true;
                // The flag is set before launch so that the onStart that follows the scanner's
                // return skips the battery query.
                Intent intent = new Intent(mActivity, ScanningActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                launcher.launch(intent);
            }
        }
    }

    /**
     * Fills the battery labels and the title from the stored devices. When isQuery is true, it
     * also sends a battery query to each connected device. The BAT_P reply brings the code back
     * here with isQuery false, so no second query is sent and the exchange cannot loop.
     */
    private void setElectricQuantity(boolean isQuery){
        List<DeviceDao.DeviceInfo> deviceDaoList = homeViewModel.getDBDeviceInfo();
        if (deviceDaoList.size() > 0){

            for (DeviceDao.DeviceInfo deviceInfo : deviceDaoList) {
                if (isQuery){
                    if (AidApplication.getInstance().isBluetoothDeviceConnectState(deviceInfo.mac)){
                        AidApplication.bleBluetoothManager.sendData(deviceInfo.mac,BTPUtil.BAT_QUERY_ELECTRIC_QUANTITY);
                    }
                }
                // With one stored device, the other side shows "- -%". For example, a single
                // right-ear device at 80 gives left "- -%" and right "80%". With two or more
                // devices, each one writes only its own side.
                if (deviceDaoList.size() < 2){
                    if (deviceInfo.ear == BTPUtil.EAR_L){
                        binding.homeElectricQuantityLeft.setText(deviceInfo.electricQuantity+"%");
                        binding.homeElectricQuantityRight.setText("- -"+"%");
                    }else {
                        binding.homeElectricQuantityLeft.setText("- -"+"%");
                        binding.homeElectricQuantityRight.setText(deviceInfo.electricQuantity+"%");
                    }
                }else {
                    if (deviceInfo.ear == BTPUtil.EAR_L){
                        binding.homeElectricQuantityLeft.setText(deviceInfo.electricQuantity+"%");
                    }else {
                        binding.homeElectricQuantityRight.setText(deviceInfo.electricQuantity+"%");
                    }
                }
                // This is overwritten on each pass, so the title carries the model number of the
                // last device in the list.
                binding.homeTitle.setText(getString(R.string.app_name) + MNUtil.getDeviceModelNumber(deviceInfo.modeVersion));
            }
        }else {
            // With no stored devices, both sides and the title are reset, so no values stay on
            // screen from a device that has been removed.
            binding.homeElectricQuantityLeft.setText("- -"+"%");
            binding.homeElectricQuantityRight.setText("- -"+"%");
            binding.homeTitle.setText(getString(R.string.app_name));
        }
    }

    /**
     * Both sides first show black "disconnected"; each stored device then sets the label for its
     * own side: blue "connected" when its mac is connected, otherwise black "disconnected".
     */
    private void setConnectStatus(){
        List<DeviceDao.DeviceInfo> deviceDaoList = homeViewModel.getDBDeviceInfo();
        binding.homeConnectStatusLeft.setText(R.string.fragment_me_module_title_device_disconnect);
        binding.homeConnectStatusLeft.setTextColor(requireContext().getColor(R.color.black));
        binding.homeConnectStatusRight.setText(R.string.fragment_me_module_title_device_disconnect);
        binding.homeConnectStatusRight.setTextColor(requireContext().getColor(R.color.black));
        if (deviceDaoList.size() > 0) {
            for (DeviceDao.DeviceInfo deviceInfo : deviceDaoList) {
                int connectStatus = R.string.fragment_me_module_title_device_disconnect;
                int colorId = R.color.black;
                if (AidApplication.getInstance().isBluetoothDeviceConnectState(deviceInfo.mac)){
                    connectStatus = R.string.fragment_me_module_title_device_connected;
                    colorId = R.color.blue;
                }
                // Any ear value other than EAR_L is treated as the right side.
                if (deviceInfo.ear == BTPUtil.EAR_L){
                    binding.homeConnectStatusLeft.setText(connectStatus);
                    binding.homeConnectStatusLeft.setTextColor(requireContext().getColor(colorId));
                }else {
                    binding.homeConnectStatusRight.setText(connectStatus);
                    binding.homeConnectStatusRight.setTextColor(requireContext().getColor(colorId));
                }
            }
        }
    }

}
