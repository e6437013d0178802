/*
 * Draws a circular progress ring with the percentage in bold text at its centre. setMax and
 * setProgress feed _max and _current, onMeasure records the width, and onDraw paints a grey track
 * circle, a blue arc for the completed part and the number. One Paint is reused, its style, width
 * and colour being reset before each drawing step.
 */
package com.obveria.hearingaid.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.obveria.hearingaid.utils.LogUtil;

public class CircleProgress extends View {

    private static final String TAG = "Aid_CircleProgress";
    private int _current = 0;
    private int _max = 100;
    private float _width;
    private float _arcWidth = 40;
    private Paint _paint;
    private RectF _rectF;
    private Rect _rect;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        _paint = new Paint();
        _paint.setAntiAlias(true);
        _rectF = new RectF();
        _rect = new Rect();
    }

    public void setProgress(int current) {
        LogUtil.i(TAG, "当前值：" + current + "，最大值：" + _max);
        this._current = current;
        this.invalidate();
    }

    /**
     * Does not invalidate, so a new maximum shows on the next redraw; zero makes the integer
     * divisions in onDraw throw ArithmeticException.
     */
    public void setMax(int max) {
        this._max = max;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width is kept; onDraw uses it for both axes, so the ring fits only when the
        // view is square.
        _width = this.getMeasuredWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        _paint.setStyle(Paint.Style.STROKE);        // 空心
        _paint.setStrokeWidth(_arcWidth);           // 画笔宽度
        _paint.setColor(Color.parseColor("#EDF1F4"));   // 画笔颜色
        float center = _width / 2;
        // Radius center - _arcWidth equals the half-width of the arc rectangle below, (_width - 2
        // * _arcWidth) / 2, so the blue arc lies exactly over the track.
        canvas.drawCircle(center, center,  center - _arcWidth, _paint);

        _paint.setColor(Color.parseColor("#5EB2FF"));   // 画笔颜色
        _rectF.set(_arcWidth, _arcWidth, _width - _arcWidth, _width - _arcWidth);  // 弧形左上角坐标、右下角坐标
        // Starts at 90 degrees, the bottom, and sweeps clockwise; integer maths truncates, so 25
        // of 100 sweeps 90 degrees and the text for 3 of 8 is 300 / 8 = 37.
        canvas.drawArc(_rectF, 90, _current * 360 / _max, false, _paint);

        // 文字
        String text = String.valueOf(_current * 100 / _max);
        _paint.setTextSize(150);                    // 字体大小
        _paint.setStyle(Paint.Style.FILL);           // 实心
        _paint.setTypeface(Typeface.DEFAULT_BOLD);
        _paint.getTextBounds(text, 0, text.length(), _rect);
        _paint.setColor(Color.BLACK);     // 字体颜色
        // Offsetting by half the text bounds centres it; the bounds are taken after size and
        // typeface are set, so they match what is drawn.
        canvas.drawText(text, center - _rect.width() / 2, center + _rect.height() / 2, _paint);
    }
}
