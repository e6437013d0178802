/*
 * Stand-in for the MPAndroidChart library, which no registry reachable here serves. Only the
 * members the app calls, written from those callers.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain renderer: draws its data sets as lines and dots within the axis ranges it was given, and
 * its no-data text while it has no entries.
 */
public abstract class Chart<T> extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String noDataText = "No chart data available.";
    protected T data;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * This does nothing in this stub. In the library it turns the filled background behind the
     * plot area on or off.
     */
    public void setDrawGridBackground(boolean enabled) {
    }

    /**
     * This is ignored because this stub has no zooming or other touch handling, unlike the
     * library's charts, which zoom by pinch and drag when scaling is on.
     */
    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    /**
     * The data sets to draw, in drawing order.
     */
    protected abstract List<DataSet> dataSets();

    @Override
    protected void onDraw(Canvas canvas) {
        List<DataSet> sets = dataSets();
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (DataSet set : sets) {
            for (Entry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(36f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        // The range is the data's own or the minimum and maximum that were set, with no padding.
        // The library pads the y range above and below by default. Only the left axis is used, and
        // the right axis, legend and description are never drawn.
        xMin = xAxis.getAxisMinimum(xMin);
        xMax = xAxis.getAxisMaximum(xMax);
        yMin = axisLeft.getAxisMinimum(yMin);
        yMax = axisLeft.getAxisMaximum(yMax);
        float d = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        List<Float> yLabels = axisLeft.isEnabled() ? axisLeft.labelValues(yMin, yMax) : new ArrayList<>();
        float labelWidth = 0;
        for (float v : yLabels) {
            labelWidth = Math.max(labelWidth, paint.measureText(axisLeft.getValueFormatter().getFormattedValue(v)));
        }
        float left = Math.max(40f, labelWidth + 8 * d), top = 20f, right = getWidth() - 20f, bottom = getHeight() - 40f;
        float xSpan = xMax - xMin == 0 ? 1 : xMax - xMin;
        float ySpan = yMax - yMin == 0 ? 1 : yMax - yMin;
        gridStyle(xAxis, d);
        if (xAxis.isDrawGridLinesEnabled()) {
            for (int i = (int) Math.ceil(xMin); i <= xMax; i++) {
                float x = left + (i - xMin) / xSpan * (right - left);
                canvas.drawLine(x, top, x, bottom, paint);
            }
        }
        gridStyle(axisLeft, d);
        if (axisLeft.isDrawGridLinesEnabled()) {
            for (float v : yLabels) {
                float y = bottom - (v - yMin) / ySpan * (bottom - top);
                canvas.drawLine(left, y, right, y, paint);
            }
        }
        paint.setPathEffect(null);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // An x label goes at every whole number in the range, ignoring label count and
        // granularity, which the library uses to space x labels.
        for (int i = (int) Math.ceil(xMin); i <= xMax; i++) {
            float x = left + (i - xMin) / xSpan * (right - left);
            canvas.drawText(xAxis.getValueFormatter().getFormattedValue(i), x, getHeight() - 10f, paint);
        }
        paint.setTextAlign(Paint.Align.RIGHT);
        for (float v : yLabels) {
            float y = bottom - (v - yMin) / ySpan * (bottom - top);
            canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(v), left - 4 * d, y + paint.getTextSize() / 3, paint);
        }
        // Points outside the axis ranges are cut off at the plot's edges.
        canvas.save();
        canvas.clipRect(left - 12f, top - 12f, right + 12f, bottom + 12f);
        for (DataSet set : sets) {
            paint.setColor(set.getColor());
            float px = 0, py = 0;
            List<Entry> values = set.getValues();
            for (int i = 0; i < values.size(); i++) {
                Entry e = values.get(i);
                float x = left + (e.getX() - xMin) / xSpan * (right - left);
                float y = bottom - (e.getY() - yMin) / ySpan * (bottom - top);
                if (set instanceof LineDataSet) {
                    LineDataSet line = (LineDataSet) set;
                    paint.setStrokeWidth(line.getLineWidth() * d);
                    paint.setColor(set.getColor());
                    if (i > 0) {
                        canvas.drawLine(px, py, x, y, paint);
                    }
                    paint.setColor(line.getCircleColor());
                    canvas.drawCircle(x, y, line.getCircleRadius() * d, paint);
                } else if (set instanceof ScatterDataSet) {
                    ScatterDataSet dots = (ScatterDataSet) set;
                    float r = dots.getScatterShapeSize() * d / 2;
                    if (dots.getScatterShape() == ScatterChart.ScatterShape.CIRCLE) {
                        canvas.drawCircle(x, y, r, paint);
                    } else {
                        canvas.drawRect(x - r, y - r, x + r, y + r, paint);
                    }
                }
                px = x;
                py = y;
            }
        }
        canvas.restore();
    }

    private void gridStyle(AxisBase axis, float density) {
        paint.setStrokeWidth(axis.getGridLineWidth());
        paint.setColor(axis.getGridColor());
        float[] dash = axis.getGridDash();
        paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0] * density, dash[1] * density}, 0));
    }
}
