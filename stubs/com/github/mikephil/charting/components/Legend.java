// Stand-in for MPAndroidChart 3.1's Legend: a row of colour squares and data set labels, from the
// chart's lower left corner.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        SQUARE
    }

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    private boolean drawInside;
    private float formSize = 8f;
    private float xEntrySpace = 6f;

    /** BOTTOM is the one alignment this stand-in has. */
    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    /** LEFT is the one alignment this stand-in has. */
    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    /** HORIZONTAL is the one orientation this stand-in has: the entries stand in one row. */
    public void setOrientation(LegendOrientation orientation) {
    }

    /** SQUARE is the one form this stand-in has. */
    public void setForm(LegendForm form) {
    }

    /** Inside: drawn over the bottom of the bar area; outside: in a row of its own below the axis labels. */
    public void setDrawInside(boolean drawInside) {
        this.drawInside = drawInside;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    /** Size of each colour square, in dp. */
    public void setFormSize(float size) {
        this.formSize = size;
    }

    public float getFormSize() {
        return formSize;
    }

    /** Space between two legend entries, in dp. */
    public void setXEntrySpace(float space) {
        this.xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }
}
