/*
 * Opens MainActivity with display types "4" (image pages), "1" (scroll list), "2" (themed page
 * text) and "3" (list pages). It checks what each reader draws and what the bar's share, layout,
 * jump and bookmark actions do. openReader, bindable and idle set up the activity and run the main
 * looper. findByDescription and findList search the view tree for views without ids, and
 * drawnColour reads the colour a span paints. Some tests first write favourites, a stub tafseer
 * database or LAST_AYA, so the reader is built with that data.
 */
package app.quran.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import dialogs.AyahDialog;
import adapters.QuranListAdapter;
import app.dao.DbAccess;
import app.entity.FavoriteRecord;
import app.quran.data.AyaRepository;
import app.quran.model.Aya2;
import app.quran.model.Page;
import app.quran.prefs.AppSettings;
import app.quran.prefs.KhatmaManager;
import app.store.ObbetroStore;
import app.ui.binding.SeeMoreItemBinding;
import dialogs.AyaMenuDialog;
import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.MarkType;
import islamic.apps923.quaran_ayat.model.local.Database.RunTimeDb;
import islamic.apps923.quaran_ayat.services.Audio_Service;
import islamic.apps923.quaran_ayat.services.ObbetroDownloadService;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;
import islamic.apps923.quaran_ayat.ui.custom_views.QuranImageView;
import items.PageHeaderItem;
import items.SuraHeaderItem;
import spans.SpanFactory;

/**
 * The readers of the other display types and the bar's share, layout and total-werd jobs.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderViewsTest {

    /**
     * Registers the binder from the service's onBind with the shadow application, so
     * MainActivity's bindService for this service connects.
     */
    private void bindable(Class<? extends Service> service) {
        Application app = RuntimeEnvironment.getApplication();
        IBinder binder = Robolectric.setupService(service).onBind(new Intent());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, service),
                new ComponentName(app, service), binder);
    }

    /**
     * Writes DISPLAY_TYPE before building the activity so the matching reader opens, then idles
     * two seconds for pages to load.
     */
    private MainActivity openReader(String displayType) {
        Prefs.putString("DISPLAY_TYPE", displayType);
        bindable(Audio_Service.class);
        bindable(ObbetroDownloadService.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Depth-first search for the first view whose content description equals the given text.
     * Returns null when none does. Used for the share button, found by its label.
     */
    private View findByDescription(View view, String description) {
        if (description.equals(view.getContentDescription())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByDescription(((ViewGroup) view).getChildAt(i), description);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the page view at an adapter position. This is null when the layout manager has not
     * laid out that page, so only pages near the shown one can be read.
     */
    private View pageView(QuranPageFragment reader, int position) {
        return reader.binding.horizontalList.getLayoutManager().findViewByPosition(position);
    }

    /**
     * The default image reader draws page 1 in a right-to-left pager; the share button hands a picture of it to a chooser
     * through the app's FileProvider.
     */
    @Test
    public void imagePageIsSharedThroughTheChooser() throws InterruptedException {
        MainActivity activity = openReader("4");
        ImagePageFragment reader = activity.getImageFragment();
        assertEquals(604, reader.adapter.getItemCount());
        // The image pager runs right to left, so page 1 sits at the right edge.
        assertEquals(View.LAYOUT_DIRECTION_RTL, reader.binding.horizontalList.getLayoutDirection());
        QuranImageView page = (QuranImageView) pageView(reader, 0).findViewById(R.id.aya_text);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertNotNull(page.getDrawable());

        while (shadowOf(activity).getNextStartedActivity() != null) ;
        // The empty loop above drains activities started during setup, so the first one found
        // afterwards comes from the share.
        activity.onSharePageClicked();
        Intent chooser = null;
        // The picture is produced before the chooser starts, so this polls up to 50 times with
        // real sleeps and looper idling.
        for (int i = 0; i < 50 && chooser == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent. Its stream is a content Uri whose authority is
        // the app's FileProvider.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        assertEquals("islamic.apps923.quaran_ayat.provider", image.getAuthority());
    }

    /**
     * The layout button turns the image pages into aya rows headed by the sura title and turns
     * page sharing off; a second press brings the image back.
     */
    @Test
    public void alternateLayoutShowsAyaRowsAndStopsSharing() {
        MainActivity activity = openReader("4");
        ImagePageFragment reader = activity.getImageFragment();

        // The first press sets the page's alternate-layout flag. It hides the image view and fills
        // the page's row list, headed by a SuraHeaderItem.
        activity.onLayoutClicked();
        idle();
        assertTrue(((Page) reader.adapter.getItems().get(0)).isUseAltLayout());
        View page = pageView(reader, 0);
        assertEquals(View.GONE, page.findViewById(R.id.aya_text).getVisibility());
        QuranListAdapter rows = (QuranListAdapter) ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter();
        assertTrue(rows.getItems().get(0) instanceof SuraHeaderItem);
        // The share button has no id to look up, so it is found by its share_text content
        // description; it must be disabled while rows are shown.
        View share = findByDescription(activity.getWindow().getDecorView(), activity.getString(R.string.share_text));
        assertFalse(share.isEnabled());

        // The second press restores the image and re-enables the same share view found above.
        activity.onLayoutClicked();
        idle();
        assertEquals(View.VISIBLE, pageView(reader, 0).findViewById(R.id.aya_text).getVisibility());
        assertTrue(share.isEnabled());
    }

    /**
     * The scroll reader lists all ayas under sura and page headers; long-pressing an aya opens
     * its menu (and is no tap, which would toggle the player panel), whose second entry adds the
     * aya to the favourites.
     */
    @Test
    public void scrollReaderShowsHeadersAndItsMenuAddsAFavourite() throws InterruptedException {
        MainActivity activity = openReader("1");
        QuranScrollFragment reader = (QuranScrollFragment) activity.getCurrentFragment();
        RecyclerView list = reader.binding.recyclerList;
        QuranListAdapter adapter = (QuranListAdapter) list.getAdapter();
        // Counts sura headers, page headers and ayas. Aya2 rows with id 0 are left out of the aya
        // count, so it should match the Quran's 6236 ayas.
        int headers = 0;
        int pages = 0;
        int ayas = 0;
        for (Object item : adapter.getItems()) {
            if (item instanceof SuraHeaderItem) headers++;
            else if (item instanceof PageHeaderItem) pages++;
            else if (item instanceof Aya2 && ((Aya2) item).getAyaId() != 0) ayas++;
        }
        assertEquals(114, headers);
        assertEquals(6236, ayas);
        assertTrue(pages > 0);

        // Walks forward to the row holding global aya 3. The loop assumes such a row exists.
        int row = 0;
        while (!(adapter.getItems().get(row) instanceof Aya2) || ((Aya2) adapter.getItems().get(row)).getAyaId() != 3) row++;
        // Scroll and idle so the row gets a laid-out view for findViewByPosition.
        list.scrollToPosition(row);
        idle();
        View aya = list.getLayoutManager().findViewByPosition(row);
        // The down event is followed by a one-second idle and an up event 1000 ms later, making a
        // long press. The player state is read between the two events. Equality afterwards shows
        // the release was not taken as a tap.
        long down = SystemClock.uptimeMillis();
        aya.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        boolean playerShown = activity.isPlayerShown();
        aya.dispatchTouchEvent(MotionEvent.obtain(down, down + 1000, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(playerShown, activity.isPlayerShown());
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof AyaMenuDialog);
        // The menu's ListView has no id, so findList locates it; position 1 is the
        // add-to-favourites entry.
        findList(menu.getWindow().getDecorView()).performItemClick(null, 1, 1);
        // The favourite is saved after the click returns, so this polls up to 50 times before
        // reading the first favourite, which must be aya 3.
        for (int i = 0; i < 50 && DbAccess.getAllFavorites(activity).isEmpty(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals(3, DbAccess.getAllFavorites(activity).get(0).getAyaId());
    }

    /**
     * Under the scroll reader's ayat the chosen tafseer's text shows where it has one (2:5); a row
     * bound again to an aya it lacks (2:6) shows none.
     */
    @Test
    public void scrollReaderShowsTafseerOnlyUnderAyatThatHaveIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // OBBETRO 6 selects the commentary whose stub database is copied to its expected path
        // before the reader opens.
        Prefs.putInt("OBBETRO", 6);
        File file = new File(ObbetroStore.getSelected(app).getFilePath(app));
        file.getParentFile().mkdirs();
        Files.copy(new File("stubs/server/files/tafseer/Waseet_db.db").toPath(), file.toPath());
        MainActivity activity = openReader("1");
        RecyclerView list = ((QuranScrollFragment) activity.getCurrentFragment()).binding.recyclerList;
        QuranListAdapter adapter = (QuranListAdapter) list.getAdapter();
        int row = 0;
        while (!(adapter.getItems().get(row) instanceof Aya2) || ((Aya2) adapter.getItems().get(row)).getAyaId() != 12) row++;
        list.scrollToPosition(row);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        // The seeMoreText view is taken from the holder's own item view, so the later rebind
        // checks the same view.
        View seeMore = SeeMoreItemBinding.bind(holder.itemView).seeMoreText;
        assertEquals(View.VISIBLE, seeMore.getVisibility());

        while (!(adapter.getItems().get(row) instanceof Aya2) || ((Aya2) adapter.getItems().get(row)).getAyaId() != 13) row++;
        // Rebinding the same holder to aya 13 checks that the binder hides the text rather than
        // leaving 2:5's visible.
        adapter.onBindViewHolder(holder, row);
        assertEquals(View.GONE, seeMore.getVisibility());
    }

    /**
     * Depth-first search that returns the first ListView under the given view, or null if there is
     * none.
     */
    private ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The themed reader writes page 1 as one text with Al-Fatiha's ayas; long-pressing an aya in
     * it opens the aya menu.
     */
    @Test
    public void themedReaderShowsThePageTextAndAyaMenu() {
        MainActivity activity = openReader("2");
        QuranPageFragment reader = activity.getQuranPageFragment();
        // The themed reader is a QuranPageFragment subclass, so the pager helpers apply to it.
        assertTrue(reader instanceof ThemedListFragment);
        AppCompatTextView text = (AppCompatTextView) pageView(reader, 0).findViewById(R.id.ayahText);
        String shown = text.getText().toString();
        assertTrue(shown.contains(AyaRepository.getAya(activity, 2).getText()));
        assertTrue(shown.contains(AyaRepository.getAya(activity, 7).getText()));

        // Aya text in the themed page is a Spanned with LongClickSpans. Calling the first span's
        // onLongClick stands in for a long press and opens AyahDialog.
        SpanFactory.LongClickSpan[] spans = ((Spanned) text.getText()).getSpans(0, shown.length(), SpanFactory.LongClickSpan.class);
        assertTrue(spans.length > 0);
        spans[0].onLongClick(text);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AyahDialog);
    }

    /**
     * On the themed page a favourite and the last-read aya are coloured where they stand; a
     * favourite from another page adds nothing, so the page still ends with its number.
     */
    @Test
    public void themedPageColoursTheFavouriteAndLastReadAyaInPlace() {
        Application app = RuntimeEnvironment.getApplication();
        // Aya 3 is on page 1 and aya 300 is on another page; both are stored as favourites before
        // the reader opens.
        for (int aya : new int[]{3, 300}) {
            FavoriteRecord favorite = new FavoriteRecord();
            favorite.setAyaUnique(aya);
            RunTimeDb.getInstance(app).getRunTimeDao().insertFavorite(favorite);
        }
        // LAST_AYA 5 is written before openReader so page 1 is built with aya 5 as last read.
        Prefs.putInt("LAST_AYA", 5);
        MainActivity activity = openReader("2");
        Spanned text = (Spanned) ((TextView) pageView(activity.getQuranPageFragment(), 0).findViewById(R.id.ayahText)).getText();
        String shown = text.toString();
        String favourite = AyaRepository.getAya(activity, 3).getText();

        // The colour a favourite aya is painted with, compared against drawnColour below.
        int bookmark = activity.getResources().getColor(R.color.bookmark_secondary);

        assertTrue(shown.endsWith("١"));
        // Aya 3's text also ends aya 1: only aya 3 itself is coloured.
        assertEquals(bookmark, drawnColour(text, shown.lastIndexOf(favourite)));
        assertFalse(bookmark == drawnColour(text, shown.indexOf(favourite)));
        // The last-read aya 5 is painted in the last-read colour.
        assertEquals(activity.getResources().getColor(R.color.bookmark_last_read_color_dark),
                drawnColour(text, shown.lastIndexOf(AyaRepository.getAya(activity, 5).getText())));
    }

    /**
     * The themed page of suras 112-114 opened at 114:5 scrolls to the line of 114:4's number,
     * not to the same number that ends 112:4 further up.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void themedPageScrollsToTheAyaInTheLaterSura() {
        // Native graphics mode makes the TextView's layout come from real text measurement, so the
        // line tops compared below are meaningful.
        MainActivity activity = openReader("2");
        QuranPageFragment reader = activity.getQuranPageFragment();
        // showAyahAt(114, 5, false, false) moves the reader to 114:5 on the last page, adapter
        // position 603.
        reader.showAyahAt(114, 5, false, false);
        idle();
        View page = pageView(reader, 603);
        TextView text = page.findViewById(R.id.ayahText);
        ScrollView scroll = page.findViewById(R.id.scrollView);
        String shown = text.getText().toString();
        // " 4 " occurs twice on this page. The first occurrence ends 112:4 and must lie above the
        // scroll offset. The last ends 114:4 and must fall inside the visible window of the
        // ScrollView.
        int first = text.getLayout().getLineTop(text.getLayout().getLineForOffset(shown.indexOf(" 4 ")));
        int last = text.getLayout().getLineTop(text.getLayout().getLineForOffset(shown.lastIndexOf(" 4 ")));
        assertTrue(first < scroll.getScrollY());
        assertTrue(last >= scroll.getScrollY() && last < scroll.getScrollY() + scroll.getHeight());
    }

    /**
     * Applies every ColoredClickSpan covering the character at the given index to a fresh
     * TextPaint and returns the resulting colour. With no such span, the paint keeps its default
     * colour, which differs from the bookmark colours compared against.
     */
    private int drawnColour(Spanned text, int at) {
        TextPaint paint = new TextPaint();
        for (SpanFactory.ColoredClickSpan span : text.getSpans(at, at + 1, SpanFactory.ColoredClickSpan.class))
            span.updateDrawState(paint);
        return paint.getColor();
    }

    /**
     * Tapping the last-read bookmark opens the reader on that aya's page with the aya marked.
     */
    @Test
    public void bookmarkOpensTheReaderAtItsAya() throws InterruptedException {
        MainActivity activity = openReader("3");
        // LAST_AYA 12 (2:5) is written after the reader opens but before the bookmark fragment is
        // shown, which is when the bookmark fragment reads it.
        Prefs.putInt("LAST_AYA", 12);
        activity.showBookmarkFragment();
        idle();
        View bookmarks = activity.getCurrentFragment().getView();
        // The bookmark fragment fills ayaText after it is shown, so this polls until it has text
        // before tapping.
        for (int i = 0; i < 50 && ((TextView) bookmarks.findViewById(R.id.ayaText)).length() == 0; i++) {
            Thread.sleep(50);
            idle();
        }
        bookmarks.findViewById(R.id.section_one).performClick();
        idle();

        QuranPageFragment reader = activity.getQuranPageFragment();
        // The bookmark opens page 2 (index 1) with aya 12 selected and marked as a jump, as the
        // jump dialog does.
        assertEquals(2, reader.viewModel.getSelectedPosition());
        Aya2 marked = ((Page) reader.adapter.getItems().get(1)).getSelectedAya();
        assertEquals(12, marked.getAyaId().intValue());
        assertEquals(MarkType.jump, marked.getMarkType());
    }

    /**
     * The jump dialog's total-werd button, confirmed with nothing picked, starts today's werd
     * afresh from the last-read aya.
     */
    @Test
    public void totalWerdResetStartsTodaysWerdAfresh() {
        MainActivity activity = openReader("3");
        // LAST_AYA 40 is written after opening; the reset takes its starting aya from here.
        Prefs.putInt("LAST_AYA", 40);
        activity.onJumpClicked();
        Dialog jump = ShadowDialog.getLatestDialog();
        jump.findViewById(R.id.totalWerdLayout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The total-werd button first asks for confirmation. Pressing its positive button performs
        // the reset.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // The reset closes the jump dialog, shows the success toast and starts today's werd at aya
        // 40.
        assertFalse(jump.isShowing());
        assertEquals(activity.getString(R.string.total_wird_reset_success), ShadowToast.getTextOfLatestToast());
        assertEquals(40, new KhatmaManager().getTodayWerd(activity).getFirstAyaInDay());
    }

    /**
     * The list reader's header shows today's werd progress and the average progress as percentages.
     */
    @Test
    public void headerShowsTheWerdPercentage() {
        MainActivity activity = openReader("3");
        QuranPageFragment reader = activity.getQuranPageFragment();
        // Both header lines end with a percent sign: subtitleText for today's werd and detailText
        // for the average progress.
        assertTrue(reader.binding.headerInclude.subtitleText.getText().toString().endsWith("%"));
        assertTrue(reader.binding.headerInclude.detailText.getText().toString().endsWith("%"));
    }

    /**
     * The page reader's header line names the shown page and the hizb that starts on it.
     */
    @Test
    public void headerLineNamesThePageAndItsHizb() {
        // Aya 77 decides the page the image reader opens on. The expected line shows that page and
        // its hizb with the digits and spacing the header writes.
        AppSettings.setLastFirstAyaUserRead(77);
        MainActivity activity = openReader("4");
        assertEquals("صفحة ١١   الحزب ٢", activity.getSubtitleText().getText().toString());
    }
}
