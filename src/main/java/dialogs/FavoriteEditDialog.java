/*
 * Builds an alert dialog around one text field that is prefilled with the favourite's current
 * note. setFavorite has to be called before show, because show reads the record at once.
 */
package dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.greenrobot.eventbus.EventBus;

import app.dao.DbAccess;
import app.entity.FavoriteRecord;
import app.quran.data.AyaRepository;
import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;

/**
 * Edits the note of one favourite. Saving writes the note to the record and the database and tells
 * the lists showing favourites to refresh.
 */
public class FavoriteEditDialog {
    private final Activity activity;
    private FavoriteRecord favorite;

    public FavoriteEditDialog(Activity activity) {
        this.activity = activity;
    }

    public void setFavorite(FavoriteRecord favorite) {
        this.favorite = favorite;
    }

    public void show() {
        final EditText noteInput = new EditText(activity);
        noteInput.setHint(R.string.desc_default);
        noteInput.setText(favorite.getNote());
        // Cancel has no listener, so it only closes the dialog and leaves the record as it was.
        new AlertDialog.Builder(activity)
                .setView(noteInput)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Whitespace at both ends is dropped, so a note of only spaces is stored
                        // as an empty string.
                        favorite.setNote(noteInput.getText().toString().trim());
                        // The record already holds the new note when it is handed to DbAccess.
                        DbAccess.updateFavoriteAsync(activity, favorite);
                        // HomeFragment answers REFRESH_FAVS_EVENT by redrawing its rows. The event
                        // carries the aya looked up by the favourite's id, and -1.
                        EventBus.getDefault().post(new NotifyEvent("REFRESH_FAVS_EVENT",
                                AyaRepository.getAya(activity, favorite.getAyaId()), -1));
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
