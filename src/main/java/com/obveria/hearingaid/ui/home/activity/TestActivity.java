/*
 * A protocol debugging screen that shows each device command as a button in a three-column grid
 * and sends the bytes BTPUtil builds for it to connected devices, while a list shows log lines as
 * they arrive. A button click is matched by its label text: some commands send at once, and others
 * open a dialog whose controls send bytes. LogUtil's change listener feeds the log list, which can
 * be copied to the clipboard or cleared. Every send goes through sendBleData, which looks up to
 * two connected devices in the device database. Three int fields hold toggle state that each
 * matching click flips before sending.
 */
package com.obveria.hearingaid.ui.home.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obveria.hearingaid.BaseActivity;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.application.AidApplication;
import com.obveria.hearingaid.databinding.ActivityTestBinding;
import com.obveria.hearingaid.databinding.DialogLedControlBinding;
import com.obveria.hearingaid.databinding.DialogModeSwitchBinding;
import com.obveria.hearingaid.databinding.DialogSetPureToneBinding;
import com.obveria.hearingaid.databinding.DialogSetSuppressionBinding;
import com.obveria.hearingaid.databinding.DialogVolumePercentBinding;
import com.obveria.hearingaid.databinding.ToolbarBaseBinding;
import com.obveria.hearingaid.db.DeviceDao;
import com.obveria.hearingaid.utils.BTPUtil;
import com.obveria.hearingaid.utils.LogUtil;
import com.obveria.hearingaid.views.VerticalSeekBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class TestActivity extends BaseActivity {
    /**
     * The button labels, shown in this order. The click handler in setBtnAdapter matches these
     * exact strings, so changing a label here without changing its case leaves that button doing
     * nothing.
     */
    public static final List<String> protocolList = Arrays.asList("连接成功", "要求关机", "音量调节+", "音量调节-", "音量百分比", "模式切换", "LED控制",
            "入耳检测ON/OFF", "噪声检测ON/OFF", "啸叫抑制ON/OFF", "风噪抑制ON/OFF", "蓝牙BT ON/OFF", "查询历史听力曲线",
            "查询电池电量", "设置SN", "查询SN", "查询版本", "查询环境噪声水平", "恢复", "静默，准备开始测听", "设置纯音", "发送听力曲线",
            "初始化听力曲线", "发送增益曲线", "退出测听", "试听补偿增益", "调节补偿增益结束");
    private static final String TAG = "Aid_TestActivity";
    private ActivityTestBinding binding;
    /**
     * Each toggle starts at 0 and flips before its command is built, so the first click sends 1,
     * the next sends 0, and so on. The value only counts clicks on this screen and is not read
     * back from the device.
     */
    private int isDetectionInEar = 0;
    private int isDetectionNoise = 0;
    private int isFunctionBT = 0;

    @Override
    protected View onCreateLayoutView() {
        // The toolbar is bound from the same root view, so the toolbar views must be part of the
        // activity layout.
        binding = ActivityTestBinding.inflate(getLayoutInflater());
        toolbarBaseBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar's left control is registered for clicks, in initView, so any other view
        // reaching here is ignored.
        if (v == toolbarBaseBinding.toolbarBaseLeft) finish();
    }

    @Override
    protected void onDestroy() {
        // The logger keeps one listener; this screen's is dropped so the closed screen is freed.
        LogUtil.init().setOnLogChangeListener(null);
        super.onDestroy();
    }

    @Override
    protected void initView() {
        toolbarBaseBinding.toolbarBaseTitle.setText("协议调试");
        setOnClickListener(toolbarBaseBinding.toolbarBaseLeft);
        setLogAdapter();
        setBtnAdapter();
    }

    private void setLogAdapter() {
        binding.logRecycler.setLayoutManager(new LinearLayoutManager(this));
        LogAdapter logAdapter = new LogAdapter(R.layout.item_float_window);
        binding.logRecycler.setAdapter(logAdapter);
        setOnLogChange(logAdapter);
    }

    private void setOnLogChange(LogAdapter logAdapter) {
        // Runs once for each new log line. Any exception is caught and logged, so a failure to
        // update the list does not reach the code that wrote the log.
        LogUtil.init().setOnLogChangeListener(log -> {
            try {
                logAdapter.addData(log);
                // The new line is the last item, at index getItemCount() - 1, so this keeps the
                // newest entry in view.
                binding.logRecycler.getLayoutManager().scrollToPosition(logAdapter.getItemCount() - 1);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(TAG, "logChange Exception: " + e.getMessage());
            }
        });
        binding.copyLog.setOnClickListener(view -> {
            StringBuilder copyString = new StringBuilder();
            // A newline goes before each entry, so the copied text begins with a newline.
            for (String string : logAdapter.getData()) copyString.append("\n").append(string);
            // The date footer is added only when there is at least one entry. An empty log copies
            // an empty string.
            if (!TextUtils.isEmpty(copyString.toString())) {
                copyString.append("\n" + SimpleDateFormat.getDateInstance().format(Calendar.getInstance().getTime())
                        + "\n******************* end *******************");
            }
            copyText(copyString.toString());
        });
        // Replaces the data with a new empty list, so a later copy yields an empty string.
        binding.clearLog.setOnClickListener(view -> logAdapter.setList(new ArrayList<>()));
    }

    private void copyText(String string) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, string));
        // The toast repeats the whole copied text after the prefix.
        Toast.makeText(TestActivity.this, "已复制内容：" + string, Toast.LENGTH_SHORT).show();
    }

    private void setBtnAdapter() {
        binding.btnRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        BtnAdapter btnAdapter = new BtnAdapter(R.layout.item_test_btn);
        binding.btnRecycler.setAdapter(btnAdapter);
        btnAdapter.setList(protocolList);
        btnAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Dispatch uses the trimmed text of the clicked cell, which comes from protocolList.
            // Text that matches no case does nothing.
            TextView tv = view.findViewById(R.id.item_btn);
            String content = tv.getText().toString().trim();
            switch (content) {
                case "要求关机":
                    sendBleData(BTPUtil.HAD_SHUTDOWN);
                    break;
                case "连接成功":
                    sendBleData(BTPUtil.HAD_CONNECTED);
                    break;
                case "设置纯音":
                    // setPureTone uses type 0 for single tones, 1 for the hearing curve, 2 for the
                    // gain curve, 3 for trying the compensation gain and 4 for ending gain
                    // adjustment.
                    setPureTone(0);
                    break;
                case "发送听力曲线":
                    setPureTone(1);
                    break;
                case "发送增益曲线":
                    setPureTone(2);
                    break;
                case "退出测听":
                    sendBleData(BTPUtil.WVQ_QUIT_AUDIOMETRY);
                    break;
                case "试听补偿增益":
                    setPureTone(3);
                    break;
                case "调节补偿增益结束":
                    setPureTone(4);
                    break;
                case "初始化听力曲线":
                    sendBleData(BTPUtil.HAD_INIT_AUDITORY_SENSATION_CURVE);
                    break;
                case "音量调节+":
                    sendBleData(BTPUtil.VOI_VOLUME_INCREASE);
                    break;
                case "音量调节-":
                    sendBleData(BTPUtil.VOI_VOLUME_DECREASE);
                    break;
                case "音量百分比":
                    setVolumePercent();
                    break;
                case "模式切换":
                    setModeSwitch();
                    break;
                case "LED控制":
                    setLedControl();
                    break;
                case "风噪抑制ON/OFF":
                    setSuppression(1);
                    break;
                case "啸叫抑制ON/OFF":
                    setSuppression(0);
                    break;
                case "蓝牙BT ON/OFF":
                    // The flag flips first, so the value sent is the new state: 0 becomes 1 on the
                    // first click.
                    isFunctionBT = isFunctionBT == 0 ? 1 : 0;
                    sendBleData(BTPUtil.FSH_BT(isFunctionBT));
                    break;
                case "查询历史听力曲线":
                    sendBleData(BTPUtil.HIS_QUERY_RECORD);
                    break;
                case "查询电池电量":
                    sendBleData(BTPUtil.BAT_QUERY_ELECTRIC_QUANTITY);
                    break;
                case "设置SN":
                    // The serial number is always built from the fixed arguments 1, 2, 3, 4.
                    sendBleData(BTPUtil.SNS_SERIAL_NUMBER_SET(1, 2, 3, 4));
                    break;
                case "查询SN":
                    sendBleData(BTPUtil.SNS_SERIAL_NUMBER_QUERY);
                    break;
                case "查询版本":
                    sendBleData(BTPUtil.VER_QUERY_VERSION);
                    break;
                case "入耳检测ON/OFF":
                    isDetectionInEar = isDetectionInEar == 0 ? 1 : 0;
                    sendBleData(BTPUtil.FSE_IN_EAR_DETECTION(isDetectionInEar));
                    break;
                case "噪声检测ON/OFF":
                    isDetectionNoise = isDetectionNoise == 0 ? 1 : 0;
                    sendBleData(BTPUtil.FSN_NOISE_DETECTION(isDetectionNoise));
                    break;
                case "查询环境噪声水平":
                    sendBleData(BTPUtil.ENL_QUERY_NOISE_DETECTION);
                    break;
                case "恢复":
                    sendBleData(BTPUtil.HAD_RECOVER);
                    break;
                case "静默，准备开始测听":
                    sendBleData(BTPUtil.HAD_MUTE);
                    break;
            }
        });
    }

    private void setVolumePercent() {
        // Each call builds a new dialog. Its local binding hides the activity's binding field
        // inside this method.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        DialogVolumePercentBinding binding = DialogVolumePercentBinding.inflate(getLayoutInflater());
        // Because the dialog is not cancelable, back or an outside tap will not close it, and the
        // close button is the only way out.
        AlertDialog show = dialog.setView(binding.getRoot()).setCancelable(false).show();
        binding.dialogVpClose.setOnClickListener(view -> show.dismiss());
        binding.dialogVpControlSeekBar.setOnSeekBarChangeListener(new VerticalSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(VerticalSeekBar seekBar, int progress) {
                // The clamp limits only the percentage label, holding it between 0 and 100.
                if (progress < 0) progress = 0;
                if (progress > 100) progress = 100;
                binding.dialogVpPercent.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(VerticalSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(VerticalSeekBar seekBar) {
                LogUtil.i(TAG, "onStopTrackingTouch getProgress: " + seekBar.getProgress() + "%");
                // Sends once, when the finger lifts, using the bar's progress at that moment, so
                // dragging does not send a command for each step.
                sendBleData(BTPUtil.VOI_VOLUME_PERCENT(seekBar.getProgress()));
            }
        });
    }

    private void setModeSwitch() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        DialogModeSwitchBinding binding = DialogModeSwitchBinding.inflate(getLayoutInflater());
        AlertDialog show = dialog.setView(binding.getRoot()).setCancelable(false).show();
        binding.dialogMsClose.setOnClickListener(view -> show.dismiss());
        // Each mode button sends the switch command with its own fixed byte. The dialog stays
        // open, so several modes can be sent in a row.
        binding.dialogMsMode1.setOnClickListener(view -> sendBleData(BTPUtil.MOD_MODE_SWITCH((byte) 0x31)));
        binding.dialogMsMode2.setOnClickListener(view -> sendBleData(BTPUtil.MOD_MODE_SWITCH((byte) 0x32)));
        binding.dialogMsMode3.setOnClickListener(view -> sendBleData(BTPUtil.MOD_MODE_SWITCH((byte) 0x33)));
        binding.dialogMsModeHearingAid.setOnClickListener(view -> sendBleData(BTPUtil.MOD_MODE_SWITCH((byte) 0x41)));
        binding.dialogMsModeBt.setOnClickListener(view -> sendBleData(BTPUtil.MOD_MODE_SWITCH((byte) 0x42)));
        binding.dialogMsModeCriterion.setOnClickListener(view -> sendBleData(BTPUtil.MOD_MODE_SWITCH((byte) 0x43)));
        binding.dialogMsModeShipping.setOnClickListener(view -> sendBleData(BTPUtil.MOD_MODE_SWITCH((byte) 0x53)));
    }

    private void setLedControl() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        DialogLedControlBinding binding = DialogLedControlBinding.inflate(getLayoutInflater());
        AlertDialog show = dialog.setView(binding.getRoot()).setCancelable(false).show();
        binding.dialogLcClose.setOnClickListener(view -> show.dismiss());
        // On and off put a fixed byte in the first argument and zero in the second. The flicker
        // choices below put zero first and the chosen byte second.
        binding.dialogLcOn.setOnClickListener(view -> sendBleData(BTPUtil.MOD_SWITCH_OR_FLICKER((byte) 0x4F, (byte) 0x00)));
        binding.dialogLcOff.setOnClickListener(view -> sendBleData(BTPUtil.MOD_SWITCH_OR_FLICKER((byte) 0x46, (byte) 0x00)));
        binding.dialogLcFlickerGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // id stays 0 when checkedId matches none of the ten buttons, for example the -1 a
            // RadioGroup reports when its check is cleared. In that case the return below sends
            // nothing.
            int id = 0;
            if (checkedId == binding.dialogLcFlicker0.getId()) id = 0x30;
            else if (checkedId == binding.dialogLcFlicker1.getId()) id = 0x31;
            else if (checkedId == binding.dialogLcFlicker2.getId()) id = 0x32;
            else if (checkedId == binding.dialogLcFlicker3.getId()) id = 0x33;
            else if (checkedId == binding.dialogLcFlicker4.getId()) id = 0x34;
            else if (checkedId == binding.dialogLcFlicker5.getId()) id = 0x35;
            else if (checkedId == binding.dialogLcFlicker6.getId()) id = 0x36;
            else if (checkedId == binding.dialogLcFlicker7.getId()) id = 0x37;
            else if (checkedId == binding.dialogLcFlicker8.getId()) id = 0x38;
            else if (checkedId == binding.dialogLcFlicker9.getId()) id = 0x39;
            if (id == 0) return;
            sendBleData(BTPUtil.MOD_SWITCH_OR_FLICKER((byte) 0x00, (byte) id));
        });
    }

    private void setSuppression(int type) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        DialogSetSuppressionBinding binding = DialogSetSuppressionBinding.inflate(getLayoutInflater());
        // Only 0 and 1 are passed in. Type 1 is wind noise, both in this title and in the else
        // branch below, and type 0 is squeal.
        String title = (type == 1 ? "风噪抑制" : "啸叫抑制");
        binding.dialogSsTitle.setText(title);
        AlertDialog show = dialog.setView(binding.getRoot()).setCancelable(false).show();
        binding.dialogSsClose.setOnClickListener(view -> show.dismiss());
        binding.dialogSsStatusGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // -1 marks a checked id that matches none of the four status buttons, so nothing is
            // sent.
            int state = -1;
            if (checkedId == binding.dialogSsStatus0.getId()) state = 0;
            else if (checkedId == binding.dialogSsStatus1.getId()) state = 1;
            else if (checkedId == binding.dialogSsStatus2.getId()) state = 2;
            else if (checkedId == binding.dialogSsStatus3.getId()) state = 3;
            if (state == -1) return;
            if (type == 0) sendBleData(BTPUtil.FSH_SQUEAL_SUPPRESSION(state));
            else sendBleData(BTPUtil.FSH_WIND_NOISE_SUPPRESSION(state));
        });
    }

    /**
     * With type 0 the Send button is hidden and each slider release sends one tone at once. Types
     * 1 to 4 store each release in an eight-byte array, and the Send button sends the whole array
     * with the command for that type.
     */
    private void setPureTone(int type) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        DialogSetPureToneBinding binding = DialogSetPureToneBinding.inflate(getLayoutInflater());
        String title;
        int isVisibility;
        if (type == 1) {
            isVisibility = View.VISIBLE;
            title = "发送听力曲线";
        } else if (type == 2) {
            isVisibility = View.VISIBLE;
            title = "发送增益曲线";
        } else if (type == 3) {
            isVisibility = View.VISIBLE;
            title = "试听补偿增益";
        } else if (type == 4) {
            isVisibility = View.VISIBLE;
            title = "调节补偿增益结束";
        } else {
            isVisibility = View.GONE;
            title = "设置纯音";
        }
        binding.dialogSptSend.setVisibility(isVisibility);
        binding.dialogSptTitle.setText(title);
        binding.dialogSptRecycler.setLayoutManager(new LinearLayoutManager(this));
        AudiometryAdapter audiometryAdapter = new AudiometryAdapter(R.layout.item_dialog_set_pure_tone);
        binding.dialogSptRecycler.setAdapter(audiometryAdapter);
        AlertDialog show = dialog.setView(binding.getRoot()).setCancelable(false).show();
        binding.dialogSptClose.setOnClickListener(view -> show.dismiss());
        ArrayList<String> list = new ArrayList<>();
        // Eight rows labelled channel 1 to 8. The adapter reports 1-based channel numbers that
        // match these labels.
        for (int i = 0; i < 8; i++) list.add("通道 " + (i + 1) + " 响度：");
        audiometryAdapter.setList(list);
        // The array lives as long as this dialog and is shared by the slider callback and the Send
        // button. A channel never moved is sent as 0, and each new dialog starts with all zeros.
        byte[] channels = new byte[8];
        audiometryAdapter.setOnStopTrackingTouch((channel, loudness) -> {
            LogUtil.i(TAG, "setOnStopTrackingTouch channel: " + channel + ", loudness: " + loudness);
            if (type == 0) {
                sendBleData(BTPUtil.WVS_SET_PURE_TONE(channel, loudness));
            } else {
                // Channel 1 goes to index 0. The byte cast keeps the low eight bits, so a loudness
                // of 150 is stored as -106.
                channels[channel - 1] = (byte) loudness;
            }
        });
        binding.dialogSptSend.setOnClickListener(view -> {
            if (type == 1) sendBleData(BTPUtil.WVO_OVER_AUDIOMETRY(channels));
            else if (type == 2) sendBleData(BTPUtil.WVG_GAIN_AUDIOMETRY(channels));
            else if (type == 3) sendBleData(BTPUtil.HAD_AUDITION(channels));
            else if (type == 4) sendBleData(BTPUtil.HAD_REGULATE_GAIN_OVER(channels));
        });
    }


    // Sends to the first two connected devices; the second one gets the data after a delay.
    private void sendBleData(byte[] dataBytes) {
        // The device list is queried again on every send, so the targets follow whatever is
        // connected at that moment.
        List<DeviceDao.DeviceInfo> deviceInfoList = DeviceDao.getInstance(AidApplication.getInstance().getApplicationContext()).queryAll();
        LogUtil.i(TAG, "deviceInfoList.size: " + deviceInfoList.size());
        // An empty string means no device has been found for that slot yet.
        String[] macs = new String[]{"", ""};
        for (DeviceDao.DeviceInfo deviceInfo : deviceInfoList) {
            if (!AidApplication.getInstance().isBluetoothDeviceConnectState(deviceInfo.mac)) continue;
            // The first connected device fills slot 0. A later connected device with a different
            // MAC fills slot 1, and any after that are ignored.
            if (macs[0].equals("")) macs[0] = deviceInfo.mac;
            if (macs[1].equals("") && !deviceInfo.mac.equals(macs[0])) {
                macs[1] = deviceInfo.mac;
            }
        }
        // With no connected device, only a toast is shown and nothing is sent.
        if (macs[0].equals("")) {
            showToast(R.string.fragment_home_item_click_point_not_device);
            return;
        }
        AidApplication.bleBluetoothManager.sendData(macs[0], dataBytes);
        if (!macs[1].equals("")) {
            // A Handler built with no arguments uses the calling thread's looper, here the UI
            // thread of the click. The same byte array reaches the second device 2000 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AidApplication.bleBluetoothManager.sendData(macs[1], dataBytes);
                }
            }, 2000);
        }
    }

    public static class LogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public LogAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, String string) {
            TextView textView = baseViewHolder.getView(R.id.textView);
            // "send" is checked first, so a line containing both words is blue. A "receive" line
            // is red, and any other line is white.
            int color = string.contains("send") ? Color.BLUE : string.contains("receive") ? Color.RED : Color.WHITE;
            textView.setTextColor(color);
            textView.setText(string);
        }
    }

    public static class BtnAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public BtnAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, String string) {
            baseViewHolder.setText(R.id.item_btn, string);
        }
    }

    public static class AudiometryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public AudiometryAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, String string) {
            baseViewHolder.setText(R.id.item_dspt_channel, string);
            // A listener is set on every bind, so a recycled row's seek bar drops the listener
            // from its previous item.
            SeekBar seekBar = baseViewHolder.getView(R.id.item_dspt_seekBar);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The label shows five times the progress, so progress 12 shows 60.
                    baseViewHolder.setText(R.id.item_dspt_loudness, String.valueOf(progress * 5));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (onStopTrackingTouch != null) {
                        // The channel is the item's list position plus one. Row "通道 3" sits at
                        // index 2 and so reports channel 3. Loudness uses the same progress × 5 as
                        // the label.
                        onStopTrackingTouch.onStop(getItemPosition(string) + 1, seekBar.getProgress() * 5);
                    }
                }
            });
        }

        /**
         * A single callback shared by all rows. While it is null, releasing a slider only updates
         * the label.
         */
        public OnStopTrackingTouch onStopTrackingTouch;

        public interface OnStopTrackingTouch {
            void onStop(int channel, int loudness);
        }

        public void setOnStopTrackingTouch(OnStopTrackingTouch onStopTrackingTouch) {
            this.onStopTrackingTouch = onStopTrackingTouch;
        }
    }
}
