package app.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import islamic.apps923.quaran_ayat.R;

/**
 * The app's info message (the same points the help screen gives) with an OK button; with the
 * option enabled it also offers a cancel button.
 */
public class ConfirmDialog {
    private final Activity activity;
    private boolean optionEnabled = true;

    public ConfirmDialog(Activity activity) {
        this.activity = activity;
    }

    public void setOptionEnabled(boolean optionEnabled) {
        this.optionEnabled = optionEnabled;
    }

    public void show() {
        if (activity == null || activity.isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.help_intro) + "\n\n"
                        + activity.getString(R.string.help_werd) + "\n"
                        + activity.getString(R.string.help_popup) + "\n"
                        + activity.getString(R.string.help_tafseer))
                .setPositiveButton(R.string.ok, null);
        if (optionEnabled) {
            builder.setNegativeButton(R.string.cancel, null);
        }
        builder.show();
    }
}
