package com.obveria.hearingaid.ui.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.ui.me.MeViewModel;

public class MeFunctionItemAdapter extends BaseQuickAdapter<MeViewModel.FunctionInfo, BaseViewHolder> {

    public MeFunctionItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, MeViewModel.FunctionInfo item) {
        holder.setImageResource(R.id.me_item_function_icon, item.functionIconId);
        holder.setText(R.id.me_item_function_title, item.functionTitleId);

        // The last item hides its divider so the list ends without a bottom line; the others,
        // also in a reused holder, show it. getItemPosition finds the item's index in the data.
        if (getItemPosition(item) == getData().size() - 1) {
            holder.setVisible(R.id.me_item_function_divider, false);
        } else {
            holder.setVisible(R.id.me_item_function_divider, true);
        }
    }
}
