package com.github.mikephil.charting.components;

/**
 * Stand-in for the chart library (MPAndroidChart v2 API, not served by any registry here): the
 * chart's legend. The stand-in draws no legend; it only keeps whether it is enabled.
 */
public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
