/*
 * Shows one saved matching record as a line chart of per-channel values and can write those values
 * back to the connected hearing aid. initView reads the record from the intent, picks the left or
 * right entry list by ear, and parses the comma-separated values into both chart entries and
 * channel_loudness. It then builds the chart through initChartView, setChartData and
 * generateLineData. The write button checks the connection, shows a progress dialog and sends the
 * bytes. The observer set in initData closes that dialog when the reply arrives, so
 * channel_loudness and progressDialog are shared between the click and the reply.
 */
package com.obveria.hearingaid.ui.me.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.obveria.hearingaid.BaseActivity;
import com.obveria.hearingaid.BaseViewModel;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.application.AidApplication;
import com.obveria.hearingaid.databinding.ActivityMatchingRecordDetailsBinding;
import com.obveria.hearingaid.databinding.ToolbarBaseBinding;
import com.obveria.hearingaid.db.MatchingDao;
import com.obveria.hearingaid.utils.BTPUtil;
import com.obveria.hearingaid.utils.LogUtil;
import com.obveria.hearingaid.utils.MNUtil;
import com.obveria.hearingaid.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class MatchingRecordDetailsActivity extends BaseActivity {
    private BaseViewModel baseViewModel;
    private ActivityMatchingRecordDetailsBinding binding;

    /**
     * Both lists are always added to the chart, but initView fills only the one for the record's
     * ear, so the other series is drawn empty.
     */
    private final ArrayList<Entry> leftEntries = new ArrayList<>();
    private final ArrayList<Entry> rightEntries = new ArrayList<>();

    /**
     * Holds the parsed record values, one byte per channel. It stays null until a record is
     * loaded.
     */
    private byte[] channel_loudness;

    private AlertDialog progressDialog;

    /**
     * Stays null when the intent has no record. The connection check is then skipped, but the
     * empty check before sending still blocks the write.
     */
    private String mac;

    @Override
    protected View onCreateLayoutView() {
        baseViewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        binding = ActivityMatchingRecordDetailsBinding.inflate(getLayoutInflater());
        toolbarBaseBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        toolbarBaseBinding.toolbarBaseToolbar.setBackgroundColor(Color.WHITE);
        Bundle bundle = getIntent().getBundleExtra("bundle_matchingInfo");
        MatchingDao.MatchingInfo info = (MatchingDao.MatchingInfo) bundle.getSerializable("matchingInfo");
        if (info != null) {
            mac = info.mac;
            toolbarBaseBinding.toolbarBaseTitle.setText(info.date);
            // Any ear value other than EAR_R is drawn as left. The label of the ear that is not
            // shown is hidden.
            ArrayList<Entry> entries = leftEntries;
            View labelView = binding.matchingRecordDetailsChartDescLabelRight;
            if (info.ear == BTPUtil.EAR_R) {
                entries = rightEntries;
                labelView = binding.matchingRecordDetailsChartDescLabelLeft;
            }
            LogUtil.e(-1, "matchingInfo.matchingData: " + info.matchingData);
            initChartData(entries, info.matchingData);
            labelView.setVisibility(View.GONE);
        }
        setOnClickListener(toolbarBaseBinding.toolbarBaseLeft,
                binding.matchingRecordDetailsWriteDevice);
    }

    @Override
    protected void initData() {
        // The observer is bound to this activity's lifecycle, so replies are ignored once the
        // screen is destroyed.
        baseViewModel.getBluetoothDeviceResponseData().observe(this, info -> {
            // The aid's write reply (71) closes the dialog of a write started here.
            if (info != null && info.command == BTPUtil.WVG_G && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                showToast(R.string.activity_matching_over_write_success);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == toolbarBaseBinding.toolbarBaseLeft) {
            finish();
        } else if (v == binding.matchingRecordDetailsWriteDevice) {
            if (mac != null) {
                if (!AidApplication.getInstance().isBluetoothDeviceConnectState(mac)) {
                    showToast(R.string.fragment_home_item_click_point_not_device);
                    return;
                }
            }
            // At least four values are needed to write. For example "20,30,40" gives three bytes,
            // and the tap then does nothing and shows no message.
            if (channel_loudness != null && channel_loudness.length > 3) {
                if (!TextUtils.isEmpty(mac)) {
                    // The dialog is kept in a field so the write reply can dismiss it.
                    progressDialog = UIUtil.progressDialog(this, R.string.activity_matching_settings_writing_device_ing);
                    AidApplication.bleBluetoothManager.sendData(mac, BTPUtil.WVG_GAIN_AUDIOMETRY(channel_loudness));
                }
            }
        }
    }

    /**
     * Data initialization
     *
     * @param entries The entity collection
     */
    private void initChartData(ArrayList<Entry> entries, String matchingData) {
        // Each comma-separated part must be an integer in byte range (-128 to 127), or parseByte
        // throws NumberFormatException. For example "20,35,40" gives bytes {20,35,40} and entries
        // (0,20), (1,35), (2,40).
        entries.clear();
        String[] ls = matchingData.split(",");
        channel_loudness = new byte[ls.length];
        for (int i = 0; i < ls.length; i++) {
            channel_loudness[i] = Byte.parseByte(ls[i]);
            float dbHL = Float.parseFloat(ls[i]);
            entries.add(new Entry(i, dbHL));
        }
        // The number of parsed values sets both the x label count and how many frequency labels
        // are taken.
        initChartView(entries.size());
    }

    /**
     * Chart initialization
     *
     * @param xAxisLabelCount The label size
     */
    private void initChartView(int xAxisLabelCount) {
        binding.matchingRecordDetailsChart.getDescription().setEnabled(false);
        binding.matchingRecordDetailsChart.setBackgroundColor(Color.WHITE);
        binding.matchingRecordDetailsChart.setDrawGridBackground(false);
        binding.matchingRecordDetailsChart.setDrawBarShadow(false);
        binding.matchingRecordDetailsChart.setHighlightFullBarEnabled(false);
        // Only horizontal zoom is allowed; the vertical range stays fixed.
        binding.matchingRecordDetailsChart.setScaleXEnabled(true);
        binding.matchingRecordDetailsChart.setScaleYEnabled(false);

        binding.matchingRecordDetailsChart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });
        binding.matchingRecordDetailsChart.getAxisRight().setEnabled(false);
        YAxis leftAxis = binding.matchingRecordDetailsChart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(10f, 10f, 10f);
        leftAxis.setGranularity(1f);
        leftAxis.setLabelCount(10);

        XAxis xAxis = binding.matchingRecordDetailsChart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(true);
        xAxis.enableGridDashedLine(20f, 20f, 10f);
        xAxis.setGridColor(getColor(R.color.blue));
        xAxis.setGridLineWidth(1.5f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // Labels are capped at 16, so 24 values show 16 labels while 8 values show 8.
        xAxis.setLabelCount(xAxisLabelCount >= 16 ? 16 : xAxisLabelCount);
        List<String> xLabels = new ArrayList<>();
        // getHz must return at least xAxisLabelCount strings, or the loop below runs past the end
        // of the array.
        String[] hz = MNUtil.getHz(xAxisLabelCount);
        for (int i = 0; i < xAxisLabelCount; i++) {
            xLabels.add(hz[i]);
        }
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                if (xLabels.size() > 0) {
                    // The x value is cast to an index and wrapped by the label count. For example,
                    // with 8 labels the value 9 shows label 1.
                    return xLabels.get((int) value % xLabels.size());
                } else {
                    return super.getFormattedValue(value);
                }
            }
        });
        // Hides the legend marker, which fits the data sets being created with null labels.
        binding.matchingRecordDetailsChart.getLegend().setForm(Legend.LegendForm.NONE);
        setChartData(leftAxis, xAxis);
    }

    /**
     * Chart data is set
     *
     * @param leftAxis The vertical axis data
     * @param xAxis    The horizontal axis data
     */
    private void setChartData(YAxis leftAxis, XAxis xAxis) {
        CombinedData data = new CombinedData();
        data.setData(generateLineData());
        // The y range is fixed at 17 to 123 whatever the record holds, so charts of different
        // records line up.
        leftAxis.setAxisMaximum(123);
        leftAxis.setAxisMinimum(17);
        // Half a unit of padding on each side keeps the end points off the chart edges. With 8
        // values the x axis spans -0.5 to 7.5.
        xAxis.setAxisMaximum(data.getXMax() + 0.5f);
        xAxis.setAxisMinimum(-0.5f);
        binding.matchingRecordDetailsChart.setData(data);
        binding.matchingRecordDetailsChart.invalidate();
    }

    /**
     * Data initialization and operation
     *
     * @return Return series data
     */
    private LineData generateLineData() {
        // If the chart already holds line data sets, they are reused and given the current entry
        // lists. Otherwise two new styled sets are built.
        LineData lineData = null;
        if (binding.matchingRecordDetailsChart.getData() != null && binding.matchingRecordDetailsChart.getData().getLineData() != null)
            lineData = binding.matchingRecordDetailsChart.getData().getLineData();
        LineDataSet leftSet, rightSet;
        if (lineData == null || lineData.getDataSetCount() <= 0) {
            lineData = new LineData();
            // The left ear is drawn in blue, the right in green. Both sets use the left axis,
            // since the right axis is disabled.
            leftSet = new LineDataSet(leftEntries, null);
            leftSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            leftSet.setColor(getColor(R.color.blue3));
            leftSet.setLineWidth(1f);
            leftSet.setCircleColor(getColor(R.color.blue));
            leftSet.setCircleRadius(5f);
            leftSet.setFillAlpha(65);
            leftSet.setFillColor(getColor(R.color.blue));
            leftSet.setHighLightColor(getColor(R.color.blue));
            leftSet.setHighlightEnabled(false);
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
            rightSet.setHighlightEnabled(false);
            rightSet.setDrawCircleHole(false);
            rightSet.setDrawValues(false);
        } else {
            // This branch relies on the left set being at index 0 and the right set at index 1,
            // the order added below.
            leftSet = (LineDataSet) binding.matchingRecordDetailsChart.getData().getLineData().getDataSetByIndex(0);
            rightSet = (LineDataSet) binding.matchingRecordDetailsChart.getData().getLineData().getDataSetByIndex(1);
            leftSet.setValues(leftEntries);
            rightSet.setValues(rightEntries);
            lineData = binding.matchingRecordDetailsChart.getData().getLineData();
            binding.matchingRecordDetailsChart.getData().getLineData().notifyDataChanged();
            binding.matchingRecordDetailsChart.getData().notifyDataChanged();
            binding.matchingRecordDetailsChart.notifyDataSetChanged();
        }
        // Adding left first fixes index 0 as left and index 1 as right.
        lineData.addDataSet(leftSet);
        lineData.addDataSet(rightSet);
        return lineData;
    }
}
