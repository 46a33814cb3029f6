/*
 * Every setter stores its value and calls render, which rebuilds the shown text from content,
 * textMaxLength, the two labels and the expanded flag. The label is a clickable span whose click
 * flips expanded and renders again, so the view keeps its own collapse state between taps.
 */
package islamic.apps923.quaran_ayat.ui.custom_views;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows a long text cut to a maximum length, followed by a "more" label. Tapping the label shows
 * the whole text followed by a "less" label, which cuts it again. A text within the maximum
 * length is shown whole, with no label.
 */
public class SeeMoreTextView extends AppCompatTextView {
    /**
     * Counted in Java chars, not in words or lines.
     */
    private int textMaxLength = 250;
    private String moreLabel = "";
    private String lessLabel = "";
    private String content = "";
    /**
     * False means collapsed; setContent resets it, while the other setters keep it.
     */
    private boolean expanded;

    public SeeMoreTextView(Context context) {
        super(context);
        init();
    }

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SeeMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Without the link movement method the clickable label would not receive taps.
     */
    private void init() {
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setTextMaxLength(int maxLength) {
        this.textMaxLength = maxLength;
        render();
    }

    public void setLabels(String more, String less) {
        this.moreLabel = more;
        this.lessLabel = less;
        render();
    }

    /**
     * Shows a new text, collapsed.
     */
    public void setContent(String text) {
        // Null is stored as an empty text, which render shows whole.
        this.content = text == null ? "" : text;
        this.expanded = false;
        render();
    }

    private void render() {
        // With the default 250, a 250-char text is shown as is, while a 251-char one is cut.
        if (content.length() <= textMaxLength) {
            setText(content);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String label;
        if (expanded) {
            builder.append(content).append(' ');
            label = lessLabel;
        } else {
            // Keeps chars 0 to textMaxLength-1, then adds an ellipsis and a space before the
            // label.
            builder.append(content, 0, textMaxLength).append("… ");
            label = moreLabel;
        }
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = !expanded;
                render();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                // Uses the view's own text colour, in bold, instead of the default link colour.
                paint.setColor(getCurrentTextColor());
                paint.setFakeBoldText(true);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
    }
}
