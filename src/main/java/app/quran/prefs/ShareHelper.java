package app.quran.prefs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.quran.model.Aya2;
import app.quran.model.SuraInfo;
import islamic.apps923.quaran_ayat.R;
import app.quran.data.AyaRepository;
import app.network.LocaleContexts;

/**
 * Builds share images and texts. The image paths paint the same theme fill behind every part, so
 * the merged picture has one background.
 */
public abstract class ShareHelper {

    /**
     * Create or capture a bitmap from a View with themed background
     * @param context Android context
     * @param view View to capture
     * @param applyThemeBackground Whether to apply theme background
     * @return Created bitmap
     */
    public static Bitmap captureView(Context context, View view, boolean applyThemeBackground) {
        // The view must already be laid out, because zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        
        if (applyThemeBackground) {
            // getQuranTheme must not return null. In day mode only the offwhite and beige themes
            // are filled, so any other theme leaves the bitmap transparent behind the view.
            if (!AppSettings.isNightMode()) {
                if (AppSettings.getQuranTheme().equals("QURAN_THEME_OFFWHITE")){
                    canvas.drawColor(context.getResources().getColor(R.color.offwhite_background));
                }
                else if (AppSettings.getQuranTheme().equals("QURAN_THEME_BEIGE")){
                    canvas.drawColor(context.getResources().getColor(R.color.beige_background));
                }
            } else {
                canvas.drawColor(Color.BLACK);
            }
        } else {
            // Without theming, the view's own background is drawn first, or white when it has
            // none, so transparent areas do not stay transparent in the PNG.
            Drawable bgDrawable = view.getBackground();
            if (bgDrawable != null) {
                bgDrawable.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
        }
        
        // Drawn last so the view's content sits on top of the fill.
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Save bitmap to the cache directory and return the URI
     * @param context Android context
     * @param bitmap Bitmap to save
     * @return URI of the saved file
     * @throws FileNotFoundException if file cannot be created
     */
    public static Uri saveBitmapForShare(Context context, Bitmap bitmap) throws FileNotFoundException {
        // The file name is fixed, so each share overwrites the previous image in the cache
        // directory.
        File file = new File(context.getCacheDir() + "/werdi_image.png");
        return saveBitmapToFile(context, bitmap, file);
    }

    /**
     * Save bitmap to specific file and return the URI
     * @param context Android context
     * @param bitmap Bitmap to save
     * @param file Target file
     * @return URI of the saved file
     * @throws FileNotFoundException if file cannot be created
     */
    public static Uri saveBitmapToFile(Context context, Bitmap bitmap, File file) throws FileNotFoundException {
        FileOutputStream output = new FileOutputStream(file);
        try {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        } finally {
            try { output.close(); } catch (java.io.IOException ignored) { }
        }
        // This authority must match a FileProvider declared in the manifest whose paths cover the
        // cache directory. Otherwise getUriForFile throws IllegalArgumentException.
        String providerString = "islamic.apps923.quaran_ayat.provider";
        return FileProvider.getUriForFile(context, providerString, file);
    }

    /**
     * Grant URI permissions to the apps that can handle the intent
     * @param context Android context
     * @param chooserIntent Intent to grant permissions to
     * @param uri URI to grant permissions for
     */
    private static void grantUriPermissionsToIntent(Context context, Intent chooserIntent, Uri uri) {
        // Read and write access to the uri goes to the package of every activity that resolves
        // this intent.
        List<ResolveInfo> resInfoList = context.getPackageManager()
                .queryIntentActivities(chooserIntent, 0);
        
        for (ResolveInfo resolveInfo : resInfoList) {
            context.grantUriPermission(
                resolveInfo.activityInfo.packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            );
        }
    }

    /**
     * Stack bitmaps vertically
     * @param context Android context
     * @param bitmaps List of bitmaps to stack
     * @param width Width of the resulting bitmap
     * @return Stacked bitmap
     */
    public static Bitmap stackBitmapsVertically(Context context, ArrayList<Bitmap> bitmaps, int width) {
        int totalHeight = 0;
        
        // Calculate total height
        for (int i = 0; i < bitmaps.size(); i++) {
            totalHeight += bitmaps.get(i).getHeight();
        }

        Bitmap stacked = null;

        // An empty list or a zero width skips drawing and returns null. The inputs are still
        // recycled below.
        if (width > 0 && totalHeight > 0) {
            stacked = Bitmap.createBitmap(width, totalHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(stacked);
            
            // Same theme fill as captureView, so gaps beside narrower bitmaps match the
            // background.
            if (!AppSettings.isNightMode()) {
                if (AppSettings.getQuranTheme().equals("QURAN_THEME_OFFWHITE")){
                    canvas.drawColor(context.getResources().getColor(R.color.offwhite_background));
                }
                else if (AppSettings.getQuranTheme().equals("QURAN_THEME_BEIGE")){
                    canvas.drawColor(context.getResources().getColor(R.color.beige_background));
                }
            } else {
                canvas.drawColor(Color.BLACK);
            }

            int currentHeight = 0;
            for (int i = 0; i < bitmaps.size(); i++) {
                // currentHeight is the bottom edge of bitmap i, so top equals bottom minus height.
                // Heights 100 and 50 give tops 0 and 100. Left centres each bitmap: width 300 and
                // a 200-wide bitmap give left 50, while a wider bitmap gets a negative left and is
                // cut on both sides.
                currentHeight += bitmaps.get(i).getHeight();
                // Center horizontally
                int left = (width - bitmaps.get(i).getWidth()) / 2;
                int top = currentHeight - bitmaps.get(i).getHeight();
                canvas.drawBitmap(bitmaps.get(i), left, top, null);
            }
        }
        
        // Clean up bitmaps
        for (int i = 0; i < bitmaps.size(); i++) {
            bitmaps.get(i).recycle();
        }
        
        return stacked;
    }

    /**
     * Create a share intent with image attachments
     * @param context Android context
     * @param headerView Header view to capture
     * @param ayaImageView Ayah image view to capture
     * @param shareText Text to share
     * @return Share intent
     */
    public static Intent createShareIntentWithImages(Context context, View headerView, View ayaImageView, String shareText) throws FileNotFoundException {
        // Both views get the theme fill so they match the stacked background.
        Bitmap headerBitmap = captureView(context, headerView, true);
        Bitmap ayaBitmap = captureView(context, ayaImageView, true);
        
        // Create header bitmap
        Bitmap logoStripBitmap = createHeaderBitmap(context, ayaBitmap.getWidth());
        
        // Add all bitmaps to array list
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        // List order is top-to-bottom order in the result: header view, then ayah, then the logo
        // strip.
        bitmaps.add(headerBitmap);
        bitmaps.add(ayaBitmap);
        bitmaps.add(logoStripBitmap);
        
        // The result takes the header's width. The logo strip was sized to the ayah's width and is
        // centred if the two differ.
        Bitmap merged = stackBitmapsVertically(context, bitmaps, headerBitmap.getWidth());
        
        // Save and share
        Uri uri = saveBitmapForShare(context, merged);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        
        // Show chooser to let the app choose the right application
        Intent chooserIntent = Intent.createChooser(intent, LocaleContexts.getLocalizedString(context, R.string.share_text));
        // NEW_TASK lets the chooser start from a context that is not an activity.
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        grantUriPermissionsToIntent(context, chooserIntent, uri);
        
        return chooserIntent;
    }

    /**
     * Share text only
     * @param context Android context
     * @param shareText Text to share
     */
    public static Intent createShareIntentForText(Context context, String shareText) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        intent.setType("text/plain");
        
        // Show chooser to let the app choose the right application
        Intent chooserIntent = Intent.createChooser(intent, LocaleContexts.getLocalizedString(context, R.string.share_text));
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return chooserIntent;
    }

    /**
     * Share a single view as image only (no text)
     * @param context Android context
     * @param view The view to capture and share
     * @return Share intent for the image
     * @throws FileNotFoundException if image cannot be saved
     */
    public static Intent createShareIntentForImage(Context context, View view) throws FileNotFoundException {
        // Capture the view as a bitmap
        Bitmap viewBitmap = captureView(context, view, false);
        
        // Save and share
        Uri uri = saveBitmapForShare(context, viewBitmap);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        
        // Show chooser to let the app choose the right application
        Intent chooserIntent = Intent.createChooser(intent, LocaleContexts.getLocalizedString(context, R.string.share_text));
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        grantUriPermissionsToIntent(context, chooserIntent, uri);
        
        return chooserIntent;
    }

    /**
     * Create the app header for sharing
     * @return Header text
     */
    public static String getShareHeader(Context context) {
        // Two line separators come before the header text to set it apart from what precedes it.
        String defaultSeparator = System.getProperty("line.separator");
        return defaultSeparator + defaultSeparator + context.getString(R.string.headerText);
    }

    /**
     * Create the app footer for sharing
     * @return Footer text
     */
    public static String getAppFooter(Context context) {
        return context.getString(R.string.footerText) +" "+context.getString(R.string.app_title);
    }

    /**
     * Get the app link for sharing
     * @return App link
     */
    public static String getAppLink(Context context) {
        return context.getString(R.string.appLink);
    }

    /**
     * Web link to the recitation of ayat fromAyah..toAyah of the sura, on the site named by
     * R.string.appLink.
     */
    public static String buildAudioLink(Context context, SuraInfo sura, int fromAyah, int toAyah) {
        return getAppLink(context) + sura.getNumber() + "/" + fromAyah + "-" + toAyah;
    }

    /**
     * The page language as a query, so the site opens in the app's language.
     */
    public static String getLinkSuffix(Context context) {
        return "?lang=" + AppSettings.getAppLanguage();
    }

    /**
     * A view intent for the link, or null when no app on the device can open it.
     */
    public static Intent createLinkIntent(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return null;
        }
        return intent;
    }

    /**
     * Create the full share text for a range of ayahs
     * @param sura Surah info
     * @param fromAyah Starting ayah
     * @param toAyah Ending ayah
     * @return Full share text
     */
    public static String buildAyahRangeShareText(Context context, SuraInfo sura, int fromAyah, int toAyah) {
        // Text of the ayahs in the range
        String fullAyahText = "";
        String suraName = "";
        int juzIndex = 0;
        
        // Get sura info
        if (sura != null) {
            suraName = context.getString(R.string.sura) + " " + QuranUtils.getSurahName(context, sura);
        }
        
        // Only the name tolerates a null sura. The ayah lookups below call sura.getNumber(), so
        // sura must not be null.
        int suraNumber = sura != null ? sura.getNumber() : 0;
        
        // A single ayah gets no number after its text, but does get an ayah and juz line below. In
        // a range, each ayah's Arabic-digit number follows its text. If fromAyah is greater than
        // toAyah, the loop adds nothing.
        if (fromAyah == toAyah) {
            Aya2 aya = AyaRepository.getAya(context, sura.getNumber(),fromAyah);
            juzIndex = QuranUtils.getJuzIndex(AyaRepository.getQuarterIndex(context,aya));
            fullAyahText = aya.getText() + " ";
            
        } else {
            for (int i = fromAyah; i <= toAyah; i++) {
                Aya2 aya = AyaRepository.getAya(context, sura.getNumber(),i);
                fullAyahText += aya.getText() + " " + QuranUtils.toArabicDigits(aya.getAyaNumber() + " ");
            }
        }
        
        // Build the share text
        String shareContent = fullAyahText;
        shareContent += System.getProperty("line.separator") + "( " + suraName + " - " + QuranUtils.toArabicDigits("" + suraNumber) + " ) ";
        
        // Ranges add a "from … to …" line, while single ayahs take the next branch instead.
        if (fromAyah != toAyah) {
            shareContent += context.getString(R.string.from) + " " + QuranUtils.toArabicDigits("" + fromAyah) + " " + context.getString(R.string.to) + " " + QuranUtils.toArabicDigits("" + toAyah);
        }

        if (fromAyah == toAyah) {
            shareContent += context.getString(R.string.ayah_num)  + " "+ QuranUtils.toArabicDigits("" + fromAyah);
            shareContent += System.getProperty("line.separator") + context.getString(R.string.juz_num)  + " "+ QuranUtils.toArabicDigits("" + juzIndex);
        }
        shareContent += System.getProperty("line.separator") + getAppFooter(context);
        return shareContent;
    }

    /**
     * Create the full share text for a single ayah
     * @param aya Aya object
     * @param userNotes User notes or empty string
     * @return Full share text
     */
    public static String buildAyahShareText(Context context, Aya2 aya, String userNotes) {
        SuraInfo sura = AyaRepository.getSura(context, aya);
        String suraName = sura != null ? context.getString(R.string.sura) + " " + QuranUtils.getSurahName(context, sura) : "";
        int suraNumber = sura != null ? sura.getNumber() : 0;
        // The juz is derived from the quarter that holds the ayah.
        int juzIndex = QuranUtils.getJuzIndex(AyaRepository.getQuarterIndex(context,aya));
        
        String shareText = aya.getText() + System.getProperty("line.separator")
                + "( " + suraName + " - " + QuranUtils.toArabicDigits("" + suraNumber) +" )  "
                + context.getString(R.string.ayah_num)  + " "+ QuranUtils.toArabicDigits("" + aya.getAyaNumber())
                + System.getProperty("line.separator") + context.getString(R.string.juz_num)  + " "+ QuranUtils.toArabicDigits("" + juzIndex);
        
        // userNotes must not be null. An empty string leaves out the notes section.
        if (!userNotes.isEmpty()) {
            shareText += System.getProperty("line.separator") 
                    + context.getString(R.string.your_note)
                    + System.getProperty("line.separator") 
                    + userNotes;
        }
        
        shareText += System.getProperty("line.separator") + getAppFooter(context) + " "
                + System.getProperty("line.separator") + getAppLink(context);
        
        return shareText;
    }

    /**
     * Create header bitmap with app logo and text
     * @param context Android context
     * @param width Width of the bitmap
     * @return Header bitmap
     */
    public static Bitmap createHeaderBitmap(Context context, int width) {
        Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.werdi_small);
        // The 40 px of extra height works with the logo's top of 30, leaving 10 px below it. A 60
        // px logo gives a 100 px strip with the logo on rows 30 to 89.
        int imageHeight = logoBitmap.getHeight() + 40; // Add some padding
        // width must be positive or createBitmap throws.
        Bitmap image = Bitmap.createBitmap(width, imageHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        
        // Fill background
        if (!AppSettings.isNightMode()) {
            if (AppSettings.getQuranTheme().equals("QURAN_THEME_OFFWHITE")){
                canvas.drawColor(context.getResources().getColor(R.color.offwhite_background));
            }
            else if (AppSettings.getQuranTheme().equals("QURAN_THEME_BEIGE")){
                canvas.drawColor(context.getResources().getColor(R.color.beige_background));
            }
        } else {
            canvas.drawColor(Color.BLACK);
        }

        int centerX = width / 2;
        int top = 30;
        // The logo's left edge sits 90 px left of centre, and the text starts 30 px past the
        // logo's right edge. Width 600 and a logo 80 wide put the logo at x 210 and the text at x
        // 320.
        int logoOffset = -90;
        int gapToText = 30;
        // Paint text size is in pixels, not sp, so it does not follow the user's font scale.
        int fontSize = 24;

        // Draw logo
        canvas.drawBitmap(logoBitmap, centerX + logoOffset, top, new Paint());
        
        // Draw text
        Paint textPaint = new Paint();
        textPaint.setTypeface(AppSettings.getQuranTypeface(context));
        textPaint.setTextSize(fontSize);
        textPaint.setColor(context.getResources().getColor(R.color.brownish_grey));
        // The y argument of drawText is the baseline, so the baseline sits at the logo's vertical
        // middle. A top of 30 and a 60 px logo put it at 60.
        canvas.drawText(context.getString(R.string.pray_text), centerX + logoOffset + gapToText + logoBitmap.getWidth(), top + (logoBitmap.getHeight() / 2), textPaint);
        
        return image;
    }
}
