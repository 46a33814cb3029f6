/*
 * Turns bar-chart entries into rectangles packed into the inherited vertices array, four floats
 * per bar or stack segment in the order left, top, right, bottom. Callers set bar width, inversion
 * and scale through the setters before calling drawBars. drawBars appends quads from the current
 * write position and rewinds at the end. Stacked entries give one quad per stack value, and other
 * entries give one quad spanning from zero to the entry's y.
 */
package app.graphics.vertex;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class QuadVertexBuffer extends VertexBuffer {
    protected int dataSetIndex = 0;
    protected boolean inverted = false;
    protected int dataSetCount;
    protected boolean stacked;
    protected float barWidth = 1.0f;

    public QuadVertexBuffer(int size, int dataSetCount, boolean stacked) {
        super(size);
        this.dataSetCount = dataSetCount;
        this.stacked = stacked;
    }

    /**
     * Writes the four edges from the current position and advances it by four, so the array needs
     * four free floats per quad or an ArrayIndexOutOfBoundsException is thrown.
     */
    protected void addQuad(float left, float top, float right, float bottom) {
        float[] target = this.vertices;
        int start = this.position;
        this.position = start + 1;
        target[start] = left;
        this.position = start + 2;
        target[start + 1] = top;
        this.position = start + 3;
        target[start + 2] = right;
        this.position = start + 4;
        target[start + 3] = bottom;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void setDataSetIndex(int dataSetIndex) {
        this.dataSetIndex = dataSetIndex;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public void drawBars(IBarDataSet dataSet) {
        // Only the first entryCount times scaleX entries are drawn, so a scaleX below 1 shows a
        // growing prefix; for example, 10 entries at scaleX 0.35 give count 3.5, so indices 0 to 3
        // are drawn.
        float count = dataSet.getEntryCount() * this.scaleX;
        // Centres each bar on its x value: x 5 with width 0.8 gives left 4.6 and right 5.4.
        float barWidthHalf = this.barWidth / 2.0f;
        for (int i = 0; i < count; i++) {
            BarEntry entry = (BarEntry) dataSet.getEntryForIndex(i);
            if (entry != null) {
                float x = entry.getX();
                float y = entry.getY();
                float[] stackValues = entry.getStackValues();
                // Stacking needs both the buffer flag and per-entry stack values; otherwise the
                // entry is drawn as a single bar from its y.
                if (this.stacked && stackValues != null) {
                    // positive parts grow up from zero, negative parts from the negative total
                    float negativeY = -entry.getNegativeTotal();
                    int stackIndex = 0;
                    float positiveY = 0.0f;
                    while (stackIndex < stackValues.length) {
                        float value = stackValues[stackIndex];
                        float start;
                        float end;
                        float nextNegativeY;
                        // A zero value while either running level is still zero yields a
                        // zero-height quad at 0.
                        if (value == 0.0f && (positiveY == 0.0f || negativeY == 0.0f)) {
                            end = value;
                            nextNegativeY = negativeY;
                            start = value;
                        } else if (value >= 0.0f) {
                            end = value + positiveY;
                            nextNegativeY = negativeY;
                            start = positiveY;
                            positiveY = end;
                        } else {
                            end = Math.abs(value) + negativeY;
                            nextNegativeY = Math.abs(value) + negativeY;
                            start = negativeY;
                        }
                        float left = x - barWidthHalf;
                        float right = x + barWidthHalf;
                        float top;
                        float bottom;
                        // When inverted, top takes the smaller edge and bottom the larger;
                        // otherwise the reverse.
                        if (this.inverted) {
                            bottom = start >= end ? start : end;
                            top = start <= end ? start : end;
                        } else {
                            top = start >= end ? start : end;
                            bottom = start <= end ? start : end;
                        }
                        // Both edges are scaled, so the whole stack grows or shrinks around zero.
                        addQuad(left, top * this.scaleY, right, bottom * this.scaleY);
                        stackIndex++;
                        negativeY = nextNegativeY;
                    }
                } else {
                    float left = x - barWidthHalf;
                    float right = x + barWidthHalf;
                    float top;
                    float bottom;
                    if (this.inverted) {
                        bottom = y >= 0.0f ? y : 0.0f;
                        top = y <= 0.0f ? y : 0.0f;
                    } else {
                        top = y >= 0.0f ? y : 0.0f;
                        bottom = y <= 0.0f ? y : 0.0f;
                    }
                    // Scales top when it is positive, otherwise bottom; for example, y 4 with
                    // scaleY 0.5, not inverted, gives top 2 and bottom 0.
                    if (top > 0.0f) {
                        top *= this.scaleY;
                    } else {
                        bottom *= this.scaleY;
                    }
                    addQuad(left, top, right, bottom);
                }
            }
        }
        // Resets the write position so the next call overwrites from index zero; the quads already
        // written stay in vertices.
        rewind();
    }
}
