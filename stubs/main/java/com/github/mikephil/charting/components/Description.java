/*
 * Stand-in for the MPAndroidChart library, which no registry reachable here serves. Only the
 * members the app calls, written from those callers.
 */
package com.github.mikephil.charting.components;

/**
 * The chart's description, which the stand-in never draws.
 */
public class Description {
    public void setEnabled(boolean enabled) {
    }
}
