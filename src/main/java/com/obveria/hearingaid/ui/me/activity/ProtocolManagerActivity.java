/*
 * Menu screen that opens either the user agreement or the privacy policy screen, with a toolbar
 * back button that closes it. initView registers the three clickable views, and onClick sends each
 * of them to its target.
 */
package com.obveria.hearingaid.ui.me.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.obveria.hearingaid.BaseActivity;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.databinding.ActivityProtocolManagerBinding;
import com.obveria.hearingaid.databinding.ToolbarBaseBinding;
import com.obveria.hearingaid.utils.UIUtil;

/**
 * @see 协议管理
 */
public class ProtocolManagerActivity extends BaseActivity {
    private ActivityProtocolManagerBinding binding;

    @Override
    protected View onCreateLayoutView() {
        binding = ActivityProtocolManagerBinding.inflate(getLayoutInflater());
        toolbarBaseBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        toolbarBaseBinding.toolbarBaseToolbar.setBackgroundColor(Color.WHITE);
        toolbarBaseBinding.toolbarBaseTitle.setText(R.string.fragment_me_function_title_protocol_manager);
        // Each view passed here must have a branch in onClick, or its taps do nothing.
        setOnClickListener(toolbarBaseBinding.toolbarBaseLeft, binding.protocolManagerUserProtocol,
                binding.protocolManagerPrivacyPolicy);
    }

    @Override
    public void onClick(View v) {
        if (v == toolbarBaseBinding.toolbarBaseLeft) {
            finish();
        } else if (v == binding.protocolManagerUserProtocol) {
            // FLAG_ACTIVITY_SINGLE_TOP reuses the target screen when it is already on top instead
            // of stacking a second copy.
            UIUtil.startActivity(this, UserProtocolActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
        } else if (v == binding.protocolManagerPrivacyPolicy) {
            UIUtil.startActivity(this, PrivacyPolicyActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
        }
    }
}
