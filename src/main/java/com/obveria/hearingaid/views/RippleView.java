/*
 * Animates concentric rings that move outward from the centre, wrap back and can fade as they
 * widen. A Runnable adds speed to a shared phase and redraws about every 33 ms. Attaching to a
 * window starts that loop and detaching stops it. Colour, ring count, fill, line width and speed
 * are read once from styled attributes.
 */
package com.obveria.hearingaid.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.obveria.hearingaid.R;

/**
 * Rings that grow from the centre and fade out while the view is attached (the scanning
 * animation).
 */
public class RippleView extends View {
    private static final long FRAME_MS = 33;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int color;
    private final int density;
    private final boolean isAlpha;
    private final float speed;
    /**
     * How far the rings have moved out, in pixels.
     */
    private float phase;
    private boolean running;

    /**
     * Reposts itself only while running is set, so the loop ends by itself after detachment.
     */
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            phase += speed;
            invalidate();
            if (running) {
                postDelayed(this, FRAME_MS);
            }
        }
    };

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RippleView);
        try {
            color = a.getColor(R.styleable.RippleView_color, Color.BLUE);
            // At least 1, so the ring gap in onDraw stays finite.
            density = Math.max(1, a.getInt(R.styleable.RippleView_density, 10));
            isAlpha = a.getBoolean(R.styleable.RippleView_isAlpha, true);
            paint.setStyle(a.getBoolean(R.styleable.RippleView_isFill, false) ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(a.getDimension(R.styleable.RippleView_lineWidth, 2f));
            speed = a.getFloat(R.styleable.RippleView_speed, 1f);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        running = true;
        post(frame);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the flag stops a frame that is already running from reposting; removeCallbacks
        // drops the frame still queued.
        running = false;
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        if (maxRadius <= 0) {
            return;
        }
        // density rings spread evenly over the radius; each one moves out and wraps to the centre.
        float gap = maxRadius / density;
        for (int i = 0; i < density; i++) {
            // Example: a 200 by 100 view gives maxRadius 50 and, with density 10, a gap of 5; ring
            // 3 at phase 12 sits at (15 + 12) % 50 = 27.
            float radius = (i * gap + phase) % maxRadius;
            paint.setColor(color);
            if (isAlpha) {
                // Alpha falls from 255 at the centre to 0 at the edge, so radius 27 of 50 gives
                // (int) (255 * 0.46) = 117. setColor above resets the alpha to the colour's own
                // alpha for each ring.
                paint.setAlpha((int) (255 * (1 - radius / maxRadius)));
            }
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
