package app.quran.db;

import androidx.room.Dao;
import androidx.room.Query;

import islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.FullQuran;
import islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.PageSuraAya;
import islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.SuraInfo;
import islamic.apps923.quaran_ayat.model.local.Entity.Static.Quran.Tahzeeb;

import java.util.List;

@Dao
public interface QuranDao {
    /**
     * The aya with this id in the whole Quran (1..6236), or null.
     */
    @Query("SELECT * FROM FullQuran WHERE id = :id")
    FullQuran getAya(int id);

    @Query("SELECT * FROM FullQuran WHERE sura = :sura AND aya = :aya")
    FullQuran getAyaInSura(int sura, int aya);

    @Query("SELECT * FROM FullQuran WHERE page = :page ORDER BY id")
    List<FullQuran> getAyasOfPage(int page);

    @Query("SELECT * FROM FullQuran WHERE page = :page ORDER BY id LIMIT 1")
    FullQuran getFirstAyaOfPage(int page);

    @Query("SELECT * FROM FullQuran WHERE sura = :sura ORDER BY id")
    List<FullQuran> getAyasOfSura(int sura);

    @Query("SELECT * FROM FullQuran ORDER BY id")
    List<FullQuran> getAllAyas();

    @Query("SELECT * FROM PageSuraAya WHERE page = :page")
    PageSuraAya getPage(int page);

    @Query("SELECT * FROM PageSuraAya ORDER BY page")
    List<PageSuraAya> getPages();

    @Query("SELECT * FROM SuraInfo WHERE id = :sura")
    SuraInfo getSura(int sura);

    @Query("SELECT * FROM SuraInfo ORDER BY id")
    List<SuraInfo> getSuras();

    /**
     * The sura whose number is written as the given text, e.g. "2".
     */
    @Query("SELECT * FROM SuraInfo WHERE CAST(id AS TEXT) = :number")
    List<SuraInfo> findSurasByNumber(String number);

    /**
     * The rub' al-hizb with this number (1..240), or null.
     */
    @Query("SELECT * FROM Tahzeeb WHERE id = :quarter")
    Tahzeeb getQuarter(int quarter);

    /**
     * The rub' al-hizb that starts at this aya, or null when none starts there.
     */
    @Query("SELECT * FROM Tahzeeb WHERE aya_unique = :ayaId")
    Tahzeeb getQuarterStartingAt(int ayaId);

    /**
     * How many quarters start at or before this aya, i.e. the number of the quarter it is in.
     */
    @Query("SELECT COUNT(*) FROM Tahzeeb WHERE aya_unique <= :ayaId")
    int countQuartersUpTo(int ayaId);
}
