package app.quran.prefs;

import android.content.Context;
import android.view.View;

import dialogs.AyahDialog;
import app.quran.model.Aya2;
import app.quran.data.AyaRepository;

public class AyahLongClickListener implements View.OnLongClickListener {

    int ayaId;
    Context context;

    public AyahLongClickListener(Context context, int ayaId) {
        this.ayaId = ayaId;
        this.context = context;
    }

    @Override
    public boolean onLongClick(View v) {
        // Show the ayah dialog for the long-pressed ayah
        AyahDialog ayahDialog = new AyahDialog(context);
        // If no aya exists with this id, the dialog is created but never shown.
        Aya2 aya = AyaRepository.getAya(context, ayaId);
        if (aya != null) {
            ayahDialog.setAya(aya);
            ayahDialog.show();
        }
        // Returning false leaves the long press unconsumed, so the view may still handle a click
        // afterwards.
        return false;
    }
}
