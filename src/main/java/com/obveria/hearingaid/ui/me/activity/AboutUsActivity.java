/*
 * Shows the app version and a logo that doubles as a hidden switch for a log overlay window. Taps
 * on the logo are counted. On exactly the fifth tap, if overlay drawing is allowed, the window is
 * created if none exists and the screen closes. A long press on the logo removes a showing window
 * and resets the count.
 */
package com.obveria.hearingaid.ui.me.activity;

import android.graphics.Color;
import android.view.View;

import com.obveria.hearingaid.BaseActivity;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.application.AidApplication;
import com.obveria.hearingaid.databinding.ActivityAboutUsBinding;
import com.obveria.hearingaid.databinding.ToolbarBaseBinding;
import com.obveria.hearingaid.utils.LogUtil;
import com.yhao.floatwindow.FloatWindow;

public class AboutUsActivity extends BaseActivity {
    private ActivityAboutUsBinding binding;

    @Override
    protected View onCreateLayoutView() {
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        toolbarBaseBinding = ToolbarBaseBinding.bind(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-checks the count without adding a tap, so returning to this screen with the count
        // already at five creates the window and finishes if overlay drawing is now allowed.
        showLogFloatWindow(false);
    }

    @Override
    protected void initView() {
        toolbarBaseBinding.toolbarBaseToolbar.setBackgroundColor(Color.WHITE);
        toolbarBaseBinding.toolbarBaseTitle.setText(R.string.fragment_me_function_title_about_us);
        setOnClickListener(toolbarBaseBinding.toolbarBaseLeft, binding.aboutUsVersionUpdate, binding.aboutUsLogo);
        binding.aboutUsVersionName.setText("V " + AidApplication.getInstance().getVersionName());
    }

    @Override
    protected void initData() {
        binding.aboutUsLogo.setOnLongClickListener(v -> {
            if (FloatWindow.get() == null) {
                // Returning false leaves the long press unconsumed, so the regular click also
                // fires on release and counts as a tap.
                return false;
            }
            if (FloatWindow.get().isShowing()) {
                try {
                    // Resetting first means the next five taps can bring the window back.
                    clickNum = 0;
                    FloatWindow.destroy();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            return true;
        });
    }

    @Override
    public void onClick(View v) {
        if (v == toolbarBaseBinding.toolbarBaseLeft) {
            finish();
        } else if (v == binding.aboutUsVersionUpdate) {
            showToast(R.string.activity_about_us_not_version_update);
        } else if (v == binding.aboutUsLogo) {
            showLogFloatWindow(true);
        }
    }

    /**
     * Only the exact value 5 triggers; a sixth tap or later does nothing until a long press resets
     * it.
     */
    private int clickNum = 0;

    private void showLogFloatWindow(boolean isClick) {
        if (isClick) {
            ++clickNum;
        }
        if (clickNum == 5) {
            if (LogUtil.isCanDrawOverlays(this)) {
                if (FloatWindow.get() == null) {
                    AidApplication.getInstance().initLogFloatWindow();
                }
                finish();
            }
        }
    }
}
