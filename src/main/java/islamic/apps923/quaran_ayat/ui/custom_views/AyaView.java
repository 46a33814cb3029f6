package islamic.apps923.quaran_ayat.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the text of an aya. Fonts, sizes and colours are applied by the callers through
 * FontHelper.
 */
public class AyaView extends AppCompatTextView {
    public AyaView(Context context) {
        super(context);
    }

    public AyaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AyaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
