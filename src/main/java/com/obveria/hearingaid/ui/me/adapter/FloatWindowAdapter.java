/*
 * Binds plain log strings into a list row and colours each one by its content.
 */
package com.obveria.hearingaid.ui.me.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obveria.hearingaid.R;

public class FloatWindowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FloatWindowAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        TextView textView = holder.getView(R.id.textView);
        // The word "send" is checked first, so a line containing both "send" and "receive" is
        // shown in blue. Lines containing neither are shown in white.
        textView.setTextColor(item.contains("send") ? Color.BLUE : (item.contains("receive") ? Color.RED : Color.WHITE));
        textView.setText(item);
    }
}
