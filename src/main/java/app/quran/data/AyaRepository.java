package app.quran.data;

import android.content.Context;

import app.quran.db.QuranDao;
import app.quran.model.Aya2;
import app.quran.model.GozaOrSuraSelection;
import app.quran.model.Juz;
import app.quran.model.Page;
import app.quran.model.SuraInfo;
import app.quran.prefs.QuranUtils;

import islamic.apps923.quaran_ayat.model.local.Database.Static.QuranDb;
import islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.FullQuran;
import islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.PageSuraAya;
import islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.Tahzeeb;

import java.util.ArrayList;
import java.util.List;

/**
 * Static lookups on the packaged Quran database (QuranDb). Ayas are identified by their id in the
 * whole Quran (1..6236), quarters (rub' al-hizb) by their number 1..240. Lookups that find
 * nothing return null.
 */
public abstract class AyaRepository {

    private static QuranDao dao(Context context) {
        return QuranDb.getInstance(context).getQuranDao();
    }

    private static Aya2 toAya(FullQuran row) {
        return row == null ? null : new Aya2(row.id, row.page, row.sura, row.aya, row.text);
    }

    private static List<Aya2> toAyas(List<FullQuran> rows) {
        List<Aya2> ayas = new ArrayList<>(rows.size());
        for (FullQuran row : rows) {
            ayas.add(toAya(row));
        }
        return ayas;
    }

    private static SuraInfo toSura(islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.SuraInfo row) {
        return row == null ? null : new SuraInfo(row.id, row.suraName, row.makki, row.startingAyaInQuran, row.ayatCount);
    }

    private static Juz toJuz(Tahzeeb row) {
        return row == null ? null : new Juz(row.id, row.ayaUnique);
    }

    // Ayas

    public static Aya2 getAya(Context context, int ayaId) {
        return toAya(dao(context).getAya(ayaId));
    }

    public static Aya2 getAya(Context context, int sura, int ayaInSura) {
        return toAya(dao(context).getAyaInSura(sura, ayaInSura));
    }

    public static List<Aya2> getAllAyas(Context context) {
        return toAyas(dao(context).getAllAyas());
    }

    public static List<Aya2> getAyasOfPage(Context context, int page) {
        return toAyas(dao(context).getAyasOfPage(page));
    }

    public static List<Aya2> getAyasOfSura(Context context, int sura) {
        return toAyas(dao(context).getAyasOfSura(sura));
    }

    public static Aya2 getFirstAyaOfPage(Context context, int page) {
        return toAya(dao(context).getFirstAyaOfPage(page));
    }

    public static Aya2 getFirstAyaOfSura(Context context, SuraInfo sura) {
        return getAya(context, sura.getFirstAyaId());
    }

    /**
     * The id in the whole Quran of the aya at (sura, aya in sura), or 0 when there is none.
     */
    public static int getAyaOffset(Context context, int sura, int ayaInSura) {
        Aya2 aya = getAya(context, sura, ayaInSura);
        return aya == null ? 0 : aya.getId();
    }

    // Pages

    public static Page getPage(Context context, int page) {
        PageSuraAya row = dao(context).getPage(page);
        return row == null ? null : new Page(row.page);
    }

    public static List<Page> getPageList(Context context) {
        List<PageSuraAya> rows = dao(context).getPages();
        List<Page> pages = new ArrayList<>(rows.size());
        for (PageSuraAya row : rows) {
            pages.add(new Page(row.page));
        }
        return pages;
    }

    /**
     * The page of the aya at (sura, aya in sura), or 0 when there is none.
     */
    public static int getPageForAya(Context context, int sura, int ayaInSura) {
        Aya2 aya = getAya(context, sura, ayaInSura);
        return aya == null ? 0 : aya.getPage();
    }

    // Suras

    public static SuraInfo getSura(Context context, int sura) {
        return toSura(dao(context).getSura(sura));
    }

    public static SuraInfo getSura(Context context, Aya2 aya) {
        return getSura(context, aya.getSuraNo());
    }

    /**
     * All 114 suras in order, in a list the caller may change.
     */
    public static List<SuraInfo> getSuraInfoList(Context context) {
        List<SuraInfo> suras = new ArrayList<>();
        for (islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.SuraInfo row : dao(context).getSuras()) {
            suras.add(toSura(row));
        }
        return suras;
    }

    /**
     * The sura whose number is the query (e.g. "2"), in a list the caller may extend; names are
     * matched by the caller.
     */
    public static List<SuraInfo> searchSuras(Context context, String query) {
        List<SuraInfo> suras = new ArrayList<>();
        for (islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.SuraInfo row : dao(context).findSurasByNumber(query.trim())) {
            suras.add(toSura(row));
        }
        return suras;
    }

    // Quarters (rub' al-hizb) and jump targets

    public static Juz getJuzByQuarter(Context context, int quarter) {
        return toJuz(dao(context).getQuarter(quarter));
    }

    /**
     * The quarter that starts at this aya, or null when none starts there.
     */
    public static Juz getJuz(Context context, Aya2 aya) {
        return toJuz(dao(context).getQuarterStartingAt(aya.getId()));
    }

    /**
     * The 0-based index (0..239) of the quarter the aya is in, as QuranUtils.getJuzIndex and
     * getJuzLabel take it.
     */
    public static int getQuarterIndex(Context context, Aya2 aya) {
        return dao(context).countQuartersUpTo(aya.getId()) - 1;
    }

    public static GozaOrSuraSelection getSelectionForAya(Context context, int ayaId) {
        Aya2 aya = getAya(context, ayaId);
        return aya == null ? null : new GozaOrSuraSelection(aya.getPage(), aya.getId());
    }

    public static GozaOrSuraSelection getSelectionForPage(Context context, int page) {
        Aya2 aya = getFirstAyaOfPage(context, page);
        return aya == null ? null : new GozaOrSuraSelection(page, aya.getId());
    }

    /**
     * Non-null (the aya id) when the aya is a sajda aya (R.array.reminder_periods), else null.
     */
    public static Object getSajdaInfo(Context context, Aya2 aya) {
        return QuranUtils.isSajdaAya(context, aya.getId()) ? aya.getAyaId() : null;
    }
}
