/*
 * Gates android.util.Log calls behind one static flag that stays off until setOpenLog(true) is
 * called on the instance from init(), and relays texts from e(int, String) to one registered
 * listener through a Handler. The flag, the listener and the Handler are all static, so the
 * instance setters change behaviour for every caller.
 */
package com.obveria.hearingaid.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import java.lang.ref.WeakReference;

public class LogUtil {

    /**
     * init creates this on the first call and returns the same object after that.
     */
    public static LogUtil logUtil;

    public static LogUtil init() {

        if (null == logUtil) {
            logUtil = new LogUtil();
        }

        return logUtil;
    }

    /**
     * Writes the static flag, so logging switches on or off for the whole process.
     */
    public void setOpenLog(boolean openLog) {
        isOpenLog = openLog;
    }

    private static boolean isOpenLog = false;

    /**
     * 调试
     */
    public static void d(String tag, String log) {
        if (isOpenLog) {
            Log.d(tag, log);
        }
    }

    /**
     * 普通
     */
    public static void i(String tag, String log) {
        if (isOpenLog) {
            Log.i(tag, log);
        }
    }

    /**
     * 错误
     */
    public static void e(String tag, String log) {
        if (isOpenLog) {
            Log.e(tag, log);
        }
    }


    public static final String APP_NAME = "Aid_";
    /**
     * Built with the Looper of the thread that first loads LogUtil, so that thread must have a
     * Looper, and the listener is called on it.
     */
    @SuppressLint("HandlerLeak")
    private static final Handler handler = new Handler((Handler.Callback) new WeakReference(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                String text = (String) msg.obj;
                if (onLogChangeListener != null) {
                    onLogChangeListener.logChange(text);
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    }).get());

    /**
     * Type 0 prefixes "send: ", type 1 prefixes "receive: ", and any other type passes the text
     * through unchanged. The message reaches the listener even while isOpenLog is false, because
     * only the Log call checks the flag.
     */
    public static void e(int type, String text) {
        final String log;
        switch (type) {
            case 0:
                log = "send: " + text;
                break;
            case 1:
                log = "receive: " + text;
                break;
            default:
                log = text;
                break;
        }
        e("LogUtil", log);
        Message msg = Message.obtain(handler);
        msg.what = 1;
        msg.obj = log;
        handler.sendMessage(msg);
    }

    /**
     * When the permission is missing, opens the system overlay-permission screen and returns
     * false; the result reflects the state before that screen was shown.
     */
    public static boolean isCanDrawOverlays(Context context) {
        if (!Settings.canDrawOverlays(context)) {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            context.startActivity(intent);
            return false;
        }
        return true;
    }

    public interface OnLogChangeListener {
        void logChange(String log);
    }

    public static OnLogChangeListener onLogChangeListener;

    /**
     * Stores into a static field, so only one listener exists and a new call replaces the previous
     * one.
     */
    public void setOnLogChangeListener(OnLogChangeListener onLogChangeListener) {
        LogUtil.onLogChangeListener = onLogChangeListener;
    }

}
