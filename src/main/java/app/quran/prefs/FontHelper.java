/*
 * Sets typefaces, text sizes and text colours on views. Typefaces are built from files in the
 * app's assets: each apply method loads the font once through loadTypeface or loadTypefaceStyled
 * and then sets it on every view passed in, skipping null entries. Text sizes come from Prefs with
 * a fallback of 22 and are scaled to 90%. Colours come from QuranUtils.getThemeColor.
 */
package app.quran.prefs;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.pixplicity.easyprefs.library.Prefs;

public abstract class FontHelper {

    public static String kufiFontPath = "fonts/droid_Kufi_regular.ttf";
    public static String fathFontPath = "fonts/fath.ttf";
    public static String quranNumbersFontPath = "fonts/quran_numbers.ttf";

    /**
     * Builds a new Typeface from the asset path on every call and caches nothing, so callers with
     * many views should load once and reuse the result.
     */
    public static Typeface loadTypeface(Context ctx, String fontPath) {
        return Typeface.createFromAsset(ctx.getAssets(), fontPath);
    }
    
    public static Typeface loadTypefaceStyled(Context ctx, String fontPath, boolean bold) {
        Typeface typeface = Typeface.createFromAsset(ctx.getAssets(), fontPath);
        if (bold) {
            // Typeface.create with BOLD derives a bold style from the loaded face; with bold false
            // the asset face is returned as loaded.
            typeface = Typeface.create(typeface, Typeface.BOLD);
        }
        return typeface;
    }
    
    /**
     * Every type checked here extends TextView, so each branch ends in the same setTypeface call;
     * a view that is not a TextView, such as a plain ViewGroup, is left unchanged.
     */
    private static void applyTypeface(View[] views, String fontPath, Context ctx) {
        // Load typeface once for all views
        Typeface typeface = loadTypeface(ctx, fontPath);

        for (View view : views) {
            if (view != null) {
                if (view instanceof EditText) {
                    ((EditText) view).setTypeface(typeface);
                } else if (view instanceof RadioButton) {
                    ((RadioButton) view).setTypeface(typeface);
                } else if (view instanceof SwitchCompat) {
                    ((SwitchCompat) view).setTypeface(typeface);
                } else if (view instanceof Button) {
                    ((Button) view).setTypeface(typeface);
                } else if (view instanceof TextView) {
                    ((TextView) view).setTypeface(typeface);
                }
            }
        }
    }
    
    /**
     * There is no RadioButton or SwitchCompat branch here, but both extend Button and so still get
     * the face through the Button case.
     */
    private static void applyTypefaceStyled(View[] views, String fontPath, Context ctx, boolean bold) {
        // Load typeface once for all views
        Typeface typeface = loadTypefaceStyled(ctx, fontPath, bold);

        for (View view : views) {
            if (view != null) {
                if (view instanceof EditText) {
                    ((EditText) view).setTypeface(typeface);
                } else if (view instanceof Button) {
                    ((Button) view).setTypeface(typeface);
                } else if (view instanceof TextView) {
                    ((TextView) view).setTypeface(typeface);
                }
            }
        }
    }
    
    public static void applyKufiFont(Context ctx, View... views) {
        applyTypeface(views, kufiFontPath, ctx);
    }
    
    public static void applyKufiBoldFont(Context ctx, View... views) {
        applyTypefaceStyled(views, kufiFontPath, ctx, true);
    }
    
    /**
     * The font name from AppSettings is passed straight to createFromAsset, so it has to name a
     * file under assets in the same form as kufiFontPath.
     */
    public static void applyUserFontBold(Context ctx, View... views) {
        applyTypefaceStyled(views, AppSettings.getDefaultFontName(), ctx, true);
    }
    
    public static void setQuranPageTextSize(TextView textView) {
        // Apply the Quran page text size from Prefs, reduced by 10%
        float textSize = Prefs.getInt("TextSizeKeyPagesQuranText", 22);
        // setTextSize(float) takes scaled pixels (sp), so the default 22 gives 19.8sp.
        textView.setTextSize(textSize * 0.9f);
    }
    
    public static void setScaledTextSize(TextView textView, float originalSize) {
        // Apply the given text size, reduced by 10%
        textView.setTextSize(originalSize * 0.9f);
    }
    
    public static void applyUserFont(Context ctx, View... views) {
        applyTypeface(views, AppSettings.getDefaultFontName(), ctx);
    }
    
    public static void setTextColorFromTheme(Context ctx, TextView textView) {
        textView.setTextColor(QuranUtils.getThemeColor(ctx));
    }
    
    public static void setTextColorsFromTheme(Context ctx, TextView... textViews) {
        for (TextView textView : textViews) {
            if (textView != null) {
                // The theme colour is looked up again for each view; null entries are skipped.
                textView.setTextColor(QuranUtils.getThemeColor(ctx));
            }
        }
    }
    
    public static void setListTextSize(TextView textView) {
        // Apply the list text size from Prefs, reduced by 10%
        float textSize = Prefs.getInt("TextSizeKeyList", 22);
        textView.setTextSize(textSize * 0.9f);
    }
    
    public static void setScaledTextSizeAt(TextView textView, float originalSize) {
        // Apply the given text size, reduced by 10%
        textView.setTextSize(originalSize * 0.9f);
    }
    
    public static void setListTextSizes(TextView... textViews) {
        // Apply the list text size from Prefs to multiple text views, reduced by 10%
        float textSize = Prefs.getInt("TextSizeKeyList", 22);
        // The preference is read once and the scaled size is shared by every view; for example, a
        // stored 30 gives 27sp for each.
        float adjustedSize = textSize * 0.9f;
        for (TextView textView : textViews) {
            if (textView != null) {
                textView.setTextSize(adjustedSize);
            }
        }
    }
    
}
