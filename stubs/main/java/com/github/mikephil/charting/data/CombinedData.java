/*
 * Stand-in for the MPAndroidChart library, which no registry reachable here serves. Only the
 * members the app calls, written from those callers.
 */
package com.github.mikephil.charting.data;

/**
 * Line and scatter data drawn in one chart.
 */
public class CombinedData {
    private LineData lineData;
    private ScatterData scatterData;

    public void setData(LineData data) {
        lineData = data;
    }

    public void setData(ScatterData data) {
        scatterData = data;
    }

    public LineData getLineData() {
        return lineData;
    }

    public ScatterData getScatterData() {
        return scatterData;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        if (lineData != null) max = Math.max(max, lineData.getXMax());
        if (scatterData != null) max = Math.max(max, scatterData.getXMax());
        return max;
    }

    public void notifyDataChanged() {
    }
}
