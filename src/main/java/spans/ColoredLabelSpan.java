package spans;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Colours a label inside a text: mode 0 colours the letters, any other mode the background behind
 * them.
 */
public class ColoredLabelSpan extends CharacterStyle implements UpdateAppearance {
    private final int color;
    private int mode;

    public ColoredLabelSpan(Context context, int color, String label) {
        this.color = color;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        if (mode == 0) {
            paint.setColor(color);
        } else {
            paint.bgColor = color;
        }
    }
}
