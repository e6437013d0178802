/*
 * Settings screen with a font-size sub-page shown in the same activity. setView swaps between the
 * main view and the page with a seek bar, a preview and a complete button. Seek bar progress 0 to
 * 2 is mapped by getFontScale to a scale that resizes the preview text, and fontSize holds the
 * progress until the user confirms. Complete applies the scale, saves the progress and restarts
 * MainActivity. Back returns from the sub-page to the main view and only closes the activity from
 * the main view.
 */
package com.obveria.hearingaid.ui.me.activity;

import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.SeekBar;

import com.obveria.hearingaid.BaseActivity;
import com.obveria.hearingaid.MainActivity;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.databinding.ActivitySettingsBinding;
import com.obveria.hearingaid.databinding.ToolbarBaseBinding;
import com.obveria.hearingaid.utils.SPUtil;
import com.obveria.hearingaid.utils.UIUtil;

/**
 * @see 设置
 */
public class SettingsActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    private ActivitySettingsBinding binding;

    /**
     * The current seek bar progress, loaded from stored preferences. It is saved again only when
     * the complete button is tapped.
     */
    private int fontSize = 0;

    /**
     * Base preview size in pixels. It is multiplied by the scale from getFontScale.
     */
    float textSize = 32.0f;

    @Override
    protected View onCreateLayoutView() {
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        toolbarBaseBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        toolbarBaseBinding.toolbarBaseToolbar.setBackgroundColor(Color.WHITE);
        toolbarBaseBinding.toolbarBaseTitle.setText(R.string.fragment_me_function_title_settings);
        setOnClickListener(toolbarBaseBinding.toolbarBaseLeft,
                toolbarBaseBinding.toolbarBaseRight, binding.settingsFontSize);

        binding.settingsFontSizeViewSeek.setOnSeekBarChangeListener(this);
        fontSize = SPUtil.getFontSize();
        // The preview is sized below too, because setProgress does not call the listener when the
        // stored value equals the bar's current progress.
        binding.settingsFontSizeViewSeek.setProgress(fontSize);
        float scale = getFontScale(fontSize);
        // Sizes are in raw pixels. For example, progress 1 gives 32 × 1.15 = 36.8 px.
        binding.settingsFontSizePreviewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * scale);
        binding.settingsFontSizePreviewDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * scale);
    }

    @Override
    public void onClick(View v) {
        if (v == toolbarBaseBinding.toolbarBaseLeft) {
            // A hidden main entry means the font page is showing, so back returns to the main view
            // instead of finishing.
            if (binding.settingsFontSize.getVisibility() == View.GONE) {
                setView(true);
            } else {
                finish();
            }
        } else if (v == toolbarBaseBinding.toolbarBaseRight) {
            // The scale is applied and saved before MainActivity is restarted with CLEAR_TOP, so
            // the rebuilt screens use the new size.
            initFontScale(getFontScale(fontSize));
            SPUtil.setFontSize(fontSize);
            UIUtil.startActivity(SettingsActivity.this,MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP,true);
        } else if (v == binding.settingsFontSize) {
            setView(false);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so changes made by code and by drags both update fontSize and the
        // preview.
        fontSize = progress;
        float scale = getFontScale(fontSize);
        binding.settingsFontSizePreviewTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * scale);
        binding.settingsFontSizePreviewDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * scale);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * true shows the main settings view and hides the right toolbar button. false shows the font
     * page and turns that button into the complete button.
     */
    private void setView(boolean isSettings) {
        if (isSettings) {
            binding.settingsFontSize.setVisibility(View.VISIBLE);
            binding.settingsFontSizeView.setVisibility(View.GONE);
            toolbarBaseBinding.toolbarBaseRight.setVisibility(View.GONE);
            toolbarBaseBinding.toolbarBaseTitle.setText(R.string.fragment_me_function_title_settings);
        } else {
            binding.settingsFontSize.setVisibility(View.GONE);
            binding.settingsFontSizeView.setVisibility(View.VISIBLE);
            toolbarBaseBinding.toolbarBaseRight.setVisibility(View.VISIBLE);
            toolbarBaseBinding.toolbarBaseTitle.setText(R.string.activity_settings_font_size);
            toolbarBaseBinding.toolbarBaseRight.setText(R.string.activity_scanning_binding_ing_complete);
            toolbarBaseBinding.toolbarBaseRight.setTextColor(getColor(R.color.blue));
        }
    }

    /**
     * get fontScale
     *
     * @return the font scale for the given seek bar progress
     */
    private float getFontScale(int progress) {
        // Any progress outside 0 to 2 falls back to 1. For example, progress 2 gives 1.3, or 41.6
        // px for the preview.
        float fontScale = 1;
        switch (progress) {
            case 0:
                fontScale = 1;
                break;
            case 1:
                fontScale = 1.15f;
                break;
            case 2:
                fontScale = 1.3f;
                break;
        }
        return fontScale;
    }
}
