package com.github.mikephil.charting.data;

/**
 * Stand-in for the chart library (MPAndroidChart v2 API, not served by any registry here): one
 * value and the x index (slice position) it belongs to.
 */
public class Entry {

    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
