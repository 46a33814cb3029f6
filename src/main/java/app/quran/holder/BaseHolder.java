package app.quran.holder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapters.QuranListAdapter;
import app.quran.data.AyaRepository;
import app.quran.model.Aya2;
import app.quran.model.Page;
import app.quran.prefs.AppSettings;
import app.quran.prefs.QuranUtils;
import app.ui.adapter.ItemAdapter;
import islamic.apps923.quaran_ayat.model.bean.MarkType;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;
import listeners.AdapterClickListener;
import items.SuraHeaderItem;

/**
 * One page of the page reader. bindBase loads the page's ayas and hands them to setData; the list
 * layouts (alternate layout, display type "3") show them through prepareContent as aya rows, with a
 * sura header in front of every sura's first aya, as PageFrgVM counts list positions.
 */
public class BaseHolder extends RecyclerView.ViewHolder {

    public Context context;
    public ReaderState readerState;
    ItemAdapter adapter;
    int position;
    RecyclerView listView;
    FrameLayout frame;
    AppCompatTextView label;
    List items = new ArrayList();

    public BaseHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    /**
     * The ayas of the bound page.
     */
    public List getItems() {
        return items;
    }

    public void setData(List verses) {
        setDefaultData(verses);
    }

    public void setDefaultData(List verses) {
        items.clear();
        items.addAll(verses);
    }

    public void bindBase(Object item, int position, ItemAdapter adapter, RecyclerView listView, FrameLayout frame, AppCompatTextView label) {
        Page page = (Page) item;
        this.position = position;
        this.adapter = adapter;
        this.listView = listView;
        this.frame = frame;
        this.label = label;
        readerState = new ReaderState(page);
        setData(AyaRepository.getAyasOfPage(context, page.getPageNo()));
    }

    /**
     * Shows the page as a list of aya rows and brings the marked aya into view.
     */
    public void prepareContent() {
        ArrayList rows = new ArrayList();
        Mark mark = readerState.getMark();
        int target = -1;
        for (int i = 0; i < items.size(); i++) {
            Aya2 aya = (Aya2) items.get(i);
            if ((readerState.isAltLayout() || AppSettings.getDisplayType().equals("3")) && aya.getNumberInSura() == 1) {
                rows.add(new SuraHeaderItem(aya.getSuraNo(), QuranUtils.getSurahName(context, AyaRepository.getSura(context, aya))));
            }
            // The marked aya keeps its mark type, so its row is coloured.
            if (mark != null && aya.getAyaId().intValue() == mark.getAyaId()) {
                aya = mark.aya;
                target = rows.size();
            }
            rows.add(aya);
        }
        frame.setVisibility(View.VISIBLE);
        label.setText(readerState.getFooterValue());
        listView.setVisibility(View.VISIBLE);
        if (listView.getLayoutManager() == null)
            listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        QuranListAdapter adapter = new QuranListAdapter(context, 3);
        if (readerCallbacks() != null)
            adapter.setCallbacks(readerCallbacks());
        adapter.setItems(rows);
        listView.setAdapter(adapter);
        if (target != -1)
            listView.scrollToPosition(target);
    }

    /** The reader fragment that takes the rows' and page's taps, if the shown one does. */
    protected AdapterClickListener readerCallbacks() {
        Object fragment = ((MainActivity) QuranUtils.unwrapActivity(context)).getPlayerFragment();
        return fragment instanceof AdapterClickListener ? (AdapterClickListener) fragment : null;
    }

    /**
     * Hook run after every bind.
     */
    public void notifyBound() {
    }

    /**
     * What the bound page holds: its layout, its number and the aya marked on it.
     */
    public static class ReaderState {
        final Page page;

        ReaderState(Page page) {
            this.page = page;
        }

        public boolean isAltLayout() {
            return page.isUseAltLayout();
        }

        public String getFooterValue() {
            return QuranUtils.toArabicDigits(String.valueOf(page.getPageNo()));
        }

        public Mark getMark() {
            Aya2 aya = page.getSelectedAya();
            return aya != null ? new Mark(aya) : null;
        }
    }

    /**
     * The aya selected on a page by a jump or by the player.
     */
    public static class Mark {
        final Aya2 aya;

        Mark(Aya2 aya) {
            this.aya = aya;
        }

        public boolean isCleared() {
            return aya.getMarkType() == MarkType.no_mark;
        }

        public int getAyaId() {
            return aya.getAyaId();
        }

        public String getText() {
            return aya.getText();
        }

        public MarkType getType() {
            return aya.getMarkType();
        }
    }
}
