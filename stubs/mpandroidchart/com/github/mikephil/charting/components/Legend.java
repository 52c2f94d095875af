package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library (MPAndroidChart v2 API, not served by any registry here): the
 * chart's legend. The stand-in draws no legend, so turning it off changes nothing.
 */
public class Legend {

    public void setEnabled(boolean enabled) {
    }
}
