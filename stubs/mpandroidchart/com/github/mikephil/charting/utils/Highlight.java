package com.github.mikephil.charting.utils;

/**
 * Stand-in for the chart library (MPAndroidChart v2 API, not served by any registry here): the
 * selected value, by its x index.
 */
public class Highlight {

    private final int xIndex;

    public Highlight(int xIndex) {
        this.xIndex = xIndex;
    }

    public int getXIndex() {
        return xIndex;
    }
}
