/*
 * Rewrites Arabic text before display by swapping runs of code points for other code points, or
 * for forms split by the tatweel U+0640. normalizeArabicText is the entry point. It first applies
 * replacements chosen by the platform API level, then always runs the fixed pass in
 * applyArabicLigatures, which uses replaceWithTatweel for most of its steps.
 */
package app.quran.prefs;

import android.os.Build;

public abstract class ArabicTextUtils {
    /**
     * Each replace works on the output of the one before it, so order matters: a longer pattern
     * has to run before any shorter pattern that is its prefix.
     */
    private static String applyArabicLigatures(String s) {
        // Replace some full letter sequences with single code points or tatweel-separated forms
        s = s.replace("\u0644\u0650\u0640\u06e7\u0651\u0650\u064a\u064e", "\u0692");
        s = s.replace("\u0643\u064e\u0644\u0651\u064e\u0627\u0653", "\u0643\u064e\u0640\u0644\u0651\u064e\u0627\u0653");
        s = s.replace("\u0644\u0650\u064a\u064e\u0633\u064f\u200d\u0654\u064f\u0648", "\u0691");
        // Replace mark sequences with a tatweel followed by the replacement
        s = replaceWithTatweel(s, "\u0654\u064e\u0670", "\u065f");
        s = replaceWithTatweel(s, "\u0654\u064e", "\u065d");
        s = replaceWithTatweel(s, "\u0654\u064f", "\u065b");
        s = replaceWithTatweel(s, "\u0654\u0657", "\u06df");
        s = replaceWithTatweel(s, "\u0654\u0657", "\u06df");
        s = replaceWithTatweel(s, "\u0654\u0657", "\u06df");
        s = replaceWithTatweel(s, "\u0654\u064b", "\u065a");
        s = replaceWithTatweel(s, "\u0654\u06e1", "\u0659");
        s = replaceWithTatweel(s, "\u0654\u0650", "\u0654\u0650");
        s = replaceWithTatweel(s, "\u06e7", "\u06e7");
        s = replaceWithTatweel(s, "\u200d\u06e8", "\u200d\u06e8");
        return s ;
    }

    /**
     * The two version checks cannot both hold, since one needs API 22 or lower and the other API
     * 23 or higher, so at most one block runs before the ligature pass.
     */
    public static String normalizeArabicText(String s) {
        if ( Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 ) {
            // API 22 and below
            s = s.replace("\u0654\u064e\u0670", "\u0640\u0654\u064e\u0640\u0670");
        }
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            // The letter-specific forms here and below must come before the generic replacements
            // of the same mark tails further down, which would otherwise split these sequences
            // with a tatweel first.
            s = s.replace("\u062f\u0651\u064e\u0670", "\u062f\u0658");
            s = s.replace("\u0630\u0651\u064e\u0670", "\u0630\u0658");
            s = s.replace("\u0631\u0651\u064e\u0670", "\u0631\u0658");
            s = s.replace("\u0632\u0651\u064e\u0670", "\u0632\u0658");
            s = s.replace("\u0648\u0651\u064e\u0670", "\u0648\u0658");
            s = s.replace("\u062f\u064e\u0670\u0653", "\u062f\u06eb");
            s = s.replace("\u0630\u064e\u0670\u0653", "\u0630\u06eb");
            s = s.replace("\u0631\u064e\u0670\u0653", "\u0631\u06eb");
            s = s.replace("\u0632\u064e\u0670\u0653", "\u0632\u06eb");
            s = s.replace("\u0648\u064e\u0670\u0653", "\u0648\u06eb");
            s = s.replace("\u0651\u064e\u0670", "\u0651\u064e\u0640\u0670");
            s = s.replace("\u0651\u064e\u0670", "\u0651\u064e\u0640\u0670");
            s = s.replace("\u064e\u0670\u0653", "\u064e\u0640\u0670\u0653");
            // Same replacement as the API 22 branch, so this sequence gets the same split on every
            // version.
            s = s.replace("\u0654\u064e\u0670", "\u0640\u0654\u064e\u0640\u0670");
        }
        // Apply ligatures:
        s = applyArabicLigatures(s);
        return s;
    }

    /**
     * Puts a tatweel plus secondPart in place of every occurrence of firstPart. When firstPart
     * equals secondPart, this just inserts a tatweel before each occurrence.
     */
    public static String replaceWithTatweel(String s, String firstPart, String secondPart) {
        s =  s.replace(firstPart,  "\u0640" + secondPart);

        return s;
    }
}
