/*
 * Makes the span objects that styled text is built from: a typeface span, a text colour span and
 * two click spans. ColoredClickSpan paints its text in a fixed colour with no underline and
 * forwards taps to an optional listener. LongClickSpan adds an optional long-click listener, which
 * ClickableMovementMethod calls on a long press. The factory methods return Object so callers can
 * pass the spans straight to setSpan or SpanBuilder.
 */
package spans;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.view.View;

/**
 * The spans the reader's styled text is built from.
 */
public abstract class SpanFactory {

    public static Object typeface(final Typeface typeface) {
        // A MetricAffectingSpan, not just a draw span, so the typeface is also used when the text
        // is measured and line widths match the drawn glyphs.
        return new MetricAffectingSpan() {
            @Override
            public void updateMeasureState(TextPaint paint) {
                paint.setTypeface(typeface);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setTypeface(typeface);
            }
        };
    }

    public static Object color(int color) {
        return new ForegroundColorSpan(color);
    }

    /**
     * A tap on the text runs the listener; the text keeps the colour and gets no underline.
     */
    public static Object clickable(View.OnClickListener listener, int color) {
        return new ColoredClickSpan(listener, color);
    }

    /**
     * Like clickable, and a long press runs the long-click listener
     * (see ClickableMovementMethod).
     */
    public static Object longClickable(View.OnClickListener listener, View.OnLongClickListener longListener, int color) {
        return new LongClickSpan(listener, longListener, color);
    }

    /**
     * Public so ClickableMovementMethod can find LongClickSpan by class; the constructors are
     * package-private, so code outside this package gets these spans through clickable and
     * longClickable.
     */
    public static class ColoredClickSpan extends ClickableSpan {
        private final View.OnClickListener listener;
        private final int color;

        ColoredClickSpan(View.OnClickListener listener, int color) {
            this.listener = listener;
            this.color = color;
        }

        @Override
        public void onClick(View widget) {
            // With a null listener a tap does nothing instead of throwing.
            if (listener != null) {
                listener.onClick(widget);
            }
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            // Replaces ClickableSpan's default link colour and underline, because super is not
            // called.
            paint.setColor(color);
            paint.setUnderlineText(false);
        }
    }

    public static class LongClickSpan extends ColoredClickSpan {
        private final View.OnLongClickListener longListener;

        LongClickSpan(View.OnClickListener listener, View.OnLongClickListener longListener, int color) {
            super(listener, color);
            this.longListener = longListener;
        }

        public boolean onLongClick(View widget) {
            // Returns false when there is no long-click listener; ClickableMovementMethod ignores
            // the result and consumes the event either way.
            return longListener != null && longListener.onLongClick(widget);
        }
    }
}
