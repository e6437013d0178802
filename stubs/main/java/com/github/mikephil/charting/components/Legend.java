/*
 * Stand-in for the MPAndroidChart library, which no registry reachable here serves. Only the
 * members the app calls, written from those callers.
 */
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendForm { NONE, SQUARE, CIRCLE, LINE }

    public void setForm(LegendForm form) {
    }
}
