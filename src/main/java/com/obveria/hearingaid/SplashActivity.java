/*
 * Shows a splash screen whose description uses a font loaded from the app assets, then after two
 * seconds opens MainActivity with a custom transition animation.
 */
package com.obveria.hearingaid;

import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.view.View;

import com.obveria.hearingaid.databinding.ActivitySplashBinding;
import com.obveria.hearingaid.utils.UIUtil;

public class SplashActivity extends BaseActivity {
    private ActivitySplashBinding binding;
    /**
     * Runs for two seconds with one-second ticks; onTick does nothing, so only onFinish has an
     * effect.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(2000, 1000) {
        @Override
        public void onTick(long l) {
        }

        @Override
        public void onFinish() {
            // overridePendingTransition is called directly after the activity start so that it
            // applies to this switch.
            UIUtil.startActivity(SplashActivity.this, MainActivity.class,0,true);
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }
    };

    @Override
    protected View onCreateLayoutView() {
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {
        // createFromAsset throws if no font exists at this asset path.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/s_t_kaiti.ttf");
        binding.splashDesc.setTypeface(typeface);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Leaving before the two seconds pass opens nothing.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

    }
}
