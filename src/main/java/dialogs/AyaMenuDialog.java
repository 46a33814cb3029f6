/*
 * Shows a title-less list of five actions for one aya and runs the chosen one after the dialog
 * closes. setup must be called before show, since it stores the aya and its row and fills the
 * list. onChoice maps the tapped index to the action. The action goes through MainActivity's
 * player fragment, the favourites store, the share helper or the tafseer store.
 */
package dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import org.greenrobot.eventbus.EventBus;

import app.dao.DbAccess;
import app.dialog.ObbetroDialog;
import app.entity.FavoriteRecord;
import app.quran.model.Aya2;
import app.quran.prefs.QuranUtils;
import app.quran.prefs.ShareHelper;
import app.quran.reader.PlayerBaseFragment;
import app.obbetro.ObbetroText;
import app.store.ObbetroStore;
import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;

/**
 * Long-press menu of an aya row: save it as the last read aya, add it to the favourites, share
 * it, show its tafseer, or play from it.
 */
public class AyaMenuDialog extends AppCompatDialog {

    /**
     * The activity behind the given context, which may be a wrapper. It is used for strings,
     * toasts and starting intents.
     */
    Activity activity;
    Aya2 aya;
    int position;

    public AyaMenuDialog(Context context) {
        super(context);
        activity = QuranUtils.unwrapActivity(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(true);
    }

    /**
     * position is the aya's row in the reader's list; -1 when the aya is not shown as a row.
     */
    public void setup(Aya2 aya, int position) {
        this.aya = aya;
        this.position = position;
        // The order of these labels is the index that onChoice branches on, so reordering them
        // means reordering its branches too.
        String[] labels = new String[]{
                activity.getString(R.string.aya_menu_last_read),
                activity.getString(R.string.aya_menu_favorite),
                activity.getString(R.string.share_text),
                activity.getString(R.string.obbetro),
                activity.getString(R.string.aya_menu_play)};
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                // Dismissed first, so the menu is gone before any toast, dialog or share chooser
                // appears.
                dismiss();
                onChoice(which);
            }
        });
        setContentView(list);
    }

    void onChoice(int which) {
        // The host must be MainActivity, or this cast throws. The fragment may be null, and then
        // the last-read and play choices do nothing.
        PlayerBaseFragment fragment = ((MainActivity) activity).getPlayerFragment();
        if (which == 0) {
            if (fragment != null) fragment.onItemSelected(aya, position);
        } else if (which == 1) {
            // A favourite is inserted only when none exists for this aya, so picking this twice
            // adds one row. The toast and the refresh event follow either way.
            if (DbAccess.getFavoriteByAya(activity, aya.getAyaId()) == null) {
                FavoriteRecord favorite = new FavoriteRecord();
                favorite.setAyaUnique(aya.getAyaId());
                favorite.setNote("");
                DbAccess.insertFavoriteAsync(activity, favorite);
            }
            Toast.makeText(activity, activity.getString(R.string.aya_menu_favorite_added), Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new NotifyEvent("REFRESH_FAVS_EVENT", aya, position));
        } else if (which == 2) {
            // The shared text is the aya's text followed by the share header; when the intent is
            // null, nothing starts.
            Intent intent = ShareHelper.createShareIntentForText(activity,
                    ShareHelper.buildAyahShareText(activity, aya, "") + ShareHelper.getShareHeader(activity));
            if (intent != null) activity.startActivity(intent);
        } else if (which == 3) {
            ObbetroText reminder = ObbetroStore.getObbetroText(activity, aya);
            // With no stored tafseer text for this aya, a toast asks for the selected tafseer to
            // be downloaded. When no tafseer is selected, nothing happens.
            if (reminder != null) {
                ObbetroDialog dialog = new ObbetroDialog(activity);
                dialog.showObbetro(aya, reminder.getText());
                dialog.show();
            } else if (ObbetroStore.getSelected(activity) != null) {
                Toast.makeText(activity, activity.getString(R.string.need_download) + " "
                        + QuranUtils.getObbetroName(activity, ObbetroStore.getSelected(activity)), Toast.LENGTH_SHORT).show();
            }
        } else if (which == 4) {
            if (fragment != null) fragment.showAyahOnUiThread(aya);
        }
    }
}
