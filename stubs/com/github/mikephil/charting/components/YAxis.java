// Stand-in for MPAndroidChart 3.1's YAxis: a vertical axis at the left or right of the chart, its
// labels outside the bar area, with room left above the highest bar.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private final AxisDependency axisDependency;
    private float spaceTop = 10f;

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }

    /** OUTSIDE_CHART is the one position this stand-in has: the chart draws the labels beside the bars. */
    public void setPosition(YAxisLabelPosition position) {
    }

    /** Room above the highest value, in percent of the axis range. */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }
}
