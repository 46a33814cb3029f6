/*
 * Fills the chart's marker box with the highlighted entry's x label and its y value as a percent,
 * on two lines, before the library places and draws the box.
 */
package app.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import islamic.apps923.quaran_ayat.R;

/**
 * The box shown over a tapped bar: the day's label (from the x axis formatter) and its percent.
 */
public class ChartMarkerView extends MarkerView {
    private final ValueFormatter xAxisFormatter;
    private final ValueFormatter valueFormatter = new ChartValueFormatter();
    private final TextView markerText;

    public ChartMarkerView(Context context, ValueFormatter xAxisFormatter) {
        super(context, R.layout.chart_marker_view);
        this.xAxisFormatter = xAxisFormatter;
        this.markerText = findViewById(R.id.markerText);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The x value goes through the chart's own axis formatter, so the marker's label matches
        // the axis; the y value uses the private percent formatter.
        markerText.setText(xAxisFormatter.getFormattedValue(e.getX()) + "\n"
                + valueFormatter.getFormattedValue(e.getY()));
        // Called after the text is set, so the base class measures the box with its new content.
        super.refreshContent(e, highlight);
    }
}
