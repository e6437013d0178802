/*
 * Stand-in for the Android-PickerView library, which no registry reachable here serves. Only the
 * members the app calls, written from those callers.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

/**
 * The look both pickers share; each setter returns the builder.
 */
@SuppressWarnings("unchecked")
public abstract class BasePickerBuilder<B extends BasePickerBuilder<B>> {
    public final Context context;
    public String cancelText = "Cancel";
    public String submitText = "OK";
    public int contentTextSize = 18;
    public int textColorCenter = 0xFF000000;
    public int textColorOut = 0xFF999999;
    public int itemVisibleCount = 5;
    public int bgColor = 0xFFFFFFFF;

    protected BasePickerBuilder(Context context) {
        this.context = context;
    }

    public B setCancelText(String text) {
        cancelText = text;
        return (B) this;
    }

    public B setSubmitText(String text) {
        submitText = text;
        return (B) this;
    }

    public B setContentTextSize(int size) {
        contentTextSize = size;
        return (B) this;
    }

    public B setTextColorCenter(int color) {
        textColorCenter = color;
        return (B) this;
    }

    public B setTextColorOut(int color) {
        textColorOut = color;
        return (B) this;
    }

    /**
     * The divider, title size, title color, submit color, cancel color and title background color
     * setters ignore their argument in this stub; the library applies them to the picker.
     */
    public B setDividerColor(int color) {
        return (B) this;
    }

    public B setTitleSize(int size) {
        return (B) this;
    }

    public B setItemVisibleCount(int count) {
        itemVisibleCount = count;
        return (B) this;
    }

    public B setTitleColor(int color) {
        return (B) this;
    }

    public B setSubmitColor(int color) {
        return (B) this;
    }

    public B setCancelColor(int color) {
        return (B) this;
    }

    public B setTitleBgColor(int color) {
        return (B) this;
    }

    public B setBgColor(int color) {
        bgColor = color;
        return (B) this;
    }
}
