package com.github.mikephil.charting.utils;

/**
 * Stand-in for the chart library (MPAndroidChart v2 API, not served by any registry here): the
 * selected value, by its x index and the index of its data set.
 */
public class Highlight {

    private final int xIndex;
    private final int dataSetIndex;

    public Highlight(int xIndex, int dataSetIndex) {
        this.xIndex = xIndex;
        this.dataSetIndex = dataSetIndex;
    }

    public int getXIndex() {
        return xIndex;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
