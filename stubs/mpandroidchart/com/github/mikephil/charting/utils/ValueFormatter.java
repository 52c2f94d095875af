package com.github.mikephil.charting.utils;

/**
 * Stand-in for the chart library (MPAndroidChart v2 API, not served by any registry here):
 * turns a slice value into the text drawn on it.
 */
public interface ValueFormatter {

    String getFormattedValue(float value);
}
