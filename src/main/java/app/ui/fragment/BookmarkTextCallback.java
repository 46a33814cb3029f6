package app.ui.fragment;

import android.text.Spannable;

import app.callback.SpannableCallback;

class BookmarkTextCallback implements SpannableCallback {
    final BookmarkFragment fragment;
    final int slot;

    BookmarkTextCallback (BookmarkFragment fragment, int slot) {
        this.fragment = fragment;
        this.slot = slot;
    }

    @Override
    public void onResult (Spannable spannable)
    {
        // The result is dropped unless isAdded() is true; otherwise it is applied on the UI thread.
        if (fragment.isAdded())
        {
            fragment.getHostActivity().runOnUiThread(new BookmarkTextRunnable(this, spannable));
        }
    }

}
