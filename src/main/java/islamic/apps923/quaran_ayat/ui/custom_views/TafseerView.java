package islamic.apps923.quaran_ayat.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the tafseer text of an aya. Fonts, sizes and colours are applied by the callers through
 * FontHelper.
 */
public class TafseerView extends AppCompatTextView {
    public TafseerView(Context context) {
        super(context);
    }

    public TafseerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TafseerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
