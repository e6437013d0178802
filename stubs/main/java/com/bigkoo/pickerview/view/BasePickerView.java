/*
 * Stand-in for the Android-PickerView library, which no registry reachable here serves. Only the
 * members the app calls, written from those callers.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.BasePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * A bottom dialog holding the picker's wheels under a bar with cancel and OK.
 */
public abstract class BasePickerView {
    protected final Dialog dialog;
    protected final BasePickerBuilder<?> options;

    protected BasePickerView(BasePickerBuilder<?> options) {
        this.options = options;
        // This stub always shows the picker in a Dialog; the library adds it to the activity's
        // decor view unless it is configured as a dialog.
        dialog = new Dialog(options.context);
    }

    /**
     * The default layout: the bar, then a row with the given wheels.
     */
    protected View defaultLayout(WheelView... wheels) {
        Context context = options.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button(options.cancelText, v -> dismiss()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button(options.submitText, v -> {
            returnData();
            dismiss();
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (WheelView wheel : wheels) {
            row.addView(wheel, new LinearLayout.LayoutParams(0, 360, 1));
        }
        root.addView(row);
        return root;
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView button = new TextView(options.context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setPadding(24, 24, 24, 24);
        button.setOnClickListener(listener);
        return button;
    }

    protected WheelView wheel(List<?> items, int selected, String label) {
        WheelView wheel = new WheelView(options.context);
        style(wheel, label);
        wheel.setItems(items);
        wheel.setCurrentItem(selected);
        return wheel;
    }

    protected void style(WheelView wheel, String label) {
        float px = options.contentTextSize * options.context.getResources().getDisplayMetrics().scaledDensity;
        wheel.setStyle(px, options.textColorCenter, options.textColorOut, options.itemVisibleCount, label);
    }

    /**
     * Hands the selection to the listener.
     */
    public abstract void returnData();

    public void show() {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
        dialog.show();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
