/*
 * An upright slider whose progress runs from 0 to 100. It maps a touch's y position inside the
 * padding to a value and draws a grey track, a blue filled part and a round thumb. Every change,
 * from code or from dragging, goes through setProgress, which clamps the value, ignores repeats,
 * redraws and tells the listener. A drag calls onStartTrackingTouch on down, updates on each move
 * and ends with onStopTrackingTouch on up or cancel.
 */
package com.obveria.hearingaid.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obveria.hearingaid.R;

/**
 * A seek bar laid out upright, 0 to 100. By default 0 is at the bottom; isTopToBottom puts 0 at
 * the top. Dragging sets the progress and tells the listener.
 */
public class VerticalSeekBar extends View {
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final boolean isTopToBottom;
    private int progress;
    private OnSeekBarChangeListener listener;

    public interface OnSeekBarChangeListener {
        void onProgressChanged(VerticalSeekBar verticalSeekBar, int progress);

        void onStartTrackingTouch(VerticalSeekBar verticalSeekBar);

        void onStopTrackingTouch(VerticalSeekBar verticalSeekBar);
    }

    public VerticalSeekBar(Context context) {
        this(context, null);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalSeekBar);
        try {
            isTopToBottom = a.getBoolean(R.styleable.VerticalSeekBar_isTopToBottom, false);
        } finally {
            a.recycle();
        }
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Values out of range are clamped, so 150 becomes 100 and -5 becomes 0. An unchanged value
        // returns early, with no redraw and no callback.
        int value = Math.max(0, Math.min(MAX, progress));
        if (value == this.progress) {
            return;
        }
        this.progress = value;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, value);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture once the drag has begun.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                setProgress(progressAt(event.getY()));
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress(progressAt(event.getY()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The lift or cancel position still sets progress before the stop callback, so the
                // listener sees the final value first.
                setProgress(progressAt(event.getY()));
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private int progressAt(float y) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            // With no usable height the current value is kept instead of dividing by zero or by a
            // negative height.
            return progress;
        }
        // Example: a height of 200 after padding, paddingTop 10 and y 60 give 0.25. That is 75
        // from bottom to top, or 25 from top to bottom. Touches outside the padding clamp to 0 or
        // 1.
        float fraction = (y - getPaddingTop()) / height;
        fraction = Math.max(0f, Math.min(1f, fraction));
        return Math.round((isTopToBottom ? fraction : 1f - fraction) * MAX);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float fraction = progress / (float) MAX;
        float thumbY = isTopToBottom ? top + fraction * (bottom - top) : bottom - fraction * (bottom - top);
        paint.setStrokeWidth(8f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(cx, top, cx, bottom, paint);
        paint.setColor(0xFF2F6FE4);
        // The blue part runs from the zero end to the thumb: down from the top when isTopToBottom
        // is set, otherwise from the thumb to the bottom.
        canvas.drawLine(cx, isTopToBottom ? top : thumbY, cx, isTopToBottom ? thumbY : bottom, paint);
        // The thumb's radius is a third of the width, capped at 24 px.
        canvas.drawCircle(cx, thumbY, Math.min(getWidth() / 3f, 24f), paint);
    }
}
