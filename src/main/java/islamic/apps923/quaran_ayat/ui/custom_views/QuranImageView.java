package islamic.apps923.quaran_ayat.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows the image of one Quran page in the image reader. ImagePageFragment captures it to share
 * the page.
 */
public class QuranImageView extends AppCompatImageView {
    public QuranImageView(Context context) {
        super(context);
    }

    public QuranImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuranImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
