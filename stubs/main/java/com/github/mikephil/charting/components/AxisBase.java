/*
 * Stand-in for the MPAndroidChart library, which no registry reachable here serves. Only the
 * members the app calls, written from those callers.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Range, grid and labels of one axis.
 */
public abstract class AxisBase {
    private boolean enabled = true;
    private boolean drawGridLines = true;
    private int gridColor = 0xFFCCCCCC;
    private float gridLineWidth = 1f;
    private Float axisMaximum;
    private Float axisMinimum;
    private int labelCount = 6;
    private float granularity;
    private float[] gridDash;
    private ValueFormatter valueFormatter = new ValueFormatter() {
    };

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /**
     * Grid lines are drawn dashed: lengths in dp, the phase ignored.
     */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDash = new float[]{lineLength, spaceLength};
    }

    /**
     * The dash and gap lengths in dp, or null for solid grid lines.
     */
    public float[] getGridDash() {
        return gridDash;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    /**
     * The values labelled between min and max: about labelCount steps, each a round number (1, 2
     * or 5 times a power of ten) and no smaller than the granularity. 17..123 in 10 labels gives
     * 20, 30 ... 120.
     */
    public List<Float> labelValues(float min, float max) {
        List<Float> values = new ArrayList<>();
        float raw = (max - min) / Math.max(1, labelCount);
        if (!(raw > 0)) {
            return values;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = magnitude;
        for (double m : new double[]{2, 5, 10}) {
            if (Math.abs(raw - m * magnitude) < Math.abs(raw - step)) {
                step = m * magnitude;
            }
        }
        step = Math.max(step, granularity);
        for (double v = Math.ceil(min / step) * step; v <= max; v += step) {
            values.add((float) v);
        }
        return values;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /**
     * The maximum that was set, else fallback (the data's own maximum).
     */
    public float getAxisMaximum(float fallback) {
        return axisMaximum == null ? fallback : axisMaximum;
    }

    public float getAxisMinimum(float fallback) {
        return axisMinimum == null ? fallback : axisMinimum;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
