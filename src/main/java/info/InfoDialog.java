package info;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import islamic.apps923.quaran_ayat.R;

/**
 * The one-time tip shown on the main screen: the Quran pages' colour can be changed in Display
 * settings.
 */
public class InfoDialog {
    private final Activity activity;
    private boolean dismissible = true;

    public InfoDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Whether a back press or a tap outside closes the tip.
     */
    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
    }

    public void show() {
        if (activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle(R.string.tutorial_title)
                .setMessage(R.string.tutorial_message)
                .setPositiveButton(R.string.close, null)
                .setCancelable(dismissible)
                .show();
    }
}
