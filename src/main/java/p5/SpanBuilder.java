package p5;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * A growing styled text: each appended piece carries the spans given with it.
 */
public class SpanBuilder extends SpannableStringBuilder {

    public SpanBuilder appendSpannable(CharSequence text, Object... spans) {
        int start = length();
        append(text);
        for (Object span : spans) {
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public SpanBuilder appendClickableSpannable(CharSequence text, Object... spans) {
        return appendSpannable(text, spans);
    }
}
