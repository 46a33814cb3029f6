package islamic.apps923.quaran_ayat.ui.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.quran.prefs.QuranUtils;
import islamic.apps923.quaran_ayat.R;

/**
 * The werd progress at the top of the drawer menu: today's werd as a percentage, drawn as a bar
 * behind the text, and the average progress of the last 60 days, also a percentage. Menu forwards
 * both values.
 */
public class WerdView extends AppCompatTextView {
    private final Paint barPaint = new Paint();
    private float werdPercent;
    private float averagePercent;

    public WerdView(Context context) {
        super(context);
        init();
    }

    public WerdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WerdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        barPaint.setColor(getResources().getColor(R.color.chart_page));
        barPaint.setAlpha(90);
        showValues();
    }

    /**
     * Sets today's werd progress, in percent.
     */
    public void setWerdPercent(float percent) {
        this.werdPercent = percent;
        showValues();
    }

    /**
     * Sets the average progress of the last days, in percent.
     */
    public void setAveragePercent(float percent) {
        this.averagePercent = percent;
        showValues();
    }

    private void showValues() {
        setText(getContext().getString(R.string.your_werd) + " " + QuranUtils.formatDecimal(werdPercent)
                + "%\n" + QuranUtils.formatDecimal(averagePercent) + getContext().getString(R.string.werd_size_unit));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float share = Math.max(0f, Math.min(werdPercent, 100f)) / 100f;
        if (share > 0f) {
            float barWidth = getWidth() * share;
            // The bar fills from the reading side: the right edge in right-to-left layouts.
            if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
                canvas.drawRect(getWidth() - barWidth, 0, getWidth(), getHeight(), barPaint);
            } else {
                canvas.drawRect(0, 0, barWidth, getHeight(), barPaint);
            }
        }
        super.onDraw(canvas);
    }
}
