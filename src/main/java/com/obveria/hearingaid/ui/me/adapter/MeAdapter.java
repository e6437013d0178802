/*
 * Binds each module of the "me" page into a row made of a title and a nested vertical list. The
 * device-manage row shows add-device entry points and reuses one MeDeviceInfoItemAdapter for its
 * devices, while every other row gets a new MeFunctionItemAdapter. Clicks are forwarded to three
 * optional listeners set by the host. Each listener is checked for null when the click happens, so
 * a listener can be set before or after binding.
 */
package com.obveria.hearingaid.ui.me.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.ui.me.MeViewModel;
import com.obveria.hearingaid.utils.LogUtil;

public class MeAdapter extends BaseQuickAdapter<MeViewModel.ModuleInfo, BaseViewHolder> {
    private static final String TAG = "Aid_MeAdapter";

    /**
     * This is called from both add-device views. It is null until the host sets it, and clicks are
     * ignored while it is null.
     */
    private AddDeviceOnClickListener addDeviceOnClickListener;

    private SelectConnectDeviceOnClickListener selectConnectDeviceOnClickListener;

    private FunctionItemOnClickListener functionItemOnClickListener;

    /**
     * Created on first bind and reused afterwards, for the one device-manage row. setList replaces
     * its data on every bind.
     */
    private MeDeviceInfoItemAdapter deviceInfoItemAdapter;

    public MeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, MeViewModel.ModuleInfo item) {
        holder.setText(R.id.me_item_title, item.moduleTitleId);

        RelativeLayout addDeviceRelativeLayout = holder.findView(R.id.me_recycler_head_add_device);
        TextView addDeviceTextView = holder.findView(R.id.me_recycler_head_add_device2);

        RecyclerView recyclerView = holder.findView(R.id.me_recycler_head_devices_recyclerView);
        // A new layout manager is assigned on every bind, so a recycled holder never keeps a stale
        // one.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Rows are told apart only by their title resource, so only the module with the
        // device-manage title gets device handling.
        if (item.moduleTitleId == R.string.fragment_me_module_title_device_manage) {
            addDeviceRelativeLayout.setVisibility(View.VISIBLE);
            addDeviceTextView.setVisibility(View.GONE);

            addDeviceRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addDeviceOnClickListener != null) {
                        addDeviceOnClickListener.onClick(v);
                    }
                }
            });


            LogUtil.d(TAG, "deviceInfoList.size: " + item.functionInfoList.size());

            // When at least one device exists, the large add-device block is replaced by the small
            // add-device text. Both views forward to the same listener.
            if (item.functionInfoList.size() > 0) {
                addDeviceRelativeLayout.setVisibility(View.GONE);
                addDeviceTextView.setVisibility(View.VISIBLE);

                addDeviceTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (addDeviceOnClickListener != null) {
                            addDeviceOnClickListener.onClick(v);
                        }
                    }
                });
            }


            if (deviceInfoItemAdapter == null) {
                deviceInfoItemAdapter = new MeDeviceInfoItemAdapter(R.layout.item_fragment_me_device_info_item);
            }

            recyclerView.setAdapter(deviceInfoItemAdapter);
            deviceInfoItemAdapter.setList(item.functionInfoList);
            // The click listener is set again on every bind. It forwards the nested adapter and
            // position so the host can look up the tapped device.
            deviceInfoItemAdapter.setOnItemClickListener(((adapter, view, position) -> {
                if (selectConnectDeviceOnClickListener != null) {
                    selectConnectDeviceOnClickListener.onItemClick(adapter, view, position);
                }
            }));

        } else {
            // A holder from the device-manage row keeps its add-device views otherwise.
            addDeviceRelativeLayout.setVisibility(View.GONE);
            addDeviceTextView.setVisibility(View.GONE);
            // Each function row gets its own adapter, so one row's items do not replace another's.
            MeFunctionItemAdapter functionItemAdapter = new MeFunctionItemAdapter(R.layout.item_fragment_me_function_item);

            recyclerView.setAdapter(functionItemAdapter);
            functionItemAdapter.setList(item.functionInfoList);
            functionItemAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (functionItemOnClickListener != null) {
                    functionItemOnClickListener.onItemClick(adapter, view, position);
                }
            });

        }
    }

    /**
     * The setters only store the reference, because the listeners are read when a click happens
     * rather than when a row is bound.
     */
    public void setAddDeviceOnClickListener(AddDeviceOnClickListener addDeviceOnClickListener) {
        this.addDeviceOnClickListener = addDeviceOnClickListener;
    }

    public void setSelectConnectDeviceOnClickListener(SelectConnectDeviceOnClickListener selectConnectDeviceOnClickListener) {
        this.selectConnectDeviceOnClickListener = selectConnectDeviceOnClickListener;
    }

    public void setFunctionItemOnClickListener(FunctionItemOnClickListener functionItemOnClickListener) {
        this.functionItemOnClickListener = functionItemOnClickListener;
    }

    public interface AddDeviceOnClickListener {
        void onClick(View v);
    }

    public interface SelectConnectDeviceOnClickListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    public interface FunctionItemOnClickListener {
        void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }
}
