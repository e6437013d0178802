/*
 * Stand-in for the MPAndroidChart library, which no registry reachable here serves. Only the
 * members the app calls, written from those callers.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.ScatterData;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws scatter data as dots.
 */
public class ScatterChart extends Chart<ScatterData> {
    public enum ScatterShape { SQUARE, CIRCLE }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected List<DataSet> dataSets() {
        return data == null ? new ArrayList<>() : new ArrayList<>(data.getDataSets());
    }
}
