/*
 * Static getters and setters over the EasyPrefs Prefs store that hold app-wide settings: page and
 * aya colours, theme, display type, language, reader id, khatma method, type and date, last-read
 * aya positions, popup and night-mode options, and one-time guide and tutorial flags. Each setter
 * writes one key, and the matching getter reads that same key with a default when the key was
 * never written. setLastAya first copies the current value to PREV_LAST_AYA, so the two aya
 * getters keep the previous and latest positions. Fonts are not stored: the typeface getters load
 * fixed font paths through FontHelper.
 */
package app.quran.prefs;

import android.content.Context;
import android.graphics.Typeface;

import app.network.LocaleContexts;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.Calendar;

public abstract class AppSettings {
	/**
	 * Only ever sets the flag to true; nothing in this class sets it back to false.
	 */
	public static void setTutorialDone() {
		Prefs.putBoolean(AppConstants.changeQuranThemeShownKey, true);
	}
	/**
	 * Must use the same key as getPageColor.
	 */
	public static void setPageColor(String color) {
		Prefs.putString(AppConstants.pageColorKey, color);
	}
	public static void setAyaColor(String colorKey) {
		Prefs.putString(AppConstants.defaultFontColorKey, colorKey);
	}
	public static void setDisplayType(String type) {
		// Stored as a string; getDisplayType returns "4" until this has been called.
		Prefs.putString("DISPLAY_TYPE", type);
	}
	public static void setGuideShown() {
		Prefs.putBoolean(AppConstants.guideShownKey, true);
	}

	public static void setKhatmaMethod(String method) {
		Prefs.putString("SETTINGS_KHATMA_METHOD", method);
	}	
	public static void setKhatmaType(String type) {
		Prefs.putString("SETTINGS_KHATMA_TYPE", type);
	}
	public static void setKhatmaDate(long date) {
		// Stored as epoch millis under the same key getKhatmaDate reads; until written,
		// getKhatmaDate computes its fallback on each call.
		Prefs.putLong("SETTINGS_KHATMA_TYPE_USER_DATE_THE_TIME", date);
	}



	public static void setAppLanguage(String lang) {
		Prefs.putString("AppLanguageState", lang);
	}
	public static void setLastAya(int index) {
		// The old position is copied before it is overwritten, so getPrevLastAya returns the aya
		// held before this call; on the first call that is getLastAya's default of 1.
		setPrevLastAya(getLastAya());
		Prefs.putInt("LAST_AYA", index);
	}
	public static void setLastFirstAyaUserRead(int index) {
		Prefs.putInt("LAST_FIRST_AYA_USER_READ", index);
	}		

	public static void setPopupOverlayMinTime(String minutes) {
		Prefs.putString("POPUP_OVERLAY_MIN_TIME", minutes);
	}
	public static void setNightMode(boolean enabled) {
		Prefs.putBoolean(AppConstants.prefKeyNightMode, enabled);
	}

	/**
	 * Writes the key that getImageBrightness reads. getReaderId reads ReaderIdKey, which
	 * setReaderId writes.
	 */
	public static void setImageBrightness(int brightness) {
		Prefs.putInt(AppConstants.prefKeyNightModeImageBright, brightness);
	}
	public static void setDisplayOptionEnabled(boolean isEnabled) {
		Prefs.putBoolean(AppConstants.prefKeyShowBorder, isEnabled);
	}
	
	public static void setPopupEnabled(boolean isEnabled) {
		Prefs.putBoolean(AppConstants.popupMustShownKey, isEnabled);
	}

	public static void setPrevLastAya(int index) {
		Prefs.putInt("PREV_LAST_AYA", index);
	}

	public static void setQuranTheme(String theme) {
		Prefs.putString("QURAN_THEME", theme);
	}

	public static void setSecondGuideShown() {
		Prefs.putBoolean(AppConstants.secondGuideShownKey, true);
	}

	public static String getAppLanguage() {
		// Falls back to LocaleContexts.arabicLanguage when no language has been saved.
		return Prefs.getString("AppLanguageState", LocaleContexts.arabicLanguage);
	}
	public static int getReaderId() {
		// Reader 1 is used until setReaderId is called.
		return Prefs.getInt("ReaderIdKey", 1);
	}

	public static Typeface getQuranTypeface(Context context) {
		return FontHelper.loadTypeface(context, FontHelper.kufiFontPath);
	}

	public static void setSelectedObbetroId(int obbetroId) {
		Prefs.putInt(AppConstants.prefKeyObbetro, obbetroId);
	}

	public static String getPageColor() {
		return Prefs.getString(AppConstants.pageColorKey, "");
	}

	public static String getAyaColor() {
		// Falls back to the key themeAyaColor1Key when no colour has been chosen.
		return Prefs.getString(AppConstants.defaultFontColorKey, AppConstants.themeAyaColor1Key);
	}
	public static String getDefaultFontName() {
		// Not read from the store, so getTypeface always loads fathFontPath whatever the settings
		// hold.
		return FontHelper.fathFontPath;
	}

	public static Typeface getTypeface(Context context) {
		return FontHelper.loadTypeface(context, getDefaultFontName());
	}
	public static String getDisplayType() {
		return Prefs.getString("DISPLAY_TYPE", "4");
	}
	public static String getKhatmaType() {
		return Prefs.getString("SETTINGS_KHATMA_TYPE", "SETTINGS_KHATMA_TYPE_OUR_DATE");
	}

	public static long getKhatmaDate() {
		Calendar userDate = Calendar.getInstance();
		userDate.add(Calendar.DATE, 29);
		// The fallback is the date 29 days ahead, with the hour set to
		// QuranUtils.getTimeZoneOffsetHours() and the smaller fields cleared; with an offset of 3
		// it is 03:00:00.000 on that date.
		userDate.set(Calendar.HOUR_OF_DAY, QuranUtils.getTimeZoneOffsetHours());
		userDate.set(Calendar.MINUTE, 0);
		userDate.set(Calendar.SECOND, 0);
		userDate.set(Calendar.MILLISECOND, 0); 
		return Prefs.getLong("SETTINGS_KHATMA_TYPE_USER_DATE_THE_TIME", userDate.getTimeInMillis());
	}

	public static int getLastAya() {
		return Prefs.getInt("LAST_AYA", 1);
	}
	public static int getLastReadAya() {
		// Falls back to LAST_AYA when the first aya read was never recorded.
		return Prefs.getInt("LAST_FIRST_AYA_USER_READ", getLastAya());
	}	

	public static String getPopupOverlayMinTime() {
		return Prefs.getString("POPUP_OVERLAY_MIN_TIME", "28800000");
	}

	public static int getImageBrightness() {
		return Prefs.getInt(AppConstants.prefKeyNightModeImageBright, AppConstants.defaultOpacity);
	}

	public static int getPrevLastAya() {
		// Falls back to the current last aya, so before any setLastAya both getters return the
		// same value.
		return Prefs.getInt("PREV_LAST_AYA", getLastAya());
	}

	public static String getQuranTheme() {
		return Prefs.getString("QURAN_THEME", "QURAN_THEME_OFFWHITE");
	}

	public static int getSelectedObbetroId() {
		return Prefs.getInt(AppConstants.prefKeyObbetro, AppConstants.defaultSelection);
	}

	public static String getKhatmaMethod() {
		return Prefs.getString("SETTINGS_KHATMA_METHOD", "SETTINGS_KHATMA_METHOD_PAGE");
	}	

	public static void setReaderId(int readerId) { Prefs.putInt("ReaderIdKey", readerId); }

	public static boolean isDisplayOptionEnabled() {
		return Prefs.getBoolean(AppConstants.prefKeyShowBorder, false);
	}
	
	public static boolean isTutorialDone() {
		return Prefs.getBoolean(AppConstants.changeQuranThemeShownKey, false);
	}
	public static boolean isGuideShown() {
		return Prefs.getBoolean(AppConstants.guideShownKey, false);
	}
	public static boolean isNightMode() {
		return Prefs.getBoolean(AppConstants.prefKeyNightMode, false);
	}	
	public static boolean isPopupEnabled() {
		// Defaults to true, unlike the other flags in this class, which default to false.
		return Prefs.getBoolean(AppConstants.popupMustShownKey, true);
	}

	public static boolean isSecondGuideShown() {
		return Prefs.getBoolean(AppConstants.secondGuideShownKey, false);
	}

	public static boolean isTutorialEnabled() {
		// This class has no setter for TUTORIAL_ENABLED or TUTORIAL_AVAILABLE; both read true
		// until written elsewhere.
		return Prefs.getBoolean("TUTORIAL_ENABLED", true);
	}
	public static boolean isTutorialAvailable() {
		return Prefs.getBoolean("TUTORIAL_AVAILABLE", true);
	}

	/**
	 * The player bar hides itself 5 s after it is shown only while all three hold.
	 */
	public static boolean isAutoHideEnabled() {
		// AUTO_HIDE_ENABLED, HIDE_PLAYER_ENABLED and HIDE_CONTROLS_ENABLED have no setters here
		// and default to true.
		return Prefs.getBoolean("AUTO_HIDE_ENABLED", true);
	}
	public static boolean isHidePlayerEnabled() {
		return Prefs.getBoolean("HIDE_PLAYER_ENABLED", true);
	}
	public static boolean isHideControlsEnabled() {
		return Prefs.getBoolean("HIDE_CONTROLS_ENABLED", true);
	}
}
