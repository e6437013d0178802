/*
 * Runs a hearing-aid fitting screen in one of three modes chosen by the launch bundle: a stepwise
 * pure-tone threshold test driven by Audible and Inaudible buttons, manual audiogram entry through
 * a grid of per-frequency values, or gain adjustment seeded from a stored record. Each mode fills
 * channel_loudness per channel, and in two-ear mode copies the left ear into channel_loudness_left
 * before switching to the right ear. Results are plotted on a combined chart and sent to one or
 * both device addresses through sendBleData as commands built by BTPUtil. Device replies arrive
 * through the view model's Bluetooth response data: gain feedback switches the screen to per-ear
 * gain charts, and write-complete feedback returns to MainActivity. The test state lives in shared
 * fields that testAudible, testInaudibility, setNext, testPrevious and testReset must keep in
 * step.
 */
package com.obveria.hearingaid.ui.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.obveria.hearingaid.BaseActivity;
import com.obveria.hearingaid.BaseViewModel;
import com.obveria.hearingaid.MainActivity;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.application.AidApplication;
import com.obveria.hearingaid.databinding.ActivityMatchingSettingsBinding;
import com.obveria.hearingaid.databinding.DialogViewMatchingSettingsPointBinding;
import com.obveria.hearingaid.databinding.ToolbarBaseBinding;
import com.obveria.hearingaid.db.MatchingDao;
import com.obveria.hearingaid.ui.home.adapter.InputAudiogramAdapter;
import com.obveria.hearingaid.utils.BTPUtil;
import com.obveria.hearingaid.utils.LogUtil;
import com.obveria.hearingaid.utils.MNUtil;
import com.obveria.hearingaid.utils.UIUtil;
import com.obveria.hearingaid.views.recycler.decoration.GridSpacingItemDecoration;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class MatchingSettingsActivity extends BaseActivity {
    private static final String TAG = "Aid_MatchingSettingsActivity";
    private ActivityMatchingSettingsBinding binding;
    private DialogViewMatchingSettingsPointBinding dialogBinding;

    /**
     * Left padding in pixels for the percentage label, advanced with progress so the label follows
     * the bar; when it reaches the bar's width, setNext treats the current ear as finished.
     */
    private int paddingPx = 0;
    /**
     * Progress percentage, clamped to 0..100 by computeProgressPercent.
     */
    private int progress = 0;
    /**
     * Replaced by the channel count from the launch bundle; the loudness arrays and the middle
     * index channelNum / 2 - 1 derive from it.
     */
    private int channelNum = 8;//通道数
    private int channelLoudnessLevel = 120;//最大响度
    private int currentChannel = 3;//当前测试频率，默认第四频率
    /**
     * Set when an ear's test completes; the next Audible or Inaudible click only clears it and
     * does nothing else.
     */
    private boolean isTestOver = false;
    /**
     * Set just before the left ear's write is sent, 2 s after the first write in two-ear mode; the
     * write-complete observer leaves the screen only when it is set, so a reply arriving before
     * that only shows a toast.
     */
    private boolean isLeftTestOver = false;
    /**
     * Loudness accepted on the first pass over the middle channel; 0 means that pass is not done
     * yet, and the recheck is compared against it.
     */
    private byte recordOneChannel4loudness = 0;
    /**
     * 0 while ascending from the middle channel, 1 after the last channel has been measured and
     * the test has jumped back to recheck the middle channel and then descend.
     */
    private int recordOneChannel4Num = 0;
    private byte[] channel_loudness = new byte[8];//通道值，默认8通道
    private byte[] channel_loudness_left = new byte[8];//左耳通道值，默认8通道

    private int selectEarId = R.string.activity_matching_selective_two_ear;//默认双耳
    private int currentSetEar = 0;//0:左耳(默认) 1:右耳
    private int recordRightLoudnessIndex = 0;//右耳记录在recordEntries中的起始位置
    /**
     * Colour of the scatter points: blue while the left ear is active, green for the right.
     */
    private int currentChartDotColor = R.color.blue;
    /**
     * Plotted points indexed by channel, so after initChartData each list holds channelNum entries
     * whose x equals their index.
     */
    private final ArrayList<Entry> leftEntries = new ArrayList<>();
    private final ArrayList<Entry> rightEntries = new ArrayList<>();
    /**
     * Every Audible or Inaudible answer in order, tagged with data {audible flag, ear}, with x as
     * the channel and y as the level played. It also holds zero-level markers added for each newly
     * reached channel, so testPrevious can undo one step at a time.
     */
    private final ArrayList<Entry> recordEntries = new ArrayList<>();
    /**
     * recordEntries sizes captured at each setNext call; testPrevious steps the progress bar back
     * when the list shrinks to the last of these.
     */
    private final ArrayList<Integer> recordProgress = new ArrayList<>();
    /**
     * One CombinedData reused by setChartData for the main chart.
     */
    private CombinedData data;
    /**
     * Axes whose ranges setChartData sets; initChartGainView reassigns both to a gain chart's
     * axes.
     */
    private XAxis xAxis;
    private YAxis leftAxis;
    private String[] channel_loudness_hz;

    private ArrayList<Entry> gainLeftEntryList = new ArrayList<>();
    private ArrayList<Entry> gainRightEntryList = new ArrayList<>();

    private ArrayList<String> selectEarInfoList = null;//双耳时 0:selectEarId,1:left mac,2:right mac,3:channelNum
    /**
     * 0 selects manual audiogram entry and 2 gain adjustment; both show the input grid instead of
     * the tone test.
     */
    private int isInputAudiogram = 1;//是否选择输入听力图,默认1,不是
    private AlertDialog progressDialog;
    private BaseViewModel baseViewModel;
    private InputAudiogramAdapter iaAdapter;
    /**
     * Adapter position currently highlighted; updateInputAudiogram clears its background when
     * another item is chosen.
     */
    private int oldPosition = 0;
    /**
     * Stored as dataType in saved records: 0 for the tone test, 1 for audiogram entry, 2 for gain
     * adjustment, as set in initSelectViewAndEarAndChart.
     */
    private int saveDataType = 0;
    /**
     * One entry per channel shown in the input grid; in audiogram mode a loudness of 10 marks a
     * channel not yet entered.
     */
    private final List<InputAudiogramAdapter.Info> channelInfoList = new ArrayList<>();

    /**
     * Filled only in gain mode from the stored record: per-channel upper limits for the wheel, and
     * the starting gain values.
     */
    String[] gainMaxAdjustmentRanges = null;
    String[] gainValues = null;

    @Override
    protected View onCreateLayoutView() {
        // The view model exists before initData observes it; the dialog binding is inflated once
        // here and reused by showPointDialog.
        baseViewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        binding = ActivityMatchingSettingsBinding.inflate(getLayoutInflater());
        toolbarBaseBinding = ToolbarBaseBinding.bind(binding.getRoot());
        dialogBinding = DialogViewMatchingSettingsPointBinding.inflate(LayoutInflater.from(this));
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ear code 2 makes sendBleData send to both addresses in two-ear mode, the second one a
        // second later, and to the single address otherwise.
        sendBleData(2, BTPUtil.WVQ_QUIT_AUDIOMETRY);
    }

    @Override
    protected void initView() {
        //设置标题栏背景颜色
        toolbarBaseBinding.toolbarBaseToolbar.setBackgroundColor(Color.WHITE);
        toolbarBaseBinding.toolbarBaseTitle.setText(R.string.activity_matching_settings_title);

        binding.matchingPuretoneTestChart.setNoDataText("");
        //设置回调监听
        setOnClickListener(toolbarBaseBinding.toolbarBaseLeft,
                binding.matchingPuretoneTestAudible,
                binding.matchingPuretoneTestInaudibility,
                binding.matchingPuretoneTestReset,
                binding.matchingPuretoneTestPrevious,
                binding.matchingPuretoneTestWritingDevice,
                binding.matchingPuretoneTestAudition,
                binding.matchingPuretoneTestNext);

        initSelectViewAndEarAndChart();
    }

    @Override
    protected void initData() {
        // Observed for the activity's lifetime; null responses are ignored.
        baseViewModel.getBluetoothDeviceResponseData().observe(this, info -> {
            if (info != null) {
                switch (info.command) {
                    // Reply to the channel-compensation request: hides the test controls and shows
                    // the gain chart for the reported ear, hiding the other ear's panel in
                    // single-ear mode. The write button is relabelled so its next click runs
                    // testWritingDevice instead of channelCompensation.
                    case BTPUtil.WVO_O://增益数据反馈
                        toolbarBaseBinding.toolbarBaseTitle.setText(R.string.activity_matching_settings_channel_compensation);
                        binding.matchingPuretoneTestGroup.setVisibility(View.GONE);
                        binding.matchingPuretoneTestChartGainInfoView.setVisibility(View.VISIBLE);
                        binding.matchingPuretoneTestChartInfoView.setVisibility(View.GONE);
                        binding.matchingPuretoneTestChartGainLeft.setNoDataText("");
                        binding.matchingPuretoneTestChartGainRight.setNoDataText("");
                        if (info.ear == BTPUtil.EAR_L) {//左耳
                            if (selectEarId != R.string.activity_matching_selective_two_ear) {//单耳
                                binding.matchingPuretoneTestChartGainRightInfoView.setVisibility(View.GONE);
                            }
                            gainLeftEntryList = info.gainEntryList;
                            initChartGainView(binding.matchingPuretoneTestChartGainLeft, info.ear);
                        } else {//右耳
                            if (selectEarId != R.string.activity_matching_selective_two_ear) {//单耳
                                binding.matchingPuretoneTestChartGainLeftInfoView.setVisibility(View.GONE);
                            }
                            gainRightEntryList = info.gainEntryList;
                            initChartGainView(binding.matchingPuretoneTestChartGainRight, info.ear);
                        }
                        binding.matchingPuretoneTestWritingDevice.setText(R.string.activity_matching_settings_writing_device);
                        break;
                    // Write-complete reply. In two-ear mode a reply arriving before isLeftTestOver
                    // is set only dismisses the progress dialog and shows a toast; the next one
                    // also starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
                    case BTPUtil.WVG_G:
                    case BTPUtil.HAD_T://写入完成反馈
                        if (selectEarId == R.string.activity_matching_selective_two_ear) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            showToast(R.string.activity_matching_over_write_success);
                            // Cleared so only one reply triggers the navigation.
                            if (isLeftTestOver) {
                                isLeftTestOver = false;
                                UIUtil.startActivity(this, MainActivity.class,
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP, true);
                            }
                        } else {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            showToast(R.string.activity_matching_over_write_success);
                            UIUtil.startActivity(this, MainActivity.class,
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP, true);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == toolbarBaseBinding.toolbarBaseLeft) {
            finish();
        } else if (v == binding.matchingPuretoneTestAudible) {//可听
            testAudible();
        } else if (v == binding.matchingPuretoneTestInaudibility) {//不可听
            testInaudibility();
        } else if (v == binding.matchingPuretoneTestPrevious) {//上一步
            testPrevious();
        } else if (v == binding.matchingPuretoneTestReset) {//重测
            testReset();
        } else if (v == binding.matchingPuretoneTestWritingDevice) {//写入设备
            // One button serves two steps, told apart by its current text: channel compensation
            // first, then the device write once the gain reply has relabelled it.
            if (binding.matchingPuretoneTestWritingDevice.getText().toString().trim()
                    .equals(getString(R.string.activity_matching_settings_channel_compensation))) {
                channelCompensation();
            } else {
                testWritingDevice();
            }
        } else if (v == binding.matchingPuretoneTestAudition) {//试听
            testAudition();
        } else if (v == binding.matchingPuretoneTestNext) {
            // In gain mode this button reads as completion and sends the final gains; otherwise it
            // moves audiogram entry to the next channel.
            if (binding.matchingPuretoneTestNext.getText().toString().trim().equals(getString(R.string.activity_scanning_binding_ing_complete))) {//写入设备
                testRegulateGainOver();
                return;
            }
            inputAudiogramNext();
        }

    }

    private void testAudition() {
        // Plays the current per-channel values on the active ear's device so they can be heard
        // before finishing.
        sendBleData(currentSetEar, BTPUtil.HAD_AUDITION(channel_loudness));
    }

    private void testRegulateGainOver() {
        // Sends the adjusted gains to the active ear only, and shows a progress dialog that the
        // write-complete reply dismisses.
        sendBleData(currentSetEar, BTPUtil.HAD_REGULATE_GAIN_OVER(channel_loudness));
        progressDialog = UIUtil.progressDialog(this, R.string.activity_matching_settings_writing_device_ing);
    }

    private void sendBleData(int leftRightEar, byte[] bytes) {
        // Depends on selectEarInfoList from the launch bundle: in two-ear mode index 1 is the left
        // address and index 2 the right; in single-ear mode index 1 is the only address and
        // leftRightEar is not consulted. A list too short for the mode sends nothing.
        LogUtil.d(TAG, "sendBleData selectEarInfoList.size: " + selectEarInfoList.size());
        if (selectEarId == R.string.activity_matching_selective_two_ear) {
            LogUtil.d(TAG, "sendBleData activity_matching_selective_two_ear");
            if (selectEarInfoList.size() > 2) {
                if (leftRightEar == 0) {
                    AidApplication.bleBluetoothManager.sendData(selectEarInfoList.get(1), bytes);
                } else if (leftRightEar == 1) {
                    AidApplication.bleBluetoothManager.sendData(selectEarInfoList.get(2), bytes);
                } else {
                    // Any other ear code sends to both devices, the right one a second later,
                    // through a Handler on the calling thread's looper.
                    AidApplication.bleBluetoothManager.sendData(selectEarInfoList.get(1), bytes);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AidApplication.bleBluetoothManager.sendData(selectEarInfoList.get(2), bytes);
                        }
                    }, 1000);
                }
            }
        } else if (selectEarInfoList.size() > 1) {
            AidApplication.bleBluetoothManager.sendData(selectEarInfoList.get(1), bytes);
        }
    }

    private void testAudible() {
        //当前耳测试刚完成时忽略本次点击
        if (isTestOver) {
            isTestOver = false;
            return;
        }
        // This click adds a record, so Previous becomes usable again.
        binding.matchingPuretoneTestPrevious.setClickable(true);
        if (currentChannel >= channelNum) return;

        float old_y;
        if (currentSetEar == 0) {
            // old_y is the level last played on this channel for the active ear; 0 means the
            // channel has not been played yet.
            old_y = leftEntries.get(currentChannel).getY();
        } else {
            old_y = rightEntries.get(currentChannel).getY();
        }

        float y = old_y;
        LogUtil.d(TAG, "currentChannel-: " + currentChannel);
        LogUtil.d(TAG, "currentChannel old_y-: " + old_y);

        //每次“可听”先记录响度值的轨迹
        recordEntries.add(new Entry(currentChannel, old_y, new int[]{1, currentSetEar}));

        // The new level is nextBase minus 10; nextBase stays 70 when the channel advances, so a
        // new channel starts at 60. An unplayed channel (level 0) is treated as heard at 70.
        float nextBase = 70;
        if (y == 0) {
            y = 70;
        }

        if (y >= 20) {

            // An Audible answer is accepted once the same level has been heard currentLoudness
            // times on this channel and ear.
            int currentLoudnessNum = 0;
            int currentLoudness = 2;
            // Audible records at the current level count toward the threshold. Audible records at
            // level 20 that do not match the current level also count and raise the threshold to
            // 3. Example: heard at 45 plays 35, Inaudible at 35 plays 40, Inaudible at 40 plays
            // 45, heard at 45 again gives a count of 2, so the channel is accepted at 45.
            for (Entry entry : recordEntries) {
                int[] data = (int[]) entry.getData();
                LogUtil.d(TAG, "currentChannel old_y2-: " + entry.getY());
                //统计当前频率、当前耳在该响度下的可听次数
                if (currentChannel == entry.getX() && y == entry.getY()
                        && data[0] == 1 && data[1] == currentSetEar) {
                    currentLoudnessNum++;
                } else if (currentChannel == entry.getX()
                        && data[0] == 1 && data[1] == currentSetEar
                        && entry.getY() == 20) {
                    //最低响度可听时需要3次
                    currentLoudnessNum++;
                    currentLoudness = 3;
                }
            }

            LogUtil.i(TAG, "currentLoudnessNum-: " + currentLoudnessNum);
            //中间频率复测时不按可听次数判断: the first Audible of the re-check decides
            if (currentChannel == (channelNum / 2 - 1) && recordOneChannel4Num == 1) {
                currentLoudnessNum = currentLoudness;
            }

            //可听次数达到要求，记录该频率响度并进入下一频率
            if (currentLoudnessNum >= currentLoudness) {
                // setNext stores y for the channel and moves currentChannel; true means the ear
                // just finished, so no tone is sent.
                if (setNext(y)) {
                    return;
                }
                LogUtil.d(TAG, "currentChannel2-: " + currentChannel);
                // currentChannel now holds the next channel. If it is the middle channel under
                // recheck, either just reached from the last channel or kept there after a failed
                // comparison, the level already plotted there is played again.
                if (currentChannel == (channelNum / 2 - 1) && recordOneChannel4Num == 1) {
                    if (currentSetEar == 0) {
                        old_y = leftEntries.get(currentChannel).getY();
                    } else {
                        old_y = rightEntries.get(currentChannel).getY();
                    }
                    LogUtil.d(TAG, "currentChannel2 old_y-: " + old_y);
                    nextBase = old_y + 10;
                } else {
                    LogUtil.d(TAG, "currentChannel2 add-: " + 0);
                    // Zero-level marker for the new channel, tagged inaudible so it never counts
                    // as a hearing; testPrevious pops it first, which clears the new channel's
                    // point.
                    recordEntries.add(new Entry(currentChannel, 0, new int[]{0, currentSetEar}));
                }
            } else {
                // Not yet accepted: step down 10 from the current level.
                nextBase = y;
            }

            // Floor at 20: a step that would reach 20 or less plays exactly 20. Example: heard at
            // 25 gives nextBase 25, and 15 is too low, so nextBase becomes 30 and 20 is played.
            if ((nextBase - 10) <= 20) {
                nextBase = 30;
            }
            y = nextBase - 10;

            if (currentSetEar == 0) {
                // The entry is replaced and the chart redrawn as scatter points for the active
                // ear.
                leftEntries.set(currentChannel, new Entry(currentChannel, y));
            } else {
                rightEntries.set(currentChannel, new Entry(currentChannel, y));
            }
            setChartData(leftAxis, xAxis, false);

            LogUtil.d(TAG, "sendData y-: " + y);
            // Channels are numbered from 1 in this command, matching showPointDialog's channelNum
            // / 2 for the middle index.
            sendBleData(currentSetEar, BTPUtil.WVS_SET_PURE_TONE(currentChannel + 1, (int) y));
        }
    }

    private void testInaudibility() {
        if (isTestOver) {//当前耳测试刚完成时忽略本次点击
            isTestOver = false;
            return;
        }
        binding.matchingPuretoneTestPrevious.setClickable(true);
        if (currentChannel >= channelNum) return;
        float old_y;
        if (currentSetEar == 0) {
            old_y = leftEntries.get(currentChannel).getY();
        } else {
            old_y = rightEntries.get(currentChannel).getY();
        }
        float y = old_y;
        LogUtil.d(TAG, "currentChannel+: " + currentChannel);
        LogUtil.d(TAG, "currentChannel old_y+: " + old_y);
        // Recorded with audible flag 0 at the level just played.
        recordEntries.add(new Entry(currentChannel, old_y, new int[]{0, currentSetEar}));
        //统计当前频率在最大响度下的不可听次数
        int currentLoudnessNum = 0;
        // Only non-answers at the maximum level channelLoudnessLevel (120) count; three of them
        // close the channel with 120 as its value.
        for (Entry entry : recordEntries) {
            int[] data = (int[]) entry.getData();
            if (currentChannel == entry.getX() && channelLoudnessLevel == entry.getY()
                    && data[0] == 0 && data[1] == currentSetEar) {
                currentLoudnessNum++;
            }
        }
        LogUtil.i(TAG, "currentLoudnessNum+: " + currentLoudnessNum);

        //最大响度不可听满3次，进入下一频率
        if (currentLoudnessNum >= 3) {
            // Example: Inaudible at 115 plays 120. Further Inaudible clicks at 120 change nothing
            // on screen until the third, which calls setNext(120).
            if (setNext(y)) {
                return;
            }
            LogUtil.d(TAG, "currentChannel2+: " + currentChannel);
            LogUtil.d(TAG, "currentChannel2 old_y+: " + 0);
            // Marker for the new channel, then the level is reset so the next channel starts at 55
            // + 5 = 60, as in testAudible.
            recordEntries.add(new Entry(currentChannel, 0, new int[]{0, currentSetEar}));
            y = 55;//重置响度
        }
        // An unplayed channel starts from 55 and so plays 60.
        if (y == 0) {
            y = 55;
        }

        // Raises the level by 5 per non-answer; nothing is sent once the level is 120, which caps
        // it there.
        if (y >= 20 && y < channelLoudnessLevel) {
            if (currentSetEar == 0) {
                leftEntries.set(currentChannel, new Entry(currentChannel, y + 5));
            } else {
                rightEntries.set(currentChannel, new Entry(currentChannel, y + 5));
            }
            setChartData(leftAxis, xAxis, false);
            LogUtil.d(TAG, "sendData y+: " + (y + 5));
            sendBleData(currentSetEar, BTPUtil.WVS_SET_PURE_TONE(currentChannel + 1, (int) (y + 5)));
        }
    }

    /**
     * 记录当前频率的响度值并切换到下一频率，当前耳完成时切换到右耳或显示结果
     *
     * @param y 响度值
     * @return true:当前耳测试已完成 否则false
     */
    private boolean setNext(float y) {
        // Channel order for 8 channels is 3, 4, 5, 6, 7, then 3 again as a recheck, then 2, 1, 0:
        // nine calls, matching the channelNum + 1 divisor in computeProgressPercent. Nine steps of
        // round(width / 9) + 1 pixels add up to more than the width, so the ninth call is clamped
        // to it and ends the ear.
        LogUtil.d(TAG, "init currentChannel: " + currentChannel);
        LogUtil.d(TAG, "init currentLoudness: " + y);
        LogUtil.d(TAG, "init recordOneChannel4loudness: " + recordOneChannel4loudness);
        LogUtil.d(TAG, "init recordOneChannel4Num: " + recordOneChannel4Num);
        // Levels stay within 20..120 here, which fit in a signed byte.
        channel_loudness[currentChannel] = (byte) y;

        //记录记录的条数
        recordProgress.add(recordEntries.size());

        // Middle channel: the first pass saves the level and ascends; on the recheck a difference
        // over 10 keeps the channel and returns before the progress bar moves, otherwise
        // descending begins.
        if (currentChannel == (channelNum / 2 - 1)) {//中间频率
            if (recordOneChannel4loudness == 0) {//第一次测完中间频率，记录响度供复测时验证
                recordOneChannel4loudness = channel_loudness[currentChannel];
                currentChannel++;
            } else {
                if (isChannel4loudnessVerifyDifferGreaterThan10()) {
                    return isTestOver;
                } else {
                    currentChannel--;
                }
            }
        } else if (currentChannel == (channelNum - 1)) {//最后一个频率，回到中间频率复测并降序测试
            currentChannel = (channelNum / 2 - 1);
            recordOneChannel4Num = 1;
        } else {
            if (recordOneChannel4Num == 0) {
                currentChannel++;
            } else {
                currentChannel--;
            }
        }

        // Advances the bar one step; the returned full width is the completion target.
        int width = computeProgressPercent(false);

        //进度走满时当前耳测试完成
        if (paddingPx == width) {
            // Ear finished: the counters return to their start state so the next ear, or a reset,
            // begins at the middle channel.
            isTestOver = true;
            paddingPx = 0;
            progress = 0;
            currentChannel = (channelNum / 2 - 1);
            recordOneChannel4loudness = 0;
            recordOneChannel4Num = 0;

            if (selectEarId == R.string.activity_matching_selective_two_ear && currentSetEar != 1) {
                //左耳完成后保存左耳数据，开始测试右耳
                System.arraycopy(channel_loudness, 0, channel_loudness_left, 0, channel_loudness.length);
                // testPrevious compares the list size with this index to detect stepping back from
                // the right ear into the left.
                recordRightLoudnessIndex = recordEntries.size();//左耳完成后记录下右耳的开头数;
                currentSetEar = 1;
                currentChartDotColor = R.color.green;
                // Resets the right ear's points, with the middle channel at 60, and redraws them
                // in green.
                initChartData(rightEntries);
                binding.matchingPuretoneTestRightEar.setChecked(true);
            } else {
                binding.matchingPuretoneTestOver.setChecked(true);
                binding.matchingPuretoneTestChartLevel.setVisibility(View.VISIBLE);
                binding.matchingPuretoneTestProgressInfo.setVisibility(View.GONE);
                binding.matchingPuretoneTestSelect.setVisibility(View.GONE);
                binding.matchingPuretoneTestChangeView.setVisibility(View.GONE);
                binding.matchingPuretoneTestWritingDevice.setVisibility(View.VISIBLE);
                // Both ears' results are drawn as lines, left in blue and right in green.
                setChartData(leftAxis, xAxis, true);
            }
        }

        // Skipped only by the early return after a failed recheck.
        setProgress(paddingPx, progress);

        return isTestOver;
    }

    /**
     * Compares the recheck value with the first-pass value. Example: a first pass of 50 and a
     * recheck of 65 give -15, so a dialog is shown whose button calls testReset and true is
     * returned; a recheck of 60 gives -10 and passes.
     */
    private boolean isChannel4loudnessVerifyDifferGreaterThan10() {
        LogUtil.i(TAG, "isChannel4loudnessVerifyDifferGreaterThan10: " + (recordOneChannel4loudness - channel_loudness[currentChannel]));

        if ((recordOneChannel4loudness - channel_loudness[currentChannel]) > 10
                || (recordOneChannel4loudness - channel_loudness[currentChannel]) < -10) {
            UIUtil.selectorButtonDialog(MatchingSettingsActivity.this, R.string.activity_matching_over_point_title,
                    R.string.activity_matching_over_point_message,
                    false, false, true,
                    (dialog, which) -> testReset());
            return true;
        }

        return false;
    }

    //上一步
    private void testPrevious() {
        // Undoes the latest answer: restores the level that record was played at on its channel,
        // removes the record and moves currentChannel back to it.
        LogUtil.i(TAG, "recordEntries.size: " + recordEntries.size());
        if (recordEntries.size() > 0) {
            try {
                //回退到上一个频率时同步回退进度
                if (recordProgress.size() > 0) {
                    // When the record count equals the last setNext boundary, the record being
                    // removed is the one that finished a channel, so the progress bar steps back
                    // one unit.
                    Integer integer = recordProgress.get(recordProgress.size() - 1);
                    LogUtil.i(TAG, "recordProgress: " + integer);
                    if (integer == recordEntries.size()) {
                        //从右耳第一条记录回退到左耳时，进度恢复为满
                        if (recordEntries.size() == recordRightLoudnessIndex) {
                            // The last left-ear record is being removed, so the bar is set full
                            // first and one step back gives the left ear's previous position, e.g.
                            // 100 becomes 88 with 8 channels.
                            progress = 100;
                            paddingPx = binding.matchingPuretoneTestProgress.getWidth();
                        }
                        computeProgressPercent(true);
                        setProgress(paddingPx, progress);
                        recordProgress.remove(integer);
                    }
                }
                Entry entry = recordEntries.get(recordEntries.size() - 1);
                LogUtil.d(TAG, "***recordEntries*** key: " + entry.getX() + "*** value: " + entry.getY());

                //回退到左耳时恢复左耳数据
                LogUtil.i(TAG, "recordRightLoudnessIndex: " + recordRightLoudnessIndex);
                // Stepping back into the left ear restores its saved values and puts it in the
                // descending phase with its first middle-channel value, the state it had before
                // finishing.
                if (recordEntries.size() == recordRightLoudnessIndex) {
                    System.arraycopy(channel_loudness_left, 0, channel_loudness, 0, channel_loudness_left.length);
                    recordOneChannel4loudness = channel_loudness[channelNum / 2 - 1];
                    recordOneChannel4Num = 1;

                    currentSetEar = 0;
                }
                if (currentSetEar == 0) {
                    binding.matchingPuretoneTestLeftEar.setChecked(true);
                    currentChartDotColor = R.color.blue;
                    // For a zero-level marker this clears the channel's point.
                    leftEntries.set((int) entry.getX(), new Entry(entry.getX(), entry.getY()));
                } else {
                    currentChartDotColor = R.color.green;
                    rightEntries.set((int) entry.getX(), new Entry(entry.getX(), entry.getY()));
                }
                setChartData(leftAxis, xAxis, false);
                recordEntries.remove(entry);

                currentChannel = (int) entry.getX();
                // Back at the first middle-channel pass: clearing the saved value makes the next
                // acceptance count as the first pass again.
                if (currentChannel == (channelNum / 2 - 1) && recordOneChannel4Num == 0) {//回到第一次测试中间频率
                    recordOneChannel4loudness = 0;
                }
                // Back at the last channel: the jump to the recheck is undone, so setNext treats
                // the channel as the last one again.
                if (currentChannel == (channelNum - 1) && recordOneChannel4Num == 1) {//回到最后一个频率
                    recordOneChannel4Num = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(TAG, "setPrevious Exception: " + e.getMessage());
            }

        } else {//返回到第一条数据后禁止返回
            // With no records left there is nothing to undo; Previous stays disabled until the
            // next answer enables it.
            binding.matchingPuretoneTestPrevious.setClickable(false);

        }
    }

    //重测一遍
    private void testReset() {
        // Clears the answer history and progress and restarts at the middle channel. In two-ear
        // mode the test returns to the left ear; in single-ear mode the current ear is kept.
        recordProgress.clear();
        recordEntries.clear();
        recordRightLoudnessIndex = 0;
        paddingPx = 0;
        progress = 0;
        currentChannel = (channelNum / 2 - 1);
        recordOneChannel4loudness = 0;
        recordOneChannel4Num = 0;
        if (selectEarId == R.string.activity_matching_selective_two_ear) {
            currentChartDotColor = R.color.blue;
            currentSetEar = 0;
        }
        setProgress(paddingPx, progress);
        // initChartData resets the active ear's points, putting 60 on the middle channel in
        // tone-test mode.
        if (currentSetEar == 0) {
            binding.matchingPuretoneTestLeftEar.setChecked(true);
            initChartData(leftEntries);
        } else {
            binding.matchingPuretoneTestRightEar.setChecked(true);
            initChartData(rightEntries);
        }
        binding.matchingPuretoneTestPrevious.setClickable(false);
    }

    //静音
    private void setMute() {
        // Two-ear mode mutes both devices.
        if (selectEarId == R.string.activity_matching_selective_two_ear) {//双耳
            sendBleData(2, BTPUtil.HAD_MUTE);
        } else {
            sendBleData(currentSetEar, BTPUtil.HAD_MUTE);
        }
    }

    //查询历史记录
    @SuppressWarnings("unused")
    private void getHis() {
        if (selectEarId == R.string.activity_matching_selective_two_ear) {//双耳
            sendBleData(2, BTPUtil.HIS_QUERY_RECORD);
        }
        sendBleData(currentSetEar, BTPUtil.HIS_QUERY_RECORD);
    }


    //通道补偿
    private void channelCompensation() {
        // In two-ear mode this runs after the right ear, so channel_loudness holds the right ear's
        // values and currentSetEar is 1; the left ear's saved values follow a second later. The
        // WVO_O replies are handled in initData.
        sendBleData(currentSetEar, BTPUtil.WVO_OVER_AUDIOMETRY(channel_loudness));
        if (selectEarId == R.string.activity_matching_selective_two_ear) {//双耳
            binding.matchingPuretoneTestSyncProgress.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendBleData(0, BTPUtil.WVO_OVER_AUDIOMETRY(channel_loudness_left));
                    binding.matchingPuretoneTestSyncProgress.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    private void testWritingDevice() {
        // The current date and time prefill the dialog and become the saved record's date.
        DateFormat dateFormat = UIUtil.Y_MM_dd_HH_mm_ss();
        String format = dateFormat.format(new Date());

        UIUtil.selectorEditButtonDialog(this, getString(R.string.activity_matching_settings_writing_device_affirm),
                format, false, false, false, (dialog, which, editedText, isCheck) -> {
                    // which == 1 is the confirm choice: the active ear is written first, and in
                    // two-ear mode the left ear 2 s later, with isLeftTestOver set just before
                    // that send.
                    if (which == 1) {
                        progressDialog = UIUtil.progressDialog(MatchingSettingsActivity.this, R.string.activity_matching_settings_writing_device_ing);
                        sendBleData(currentSetEar, BTPUtil.WVG_GAIN_AUDIOMETRY(channel_loudness));
                        if (selectEarId == R.string.activity_matching_selective_two_ear) {//双耳
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isLeftTestOver = true;
                                    sendBleData(0, BTPUtil.WVG_GAIN_AUDIOMETRY(channel_loudness_left));
                                }
                            }, 2000);
                        }

                        // Records are saved only when the dialog's checkbox is set, one per ear in
                        // two-ear mode, all with the prefilled date string.
                        if (isCheck) {
                            if (selectEarId == R.string.activity_matching_selective_two_ear) {//双耳
                                saveMatchingRecord(format, 1);
                                saveMatchingRecord(format, 2);
                            } else {
                                saveMatchingRecord(format, 0);
                            }
                        }
                    }
                });
    }

    /**
     * earType 0 saves the single ear with address index 1 and the active ear's side; 1 saves the
     * left ear's saved values with index 1; 2 saves channel_loudness with index 2.
     */
    private void saveMatchingRecord(String format, int earType) {
        MatchingDao.MatchingInfo matchingInfo = new MatchingDao.MatchingInfo();
        matchingInfo.date = format;
        matchingInfo.mac = selectEarInfoList.get(earType == 0 ? 1 : earType);
        matchingInfo.dataType = saveDataType;
        if (earType == 0) {
            if (currentSetEar == 0) {
                matchingInfo.ear = BTPUtil.EAR_L;//左耳
            }
            if (currentSetEar == 1) {
                matchingInfo.ear = BTPUtil.EAR_R;//右耳
            }
        }
        if (earType == 1) {
            matchingInfo.ear = BTPUtil.EAR_L;//左耳
        } else if (earType == 2) {
            matchingInfo.ear = BTPUtil.EAR_R;//右耳
        }
        // Values are joined with commas in channel order, e.g. {45, 50, 60} becomes 45,50,60;
        // bytes print as signed numbers.
        byte[] transfDataSource;
        for (int i = 0; i < channel_loudness.length; i++) {
            transfDataSource = channel_loudness;
            if (earType == 1) {
                transfDataSource = channel_loudness_left;
            }
            if (i == 0) {
                matchingInfo.matchingData = String.valueOf(transfDataSource[i]);
            } else {
                matchingInfo.matchingData += ("," + transfDataSource[i]);
            }
        }
        // The DAO is given this record before insertMatchingRecord runs, then closed.
        MatchingDao matchingDao = MatchingDao.getInstance(MatchingSettingsActivity.this).setContentValues(matchingInfo);
        matchingDao.insertMatchingRecord();
        matchingDao.closeDB();
    }

    /**
     * 计算进度条百分比
     *
     * @param isPrevious true:上一步
     * @return 进度条宽度
     */
    private int computeProgressPercent(boolean isPrevious) {
        // One step is round(100 / (channelNum + 1)) + 1 percent and round(width / (channelNum +
        // 1)) + 1 pixels, clamped to the bar. Example: 8 channels and a width of 900 give steps of
        // 12 % and 101 px; the ninth step clamps to 100 % and 900 px.
        int width = binding.matchingPuretoneTestProgress.getWidth();
        LogUtil.d(TAG, "width: " + width);
        if (isPrevious) {
            progress -= Math.round((float) 100 / (channelNum + 1)) + 1;
            paddingPx -= Math.round((float) width / (channelNum + 1)) + 1;
            LogUtil.d(TAG, "previous setPadding px: " + paddingPx);
            if (progress < 0) progress = 0;
            if (paddingPx < 0) paddingPx = 0;
        } else {
            progress += Math.round((float) 100 / (channelNum + 1)) + 1;
            paddingPx += Math.round((float) width / (channelNum + 1)) + 1;
            LogUtil.d(TAG, "next setPadding px: " + paddingPx);
            if (progress > 100) progress = 100;
            if (paddingPx > width) paddingPx = width;
        }
        return width;
    }

    private void setProgress(int paddingPx, int progress) {
        //设置完成进度
        binding.matchingPuretoneTestProgressPercent.setText(progress + "%");
        binding.matchingPuretoneTestProgressPercent.setPadding(paddingPx, 0, 0, 0);
        // Animated progress needs API 24 (N).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.matchingPuretoneTestProgress.setProgress(progress, true);
        } else {
            binding.matchingPuretoneTestProgress.setProgress(progress);
        }
    }

    /**
     * 初始化单/双耳选项和图表
     */
    private void initSelectViewAndEarAndChart() {

        //获取传入的耳机信息
        Intent intent = getIntent();
        // Expected list layout: index 0 holds the chosen ear mode as a string resource id, then
        // one address (single ear) or two (left, then right), then the channel count.
        Bundle bundle = intent.getBundleExtra("bundle_ear_info");
        if (bundle != null) {
            selectEarInfoList = bundle.getStringArrayList("selectEarInfoList");
            selectEarId = Integer.parseInt(selectEarInfoList.get(0));
            if (selectEarId == R.string.activity_matching_selective_two_ear) {//双耳
                channelNum = Integer.parseInt(selectEarInfoList.get(3));
            } else {//单耳
                channelNum = Integer.parseInt(selectEarInfoList.get(2));
            }
            // The arrays are sized to the channel count before any test or input writes to them.
            channel_loudness = new byte[channelNum];
            channel_loudness_left = new byte[channelNum];
            currentChannel = (channelNum / 2 - 1);//从中间频率开始
            channel_loudness_hz = MNUtil.getHz(channelNum);
            // A missing key means the tone test (1).
            isInputAudiogram = bundle.getInt("isInputAudiogram", 1);
            if (isInputAudiogram != 1) {//输入听力图或调节增益
                String[] hz = MNUtil.getHz(channelNum);
                // Audiogram entry: every channel starts at 10, below the wheel's minimum of 20,
                // which inputAudiogramNext reads as not yet entered.
                if (isInputAudiogram == 0) {
                    saveDataType = 1;
                    toolbarBaseBinding.toolbarBaseTitle.setText(R.string.activity_matching_right_title);
                    binding.matchingPuretoneTestInputAudiogramTitle.setText(R.string.activity_matching_settings_input_title3);
                    binding.matchingPuretoneTestInputAudiogramText.setText(R.string.activity_matching_settings_input_desc3);
                    binding.matchingPuretoneTestChartYLabelLoudness.setText(R.string.activity_matching_settings_chart_y_label_loudness3);
                    for (int i = 0; i < hz.length; i++) {
                        channelInfoList.add(new InputAudiogramAdapter.Info(i, 10, hz[i]));
                    }
                } else {
                    saveDataType = 2;
                    toolbarBaseBinding.toolbarBaseTitle.setText(R.string.activity_matching_settings_title2);
                    binding.matchingPuretoneTestInputAudiogramTitle.setText(R.string.activity_matching_settings_input_title2);
                    binding.matchingPuretoneTestInputAudiogramText.setText(R.string.activity_matching_settings_input_desc2);
                    binding.matchingPuretoneTestChartTitle.setText(R.string.activity_matching_settings_chart_title2);
                    binding.matchingPuretoneTestChartYLabelLoudness.setText(R.string.activity_matching_settings_chart_y_label_loudness2);
                    binding.matchingPuretoneTestNext.setText(R.string.activity_scanning_binding_ing_complete);
                    binding.matchingPuretoneTestGroup.setVisibility(View.GONE);
                    binding.matchingPuretoneTestAudition.setVisibility(View.VISIBLE);
                    // Gain mode reads the stored records for address index 1 and uses the first.
                    // Its matchingData holds channelNum upper limits followed by the gain values;
                    // e.g. with 4 channels, 30,30,40,40,10,12,15,20 gives limits 30,30,40,40 and
                    // gains 10,12,15,20.
                    List<MatchingDao.MatchingInfo> dbMatchingInfo = baseViewModel.getDBMatchingInfo(3, selectEarInfoList.get(1));

                    String matchingData = dbMatchingInfo.get(0).matchingData;
                    String[] split = matchingData.split(",");
                    gainMaxAdjustmentRanges = Arrays.copyOfRange(split, 0, hz.length);
                    gainValues = Arrays.copyOfRange(split, hz.length, split.length);
                    for (int i = 0; i < hz.length; i++) {
                        channelInfoList.add(new InputAudiogramAdapter.Info(i, Integer.parseInt(gainValues[i]), hz[i]));
                        // channel_loudness starts from the stored gains, so Audition and
                        // completion send them until the user edits a channel.
                        channel_loudness[i] = (byte) Integer.parseInt(gainValues[i]);
                    }
                }
                binding.matchingPuretoneTestWritingDevice.setText(R.string.activity_matching_settings_writing_device);
                binding.matchingPuretoneTestInputAudiogramView.setVisibility(View.VISIBLE);
                binding.matchingPuretoneTestProgressInfo.setVisibility(View.GONE);
                binding.matchingPuretoneTestSelect.setVisibility(View.GONE);
                binding.matchingPuretoneTestChangeView.setVisibility(View.GONE);
                binding.matchingPuretoneTestNext.setVisibility(View.VISIBLE);
                // Two-column grid with 10 dp spacing.
                binding.matchingPuretoneTestInputAudiogramRecycler.setLayoutManager(new GridLayoutManager(this, 2));
                binding.matchingPuretoneTestInputAudiogramRecycler.addItemDecoration(new GridSpacingItemDecoration(2, UIUtil.dp2px(this, 10), true));
                iaAdapter = new InputAudiogramAdapter(R.layout.item_activty_matching_setting_input_audiogram_recycler);
                binding.matchingPuretoneTestInputAudiogramRecycler.setAdapter(iaAdapter);
                iaAdapter.setList(channelInfoList);
                // If the tapped item's root view is not found, the grid scrolls instead and the
                // item stays unselected.
                iaAdapter.setOnItemClickListener((adapter, view, position) -> {
                    //点击item, 更新
                    View viewByPosition = view.findViewById(R.id.item_input_audiogram_root_view);
                    if (viewByPosition != null) {
                        updateInputAudiogram(viewByPosition, position);
                    } else {
                        binding.matchingPuretoneTestInputAudiogramRecycler.scrollToPosition(position + 1);
                    }
                });
            } else {
                // Tone test: the intro dialog's button plays the first tone.
                saveDataType = 0;
                showPointDialog();
            }
        }

        // Sets which ear steps are visible and which ear is active; only right-ear mode starts
        // with currentSetEar 1. The chart is initialised only here, after gainValues has been
        // parsed, because initChartData reads it in gain mode.
        if (selectEarId == R.string.activity_matching_selective_two_ear) {
            binding.matchingPuretoneTestLeftEarSpaceLine.setVisibility(View.VISIBLE);
            binding.matchingPuretoneTestLeftEar.setVisibility(View.VISIBLE);
            binding.matchingPuretoneTestRightEar.setVisibility(View.VISIBLE);
            //设置drawableLeft宽高
            UIUtil.setDrawable(R.drawable.selector_number1_img, 1, binding.matchingPuretoneTestLeftEar);
            UIUtil.setDrawable(R.drawable.selector_number2_2_img, 1, binding.matchingPuretoneTestRightEar);
            UIUtil.setDrawable(R.drawable.selector_number3_img, 1, binding.matchingPuretoneTestOver);
            binding.matchingPuretoneTestChartDescLabelLeft.setVisibility(View.VISIBLE);
            binding.matchingPuretoneTestChartDescLabelRight.setVisibility(View.VISIBLE);

            initChartData(leftEntries);

        } else if (selectEarId == R.string.activity_matching_selective_left_ear) {//左耳
            binding.matchingPuretoneTestLeftEarSpaceLine.setVisibility(View.VISIBLE);
            binding.matchingPuretoneTestLeftEar.setVisibility(View.VISIBLE);
            binding.matchingPuretoneTestLeftEar.setChecked(true);
            binding.matchingPuretoneTestRightEar.setVisibility(View.GONE);
            UIUtil.setDrawable(R.drawable.selector_number1_img, 1, binding.matchingPuretoneTestLeftEar);
            UIUtil.setDrawable(R.drawable.selector_number2_img, 1, binding.matchingPuretoneTestOver);
            binding.matchingPuretoneTestChartDescLabelLeft.setVisibility(View.VISIBLE);
            binding.matchingPuretoneTestChartDescLabelRight.setVisibility(View.GONE);

            initChartData(leftEntries);

        } else if (selectEarId == R.string.activity_matching_selective_right_ear) {//右耳
            binding.matchingPuretoneTestLeftEarSpaceLine.setVisibility(View.GONE);
            binding.matchingPuretoneTestLeftEar.setVisibility(View.GONE);
            binding.matchingPuretoneTestRightEar.setVisibility(View.VISIBLE);
            binding.matchingPuretoneTestRightEar.setChecked(true);
            UIUtil.setDrawable(R.drawable.selector_number1_2_img, 1, binding.matchingPuretoneTestRightEar);
            UIUtil.setDrawable(R.drawable.selector_number2_img, 1, binding.matchingPuretoneTestOver);
            binding.matchingPuretoneTestChartDescLabelLeft.setVisibility(View.GONE);
            binding.matchingPuretoneTestChartDescLabelRight.setVisibility(View.VISIBLE);

            currentSetEar = 1;
            currentChartDotColor = R.color.green;
            initChartData(rightEntries);

        }
        // Gain mode skips muting.
        if (isInputAudiogram != 2) {
            setMute();
        }
    }

    private void inputAudiogramNext() {
        // n ends as the first channel still at 10, or as the last channel when every channel has
        // been entered.
        int n = 3;
        int loudness = 0;
        //查找第一个未输入的频率，没有则为最后一个频率
        for (int i = 0; i < channelInfoList.size(); i++) {
            InputAudiogramAdapter.Info info = channelInfoList.get(i);
            n = info.channel;
            if (info.loudness == 10) {
                loudness = info.loudness;
                break;
            }
        }
        // A channel is still unentered: open its wheel, or scroll to it if its view is not bound.
        if (loudness == 10) {
            View viewByPosition = iaAdapter.getViewByPosition(n, R.id.item_input_audiogram_root_view);
            if (viewByPosition != null) {
                updateInputAudiogram(viewByPosition, n);
            } else {
                binding.matchingPuretoneTestInputAudiogramRecycler.scrollToPosition(n + 1);
            }
        } else {
            // Every channel is entered: clear the highlight on the last item before switching ears
            // or finishing.
            View viewByPosition2 = iaAdapter.getViewByPosition(n, R.id.item_input_audiogram_root_view);
            if (viewByPosition2 != null) viewByPosition2.setBackgroundResource(R.drawable.solid_bg);
            iaAdapter.notifyItemChanged(n);
            // Left ear done in two-ear mode: its values are copied aside and the grid is reset to
            // 10 for the right ear.
            if (selectEarId == R.string.activity_matching_selective_two_ear && currentSetEar != 1) {
                System.arraycopy(channel_loudness, 0, channel_loudness_left, 0, channel_loudness.length);
                //左耳完成后继续输入右耳的初始数据
                String[] hz = MNUtil.getHz(channelNum);
                for (int i = 0; i < hz.length; i++) {
                    channelInfoList.set(i, new InputAudiogramAdapter.Info(i, 10, hz[i]));
                }
                iaAdapter.setList(channelInfoList);
                currentSetEar = 1;
                currentChartDotColor = R.color.green;
                initChartData(rightEntries);
                binding.matchingPuretoneTestRightEar.setChecked(true);
            } else {
                binding.matchingPuretoneTestOver.setChecked(true);
                binding.matchingPuretoneTestInputAudiogramView.setVisibility(View.GONE);
                binding.matchingPuretoneTestChartLevel.setVisibility(View.VISIBLE);
                binding.matchingPuretoneTestNext.setVisibility(View.GONE);
                // The write button now runs channelCompensation, because onClick checks this text.
                binding.matchingPuretoneTestWritingDevice.setText(R.string.activity_matching_settings_channel_compensation);
                binding.matchingPuretoneTestWritingDevice.setVisibility(View.VISIBLE);
                setChartData(leftAxis, xAxis, true);
            }
        }
    }

    private void updateInputAudiogram(View view, int position) {
        // Moves the highlight from the previously selected item to the tapped one.
        if (position != oldPosition) {
            View viewByPosition = iaAdapter.getViewByPosition(oldPosition, R.id.item_input_audiogram_root_view);
            if (viewByPosition != null)
                viewByPosition.setBackgroundResource(R.drawable.solid_bg);//恢复之前选中条目的背景
            iaAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;
        }
        view.setBackgroundResource(R.drawable.stroke_bg);
        String[] hz = MNUtil.getHz(channelNum);
        String title = hz[position] + getString(R.string.activity_matching_settings_chart_x_label_channel) + getString(R.string.activity_matching_settings_chart_y_label_loudness);
        // Audiogram wheel: 20 to 120 in steps of 5. The gain wheel instead runs from 1 to the
        // channel's stored limit in steps of 1.
        int min = 20;
        int max = 120;
        int diff = 5;
        if (isInputAudiogram == 2) {
            title = hz[position] + getString(R.string.activity_matching_settings_chart_x_label_channel) + getString(R.string.activity_matching_settings_chart_y_label_loudness2);
            max = Integer.parseInt(gainMaxAdjustmentRanges[position]);
            min = 1;
            diff = 1;
        }
        UIUtil.selectorWheelWindow2(this, null, title, min, max, diff,
                (dialog, which) -> {
                    if (which == 1) {
                        // The chosen value arrives as the callback's first argument.
                        int loudness = (int) dialog;
                        channelInfoList.set(position, new InputAudiogramAdapter.Info(position, loudness, hz[position]));
                        iaAdapter.setList(channelInfoList);

                        if (currentSetEar == 0) {
                            leftEntries.set(position, new Entry(position, loudness));
                        } else {
                            rightEntries.set(position, new Entry(position, loudness));
                        }
                        setChartData(leftAxis, xAxis, false);
                        // Grid, chart point and channel_loudness are updated together so they show
                        // the same value.
                        channel_loudness[position] = (byte) loudness;
                    }
                });
    }

    private void showPointDialog() {
        // Reuses the binding inflated in onCreateLayoutView; touches outside do not dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(dialogBinding.getRoot()).show();
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Plays 60 on the middle channel, numbered from 1 here, the level initChartData plots
        // there.
        dialogBinding.matchingPuretoneTestDialogKnow.setOnClickListener(v -> {
            //发送中间频率的初始响度
            sendBleData(currentSetEar, BTPUtil.WVS_SET_PURE_TONE(channelNum / 2, 60));
            dialog.dismiss();
        });
    }

    // 初始化图表的默认数据
    private void initChartData(ArrayList<Entry> entries) {
        // Cleared in place, so the field keeps the same list object.
        entries.clear();
        if (isInputAudiogram != 2) {
            for (int i = 0; i < channelNum; i++) {
                float defaultLoudness = 0;
                // In tone-test mode only the middle channel starts at 60; other channels, and
                // every channel in audiogram mode, start at 0, below the visible 17..123 range.
                if (i == (channelNum / 2 - 1) && isInputAudiogram == 1) {
                    defaultLoudness = 60;
                }
                entries.add(new Entry(i, defaultLoudness));
            }
        } else {
            for (int i = 0; i < channelNum; i++) {
                // Gain mode plots the stored gains parsed in initSelectViewAndEarAndChart.
                entries.add(new Entry(i, Integer.parseInt(gainValues[i])));
            }
        }
        initChartView();
    }

    private void initChartView() {
        binding.matchingPuretoneTestChart.setNoDataText("");

        binding.matchingPuretoneTestChart.getDescription().setEnabled(false);
        // background color
        binding.matchingPuretoneTestChart.setBackgroundColor(Color.WHITE);
        // disable grid background
        binding.matchingPuretoneTestChart.setDrawGridBackground(false);
        binding.matchingPuretoneTestChart.setDrawBarShadow(false);

        binding.matchingPuretoneTestChart.setHighlightFullBarEnabled(false);

        //是否能够横向缩放
        binding.matchingPuretoneTestChart.setScaleXEnabled(true);
        //是否能够竖向缩放
        binding.matchingPuretoneTestChart.setScaleYEnabled(false);

        // draw scatter points above lines
        binding.matchingPuretoneTestChart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });

        //关闭右侧坐标轴
        binding.matchingPuretoneTestChart.getAxisRight().setEnabled(false);

        // Stored in the fields so setChartData can set their ranges.
        leftAxis = binding.matchingPuretoneTestChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        //网格线
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 10f);
        leftAxis.setGranularity(1f);
        leftAxis.setLabelCount(10);

        xAxis = binding.matchingPuretoneTestChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
        xAxis.enableGridDashedLine(20f, 20f, 10f);
        xAxis.setGridColor(getColor(R.color.blue));
        xAxis.setGridLineWidth(1.5f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);

        // At most 16 x-axis labels.
        int labelCount = (16 < channelNum) ? 16 : channelNum;
        xAxis.setLabelCount(labelCount);//文字的数量

        final List<String> xLabels = new ArrayList<>();
        for (int i = 0; i < channelNum; i++) {
            xLabels.add(channel_loudness_hz[i]);
        }

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (xLabels.size() > 0) {
                    // Maps an x value to its frequency label; the modulo keeps the index within
                    // the list.
                    return xLabels.get((int) value % xLabels.size());
                } else {
                    return super.getFormattedValue(value);
                }
            }
        });

        Legend legend = binding.matchingPuretoneTestChart.getLegend();
        legend.setForm(Legend.LegendForm.NONE);

        setChartData(leftAxis, xAxis, false);

    }

    /**
     * During a test only the active ear's points are shown; isShowLine switches to both ears'
     * lines for the result view. The Y range adds 3 units of margin around 20..120, or around
     * 0..60 in gain mode, and the X range adds half a channel on each side so the end points sit
     * off the chart border.
     */
    private void setChartData(YAxis leftAxis, XAxis xAxis, boolean isShowLine) {
        if (data == null) {
            data = new CombinedData();
        }
        if (isShowLine) {//显示折线图
            data.setData(generateLineData());
        } else {
            data.setData(generateScatterData());
        }
        float axisMax, axisMin;
        if (isInputAudiogram == 2) {
            axisMax = 63f;
            axisMin = -3f;
        } else {
            axisMax = 123f;
            axisMin = 17f;
        }
        leftAxis.setAxisMaximum(axisMax);
        leftAxis.setAxisMinimum(axisMin);

        xAxis.setAxisMaximum(data.getXMax() + 0.5f);
        xAxis.setAxisMinimum(-0.5f);

        binding.matchingPuretoneTestChart.setData(data);
        binding.matchingPuretoneTestChart.invalidate();
    }

    private ScatterData generateScatterData() {
        ScatterData scatterData = null;
        // Reuses the chart's first scatter data set when one exists, swapping in the active ear's
        // list and colour; otherwise a new set is built.
        if (binding.matchingPuretoneTestChart.getData() != null && binding.matchingPuretoneTestChart.getData().getScatterData() != null) {
            scatterData = binding.matchingPuretoneTestChart.getData().getScatterData();
        }
        ScatterDataSet set = null;
        if (scatterData != null && scatterData.getDataSetCount() > 0) {

            set = (ScatterDataSet) binding.matchingPuretoneTestChart.getData().getScatterData().getDataSetByIndex(0);
            if (currentSetEar == 0) {
                set.setValues(leftEntries);
            } else {
                set.setValues(rightEntries);
            }
            set.setColors(new int[]{getColor(currentChartDotColor)});
            set.notifyDataSetChanged();
            scatterData = binding.matchingPuretoneTestChart.getData().getScatterData();
            scatterData.notifyDataChanged();
            binding.matchingPuretoneTestChart.getData().notifyDataChanged();
            binding.matchingPuretoneTestChart.notifyDataSetChanged();

        } else {
            scatterData = new ScatterData();

            if (currentSetEar == 0) {
                set = new ScatterDataSet(leftEntries, null);
            } else {
                set = new ScatterDataSet(rightEntries, null);
            }
            set.setColors(new int[]{getColor(currentChartDotColor)});
            set.setScatterShapeSize(20f);
            set.setScatterShape(ScatterChart.ScatterShape.CIRCLE);//点形状   默认ScatterShape.SQUARE
            set.setHighlightEnabled(false);// 禁止显示高亮
            set.setDrawValues(false);//关闭显示该线上的值(如柱状图当前数值)
            set.setValueTextSize(10f);//设置字体大小

        }
        scatterData.addDataSet(set);
        return scatterData;
    }

    private LineData generateLineData() {
        LineData lineData = null;
        // Data set 0 holds the left ear and data set 1 the right ear, both on the left axis.
        if (binding.matchingPuretoneTestChart.getData() != null && binding.matchingPuretoneTestChart.getData().getLineData() != null) {
            lineData = binding.matchingPuretoneTestChart.getData().getLineData();
        }

        LineDataSet leftSet = null, rightSet = null;
        if (lineData != null && lineData.getDataSetCount() > 0) {

            leftSet = (LineDataSet) binding.matchingPuretoneTestChart.getData().getLineData().getDataSetByIndex(0);
            rightSet = (LineDataSet) binding.matchingPuretoneTestChart.getData().getLineData().getDataSetByIndex(1);

            leftSet.setValues(leftEntries);
            rightSet.setValues(rightEntries);
            lineData = binding.matchingPuretoneTestChart.getData().getLineData();
            lineData.notifyDataChanged();
            binding.matchingPuretoneTestChart.getData().notifyDataChanged();
            binding.matchingPuretoneTestChart.notifyDataSetChanged();

        } else {
            lineData = new LineData();

            leftSet = new LineDataSet(leftEntries, null);
            leftSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            leftSet.setColor(getColor(R.color.blue3));
            leftSet.setLineWidth(1f);
            leftSet.setCircleColor(getColor(R.color.blue));
            leftSet.setCircleRadius(5f);
            leftSet.setFillAlpha(65);
            leftSet.setFillColor(getColor(R.color.blue));
            leftSet.setHighLightColor(getColor(R.color.blue));
            leftSet.setHighlightEnabled(false);// 禁止显示高亮
            leftSet.setDrawCircleHole(false);
            leftSet.setDrawValues(false);

            rightSet = new LineDataSet(rightEntries, null);
            rightSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            rightSet.setColor(getColor(R.color.green2));
            rightSet.setLineWidth(1f);
            rightSet.setCircleColor(getColor(R.color.green));
            rightSet.setCircleRadius(5f);
            rightSet.setFillAlpha(65);
            rightSet.setFillColor(getColor(R.color.green));
            rightSet.setHighLightColor(getColor(R.color.green));
            rightSet.setHighlightEnabled(false);// 禁止显示高亮
            rightSet.setDrawCircleHole(false);
            rightSet.setDrawValues(false);
        }
        lineData.addDataSet(leftSet);
        lineData.addDataSet(rightSet);
        return lineData;
    }

    /**
     * Configures one ear's gain chart like the main chart, but with 6 y labels and lines only. It
     * also reassigns the leftAxis and xAxis fields to this chart's axes.
     */
    private void initChartGainView(CombinedChart chart, int ear) {
        chart.setNoDataText("");

        chart.getDescription().setEnabled(false);
        // background color
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setScaleXEnabled(true);
        chart.setScaleYEnabled(false);
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.LINE
        });
        chart.getAxisRight().setEnabled(false);

        leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 10f);
        leftAxis.setGranularity(1f);
        leftAxis.setLabelCount(6);

        xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
        xAxis.enableGridDashedLine(20f, 20f, 10f);
        xAxis.setGridColor(getColor(R.color.blue));
        xAxis.setGridLineWidth(1.5f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);

        int labelCount = (16 < channelNum) ? 16 : channelNum;
        xAxis.setLabelCount(labelCount);//文字的数量

        final List<String> xLabels = new ArrayList<>();
        for (int i = 0; i < channelNum; i++) {
            xLabels.add(channel_loudness_hz[i]);
        }

        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (xLabels.size() > 0) {
                    return xLabels.get((int) value % xLabels.size());
                } else {
                    return super.getFormattedValue(value);
                }
            }
        });

        chart.getLegend().setForm(Legend.LegendForm.NONE);

        setChartGainData(leftAxis, xAxis, chart, ear);
    }

    private void setChartGainData(YAxis leftAxis, XAxis xAxis, CombinedChart chart, int ear) {
        // Each gain chart gets its own data, so one ear's gains do not replace the other's.
        CombinedData data = new CombinedData();
        data.setData(generateGainLineData(chart, ear));

        // Gains are shown on a fixed -3..63 scale.
        leftAxis.setAxisMaximum(63f);
        leftAxis.setAxisMinimum(-3f);
        xAxis.setAxisMaximum(data.getXMax() + 0.5f);
        xAxis.setAxisMinimum(-0.5f);

        chart.setData(data);
        chart.invalidate();
    }

    private LineData generateGainLineData(CombinedChart chart, int ear) {
        LineData lineData = null;
        if (chart.getData() != null && chart.getData().getLineData() != null) {
            lineData = chart.getData().getLineData();
        }

        // Picks the list reported for this ear by the last WVO_O reply.
        ArrayList<Entry> earDotList = gainLeftEntryList;
        if (ear == BTPUtil.EAR_R) {//右耳
            earDotList = gainRightEntryList;
        }
        LineDataSet leftSet = null;
        if (lineData != null && lineData.getDataSetCount() > 0) {

            leftSet = (LineDataSet) chart.getData().getLineData().getDataSetByIndex(0);

            leftSet.setValues(earDotList);
            lineData = chart.getData().getLineData();
            lineData.notifyDataChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            lineData = new LineData();

            leftSet = new LineDataSet(earDotList, null);
            leftSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            leftSet.setLineWidth(1f);
            leftSet.setCircleRadius(5f);
            leftSet.setFillAlpha(65);
            leftSet.setHighlightEnabled(false);// 禁止显示高亮
            leftSet.setDrawCircleHole(false);
            leftSet.setDrawValues(false);
            leftSet.setColor(getColor(R.color.blue3));
            leftSet.setCircleColor(getColor(R.color.blue));
            leftSet.setFillColor(getColor(R.color.blue));
            leftSet.setHighLightColor(getColor(R.color.blue));
            // Right-ear charts use the green palette; left-ear charts keep the blue one set above.
            if (ear == BTPUtil.EAR_R) {//右耳
                leftSet.setColor(getColor(R.color.green2));
                leftSet.setCircleColor(getColor(R.color.green));
                leftSet.setFillColor(getColor(R.color.green));
                leftSet.setHighLightColor(getColor(R.color.green));
            }

        }
        lineData.addDataSet(leftSet);
        return lineData;
    }

}
