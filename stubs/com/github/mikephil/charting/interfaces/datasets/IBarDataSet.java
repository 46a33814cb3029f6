// Stand-in for MPAndroidChart 3.1's IBarDataSet: the bar data set as the chart and the bar buffer
// (app.graphics.vertex.QuadVertexBuffer) read it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public interface IBarDataSet {

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /** The colour of the bar at index; the colours repeat when there are fewer than bars. */
    int getColor(int index);

    List<Integer> getColors();

    String getLabel();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
