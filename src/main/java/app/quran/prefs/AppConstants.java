package app.quran.prefs;

/**
 * Constants shared across the application
 */
public abstract class AppConstants {

    // Preference keys
    public static String prefKeyNightMode = "NightMode";
    public static String prefKeyNightModeImageBright = "NightModeImageBright";
    public static int defaultOpacity = 250;
    public static String prefKeyShowBorder = "ShowBorder";
    public static String prefKeyObbetro = "OBBETRO";
    public static int defaultSelection = 1;


    public static String defaultFontColorKey = "DEFAULT_COLOR_FONT";
    // The page colour of the display settings, which the reader's background reads as its theme.
    public static String pageColorKey = "QURAN_THEME";

    // Database constants
    public static String databaseExtension = ".db";
    public static String databaseFolder = "DB";

    // Theme color keys
    public static String themeAyaColor1Key = "QURAN_TEXT_SETTINGS_AYA_COLOR_1";
    public static String themeAyaColor2Key = "QURAN_TEXT_SETTINGS_AYA_COLOR_2";
    public static String themeAyaColor3Key = "QURAN_TEXT_SETTINGS_AYA_COLOR_3";
    public static String themeAyaColor4Key = "QURAN_TEXT_SETTINGS_AYA_COLOR_4";


    // App state keys
    public static String guideShownKey = "GUIDE_SHOWN";
    public static String secondGuideShownKey = "SECOND_GUIDE_SHOWN";
    public static String changeQuranThemeShownKey = "CHANGE_QURAN_THEME_SHOWN";
    public static String popupMustShownKey = "POPUP_MUST_SHOWN";

    // UI
    public static final Long halfSecondDelay = 500L;
    public static final Long twoSecondDelay = 2000L;
    public static final Long shortDelay = 200L;
    /**
     * These aliases resolve in declaration order, because Java rejects a simple-name forward
     * reference. defaultDelay, fadeDelay, scrollDelay and clickDelay all equal shortDelay (200),
     * so changing shortDelay changes all four.
     */
    public static final Long defaultDelay = shortDelay;
    public static final Long fadeDelay = defaultDelay;
    public static final Long scrollDelay = fadeDelay;
    public static final Long clickDelay = scrollDelay;
    /**
     * Follows halfSecondDelay, 500.
     */
    public static final Long pageDelay = halfSecondDelay;
    /**
     * How long a second back press still exits: as long as the short toast that asks for it.
     */
    public static final Long exitConfirmDelay = twoSecondDelay;
    /**
     * Wait after a page scroll before the page header and bookmark icon are read again.
     */
    public static final Long pageSyncDelay = pageDelay;

    // color list
    public static String colorGrey = "#bba9a5";
    public static String colorGreen = "#527c72";
    public static String colorBlue = "#1c8ac3";
    public static String colorRed = "#c23232";

}
