// Stand-in for MPAndroidChart 3.1's BarEntry: one bar (a single value; this stand-in has no stacked
// bars, so getStackValues is null).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }

    /** The parts of a stacked bar; null, as this stand-in holds a single value per bar. */
    public float[] getStackValues() {
        return null;
    }

    /** The size of the bar's part below zero. */
    public float getNegativeTotal() {
        return getY() < 0f ? -getY() : 0f;
    }
}
