package app.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import org.greenrobot.eventbus.EventBus;

import app.quran.prefs.AppSettings;
import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;

/**
 * The Quran theme choice (off-white or beige, the stored one marked). A choice is stored and
 * CHANGE_QURAN_THEME_EVENT posted, so the readers redraw at once. With the option enabled it also
 * offers a cancel button.
 */
public class ConfirmDialog {
    private static final String[] THEMES = {"QURAN_THEME_OFFWHITE", "QURAN_THEME_BEIGE"};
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
        String[] names = {activity.getString(R.string.theme_offwhite), activity.getString(R.string.theme_beige)};
        int checked = java.util.Arrays.asList(THEMES).indexOf(AppSettings.getQuranTheme());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.change_theme)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    AppSettings.setQuranTheme(THEMES[which]);
                    EventBus.getDefault().post(new NotifyEvent("CHANGE_QURAN_THEME_EVENT"));
                    dialog.dismiss();
                })
                .setPositiveButton(R.string.ok, null);
        if (optionEnabled) {
            builder.setNegativeButton(R.string.cancel, null);
        }
        builder.show();
    }
}
