package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chart library (MPAndroidChart v2 API, not served by any registry here): the
 * slice values of a pie, their colours and how their values are written.
 */
public class PieDataSet {

    private final List<Entry> yVals;
    private List<Integer> colors = new ArrayList<>();
    private ValueFormatter valueFormatter;

    public PieDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals != null ? yVals : new ArrayList<Entry>();
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors != null ? colors : new ArrayList<Integer>();
    }

    public List<Integer> getColors() {
        return colors;
    }

    /**
     * Colours repeat when there are fewer colours than slices; with none, slices are grey.
     */
    public int getColor(int index) {
        if (colors.isEmpty()) {
            return Color.GRAY;
        }
        return colors.get(index % colors.size());
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public float getYValueSum() {
        float soma = 0f;
        for (Entry entry : yVals) {
            soma += entry.getVal();
        }
        return soma;
    }

    /**
     * The entry with this x index, or null.
     */
    public Entry getEntryForXIndex(int xIndex) {
        for (Entry entry : yVals) {
            if (entry.getXIndex() == xIndex) {
                return entry;
            }
        }
        return null;
    }
}
