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

    public static int getPageCount(Context ctx, int pageNumber) {
        return AyaRepository.getSura(ctx, pageNumber).getPageCount();
    }

    /**
     * Get the page number that contains a given ayah
     * @param ctx Context
     * @param suraNumber Surah number
     * @param ayaNumber Ayah number
     * @return Page number containing the ayah
     */
    public static int getAyahPageNumber(Context ctx, int suraNumber, int ayaNumber) {
        return AyaRepository.getPageNumber(ctx, suraNumber, ayaNumber);
    }

    public static String getPageImagePath(Context ctx, int pageNumber, int folderNumber, int imageType) {
        String audioDirectoryPath = QuranUtils.getAudioDirectoryPath(ctx);
        // No separator is added after the audio directory, so its path must end with one. Example:
        // directory "/d/", imageType 2, page 5 and folder 7 give "/d/2/5/7" plus the image
        // extension.
        String resolvedImageName =  audioDirectoryPath + imageType + "/" + pageNumber + "/" + folderNumber + ctx.getString(R.string.image_ext);
        File file = new File(resolvedImageName);
        return file.getAbsolutePath();
    }
    
    /**
     * One- and two-digit numbers get leading zeros up to three digits. Values of 1000 or more stay
     * as they are, and short negative values get zeros before the minus sign. Page 7 and folder 42
     * give prefix + "007042" + extension.
     */
    public static String getPageImageName(Context ctx, int pageNumber, int folderNumber, int imageType) {
        // Pad to 3 digits
        String suraStr = "" + pageNumber;
        int surahStrLength = String.valueOf(pageNumber).trim().length();

        switch (surahStrLength) {
            case 1: suraStr = "00" + pageNumber; break;
            case 2: suraStr = "0" + pageNumber; break;
            case 3: suraStr = "" + pageNumber; break;
        }

        String folderStr = "" + folderNumber;
        int folderNumberLength = String.valueOf(folderNumber).trim().length();
        switch (folderNumberLength) {
            case 1: folderStr = "00" + folderNumber; break;
            case 2: folderStr = "0" + folderNumber; break;
            case 3: folderStr = "" + folderNumber; break;
        }

        // The prefix is looked up by imageType, passed as the number argument of
        // getPageDatabaseName.
        String folderName = getPageDatabaseName(ctx,imageType);

        String resolvedImageName = folderName + suraStr + folderStr + ctx.getString(R.string.image_ext);
        return resolvedImageName;
    }
    public static int getAyahOffset(Context ctx, int suraNumber, int ayaNumber) {
        return AyaRepository.getAyaOffset(ctx, suraNumber, ayaNumber);
    }

    /**
     * Get the name variant matching the app language
     * @param ctx Context
     * @param pageNumber Page number
     * @return Name for the app language
     */
    public static String getPageFontName(Context ctx, int pageNumber) {
        TranslationSource translation = ReaderRepository.getReader(ctx, pageNumber);
        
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

    public static String getPageDatabaseName(Context ctx, int pageNumber) {
        return ReaderRepository.getReader(ctx, pageNumber).getBaseUrl();
        
    }

    /**
     * Get the title of a Quranic page based on its number
     * @param pageNumber The page number
     * @return The surah name for the page
     */
    public static String getPageTitle(Context ctx, int pageNumber) {
        // Get the Quranic surah for this page
        SuraInfo surah = AyaRepository.getSura(ctx, pageNumber);
        
        // Return the surah name as title using QuranUtils
        return QuranUtils.getSurahName(ctx, surah);
    }

}
