/*
 * Queries AyaRepository on a bare Application. One test covers sura, aya and page lookups. The
 * other checks that the juz record, the quarter index and QuranUtils.getJuzIndex agree at the
 * border between 2:141 and 2:142.
 */
package app.quran.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import app.quran.model.Aya2;
import app.quran.prefs.QuranUtils;

/**
 * Reads the packaged Quran database (assets DB/Quran_New4_db.db) through Room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AyaRepositoryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void suraAyasAndPages() {
        List<Aya2> fatiha = AyaRepository.getAyasOfSura(app, 1);
        assertEquals(7, fatiha.size());
        // Al-Fatiha's seventh aya still lies on page 1, while 2:1 opens page 2.
        assertEquals(1, fatiha.get(6).getPage());
        assertEquals(7, fatiha.get(6).getAyaInSura());
        assertEquals(2, AyaRepository.getPageForAya(app, 2, 1));
        // Page 604 holds 15 ayas, and the page list has exactly one entry per page, 604 in all.
        assertEquals(15, AyaRepository.getAyasOfPage(app, 604).size());
        assertEquals(604, AyaRepository.getPageList(app).size());
        assertEquals(286, AyaRepository.getSura(app, 2).getAyaCount());
    }

    /**
     * Juz 2 starts at 2:142 (quarter 9); the quarter index fed to QuranUtils.getJuzIndex must put
     * 2:141 in juz 1 and 2:142 in juz 2.
     */
    @Test
    public void juzStart() {
        Aya2 start = AyaRepository.getAya(app, AyaRepository.getJuzByQuarter(app, 9).getFirstAyaId());
        assertEquals(2, start.getSuraNo());
        assertEquals(142, start.getAyaInSura());
        // 2:142 maps back to the record numbered 9, the same one getJuzByQuarter(9) returned,
        // while 2:141 maps to none.
        assertEquals(9, AyaRepository.getJuz(app, start).getNumber());
        assertNull(AyaRepository.getJuz(app, AyaRepository.getAya(app, 2, 141)));
        // getQuarterIndex still gives 2:141 an index even though getJuz returned null for it, and
        // that index maps to juz 1.
        assertEquals(2, QuranUtils.getJuzIndex(AyaRepository.getQuarterIndex(app, start)));
        assertEquals(1, QuranUtils.getJuzIndex(AyaRepository.getQuarterIndex(app, AyaRepository.getAya(app, 2, 141))));
    }
}
