/*
 * A shared LinkMovementMethod that checks how long a press lasted when the finger lifts. If it
 * reached the system long-press timeout, the touch point becomes a text offset, the first
 * LongClickSpan there gets onLongClick, and the event is consumed. Shorter presses, presses off
 * such spans and all other events go to LinkMovementMethod, which runs ordinary span clicks.
 */
package spans;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

/**
 * Delivers taps to the clickable spans of a text, and a press held past the long-press time to
 * the long-click span under it.
 */
public class ClickableMovementMethod extends LinkMovementMethod {
    /**
     * One lazily made instance serves every TextView; it holds no per-view state.
     */
    private static ClickableMovementMethod instance;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // A long press is judged only at lift, from down-to-up time, so nothing fires while the
        // finger is still held down.
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
            // The touch point is moved into layout coordinates: padding is removed and scroll is
            // added.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            // The y coordinate picks the line at that height, then x picks the character offset
            // within that line.
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            SpanFactory.LongClickSpan[] spans = buffer.getSpans(offset, offset, SpanFactory.LongClickSpan.class);
            if (spans.length > 0) {
                // Returning true consumes the UP, so the span's ordinary click does not also run.
                spans[0].onLongClick(widget);
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
