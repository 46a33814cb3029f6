package dialogs;

import android.content.Context;

import app.quran.model.Aya2;

/**
 * Long-press menu of an aya in the themed page text, where the aya has no list row.
 */
public class AyahDialog extends AyaMenuDialog {

    public AyahDialog(Context context) {
        super(context);
    }

    public void setAya(Aya2 aya) {
        setup(aya, -1);
    }
}
