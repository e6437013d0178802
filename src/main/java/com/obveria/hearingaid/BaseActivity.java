/*
 * Base for the app's activities. onCreate installs the layout a subclass builds, styles the status
 * and navigation bars against the shared toolbar id, then runs the initView and initData hooks in
 * that order. Subclasses also get click routing to their own onClick, toast helpers and a
 * font-scale override.
 */
package com.obveria.hearingaid;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.obveria.hearingaid.databinding.ToolbarBaseBinding;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Activity mActivity;
    protected ToolbarBaseBinding toolbarBaseBinding;

    protected abstract View onCreateLayoutView();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.mActivity = this;
        // The layout is set before the bar styling and the hooks, so the views they look up
        // already exist.
        setContentView(onCreateLayoutView());
        initImmersionBar();
        initView();
        initData();
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this).titleBar(R.id.toolbar_base_toolbar).statusBarColorTransformEnable(false).keyboardEnable(false).statusBarDarkFont(true).navigationBarColor(R.color.white).init();
    }

    protected void initView() {
    }

    protected void initData() {
    }

    protected void setOnClickListener(View... viewArr) {
        for (View view : viewArr) {
            view.setOnClickListener(this);
        }
    }

    protected void showToast(int resId) {
        Toast.makeText(this.mActivity, resId, Toast.LENGTH_SHORT).show();
    }

    protected void showToastLong(int resId) {
        Toast.makeText(this.mActivity, resId, Toast.LENGTH_LONG).show();
    }

    protected void showToast(CharSequence charSequence) {
        Toast.makeText(this.mActivity, charSequence, Toast.LENGTH_SHORT).show();
    }

    protected void initFontScale(float fontScale) {
        // Scales below 1 are raised to 1, so fonts can grow but never shrink: 0.85 becomes 1.0,
        // while 1.3 stays 1.3.
        float scale = fontScale <= 1.0f ? 1.0f : fontScale;
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = scale;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // scaledDensity follows the new scale; for example, density 2.0 with scale 1.3 gives 2.6.
        displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, displayMetrics);
    }
}
