// Stand-in for MPAndroidChart 3.1's AxisBase: the settings an x or y axis shares (labels, their
// formatter, grid lines, fixed minimum, step between labels).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
    };

    private int labelCount = 6;
    private boolean forceLabels;
    private ValueFormatter valueFormatter;
    private boolean drawGridLines = true;
    private boolean customAxisMin;
    private float axisMinimum;
    private float granularity;

    /** About count labels at round steps. */
    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** With force, exactly count labels evenly spread from the axis minimum to its maximum. */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = Math.max(1, count);
        this.forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter != null ? valueFormatter : DEFAULT_FORMATTER;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    /** Fixes the lowest value of the axis instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        this.customAxisMin = true;
        this.axisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return customAxisMin;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** The smallest step between two labels (1 keeps labels on whole numbers). */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }
}
