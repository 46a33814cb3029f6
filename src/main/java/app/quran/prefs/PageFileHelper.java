package app.quran.prefs;

import android.content.Context;

import readers.ReaderRepository;
import sources.TranslationSource;
import app.quran.model.SuraInfo;
import islamic.apps923.quaran_ayat.R;
import java.io.File;
import app.quran.data.AyaRepository;
import app.network.LocaleContexts;

public abstract class PageFileHelper {

    public static int getAyaCount(Context ctx, int suraNumber) {
        return AyaRepository.getSura(ctx, suraNumber).getAyaCount();
    }

    /**
     * Get the page number that contains a given ayah
     * @param ctx Context
     * @param suraNumber Surah number
     * @param ayaNumber Ayah number
     * @return Page number containing the ayah
     */
    public static int getAyahPageNumber(Context ctx, int suraNumber, int ayaNumber) {
        return AyaRepository.getPageForAya(ctx, suraNumber, ayaNumber);
    }

    public static String getAudioFilePath(Context ctx, int suraNumber, int ayaNumber, int readerId) {
        String audioDirectoryPath = QuranUtils.getAudioDirectoryPath(ctx);
        // No separator is added after the audio directory, so its path must end with one. Example:
        // directory "/d/", reader 2, sura 5 and aya 7 give "/d/2/5/7" plus the audio
        // extension.
        String resolvedFileName =  audioDirectoryPath + readerId + "/" + suraNumber + "/" + ayaNumber + ctx.getString(R.string.image_ext);
        File file = new File(resolvedFileName);
        return file.getAbsolutePath();
    }
    
    /**
     * One- and two-digit numbers get leading zeros up to three digits. Values of 1000 or more stay
     * as they are, and short negative values get zeros before the minus sign. Sura 7 and aya 42
     * give prefix + "007042" + extension.
     */
    public static String getAudioFileName(Context ctx, int suraNumber, int ayaNumber, int readerId) {
        // Pad to 3 digits
        String suraStr = "" + suraNumber;
        int surahStrLength = String.valueOf(suraNumber).trim().length();

        switch (surahStrLength) {
            case 1: suraStr = "00" + suraNumber; break;
            case 2: suraStr = "0" + suraNumber; break;
            case 3: suraStr = "" + suraNumber; break;
        }

        String ayaStr = "" + ayaNumber;
        int ayaNumberLength = String.valueOf(ayaNumber).trim().length();
        switch (ayaNumberLength) {
            case 1: ayaStr = "00" + ayaNumber; break;
            case 2: ayaStr = "0" + ayaNumber; break;
            case 3: ayaStr = "" + ayaNumber; break;
        }

        // The prefix is looked up by readerId.
        String pathPrefix = getReaderPathPrefix(ctx,readerId);

        String resolvedFileName = pathPrefix + suraStr + ayaStr + ctx.getString(R.string.image_ext);
        return resolvedFileName;
    }
    public static int getAyahOffset(Context ctx, int suraNumber, int ayaNumber) {
        return AyaRepository.getAyaOffset(ctx, suraNumber, ayaNumber);
    }

    /**
     * Get the reader's name variant matching the app language
     * @param ctx Context
     * @param readerId Reader id
     * @return Name for the app language
     */
    public static String getReaderName(Context ctx, int readerId) {
        TranslationSource translation = ReaderRepository.getReader(ctx, readerId);
        
        // getAppLanguage must not be null. Any language other than Arabic or English falls back to
        // the Arabic name.
        if (AppSettings.getAppLanguage().equals(LocaleContexts.arabicLanguage)) {
            return translation.getArabicName();
        } else if (AppSettings.getAppLanguage().equals(LocaleContexts.englishLanguage)) {
            return translation.getEnglishName();
        }else {
            return translation.getArabicName();
        }
    }

    public static String getReaderPathPrefix(Context ctx, int readerId) {
        return ReaderRepository.getReader(ctx, readerId).getBaseUrl();
        
    }

    /**
     * Get the title of a surah based on its number
     * @param suraNumber The surah number
     * @return The surah name
     */
    public static String getSuraTitle(Context ctx, int suraNumber) {
        // Get the Quranic surah with this number
        SuraInfo surah = AyaRepository.getSura(ctx, suraNumber);
        
        // Return the surah name as title using QuranUtils
        return QuranUtils.getSurahName(ctx, surah);
    }

}
