package app.store;

import android.app.Application;
import android.content.Context;

import com.pixplicity.easyprefs.library.Prefs;

import app.quran.model.Aya2;
import app.quran.prefs.AppConstants;
import app.obbetro.DownloadItem;
import app.obbetro.ObbetroText;

import islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Base.ObbetroDb;
import islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer.Al_Jalalayn_In_EnglishDb;
import islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer.BaghawyDb;
import islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer.EerabDb;
import islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer.Ibn_KatheerDb;
import islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer.TanweerDb;
import islamic.apps923.quaran_ayat.model.local.Database.Static.Obbetro.Tafaseer.WaseetDb;
import islamic.apps923.quaran_ayat.model.local.Entity.Static.Obbetro.Base.ObbetroType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import islamic.apps923.quaran_ayat.model.local.Entity.Static.Obbetro.Tafaseer.ObbetroEntity;

/**
 * The tafseers (ObbetroDb ObbetroType, ids 1..6), the one selected in the preferences
 * (AppConstants.prefKeyObbetro) and the tafseer text of an aya from the selected tafseer's file,
 * once that file has been downloaded into databases/Obbetro_Databases/.
 */
public abstract class ObbetroStore {

    /**
     * All tafseers in list order.
     */
    public static List<DownloadItem> getAll(Application app) {
        List<DownloadItem> items = new ArrayList<>();
        for (ObbetroType type : ObbetroDb.getInstance(app).obbetroDao().getTypes()) {
            items.add(new DownloadItem(type.id, type.name));
        }
        return items;
    }

    /**
     * The selected tafseer, or null when its id is unknown.
     */
    public static DownloadItem getSelected(Context context) {
        ObbetroType type = ObbetroDb.getInstance(context).obbetroDao().getType(selectedId());
        return type == null ? null : new DownloadItem(type.id, type.name);
    }

    /**
     * The selected tafseer's text of the aya, or null when its file is not downloaded yet or has
     * no text for the aya.
     */
    public static ObbetroText getObbetroText(Context context, Aya2 aya) {
        DownloadItem selected = getSelected(context);
        if (selected == null || !new File(selected.getFilePath(context)).exists()) {
            return null;
        }
        int sura = aya.getSuraNo();
        int number = aya.getAyaNumber();
        ObbetroEntity row;
        switch (selected.getNumber()) {
            case 1:
                row = Al_Jalalayn_In_EnglishDb.getInstance(context).getDao().lookupVerse(sura, number);
                break;
            case 2:
                row = BaghawyDb.getInstance(context).getDao().lookupVerse(sura, number);
                break;
            case 3:
                row = EerabDb.getInstance(context).getDao().lookupVerse(sura, number);
                break;
            case 4:
                row = Ibn_KatheerDb.getInstance(context).getDao().lookupVerse(sura, number);
                break;
            case 5:
                row = TanweerDb.getInstance(context).getTanweerDao().lookupVerse(sura, number);
                break;
            default:
                row = WaseetDb.getInstance(context).getWaseetDao().lookupVerse(sura, number);
                break;
        }
        return row == null || row.getNass() == null ? null : new ObbetroText(row.getNass());
    }

    private static int selectedId() {
        return Prefs.getInt(AppConstants.prefKeyObbetro, AppConstants.defaultSelection);
    }
}
