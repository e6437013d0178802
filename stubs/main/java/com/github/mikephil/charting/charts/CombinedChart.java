/*
 * Stand-in for the MPAndroidChart library, which no registry reachable here serves. Only the
 * members the app calls, written from those callers.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws line and scatter data together, in the draw order given.
 */
public class CombinedChart extends Chart<CombinedData> {
    public enum DrawOrder { LINE, SCATTER }

    private DrawOrder[] drawOrder = {DrawOrder.LINE, DrawOrder.SCATTER};

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawOrder(DrawOrder[] order) {
        drawOrder = order;
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    @Override
    protected List<DataSet> dataSets() {
        List<DataSet> sets = new ArrayList<>();
        if (data == null) {
            return sets;
        }
        for (DrawOrder order : drawOrder) {
            if (order == DrawOrder.LINE && data.getLineData() != null) {
                sets.addAll(data.getLineData().getDataSets());
            } else if (order == DrawOrder.SCATTER && data.getScatterData() != null) {
                sets.addAll(data.getScatterData().getDataSets());
            }
        }
        return sets;
    }
}
