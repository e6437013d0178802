/*
 * Shows the privacy policy from an HTML page bundled in the app's assets inside a web view, with a
 * toolbar back button that closes the screen.
 */
package com.obveria.hearingaid.ui.me.activity;

import android.graphics.Color;
import android.view.View;

import com.obveria.hearingaid.BaseActivity;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.databinding.ActivityPrivacyPolicyBinding;
import com.obveria.hearingaid.databinding.ToolbarBaseBinding;

/**
 * @see Privacy Policy
 */
public class PrivacyPolicyActivity extends BaseActivity {
    private ActivityPrivacyPolicyBinding binding;

    @Override
    protected View onCreateLayoutView() {
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        toolbarBaseBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        toolbarBaseBinding.toolbarBaseToolbar.setBackgroundColor(Color.WHITE);
        toolbarBaseBinding.toolbarBaseTitle.setText(R.string.activity_protocol_manager_privacy_policy);
        setOnClickListener(toolbarBaseBinding.toolbarBaseLeft);
        binding.privacyPolicyWeb.loadUrl("file:///android_asset" + "/html" + "/PrivacyPolicy.html");
    }

    @Override
    public void onClick(View v) {
        // The toolbar's left button is the only registered click target here.
        if (v == toolbarBaseBinding.toolbarBaseLeft) {
            finish();
        }
    }
}
