/*
 * Fills each home-screen row with the title, description and image of a HomeViewModel.Info item;
 * the layout passed to the constructor must contain all three view ids used in convert.
 */
package com.obveria.hearingaid.ui.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.ui.home.HomeViewModel;

public class HomeAdapter extends BaseQuickAdapter<HomeViewModel.Info, BaseViewHolder> {

    public HomeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeViewModel.Info item) {
        holder.setText(R.id.home_item_title, item.title);
        holder.setText(R.id.home_item_desc, item.desc);
        holder.setImageResource(R.id.home_item_img, item.img);
    }
}
