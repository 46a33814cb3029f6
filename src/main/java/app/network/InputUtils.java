/*
 * Hides the soft keyboard for an activity, using the window token of its focused view, or of its
 * decor view when no view holds focus.
 */
package app.network;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public abstract class InputUtils {

    /**
     * Closes the soft keyboard the activity's focused view opened, if any.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // The decor view still supplies the window token when nothing is focused.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null manager skips the call silently.
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
