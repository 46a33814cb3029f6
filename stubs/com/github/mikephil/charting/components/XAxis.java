// Stand-in for MPAndroidChart 3.1's XAxis: the horizontal axis, labels drawn below the bars.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    /** BOTTOM is the one position this stand-in has: the chart draws the labels under the bars. */
    public void setPosition(XAxisPosition position) {
    }
}
