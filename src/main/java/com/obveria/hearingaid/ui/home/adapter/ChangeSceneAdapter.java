/*
 * Binds each scene-mode entry to a list row, copying the title text, icon resource and checked
 * flag from the item, so changing the shown selection means updating the Info objects and
 * refreshing the list.
 */
package com.obveria.hearingaid.ui.home.adapter;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.ui.home.activity.SceneModeViewModel;

public class ChangeSceneAdapter extends BaseQuickAdapter<SceneModeViewModel.Info, BaseViewHolder> {

    public ChangeSceneAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SceneModeViewModel.Info item) {
        holder.setText(R.id.item_change_scene_title, item.title);
        holder.setImageResource(R.id.item_change_scene_img, item.img);
        CheckBox checkBox = holder.findView(R.id.item_change_scene_check);
        // The check box is set on every bind, so a recycled row never keeps the tick of the item
        // it showed before.
        checkBox.setChecked(item.isChecked);
    }
}
