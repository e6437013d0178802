/*
 * Lists scanned Bluetooth devices, one row per BluetoothDevice showing the name and hardware
 * address the device object reports; getName() can return null for a device that advertises no
 * name.
 */
package com.obveria.hearingaid.ui.home.adapter;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obveria.hearingaid.R;

public class ScanningAdapter extends BaseQuickAdapter<BluetoothDevice, BaseViewHolder> {

    public ScanningAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BluetoothDevice item) {
        holder.setText(R.id.item_scanning_device_name, item.getName());
        holder.setText(R.id.item_scanning_device_mac, item.getAddress());
    }
}
