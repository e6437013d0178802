/*
 * Lets the user pick one of the enabled hearing scenes and applies it to the connected devices.
 * The scene state is one string from SPUtil: its first six characters are per-scene flags, and its
 * last two are the current scene index in binary. Tapping an item or its check view asks
 * SceneModeViewModel to rebuild the list with that scene checked. Confirming sends the matching
 * mode byte to each stored device that is connected and writes the new two-character code back
 * into the string.
 */
package com.obveria.hearingaid.ui.home.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obveria.hearingaid.BaseActivity;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.application.AidApplication;
import com.obveria.hearingaid.databinding.ActivitySceneModeBinding;
import com.obveria.hearingaid.databinding.ToolbarBaseBinding;
import com.obveria.hearingaid.db.DeviceDao;
import com.obveria.hearingaid.ui.home.adapter.ChangeSceneAdapter;
import com.obveria.hearingaid.utils.BTPUtil;
import com.obveria.hearingaid.utils.LogUtil;
import com.obveria.hearingaid.utils.SPUtil;
import com.obveria.hearingaid.utils.UIUtil;
import com.obveria.hearingaid.views.recycler.decoration.GridSpacingItemDecoration;

import java.util.List;

public class SceneModeActivity extends BaseActivity {
    private static final String TAG = "Aid_" + SceneModeActivity.class.getSimpleName();
    /** binding 绑定数据类 **/
    private ActivitySceneModeBinding binding;
    private SceneModeViewModel sceneModeViewModel;
    private String sceneModeS;
    /**
     * The scene of the last tapped item; it starts from the stored code and is what confirm
     * applies.
     */
    private int updateSceneIndex = 0;
    private ChangeSceneAdapter adapter;

    @Override
    protected View onCreateLayoutView() {
        binding = ActivitySceneModeBinding.inflate(getLayoutInflater());
        toolbarBaseBinding = ToolbarBaseBinding.bind(binding.getRoot());
        sceneModeViewModel = new ViewModelProvider(this).get(SceneModeViewModel.class);
        return binding.getRoot();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void initView() {
        toolbarBaseBinding.toolbarBaseToolbar.setBackgroundColor(Color.WHITE);
        toolbarBaseBinding.toolbarBaseTitle.setText(R.string.fragment_home_item_title_scene);

        setOnClickListener(
                toolbarBaseBinding.toolbarBaseLeft, binding.changeSceneAffirm);

        binding.changeSceneRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        binding.changeSceneRecycler.addItemDecoration(new GridSpacingItemDecoration(2, UIUtil.dp2px(this, 20), true));
        adapter = new ChangeSceneAdapter(R.layout.item_activity_change_scene);
        binding.changeSceneRecycler.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.item_change_scene_check);
        // The check view and the whole item do the same thing: remember the scene and redraw the
        // checks, without saving anything.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            SceneModeViewModel.Info info = (SceneModeViewModel.Info) adapter1.getItem(position);
            updateSceneIndex = info.scene;
            sceneModeViewModel.updateSceneInfo(info.scene);
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            SceneModeViewModel.Info info = (SceneModeViewModel.Info) adapter1.getItem(position);
            updateSceneIndex = info.scene;
            sceneModeViewModel.updateSceneInfo(info.scene);
        });
    }

    @Override
    protected void initData() {
        sceneModeS = SPUtil.getCurrentSceneMode2();
        // This assumes the stored string has at least eight characters.
        String currentModeS = sceneModeS.substring(6, 8);
        LogUtil.d(TAG, "sceneModeS= " + sceneModeS);
        LogUtil.d(TAG, "currentModeS= " + currentModeS);
        StringBuilder currentModeSBinary = new StringBuilder(currentModeS);
        // Left-padding with zeros does not change the value, for example "10" becomes "00000010"
        // and parses to 2.
        while (currentModeSBinary.length() < 8) {
            currentModeSBinary.insert(0, "0");
        }
        updateSceneIndex = Integer.valueOf(currentModeSBinary.toString(), 2);
        LogUtil.d(TAG, "currentMode index= " + updateSceneIndex);
        int currentMode = updateSceneIndex + 1;
        LogUtil.d(TAG, "currentMode= " + currentMode);
        // The adapter list is replaced each time the view model rebuilds its list.
        sceneModeViewModel.getRecyclerInfoList().observe(this, adapter::setList);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        if (v == toolbarBaseBinding.toolbarBaseLeft) {
            finish();
        } else if (v == binding.changeSceneAffirm) {
            LogUtil.d(TAG, "updateSceneIndex: " + updateSceneIndex);
            String sceneCode;
            int mode;
            // Indexes 1 to 3 map to the codes "01", "10", "11" and the mode bytes 0x32 to 0x34;
            // any other index, including 0, falls back to "00" and 0x31.
            if (updateSceneIndex == 1) {
                sceneCode = "01";
                mode = 0x32;
            } else if (updateSceneIndex == 2) {
                sceneCode = "10";
                mode = 0x33;
            } else if (updateSceneIndex == 3) {
                sceneCode = "11";
                mode = 0x34;
            } else {
                sceneCode = "00";
                mode = 0x31;
            }
            LogUtil.d(TAG, "updateScene mode: " + mode);
            List<DeviceDao.DeviceInfo> dbDeviceInfo = sceneModeViewModel.getDBDeviceInfo();
            // Only stored devices that are connected right now receive the switch, but the stored
            // code and the success toast follow either way.
            for (DeviceDao.DeviceInfo info : dbDeviceInfo) {
                if (AidApplication.getInstance().isBluetoothDeviceConnectState(info.mac))
                    AidApplication.bleBluetoothManager.sendData(info.mac, BTPUtil.MOD_MODE_SWITCH((byte) mode));
            }
            // The six flags are kept and the last two characters are replaced, for example
            // "11110000" with index 2 becomes "11110010".
            sceneModeS = sceneModeS.substring(0, 6) + sceneCode;
            SPUtil.setCurrentSceneMode2(sceneModeS);
            LogUtil.d(TAG, "updateScene sceneModeS: " + sceneModeS);
            showToast(R.string.activity_change_scene_switch_mode_success);
        }
    }
}
