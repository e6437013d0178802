/*
 * Stand-in for the Android-PickerView library, which no registry reachable here serves. Only the
 * members the app calls, written from those callers.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows its items in a column with the selected one in the middle; dragging moves the selection.
 */
public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> items = new ArrayList<>();
    private int currentItem;
    private int visibleCount = 5;
    private float textSize = 48f;
    private int colorCenter = 0xFF000000;
    private int colorOut = 0xFF999999;
    private String label = "";
    private float downY;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(360);
    }

    public void setItems(List<?> items) {
        this.items = items == null ? new ArrayList<>() : items;
        setCurrentItem(currentItem);
    }

    public List<?> getItems() {
        return items;
    }

    public void setCurrentItem(int index) {
        currentItem = items.isEmpty() ? 0 : Math.max(0, Math.min(items.size() - 1, index));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setStyle(float textSize, int colorCenter, int colorOut, int visibleCount, String label) {
        this.textSize = textSize;
        this.colorCenter = colorCenter;
        this.colorOut = colorOut;
        this.visibleCount = Math.max(1, visibleCount);
        this.label = label == null ? "" : label;
        requestLayout();
        invalidate();
    }

    /**
     * At wrap_content the wheel is as tall as its visible items, each twice the text size; a
     * height the layout fixes is kept.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.max(getSuggestedMinimumHeight(), Math.round(visibleCount * textSize * 2));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float itemHeight() {
        return Math.max(1f, getHeight() / (float) visibleCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // The selection jumps by whole items while the finger moves and stops on release.
                // It has no fling or inertial scrolling, unlike the library's wheel, which keeps
                // turning after a swipe.
                setCurrentItem(downItem + Math.round((downY - event.getY()) / itemHeight()));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextAlign(Paint.Align.CENTER);
        float h = itemHeight();
        int half = visibleCount / 2;
        for (int offset = -half; offset <= half; offset++) {
            int index = currentItem + offset;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            paint.setColor(offset == 0 ? colorCenter : colorOut);
            paint.setTextSize(offset == 0 ? textSize : textSize * 0.8f);
            String text = String.valueOf(items.get(index)) + (offset == 0 ? label : "");
            float y = (half + offset) * h + h / 2 + paint.getTextSize() / 3;
            canvas.drawText(text, getWidth() / 2f, y, paint);
        }
        paint.setColor(colorOut);
        canvas.drawLine(0, half * h, getWidth(), half * h, paint);
        canvas.drawLine(0, (half + 1) * h, getWidth(), (half + 1) * h, paint);
    }
}
