/*
 * Stand-in for the FloatWindow library (com.yhao.floatwindow), which no registry reachable here
 * serves. Only the members the app calls, written from those callers.
 */
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * One overlay window that shows a view over other apps, sized and placed as asked; it can be
 * dragged unless the move type is 0.
 */
public class FloatWindow {
    /**
     * Measures taken against the screen's width (0) or height (1).
     */
    public static final int WIDTH = 0;
    public static final int HEIGHT = 1;

    private static FloatWindow window;

    private final WindowManager windowManager;
    private final View view;
    private final WindowManager.LayoutParams params;
    private boolean showing;

    private FloatWindow(Builder b) {
        windowManager = (WindowManager) b.context.getSystemService(Context.WINDOW_SERVICE);
        view = b.view;
        params = new WindowManager.LayoutParams(b.width, b.height, b.x, b.y,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.START | Gravity.TOP;
        if (b.moveType != 0) {
            view.setOnTouchListener(new View.OnTouchListener() {
                private float lastX, lastY;

                @Override
                public boolean onTouch(View v, MotionEvent e) {
                    if (e.getAction() == MotionEvent.ACTION_MOVE) {
                        params.x += (int) (e.getRawX() - lastX);
                        params.y += (int) (e.getRawY() - lastY);
                        windowManager.updateViewLayout(view, params);
                    }
                    lastX = e.getRawX();
                    lastY = e.getRawY();
                    return false;
                }
            });
        }
        windowManager.addView(view, params);
        showing = true;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * The window that was built, or null.
     */
    public static FloatWindow get() {
        return window;
    }

    /**
     * Removes the window.
     */
    public static void destroy() {
        if (window != null) {
            window.windowManager.removeView(window.view);
            window.showing = false;
            window = null;
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public View getView() {
        return view;
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int x;
        private int y;
        private int moveType = 1;

        private Builder(Context context) {
            this.context = context;
        }

        private int screen(int type, float ratio) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return (int) ((type == WIDTH ? metrics.widthPixels : metrics.heightPixels) * ratio);
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidth(int screenType, float ratio) {
            width = screen(screenType, ratio);
            return this;
        }

        public Builder setHeight(int screenType, float ratio) {
            height = screen(screenType, ratio);
            return this;
        }

        public Builder setX(int x) {
            this.x = x;
            return this;
        }

        public Builder setY(int screenType, float ratio) {
            y = screen(screenType, ratio);
            return this;
        }

        /**
         * Only the move type is kept; the margins are ignored, so a dragged window stays where it
         * is dropped rather than sliding to a screen edge as the library's slide type does.
         */
        public Builder setMoveType(int moveType, int slideLeftMargin, int slideRightMargin) {
            this.moveType = moveType;
            return this;
        }

        /**
         * Ignored here, whereas the library animates that slide with this duration and
         * interpolator.
         */
        public Builder setMoveStyle(long duration, TimeInterpolator interpolator) {
            return this;
        }

        /**
         * Ignored here, whereas the library uses it to decide whether the window stays shown once
         * the app is in the background; this stub keeps the window until destroy.
         */
        public Builder setDesktopShow(boolean show) {
            return this;
        }

        public void build() {
            if (window == null) {
                window = new FloatWindow(this);
            }
        }
    }
}
