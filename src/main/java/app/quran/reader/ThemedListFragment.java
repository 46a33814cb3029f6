/*
 * Supplies a QuranPageFragment with a list adapter whose rows are AyahAdapter holders, and records
 * which Quran theme the list was built for. When the player view refreshes or a theme-change event
 * arrives, a recorded theme that differs from the current setting triggers loadSettings.
 */
package app.quran.reader;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.quran.holder.AyahAdapter;
import app.quran.prefs.AppSettings;

import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import app.ui.adapter.ItemAdapter;

public class ThemedListFragment extends QuranPageFragment {

    String selectedTheme = "QURAN_THEME_OFFWHITE";

    // Remembers the theme the list was built with; other themes leave the value unchanged
    private void applyTheme()
    {
        if(AppSettings.getQuranTheme().equals("QURAN_THEME_OFFWHITE"))
        {
            selectedTheme = "QURAN_THEME_OFFWHITE";
        }
        else if(AppSettings.getQuranTheme().equals("QURAN_THEME_BEIGE"))
        {
            selectedTheme = "QURAN_THEME_BEIGE";
        }
    }

    @Override
    public void setupAdapter() {
        adapter =  new ItemAdapter(requireActivity(), new ItemAdapter.AdapterCallbacks() {

            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
                return new AyahAdapter(requireActivity(), AyahAdapter.inflateItem(requireActivity(), parent));
            }

            @Override
            public void bindViewHolder(ItemAdapter adapter, RecyclerView.ViewHolder holder, Object item, int position) {
                ((AyahAdapter) holder).bindView(item, position, adapter);
            }
        });
        // The theme is recorded only after the adapter exists, so it matches the list just built.
        applyTheme();
    }

    @Override
    public void refreshPlayerView() {
        super.refreshPlayerView();
        // With a setting other than the two named themes, the recorded value never matches it, so
        // every refresh calls loadSettings.
        if(!AppSettings.getQuranTheme().equals(selectedTheme))
            loadSettings();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(NotifyEvent event)
    {
        super.onNotifyEvent(event);
        // The base handler runs first, and only the theme-change event is compared against the
        // recorded theme.
        if (event.getEventType().equals("CHANGE_QURAN_THEME_EVENT")) {
            if(!AppSettings.getQuranTheme().equals(selectedTheme))
            loadSettings();
        }
    }
}
