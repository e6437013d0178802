/*
 * Binds each known hearing device into a row with its model icon, name and Bluetooth connection
 * state. A hidden gesture is also attached to each row: holding a row for 10 seconds without
 * moving vertically opens TestActivity. Every row shares one countdown timer. A touch-down starts
 * it, and vertical movement, lift or cancel stops it.
 */
package com.obveria.hearingaid.ui.me.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.MotionEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.application.AidApplication;
import com.obveria.hearingaid.ui.home.activity.TestActivity;
import com.obveria.hearingaid.ui.me.MeViewModel;
import com.obveria.hearingaid.utils.LogUtil;
import com.obveria.hearingaid.utils.MNUtil;
import com.obveria.hearingaid.utils.UIUtil;

import java.util.concurrent.atomic.AtomicReference;

public class MeDeviceInfoItemAdapter extends BaseQuickAdapter<MeViewModel.FunctionInfo, BaseViewHolder> {
    private static final String TAG = "Aid_MeDeviceInfoItemAdapter";

    /**
     * There is one 10-second timer for the whole adapter, and its ticks only log the remaining
     * seconds. When it finishes, it opens TestActivity through getContext(), which must be an
     * Activity for the cast to work.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(10000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            LogUtil.d(TAG, "countDownTimer: " + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            UIUtil.startActivity((Activity) getContext(), TestActivity.class, Intent.FLAG_ACTIVITY_SINGLE_TOP, false);
        }
    };


    public MeDeviceInfoItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, MeViewModel.FunctionInfo item) {

        LogUtil.d(TAG, "functionInfo.deviceInfo.name: " + item.deviceInfo.name);
        LogUtil.d(TAG, "functionInfo.deviceInfo.mac: " + item.deviceInfo.mac);
        LogUtil.d(TAG, "functionInfo.deviceInfo.modeVersion: " + item.deviceInfo.modeVersion);

        LogUtil.i(TAG, "isBluetoothDeviceConnectState: " + AidApplication.getInstance().isBluetoothDeviceConnectState(item.deviceInfo.mac));

        holder.setImageResource(R.id.me_item_device_logo, MNUtil.getDeviceModelIcons(item.deviceInfo.modeVersion)[0]);
        holder.setText(R.id.me_item_device_name, item.deviceInfo.name);

        // The status is first reset to disconnected in gray, so a recycled holder does not keep an
        // old connected label. It changes to connected in blue only when the application reports
        // this MAC as connected.
        holder.setText(R.id.me_item_device_connect_status, getContext().getString(R.string.fragment_me_module_title_device_disconnect));
        holder.setTextColorRes(R.id.me_item_device_connect_status, R.color.gray2);

        if (AidApplication.getInstance().isBluetoothDeviceConnectState(item.deviceInfo.mac)) {
            holder.setText(R.id.me_item_device_connect_status, getContext().getString(R.string.fragment_me_module_title_device_connected));
            holder.setTextColorRes(R.id.me_item_device_connect_status, R.color.blue);
        }

        // 长按 10 秒不移动则进入测试页面
        final AtomicReference<Float> y = new AtomicReference<>(0.f);
        holder.getView(R.id.me_item_device_root_view).setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    y.set(event.getY());
                    countDownTimer.start();
                    break;

                case MotionEvent.ACTION_MOVE:
                    LogUtil.d(TAG, "event.getY() - y.get(): " + (event.getY() - y.get()));
                    // Vertical movement of more than 15 px in either direction cancels the timer,
                    // and horizontal movement is ignored. For example, if the touch starts at y =
                    // 100, moving to 120 gives a difference of 20 and cancels the timer, while
                    // moving to 110 keeps it running.
                    if (event.getY() - y.get() > 15 || event.getY() - y.get() < -15) {
                        countDownTimer.cancel();
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    countDownTimer.cancel();
                    break;
            }

            // Returning false lets the view go on handling the touch, so normal item clicks still
            // work alongside the long-hold timer.
            return false;
        });
    }
}
