/*
 * Shows one row per audiogram channel: the label is the frequency text followed by a localized
 * channel word, and the value is the loudness number, or a dash placeholder for one special
 * loudness. Info carries the channel index, loudness and frequency text for each row.
 */
package com.obveria.hearingaid.ui.home.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obveria.hearingaid.R;

public class InputAudiogramAdapter extends BaseQuickAdapter<InputAudiogramAdapter.Info, BaseViewHolder> {

    public InputAudiogramAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, InputAudiogramAdapter.Info item) {
        holder.setText(R.id.item_input_audiogram_channel_name, item.hz + " " + getContext().getString(R.string.activity_matching_settings_chart_x_label_channel));
        String loudness = String.valueOf(item.loudness);
        // Only a loudness of exactly 10 is replaced; for example 10 shows "- -" while 25 shows
        // "25".
        if (item.loudness == 10) {
            loudness = "- -";
        }
        holder.setText(R.id.item_input_audiogram_channel_loudness, loudness);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a row view is only reused
        // for the same position.
        return position;
    }

    public static class Info {
        public int channel;
        public int loudness;
        public String hz;

        public Info() {
        }

        public Info(int channel, int loudness, String hz) {
            this.channel = channel;
            this.loudness = loudness;
            this.hz = hz;
        }
    }
}
