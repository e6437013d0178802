/*
 * Stand-in for the Android-PickerView library, which no registry reachable here serves. Only the
 * members the app calls, written from those callers.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Gets the inflated custom layout, to wire its own buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
