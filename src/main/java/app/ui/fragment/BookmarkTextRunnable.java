package app.ui.fragment;

import android.text.Spannable;
import android.widget.TextView;

class BookmarkTextRunnable implements Runnable {
    final BookmarkTextCallback callback;
    final Spannable spannable;
    BookmarkTextRunnable (BookmarkTextCallback callback, Spannable spannable) {
        this.callback = callback;
        this.spannable = spannable;
    }

    @Override
    public void run ()
    {
        // Slot 1 sets ayaText and then starts slot 2's refresh, so the two slots load one after
        // the other, never together. A text that arrives after the view is gone is dropped.
        if (callback.fragment.binding == null) return;
        if (callback.slot == 1)
        {
            callback.fragment.binding.ayaText.setText(this.spannable, TextView.BufferType.SPANNABLE);
            BookmarkFragment.refreshBookmarkSlot(callback.fragment, 2);
        }
        else if (callback.slot == 2)
        {
            callback.fragment.binding.translationText.setText(this.spannable, TextView.BufferType.SPANNABLE);
        }
    }
}
