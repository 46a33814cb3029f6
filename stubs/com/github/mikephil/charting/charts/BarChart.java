// Stand-in for MPAndroidChart 3.1's BarChart (com.github.PhilJay:MPAndroidChart, not served by any
// registry here): a view that draws one bar per entry of its BarData, in the data set's colours, with
// y axis labels on both sides, x labels from the x axis formatter, value labels, a legend and a
// description. At most setVisibleXRangeMaximum x units show at once; a drag scrolls, a tap selects a
// bar (told to the OnChartValueSelectedListener) and shows the marker over it. The bar rectangles come
// from app.graphics.vertex.QuadVertexBuffer, their phases from app.animation.ScaledAnimator.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.LinkedHashSet;
import java.util.List;

import app.animation.ScaledAnimator;
import app.graphics.vertex.QuadVertexBuffer;

public class BarChart extends View {
    private static final int SHADOW_COLOR = Color.rgb(215, 215, 215);
    private static final int GRID_BACKGROUND_COLOR = Color.rgb(240, 240, 240);
    private static final int LINE_COLOR = Color.GRAY;
    private static final int GRID_COLOR = Color.LTGRAY;
    private static final int HIGHLIGHT_COLOR = Color.argb(120, 0, 0, 0);
    private static final int VALUE_COLOR = Color.BLACK;
    /** Space between the bar area, the labels and the view's edges, in dp. */
    private static final float OFFSET_DP = 5f;
    private static final ValueFormatter DEFAULT_VALUE_FORMATTER = new ValueFormatter() {
    };

    private Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    // Share of the bars drawn (scale x) and of their height (scale y); both stay 1 here.
    private final ScaledAnimator animator = new ScaledAnimator(animation -> postInvalidateOnAnimation());
    private QuadVertexBuffer[] buffers = new QuadVertexBuffer[0];

    private BarData data;
    private OnChartValueSelectedListener selectionListener;
    private MarkerView marker;
    private Highlight highlight;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean drawGridBackground;
    private boolean fitBars;
    private int maxVisibleValueCount = 100;
    private float visibleXRangeMaximum = Float.MAX_VALUE;

    // Layout worked out by calculate(): the bar area in pixels, the x range, the visible x window
    // [windowStart, windowStart + visibleRange()] and each y axis' {min, max}.
    private final RectF content = new RectF();
    private float xMin;
    private float xMax;
    private float windowStart = -Float.MAX_VALUE;
    private final float[] leftRange = new float[2];
    private final float[] rightRange = new float[2];

    private final Paint paint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private final int touchSlop;
    private float downX;
    private float lastX;
    private boolean dragging;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setData(BarData data) {
        this.data = data;
        this.highlight = null;
        this.windowStart = -Float.MAX_VALUE;
        notifyDataSetChanged();
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /** Takes in changed data: one bar buffer per data set, sized for its entries. */
    public void notifyDataSetChanged() {
        int count = data == null ? 0 : data.getDataSets().size();
        buffers = new QuadVertexBuffer[count];
        for (int i = 0; i < count; i++) {
            buffers[i] = new QuadVertexBuffer(data.getDataSets().get(i).getEntryCount() * 4, count, false);
        }
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /** Draws a grey bar the full height of the chart behind each bar. */
    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    /** Value labels above the bars (true) or just inside their tops (false). */
    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    /** This stand-in does not zoom; a drag scrolls along x whatever this is set to. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /** Widens the x range by half a bar on each side so the first and last bars show whole. */
    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
    }

    /** Value labels are drawn only while fewer entries than this are in view. */
    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    /** At most this many x units are in view at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        this.visibleXRangeMaximum = maxXRange;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /** The pixel rectangle of the entry's bar, from its value to zero. */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        if (e == null || !calculate()) {
            outputRect.setEmpty();
            return;
        }
        float half = data.getBarWidth() / 2f;
        outputRect.set(pixelX(e.getX() - half), pixelY(Math.max(e.getY(), 0f), leftRange),
                pixelX(e.getX() + half), pixelY(Math.min(e.getY(), 0f), leftRange));
    }

    /** The pixel position of the entry's value against the given axis; hand it back with MPPointF.recycleInstance. */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        if (e == null || !calculate()) {
            return null;
        }
        float[] range = axis == YAxis.AxisDependency.RIGHT ? rightRange : leftRange;
        return MPPointF.getInstance(pixelX(e.getX()), pixelY(e.getY(), range));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!calculate()) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(GRID_BACKGROUND_COLOR);
            canvas.drawRect(content, paint);
        }
        drawGrid(canvas);
        drawBars(canvas);
        drawValues(canvas);
        drawAxes(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarker(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = downX;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging && calculate()) {
                    windowStart -= (event.getX() - lastX) / content.width() * visibleRange();
                    windowStart = Math.max(xMin, Math.min(windowStart, xMax - visibleRange()));
                    invalidate();
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                    selectAt(event.getX(), event.getY());
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the bar under the tap (a second tap on it clears the selection) and tells the listener. */
    private void selectAt(float touchX, float touchY) {
        if (!calculate()) {
            return;
        }
        Highlight found = null;
        Entry foundEntry = null;
        if (content.contains(touchX, touchY)) {
            float x = windowStart + (touchX - content.left) / content.width() * visibleRange();
            float best = data.getBarWidth() / 2f;
            List<IBarDataSet> sets = data.getDataSets();
            for (int d = 0; d < sets.size(); d++) {
                IBarDataSet set = sets.get(d);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry entry = set.getEntryForIndex(i);
                    if (entry != null && Math.abs(entry.getX() - x) <= best) {
                        best = Math.abs(entry.getX() - x);
                        found = new Highlight(entry.getX(), entry.getY(), d);
                        foundEntry = entry;
                    }
                }
            }
        }
        if (found != null && !isHighlighted(found.getDataSetIndex(), foundEntry)) {
            highlight = found;
            if (selectionListener != null) {
                selectionListener.onValueSelected(foundEntry, found);
            }
        } else {
            highlight = null;
            if (selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        }
        invalidate();
    }

    /** Works out the ranges and the bar area for the current size; false when there is nothing to draw. */
    private boolean calculate() {
        if (data == null || data.getEntryCount() == 0) {
            return false;
        }
        float half = fitBars ? data.getBarWidth() / 2f : 0f;
        xMin = data.getXMin() - half;
        xMax = data.getXMax() + half;
        if (xMax <= xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        windowStart = Math.max(xMin, Math.min(windowStart, xMax - visibleRange()));
        axisRange(axisLeft, leftRange);
        axisRange(axisRight, rightRange);

        float offset = dp(OFFSET_DP);
        float left = offset;
        float top = offset;
        float right = getWidth() - offset;
        float bottom = getHeight() - offset;
        if (axisLeft.isEnabled()) {
            left += widestLabel(axisLeft, leftRange) + offset;
        }
        if (axisRight.isEnabled()) {
            right -= widestLabel(axisRight, rightRange) + offset;
        }
        if (xAxis.isEnabled()) {
            bottom -= textHeight(xAxis) + offset;
        }
        if (legend.isEnabled() && !legend.isDrawInsideEnabled()) {
            bottom -= legendHeight() + offset;
        }
        content.set(left, top, Math.max(right, left + 1f), Math.max(bottom, top + 1f));
        return true;
    }

    private float visibleRange() {
        return Math.min(xMax - xMin, visibleXRangeMaximum);
    }

    /** From zero (or the axis' fixed minimum) to the highest value, plus the axis' space on top. */
    private void axisRange(YAxis axis, float[] out) {
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : Math.min(0f, data.getYMin());
        float max = Math.max(data.getYMax(), min);
        if (max == min) {
            max = min + 1f;
        }
        max += (max - min) * axis.getSpaceTop() / 100f;
        out[0] = min;
        out[1] = max;
    }

    /** Label values between min and max: about getLabelCount() of them at round steps, or exactly that many if forced. */
    private static float[] axisLabels(AxisBase axis, float min, float max) {
        float range = max - min;
        if (!(range > 0f) || Float.isInfinite(range)) {
            return new float[0];
        }
        int count = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            float[] values = new float[count];
            float step = count > 1 ? range / (count - 1) : 0f;
            for (int i = 0; i < count; i++) {
                values[i] = min + step * i;
            }
            return values;
        }
        double step = range / (double) count;
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        double normal = step / magnitude;
        step = (normal > 5 ? 10 : normal > 2 ? 5 : normal > 1 ? 2 : 1) * magnitude;
        if (axis.getGranularity() > 0f && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        double first = Math.ceil(min / step) * step;
        int n = first > max ? 0 : (int) Math.floor((max - first) / step + 1e-6) + 1;
        float[] values = new float[n];
        for (int i = 0; i < n; i++) {
            double value = first + step * i;
            values[i] = Math.abs(value) < step * 1e-6 ? 0f : (float) value;
        }
        return values;
    }

    private float pixelX(float x) {
        return content.left + (x - windowStart) / visibleRange() * content.width();
    }

    private float pixelY(float y, float[] range) {
        return content.bottom - (y - range[0]) / (range[1] - range[0]) * content.height();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private Paint textPaintFor(ComponentBase component) {
        textPaint.setTextSize(dp(component.getTextSize()));
        textPaint.setTypeface(component.getTypeface());
        textPaint.setColor(component.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        return textPaint;
    }

    private float textHeight(ComponentBase component) {
        Paint.FontMetrics metrics = textPaintFor(component).getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    private float widestLabel(YAxis axis, float[] range) {
        Paint p = textPaintFor(axis);
        float widest = 0f;
        for (float value : axisLabels(axis, range[0], range[1])) {
            widest = Math.max(widest, p.measureText(axis.getValueFormatter().getFormattedValue(value)));
        }
        return widest;
    }

    private float legendHeight() {
        return Math.max(dp(legend.getFormSize()), textHeight(legend));
    }

    private boolean isHighlighted(int dataSetIndex, Entry entry) {
        return highlight != null && entry != null && highlight.getDataSetIndex() == dataSetIndex
                && highlight.getX() == entry.getX();
    }

    private void drawGrid(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.5f));
        paint.setColor(GRID_COLOR);
        drawHorizontalGrid(canvas, axisLeft, leftRange);
        drawHorizontalGrid(canvas, axisRight, rightRange);
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (float value : axisLabels(xAxis, windowStart, windowStart + visibleRange())) {
                float x = pixelX(value);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
    }

    private void drawHorizontalGrid(Canvas canvas, YAxis axis, float[] range) {
        if (axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
            for (float value : axisLabels(axis, range[0], range[1])) {
                float y = pixelY(value, range);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
    }

    private QuadVertexBuffer bufferFor(int index, IBarDataSet set) {
        if (index >= buffers.length || buffers[index].getCapacity() < set.getEntryCount() * 4) {
            notifyDataSetChanged();
        }
        return buffers[index];
    }

    /** Fills rect with the pixel rectangle of the quad at vertices[start..start + 3] (left, top, right, bottom values). */
    private void quadToPixels(float[] vertices, int start) {
        // Bars, their value labels, getBarBounds and the marker are always placed against the left
        // axis' range here, whatever axis dependency a data set has; MPAndroidChart places each
        // data set against its own axis.
        rect.set(pixelX(vertices[start]), pixelY(vertices[start + 1], leftRange),
                pixelX(vertices[start + 2]), pixelY(vertices[start + 3], leftRange));
    }

    private void drawBars(Canvas canvas) {
        int save = canvas.save();
        canvas.clipRect(content);
        paint.setStyle(Paint.Style.FILL);
        List<IBarDataSet> sets = data.getDataSets();
        for (int d = 0; d < sets.size(); d++) {
            IBarDataSet set = sets.get(d);
            QuadVertexBuffer buffer = bufferFor(d, set);
            buffer.setBarWidth(data.getBarWidth());
            buffer.setScale(animator.getScaleX(), animator.getScaleY());
            buffer.drawBars(set);
            // The buffer writes one quad per non-null entry among the first count entries.
            float count = set.getEntryCount() * animator.getScaleX();
            int quad = 0;
            for (int i = 0; i < count; i++) {
                BarEntry entry = set.getEntryForIndex(i);
                if (entry == null) {
                    continue;
                }
                quadToPixels(buffer.vertices, quad * 4);
                quad++;
                if (rect.right < content.left || rect.left > content.right) {
                    continue;
                }
                if (drawBarShadow) {
                    paint.setColor(SHADOW_COLOR);
                    canvas.drawRect(rect.left, content.top, rect.right, content.bottom, paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(rect, paint);
                if (isHighlighted(d, entry)) {
                    paint.setColor(HIGHLIGHT_COLOR);
                    canvas.drawRect(rect, paint);
                }
            }
        }
        canvas.restoreToCount(save);
    }

    private void drawValues(Canvas canvas) {
        float windowEnd = windowStart + visibleRange();
        int visible = 0;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                if (entry != null && entry.getX() >= windowStart && entry.getX() <= windowEnd) {
                    visible++;
                }
            }
        }
        if (visible >= maxVisibleValueCount) {
            return;
        }
        ValueFormatter formatter = data.getValueFormatter() != null ? data.getValueFormatter() : DEFAULT_VALUE_FORMATTER;
        textPaint.setTextSize(dp(data.getValueTextSize()));
        textPaint.setTypeface(data.getValueTypeface());
        // Value labels are always black in this stub; MPAndroidChart uses each data set's value
        // text colour.
        textPaint.setColor(VALUE_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float gap = dp(4.5f);
        int save = canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        List<IBarDataSet> sets = data.getDataSets();
        for (int d = 0; d < sets.size() && d < buffers.length; d++) {
            IBarDataSet set = sets.get(d);
            float count = set.getEntryCount() * animator.getScaleX();
            int quad = 0;
            for (int i = 0; i < count; i++) {
                BarEntry entry = set.getEntryForIndex(i);
                if (entry == null) {
                    continue;
                }
                quadToPixels(buffers[d].vertices, quad * 4);
                quad++;
                if (rect.centerX() < content.left || rect.centerX() > content.right) {
                    continue;
                }
                float baseline;
                if (entry.getY() >= 0f) {
                    baseline = drawValueAboveBar ? rect.top - gap - metrics.descent : rect.top + gap - metrics.ascent;
                } else {
                    baseline = drawValueAboveBar ? rect.bottom + gap - metrics.ascent : rect.bottom - gap - metrics.descent;
                }
                canvas.drawText(formatter.getFormattedValue(entry.getY()), rect.centerX(), baseline, textPaint);
            }
        }
        canvas.restoreToCount(save);
    }

    private void drawAxes(Canvas canvas) {
        float offset = dp(OFFSET_DP);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1f));
        paint.setColor(LINE_COLOR);
        if (xAxis.isEnabled()) {
            // The x axis line and its labels are always drawn under the bar area here;
            // MPAndroidChart's XAxis draws them above it unless its position is changed.
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            Paint p = textPaintFor(xAxis);
            p.setTextAlign(Paint.Align.CENTER);
            float baseline = content.bottom + offset - p.getFontMetrics().ascent;
            for (float value : axisLabels(xAxis, windowStart, windowStart + visibleRange())) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(value), pixelX(value), baseline, p);
            }
        }
        drawYAxis(canvas, axisLeft, leftRange, offset);
        drawYAxis(canvas, axisRight, rightRange, offset);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, float offset) {
        if (!axis.isEnabled()) {
            return;
        }
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float lineX = left ? content.left : content.right;
        canvas.drawLine(lineX, content.top, lineX, content.bottom, paint);
        Paint p = textPaintFor(axis);
        p.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics metrics = p.getFontMetrics();
        float textX = left ? content.left - offset : content.right + offset;
        for (float value : axisLabels(axis, range[0], range[1])) {
            float baseline = pixelY(value, range) - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(axis.getValueFormatter().getFormattedValue(value), textX, baseline, p);
        }
    }

    /** Per data set: a square of each of its colours, then its label; entries side by side. */
    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) {
            return;
        }
        float offset = dp(OFFSET_DP);
        float rowHeight = legendHeight();
        float top = legend.isDrawInsideEnabled() ? content.bottom - offset - rowHeight : getHeight() - offset - rowHeight;
        float x = legend.isDrawInsideEnabled() ? content.left + offset : offset;
        float formSize = dp(legend.getFormSize());
        float formTop = top + (rowHeight - formSize) / 2f;
        Paint p = textPaintFor(legend);
        Paint.FontMetrics metrics = p.getFontMetrics();
        float baseline = top + rowHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : data.getDataSets()) {
            for (Integer color : new LinkedHashSet<>(set.getColors())) {
                paint.setColor(color);
                canvas.drawRect(x, formTop, x + formSize, formTop + formSize, paint);
                x += formSize + dp(2f);
            }
            String label = set.getLabel();
            if (label != null && !label.isEmpty()) {
                x += dp(1f);
                canvas.drawText(label, x, baseline, p);
                x += p.measureText(label);
            }
            x += dp(legend.getXEntrySpace());
        }
    }

    private void drawDescription(Canvas canvas) {
        String text = description.getText();
        if (!description.isEnabled() || text == null || text.isEmpty()) {
            return;
        }
        float offset = dp(OFFSET_DP);
        Paint p = textPaintFor(description);
        p.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(text, content.right - offset, content.bottom - offset - p.getFontMetrics().descent, p);
    }

    private void drawMarker(Canvas canvas) {
        if (marker == null || highlight == null) {
            return;
        }
        List<IBarDataSet> sets = data.getDataSets();
        if (highlight.getDataSetIndex() >= sets.size()) {
            return;
        }
        IBarDataSet set = sets.get(highlight.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry entry = set.getEntryForIndex(i);
            if (isHighlighted(highlight.getDataSetIndex(), entry)) {
                float x = pixelX(entry.getX());
                if (x >= content.left && x <= content.right) {
                    marker.refreshContent(entry, highlight);
                    marker.draw(canvas, x, pixelY(entry.getY() * animator.getScaleY(), leftRange));
                }
                return;
            }
        }
    }
}
