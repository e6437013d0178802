package com.obveria.hearingaid;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DialogAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public DialogAdapter( int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object s) {
        // Items must be Integer string resource ids; any other type fails this cast.
        int res = (int) s;
        holder.setText(R.id.dialog_item_text, res);
        // The first item's text is drawn blue, the others black, also in a reused holder.
        if (getItemPosition(s) == 0) {
            holder.setTextColor(R.id.dialog_item_text,getContext().getColor(R.color.blue));
        } else {
            holder.setTextColor(R.id.dialog_item_text, getContext().getColor(R.color.black));
        }
    }
}
