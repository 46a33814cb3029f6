package spans;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * A growing styled text: each appended piece carries the spans given with it, and a piece
 * already in it can be given spans where it stands.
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

    /**
     * Highlights the text where it already stands: the spans go on the first piece appended with
     * exactly this text (not on the text inside a longer piece), and nothing is added when there
     * is none.
     */
    public SpanBuilder highlight(CharSequence text, Object... spans) {
        String shown = toString();
        for (int start = shown.indexOf(text.toString()); start != -1; start = shown.indexOf(text.toString(), start + 1)) {
            int end = start + text.length();
            for (Object piece : getSpans(start, end, Object.class)) {
                if (getSpanStart(piece) == start && getSpanEnd(piece) == end) {
                    for (Object span : spans) {
                        setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    return this;
                }
            }
        }
        return this;
    }
}
