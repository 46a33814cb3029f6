// Stand-in for MPAndroidChart 3.1's MarkerView: a small view, inflated from a layout, that the chart
// draws over the selected bar. Subclasses fill it in refreshContent and then call super.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {
    private final MPPointF offset = MPPointF.getInstance(0f, 0f);
    private BarChart chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        measureAndLayout();
    }

    public void setChartView(BarChart chart) {
        this.chartView = chart;
    }

    public BarChart getChartView() {
        return chartView;
    }

    /** Where the marker's top left corner goes, relative to the point: centred above it. */
    public MPPointF getOffset() {
        offset.x = -getWidth() / 2f;
        offset.y = -getHeight();
        return offset;
    }

    /** Called by the chart before each draw with the selected entry; sizes the view to its content. */
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    /** Draws the marker at the point (posX, posY) of the chart, kept inside the chart's bounds. */
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF off = getOffset();
        float left = posX + off.x;
        float top = posY + off.y;
        if (chartView != null) {
            left = Math.max(0f, Math.min(left, chartView.getWidth() - getWidth()));
            top = Math.max(0f, Math.min(top, chartView.getHeight() - getHeight()));
        }
        int save = canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restoreToCount(save);
    }

    private void measureAndLayout() {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
