/*
 * Displays the user agreement from a bundled HTML asset in a WebView under the shared toolbar, and
 * the toolbar back button closes the page.
 */
package com.obveria.hearingaid.ui.me.activity;

import android.graphics.Color;
import android.view.View;

import com.obveria.hearingaid.BaseActivity;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.databinding.ActivityUserProtocolBinding;
import com.obveria.hearingaid.databinding.ToolbarBaseBinding;

/**
 * 用户协议页面
 */
public class UserProtocolActivity extends BaseActivity {

    private ActivityUserProtocolBinding binding;

    @Override
    protected View onCreateLayoutView() {
        binding = ActivityUserProtocolBinding.inflate(getLayoutInflater());
        toolbarBaseBinding = ToolbarBaseBinding.bind(binding.getRoot());

        return binding.getRoot();
    }

    @Override
    protected void initView() {
        toolbarBaseBinding.toolbarBaseToolbar.setBackgroundColor(Color.WHITE);
        toolbarBaseBinding.toolbarBaseTitle.setText(R.string.activity_protocol_manager_user_protocol);

        setOnClickListener(toolbarBaseBinding.toolbarBaseLeft);

        binding.privacyPolicyWeb.loadUrl("file:///android_asset/html/UserProtocol.html");
    }


    @Override
    public void onClick(View v) {
        if (v == toolbarBaseBinding.toolbarBaseLeft) {
            finish();
        }
    }
}
