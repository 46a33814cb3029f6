/*
 * Drives one favourite through its whole life against the real database. The aya menu adds it. A
 * favourites list row, bound by hand, edits its note through an AlertDialog. The row's icon
 * deletes it after a confirmation. The database writes finish asynchronously, so after each step
 * waitUntil polls DbAccess while running the main looper, and the assertions then read the stored
 * record directly.
 */
package dialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adapters.QuranListAdapter;
import app.dao.DbAccess;
import app.entity.FavoriteRecord;
import app.quran.data.AyaRepository;
import islamic.apps923.quaran_ayat.TestApp;
import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.FavoritesFrgVM;

/**
 * A favourite added from the aya menu, its note edited in its row and the row deleted after the
 * confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteJobsTest {

    @Before
    public void bindServices() {
        TestApp.bindServices();
    }

    /**
     * Polls up to 50 times until the favourites count equals count and, when note is non-null, the
     * first record's note equals it. Each round runs the main looper for 100 ms of clock and
     * sleeps 50 ms of real time. On timeout it returns silently, so the assertion after it is what
     * reports the failure.
     */
    private void waitUntil(MainActivity activity, int count, String note) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<FavoriteRecord> favorites = DbAccess.getAllFavorites(activity);
            if (favorites.size() == count && (note == null || note.equals(favorites.get(0).getNote()))) return;
            Thread.sleep(50);
        }
    }

    /**
     * Depth-first search that returns the first EditText under view, or null when there is none.
     * The note dialog's input is found this way without knowing its id.
     */
    private EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void favouriteIsAddedEditedAndDeleted() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AyaMenuDialog menu = new AyaMenuDialog(activity);
        menu.setup(AyaRepository.getAya(activity, 5), -1);
        // Choice 1 is the menu entry that stores a favourite for the aya given to setup; the next
        // assertion checks the stored ayaId is 5.
        menu.onChoice(1);
        waitUntil(activity, 1, null);
        assertEquals(5, DbAccess.getAllFavorites(activity).get(0).getAyaId());

        QuranListAdapter list = new QuranListAdapter(activity, 2);
        // The adapter is filled from the view model's favourites, which now hold the record just
        // added. One view holder is created and bound for position 0, so its views are the ones
        // clicked below.
        list.setItems(new ArrayList(new FavoritesFrgVM(activity.getApplication()).getFavorites()));
        RecyclerView.ViewHolder row = list.createViewHolder(new FrameLayout(activity), list.getItemViewType(0));
        list.bindViewHolder(row, 0);

        row.itemView.findViewById(R.id.fav_text_first).performClick();
        // ShadowDialog returns the most recently shown dialog, which is the note editor opened by
        // the click above.
        AlertDialog editor = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(editor.getWindow().getDecorView()).setText("for the evening");
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(activity, 1, "for the evening");
        assertEquals("for the evening", DbAccess.getAllFavorites(activity).get(0).getNote());

        // The delete icon opens a confirmation dialog, and its positive button removes the record.
        // The adapter count dropping to 0 shows that the row leaves the list as well as the
        // database.
        row.itemView.findViewById(R.id.fav_icon_first).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(activity, 0, null);
        assertEquals(0, DbAccess.getAllFavorites(activity).size());
        assertEquals(0, list.getItemCount());
    }
}
