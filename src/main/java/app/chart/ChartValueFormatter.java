package app.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Labels of the chart's y axes: the completion percent with English digits, e.g. 25 as "25%".
 */
public class ChartValueFormatter extends ValueFormatter {
    private final DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(Locale.ENGLISH);

    public ChartValueFormatter() {
        format.applyPattern("##0.#");
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + "%";
    }
}
