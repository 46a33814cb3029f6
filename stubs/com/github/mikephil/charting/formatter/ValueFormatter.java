// Stand-in for MPAndroidChart 3.1's ValueFormatter (com.github.PhilJay:MPAndroidChart, not served by
// any registry here): turns a chart value into the text shown for it.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class ValueFormatter {

    private static final DecimalFormat DEFAULT_FORMAT =
            new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    /** The text for a value; by default the value with at most one decimal (2.0 shows as "2"). */
    public String getFormattedValue(float value) {
        synchronized (DEFAULT_FORMAT) {
            return DEFAULT_FORMAT.format(value);
        }
    }
}
