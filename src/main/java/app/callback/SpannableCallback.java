package app.callback;

import android.text.Spannable;

/**
 * Receives text built on a worker thread (QuranUtils.buildShareTextAsync), on that thread.
 */
public interface SpannableCallback {
    void onResult(Spannable spannable);
}
