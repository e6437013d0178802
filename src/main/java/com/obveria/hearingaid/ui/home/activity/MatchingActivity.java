/*
 * Guides the user through starting a hearing-aid fitting. The user picks both ears, the left ear
 * or the right ear, and the pick is checked against the stored devices. The chosen ear, the device
 * macs and the channel are gathered in selectEarInfoList and passed to MatchingSettingsActivity.
 * The launch extra "method" decides the route: methods 2 and 3 go to settings right after
 * confirmation, while the default route first needs microphone permission and a scene detection
 * step. In that step MatchingViewModel's volume LiveData sets isNoisyType, and a ten-second
 * countdown must finish at a non-high-noise level before Next proceeds.
 */
package com.obveria.hearingaid.ui.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.obveria.hearingaid.BaseActivity;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.application.AidApplication;
import com.obveria.hearingaid.databinding.ActivityMatchingBinding;
import com.obveria.hearingaid.databinding.ToolbarBaseBinding;
import com.obveria.hearingaid.db.DeviceDao;
import com.obveria.hearingaid.utils.BTPUtil;
import com.obveria.hearingaid.utils.LogUtil;
import com.obveria.hearingaid.utils.SPUtil;
import com.obveria.hearingaid.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class MatchingActivity extends BaseActivity {
    private static final String TAG = "Aid_MatchingActivity";
    /**
     * 1表示高噪,0表示安静,2表示中噪
     */
    private int isNoisyType = 1;
    /**
     * true 表示倒数 10 秒，false 表示等待用户操作
     */
    private boolean isCountdown = true;

    private ActivityMatchingBinding binding;
    private MatchingViewModel matchingViewModel;
    private AnimationDrawable animationDrawable;


    // 存储选择耳朵、mac、channel信息，传递到验配设置页
    private final ArrayList<String> selectEarInfoList = new ArrayList<>();

    /**
     * Route from the launch extra "method", defaulting to 1. Values 2 and 3 skip scene detection,
     * and any other value uses it.
     */
    private int method = 1;


    /**
     * 10s倒计时
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(10000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The timer runs 10000 ms with a tick every 1000 ms, so this logs the whole seconds
            // left. Each tick shows the countdown text and keeps isCountdown true.
            LogUtil.d(TAG, "countDownTimer: " + millisUntilFinished / 1000);
            binding.matchingSceneDetectionDesc3.setText(R.string.activity_matching_scene_detection_desc5);
            isCountdown = true;
        }

        @Override
        public void onFinish() {
            // desc2 is the text kept for medium noise, that is when isNoisyType is 2. The quiet
            // and high-noise cases overwrite it below.
            binding.matchingSceneDetectionDesc3.setText(R.string.activity_matching_scene_detection_desc2);
            if (isNoisyType == 0) {
                //  安静的环境
                binding.matchingSceneDetectionDesc3.setText(R.string.activity_matching_scene_detection_desc4);
            }
            if (isNoisyType == 1) {
                //  高噪环境
                binding.matchingSceneDetectionDesc3.setText(R.string.activity_matching_scene_detection_desc3);
            }
            // The countdown ending also ends sampling, so the last reading decides whether Next is
            // allowed. Setting isCountdown to false marks the test as finished.
            matchingViewModel.stopGetSoundVolume();
            stopRoundAnim();
            isCountdown = false;
        }
    };

    /**
     * 动态请求权限
     */
    private final ActivityResultLauncher<String> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), isGranted -> {
                // Reached after isPermissionGranted launched the request. A grant continues into
                // the scene-detection route (mode 1), and a refusal leaves the guide as it is.
                if (isGranted) {
                    showSelectorItemDialog(1);
                }
            }
    );

    @Override
    protected View onCreateLayoutView() {
        // The ViewModel is fetched here, before initData observes it. The toolbar binding is taken
        // from the same root view as the screen layout.
        matchingViewModel = new ViewModelProvider(this).get(MatchingViewModel.class);
        binding = ActivityMatchingBinding.inflate(getLayoutInflater());
        toolbarBaseBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void onPause() {
        // Sampling, the ring animation and the timer all stop whenever the activity pauses, so
        // recording does not go on in the background.
        super.onPause();
        // 声音监控流停止监控采集
        matchingViewModel.stopGetSoundVolume();
        // 停止圆环动画
        stopRoundAnim();
        // 销毁倒计时
        countDownTimer.cancel();
    }

    @Override
    protected void initView() {
        method = getIntent().getIntExtra("method", 1);

        // toolbar
        toolbarBaseBinding.toolbarBaseToolbar.setBackgroundColor(Color.WHITE);
        toolbarBaseBinding.toolbarBaseTitle.setText(R.string.activity_matching_title);
        // right title
        toolbarBaseBinding.toolbarBaseRight.setText(R.string.activity_matching_right_title);
        toolbarBaseBinding.toolbarBaseRight.setTextColor(getColor(R.color.blue));

        // With a font size setting above zero, the right title is shrunk to 12, fixed to 90 dp
        // wide and kept on one line.
        if (SPUtil.getFontSize() > 0) {
            toolbarBaseBinding.toolbarBaseRight.setTextSize(12);
            toolbarBaseBinding.toolbarBaseRight.setWidth(UIUtil.dp2px(this,90));
            toolbarBaseBinding.toolbarBaseRight.setSingleLine();

        }

        int titleResId = R.string.activity_matching_title;
        int visibility = View.GONE;
        // Example: method 3 shows the selective_method2 title and hides the point selector and its
        // description. Any value other than 2 or 3 keeps the matching title and shows them.
        switch (method){
            case 2:
                titleResId = R.string.activity_matching_right_title;
                visibility = View.GONE;
                break;
            case 3:
                titleResId = R.string.activity_matching_selective_method2;
                visibility = View.GONE;
                break;
            default:
                visibility = View.VISIBLE;
                break;
        }
        toolbarBaseBinding.toolbarBaseTitle.setText(titleResId);
        // The right title starts hidden on every route. Only leaving scene detection through back
        // shows it again.
        toolbarBaseBinding.toolbarBaseRight.setVisibility(View.GONE);
        binding.matchingPointSelectView.setVisibility(visibility);
        binding.matchingPointDesc3.setVisibility(visibility);

        // 右侧文字图标
        UIUtil.setDrawable(R.mipmap.ic_matching_edit, 0, toolbarBaseBinding.toolbarBaseRight);

        // 点击事件
        setOnClickListener(toolbarBaseBinding.toolbarBaseLeft, toolbarBaseBinding.toolbarBaseRight,
                binding.matchingIKnow, binding.matchingSceneDetectionRetest, binding.matchingSceneDetectionNext);
    }

    @Override
    protected void initData() {
        matchingViewModel.getImge().observe(this, resId -> {
            binding.matchingPointImg.setImageResource(resId);
        });

        // 声音大小监控
        matchingViewModel.monitorSoundChange().observe(this, integer -> {
            binding.matchingSceneDetectionProgress.setProgress(integer);
            if (integer > 50) {
                //  高噪环境
                isNoisyType = 1;
                binding.matchingSceneDetectionDesc3.setText(R.string.activity_matching_scene_detection_desc3);
            } else if (integer == 0) {
                //  安静的环境
                isNoisyType = 0;
                binding.matchingSceneDetectionDesc3.setText(R.string.activity_matching_scene_detection_desc4);
            } else {
                //  中噪环境
                isNoisyType = 2;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Back treats the screen as being in scene detection when the toolbar title equals the
        // detection title; that title is the only marker of this state. Otherwise back closes the
        // activity.
        if (view == toolbarBaseBinding.toolbarBaseLeft) {
            // 返回
            if (toolbarBaseBinding.toolbarBaseTitle.getText().toString().equals(getString(R.string.activity_matching_scene_detection_title))) {
                // 由匹配场景检测 返回 匹配页面
                toolbarBaseBinding.toolbarBaseTitle.setText(R.string.activity_matching_title);
                // Restores the guide and stops sampling, the animation and the countdown, so a
                // later pick starts again from the beginning.
                toolbarBaseBinding.toolbarBaseRight.setVisibility(View.VISIBLE);
                binding.matchingGuideView.setVisibility(View.VISIBLE);
                binding.matchingSceneDetectionView.setVisibility(View.GONE);
                matchingViewModel.stopGetSoundVolume();
                stopRoundAnim();
                countDownTimer.cancel();
            } else {
                finish();
            }
        } else if (view == toolbarBaseBinding.toolbarBaseRight) {
            // 点击更换选项
            showSelectorItemDialog(0);

        } else if (view == binding.matchingIKnow) {
            // Method 2 offers all three ear choices and uses mode 0. Method 3 offers only left or
            // right and uses mode 2, which also queries device history. Other methods need
            // RECORD_AUDIO first and use mode 1.
            switch (method){
                case 2:
                    showSelectorItemDialog(0);
                    break;
                case 3:
                    showSelectorItemDialog(2);
                    break;
                default:
                    // When permission is missing this returns false, and the permission callback
                    // opens the dialog once access is granted.
                    if (isPermissionGranted()) {
                        showSelectorItemDialog(1);
                    }
                    break;
            }
        } else if (view == binding.matchingSceneDetectionRetest) {
            // 重新检测
            matchingViewModel.startGetSoundVolume();
            // Restarts sampling, the ring animation and the countdown from 10 seconds.
            startRoundAnim();
            countDownTimer.start();

        } else if (view == binding.matchingSceneDetectionNext) {
            // 跳转到验配设置页 MatchingSettingsActivity
            if (isNoisyType != 1 && !isCountdown) {
                // Only reached once the countdown has finished with a quiet or medium reading.
                // Settings is opened with isInputAudiogram 1, the mode of this route.
                matchingViewModel.stopGetSoundVolume();
                stopRoundAnim();
                countDownTimer.cancel();
                Bundle bundle = new Bundle();
                bundle.putInt("isInputAudiogram",1);
                bundle.putStringArrayList("selectEarInfoList", selectEarInfoList);
                UIUtil.startActivity(this, MatchingSettingsActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false, "bundle_ear_info", bundle);
            }

        }
    }

    /**
     * 显示耳朵选择器
     */
    private void showSelectorItemDialog(int isInputAudiogram) {

        // isInputAudiogram is the route mode. Modes 0 and 2 open settings right after the in-ear
        // confirmation, and mode 1 switches to scene detection. Mode 2 offers only the left and
        // right options.
        Integer[] data = new Integer[]{R.string.activity_matching_selective_two_ear,
                R.string.activity_matching_selective_left_ear,
                R.string.activity_matching_selective_right_ear};
        if (isInputAudiogram == 2) {
            data = new Integer[]{R.string.activity_matching_selective_left_ear,
                        R.string.activity_matching_selective_right_ear};
        }

        UIUtil.selectorItemDialog(this, getString(R.string.activity_matching_selective_hearing_aid)
                , (selected, position) -> {
                    Integer earId = (Integer) selected;
                    // The pick is rejected with a toast when no matching device is found. In both
                    // cases equalsDevice has already rebuilt selectEarInfoList.
                    if (!equalsDevice(earId,isInputAudiogram)) {
                        showToast(getString(R.string.activity_matching_selective_not_in_ear_point) + getString(earId) + getString(R.string.activity_matching_selective_in_ear_point_desc2));
                        return;
                    }
                    UIUtil.selectorButtonDialog(MatchingActivity.this, getString(R.string.activity_matching_selective_in_ear_point)
                            , getString(R.string.activity_matching_selective_in_ear_point_desc1) + getString(earId) + getString(R.string.activity_matching_selective_in_ear_point_desc2)
                            , false, false, false, (dialog, which) -> {
                                // Only which == 1 acts. Any other result leaves the user on the
                                // guide.
                                if (which == 1) {
                                    if(isInputAudiogram == 0 || isInputAudiogram == 2){
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("isInputAudiogram", isInputAudiogram);
                                        bundle.putStringArrayList("selectEarInfoList", selectEarInfoList);
                                        UIUtil.startActivity(MatchingActivity.this, MatchingSettingsActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false, "bundle_ear_info", bundle);
                                    }else {
                                        // Mode 1 swaps the guide for the detection view and starts
                                        // sampling, the animation and the countdown together. The
                                        // new title is what back checks later.
                                        toolbarBaseBinding.toolbarBaseTitle.setText(R.string.activity_matching_scene_detection_title);
                                        toolbarBaseBinding.toolbarBaseRight.setVisibility(View.GONE);
                                        binding.matchingGuideView.setVisibility(View.GONE);
                                        binding.matchingSceneDetectionView.setVisibility(View.VISIBLE);
                                        matchingViewModel.startGetSoundVolume();
                                        startRoundAnim();
                                        countDownTimer.start();
                                    }

                                }
                            });
                }, (Object[]) data);
    }

    /**
     * 是否选择对应耳朵设备
     */
    private boolean equalsDevice(Integer earId,int isInputAudiogram) {
        // 获取DBMac
        List<DeviceDao.DeviceInfo> deviceInfoList = matchingViewModel.getDBDeviceInfo();
        // Returns whether the stored devices cover the picked ear. As a side effect it records
        // their macs and channel.
        String leftMac = "";
        String rightMac = "";
        // The channel defaults to 0x08 and is replaced by each matching device in list order, so
        // the last match wins.
        int channel = 0x08;
        boolean isEnabled = false;
        // A pick of both ears needs at least two stored devices, with one left match and one right
        // match. An entry counts as left when ear is 0, or when it is EAR_L and the application
        // reports its mac connected; right works the same way with 1 or EAR_R. Example: entries
        // (ear 0, mac A, channel 3) and (ear 1, mac B, channel 5) give true with channel 5.
        if (earId == R.string.activity_matching_selective_two_ear && deviceInfoList.size() >= 2) {
            boolean isLeftEnabled = false;
            boolean isRightEnabled = false;
            for (DeviceDao.DeviceInfo deviceInfo : deviceInfoList) {
                if (deviceInfo.ear == 0 || (deviceInfo.ear == BTPUtil.EAR_L && AidApplication.getInstance().isBluetoothDeviceConnectState(deviceInfo.mac))) {
                    //左耳:  0: 左耳,-95: 左耳,已连接，
                    leftMac = deviceInfo.mac;
                    channel = deviceInfo.channel;
                    isLeftEnabled = true;
                }

                if (deviceInfo.ear == 1 || (deviceInfo.ear == BTPUtil.EAR_R && AidApplication.getInstance().isBluetoothDeviceConnectState(deviceInfo.mac))) {
                    //右耳:  1: 右耳,-94: 右耳，已连接
                    rightMac = deviceInfo.mac;
                    channel = deviceInfo.channel;
                    isRightEnabled = true;
                }
            }
            // 判断逻辑，成功则进入验配页面
            isEnabled = isLeftEnabled && isRightEnabled;
        }
        // A single-ear pick needs one matching entry. With several matches, the last entry's mac
        // and channel are kept.
        if (earId == R.string.activity_matching_selective_left_ear && deviceInfoList.size() > 0) {
            for (DeviceDao.DeviceInfo deviceInfo : deviceInfoList) {
                if (deviceInfo.ear == 0 || (deviceInfo.ear == BTPUtil.EAR_L && AidApplication.getInstance().isBluetoothDeviceConnectState(deviceInfo.mac))) {
                    //左耳:  0: 左耳,-95: 左耳,已连接，
                    leftMac = deviceInfo.mac;
                    channel = deviceInfo.channel;
                    isEnabled = true;
                }
            }
        }
        if (earId == R.string.activity_matching_selective_right_ear && deviceInfoList.size() > 0) {
            for (DeviceDao.DeviceInfo deviceInfo : deviceInfoList) {
                if (deviceInfo.ear == 1 || (deviceInfo.ear == BTPUtil.EAR_R && AidApplication.getInstance().isBluetoothDeviceConnectState(deviceInfo.mac))) {
                    //右耳:  1: 右耳,-94: 右耳，已连接
                    rightMac = deviceInfo.mac;
                    channel = deviceInfo.channel;
                    isEnabled = true;
                }
            }
        }

        // Mode 2 also asks each device found for its history record.
        if (isInputAudiogram == 2) {
            getHis(leftMac,rightMac);
        }

        // Rebuilt on every pick, even a rejected one. The order is ear string id, left mac, right
        // mac, then channel, and empty macs are skipped. Example: a left pick matching mac A on
        // channel 3 gives three entries: the id, A and 3.
        selectEarInfoList.clear();
        selectEarInfoList.add(String.valueOf(earId));
        if (!leftMac.equals("")) {
            selectEarInfoList.add(leftMac);
        }
        if (!rightMac.equals("")) {
            selectEarInfoList.add(rightMac);
        }
        selectEarInfoList.add(String.valueOf(channel)); // 添加蓝牙通道到数组 channel 默认0x08
        LogUtil.d(TAG,"selectEarInfoList.size: " + selectEarInfoList.size());
        return isEnabled;
    }

    private void getHis(String... mac) {
        // With both macs, the second query is sent one second after the first by a delayed post on
        // the calling thread's looper. With one mac only that device is queried, and with none
        // nothing is sent.
        if (!mac[0].equals("") && !mac[1].equals("")) {
            AidApplication.bleBluetoothManager.sendData(mac[0], BTPUtil.HIS_QUERY_RECORD);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AidApplication.bleBluetoothManager.sendData(mac[1], BTPUtil.HIS_QUERY_RECORD);
                }
            }, 1000);
        }else if (!mac[0].equals("")) {
            AidApplication.bleBluetoothManager.sendData(mac[0], BTPUtil.HIS_QUERY_RECORD);
        }else if (!mac[1].equals("")) {
            AidApplication.bleBluetoothManager.sendData(mac[1], BTPUtil.HIS_QUERY_RECORD);
        }
    }


    //开启圆环动画
    private void startRoundAnim() {
        // The image is set to the frame animation before its drawable is read back. The drawable
        // is kept so stopRoundAnim can stop it.
        binding.matchingSceneDetectionRoundAnim.setImageResource(R.drawable.anim_frame_sound);
        animationDrawable = (AnimationDrawable) binding.matchingSceneDetectionRoundAnim.getDrawable();
        animationDrawable.start();
    }

    //停止圆环动画
    private void stopRoundAnim() {
        binding.matchingSceneDetectionRoundAnim.setImageResource(R.drawable.anim_frame_sound);
        // animationDrawable is null until the first start, so stopping before any start only
        // resets the image.
        if (null != animationDrawable) {
            animationDrawable.stop();
        }
    }

    private boolean isPermissionGranted() {
        boolean isGranted = true;
        // Because the request is launched here, its result arrives in activityResultLauncher's
        // callback rather than in this return value.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            activityResultLauncher.launch(Manifest.permission.RECORD_AUDIO);
            isGranted = false;
        }
        return isGranted;
    }
}
