/*
 * Lists the stored matching records of one device, split by the auto-matching and manual-input
 * radio choice, and lets the user open or delete a record. initData reads the device from the
 * launching intent, and setRecordList asks BaseViewModel for records of the chosen type for that
 * device's mac, then fills the adapter. A tap on a row serializes the record into a bundle for
 * MatchingRecordDetailsActivity. A tap on delete drops the row and then deletes the record through
 * MatchingDao. initData uses the adapter built in initView, so initView must run first.
 */
package com.obveria.hearingaid.ui.me.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obveria.hearingaid.BaseActivity;
import com.obveria.hearingaid.BaseViewModel;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.databinding.ActivityMatchingRecordBinding;
import com.obveria.hearingaid.databinding.ToolbarBaseBinding;
import com.obveria.hearingaid.db.DeviceDao;
import com.obveria.hearingaid.db.MatchingDao;
import com.obveria.hearingaid.ui.me.adapter.MatchingRecordAdapter;
import com.obveria.hearingaid.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @see 匹配记录显示
 */
public class MatchingRecordActivity extends BaseActivity {
    private final static String TAG = "Aid_MatchingRecordActivity";

    private ActivityMatchingRecordBinding binding;

    /**
     * Read from the intent in initData. While it is null, setRecordList leaves the adapter
     * untouched and shows the empty view.
     */
    private DeviceDao.DeviceInfo deviceInfo;

    private MatchingRecordAdapter adapter;

    private BaseViewModel baseViewModel;

    @Override
    protected View onCreateLayoutView() {
        binding = ActivityMatchingRecordBinding.inflate(getLayoutInflater());
        baseViewModel = new ViewModelProvider(this).get(BaseViewModel.class);
        // The toolbar is inside this screen's own layout, so the inherited toolbar binding is
        // bound to the same root view.
        toolbarBaseBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        toolbarBaseBinding.toolbarBaseToolbar.setBackgroundColor(Color.WHITE);
        toolbarBaseBinding.toolbarBaseTitle.setText(R.string.activity_device_info_title_matching_record);
        setOnClickListener(toolbarBaseBinding.toolbarBaseLeft);
        // Recycler list initialize
        binding.matchingRecordRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MatchingRecordAdapter(R.layout.item_activity_matching_record);
        // Both child ids must be registered, or the item-child listener in initData never receives
        // taps on them.
        adapter.addChildClickViewIds(R.id.matching_record_item_view);
        adapter.addChildClickViewIds(R.id.matching_record_item_delete);
        binding.matchingRecordRecycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The launching intent must carry a "bundle_deviceInfo" bundle holding a serializable
        // "deviceInfo" entry.
        Bundle bundle = getIntent().getBundleExtra("bundle_deviceInfo");
        deviceInfo = (DeviceDao.DeviceInfo) bundle.getSerializable("deviceInfo");
        // Loads type 0 at start, the same value the auto-matching radio selects below.
        setRecordList(0);
        // The radio mapping is auto-matching to 0 and manual input to 1. Each change reloads from
        // the database rather than filtering the current list.
        binding.matchingRecordRadios.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == binding.matchingRecordRadioAutoMatching.getId()) {
                setRecordList(0);
            } else if (checkedId == binding.matchingRecordRadioManualInput.getId()) {
                setRecordList(1);
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Any child view other than the row body is handled as the delete button.
            if (view.getId() == R.id.matching_record_item_view) {
                MatchingDao.MatchingInfo info = (MatchingDao.MatchingInfo) adapter.getItem(position);
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("matchingInfo", info);
                // The record travels by serialization, so the details screen gets its own copy and
                // cannot change this list.
                UIUtil.startActivity(MatchingRecordActivity.this, MatchingRecordDetailsActivity.class,
                        Intent.FLAG_ACTIVITY_SINGLE_TOP, false, "bundle_matchingInfo", bundle1);
            } else {
                MatchingDao.MatchingInfo info = (MatchingDao.MatchingInfo) adapter.getItem(position);
                // The row leaves the list before the database delete. With no row id, the delete is
                // keyed on all of the record's stored values.
                this.adapter.remove(info);
                // Reshows the empty view when this delete removed the last row.
                binding.matchingRecordEmpty.setVisibility(this.adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                MatchingDao matchingDao = MatchingDao.getInstance(MatchingRecordActivity.this);
                matchingDao.deleteMatchingRecord("date=? AND mac=? AND ear=? AND dataType=? AND matchingData=?",
                        new String[]{info.date, info.mac, String.valueOf(info.ear), String.valueOf(info.dataType), info.matchingData}, 2);
                // The DAO is closed after every delete, so each delete opens its own connection.
                matchingDao.closeDB();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == toolbarBaseBinding.toolbarBaseLeft) {
            finish();
        }
    }

    /**
     * channels is passed straight to getDBMatchingInfo as the record type (0 or 1 here). The empty
     * view follows the loaded list's size, for example three records hide it and none show it.
     */
    public void setRecordList(int channels) {
        List<MatchingDao.MatchingInfo> list = new ArrayList<>();
        if (deviceInfo != null) {
            list = baseViewModel.getDBMatchingInfo(channels, deviceInfo.mac);
            adapter.setList(list);
        }
        binding.matchingRecordEmpty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
    }
}
