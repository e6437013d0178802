/*
 * Binds each hearing-match record into a row that shows which ear was tested and the record's
 * date.
 */
package com.obveria.hearingaid.ui.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.db.MatchingDao;
import com.obveria.hearingaid.utils.BTPUtil;

public class MatchingRecordAdapter extends BaseQuickAdapter<MatchingDao.MatchingInfo, BaseViewHolder> {

    public MatchingRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, MatchingDao.MatchingInfo item) {
        // Both ears is the default label, and it stays for any ear value other than the left or
        // right constants.
        int resId = R.string.activity_matching_selective_two_ear;

        // -95 表示左耳, -94 表示右耳, 其余为双耳
        if (item.ear == BTPUtil.EAR_L) {
            resId = R.string.activity_matching_selective_left_ear;
        }

        if (item.ear == BTPUtil.EAR_R) {
            resId = R.string.activity_matching_selective_right_ear;
        }
        holder.setText(R.id.matching_record_item_ear, resId);

        holder.setText(R.id.matching_record_item_date, item.date);
    }
}
