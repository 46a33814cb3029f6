/*
 * Builds one continuous list of all ayas, with sura headers and a page header after each page's
 * ayas, and moves a single mark within it. Navigation by juz, page, sura, aya id or last read
 * turns into an aya id, searches the list for it, clears every mark, marks the found aya and posts
 * "NELDUpdateRecyclerList". buildItems must run after the page list is loaded, because every
 * search reads items; an aya not in the list posts nothing.
 */
package islamic.apps923.quaran_ayat.viewmodels.vm_fragments.quran;

import app.quran.prefs.AppSettings;
import app.quran.prefs.QuranUtils;

import app.viewmodel.reader.ReaderBaseViewModel;

import items.PageHeaderItem;
import items.SuraHeaderItem;

import app.quran.data.AyaRepository;

import android.app.Application;

import androidx.annotation.NonNull;

import app.quran.model.Aya2;
import app.quran.model.GozaOrSuraSelection;
import app.quran.model.Juz;
import app.quran.model.Page;
import app.quran.model.SuraInfo;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.MarkType;
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;

import java.util.ArrayList;
import java.util.List;

import app.network.LocaleContexts;

public class ScrollFrgVM extends ReaderBaseViewModel {

    /**
     * Raw list of Aya2, SuraHeaderItem and PageHeaderItem, filled by buildItems and changed in
     * place when marks move.
     */
    ArrayList items = new ArrayList<>();

    public ScrollFrgVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Resets every aya to no_mark so that only one aya is marked after updateAyaItem.
     */
    private void clearAyaMarks() {


        for (int j = 0; j < getItems().size(); j++) {

            if (getItems().get(j) instanceof Aya2) {
                Aya2 markedAya = (Aya2) getItems().get(j);
                markedAya.setMarkType(MarkType.no_mark);
                getItems().set(j, markedAya);

            }

        }

    }


    public SuraInfo getSuraForAya(Aya2 aya) {
        return AyaRepository.getSura(getApp(),aya);
    }


    /**
     * startPlayer picks the mark type, while play is only forwarded in the event. pos must be the
     * aya's index in items.
     */
    private void updateAyaItem(Aya2 aya, int pos, boolean schedule, boolean play, boolean startPlayer) {


        clearAyaMarks();


        if (startPlayer) {
            aya.setMarkType(MarkType.player);
        } else {
            aya.setMarkType(MarkType.jump);
        }


        getItems().set(pos, aya);

        if (schedule) {
            scheduleJumpToPage(aya);
        }

        events.setValue(new NotifyEvent("NELDUpdateRecyclerList", play, aya.getAyaId(), pos));
    }

    private void scrollToAya(int ayaNo, boolean schedule, boolean startPlayer) {


        Aya2 aya = null;

        int pos = -1;
        for (int i = 0; i < getItems().size(); i++) {
            if (getItems().get(i) instanceof Aya2) {
                Aya2 candidate = (Aya2) getItems().get(i);

                // The int operand makes this compare numeric values.
                if (candidate.getAyaId() == ayaNo) {

                    aya = candidate;
                    pos = i;
                    break;
                }
            }

        }

        // A found aya always has a valid pos, so the size check passes whenever aya is non-null.
        if (aya != null && getItems().size() > pos) {

            updateAyaItem(aya, pos, schedule, true, startPlayer);
        }
    }

    public void scrollToJuz(int juzNo, boolean startPlayer) {


        // Same quarter formula as the page reader: 604/75 is 8, so juz 3 asks for quarter 17.
        Juz juz = AyaRepository.getJuzByQuarter(getApp(),1+(juzNo-1)*(604/75));

        if (juz != null) {
            // The flag goes to scrollToAya's schedule parameter, so it only decides whether a page
            // jump is scheduled, and the mark is always jump.
            scrollToAya(juz.getFirstAyaId(), startPlayer, false);


        }

    }

    public void scrollToPage(int pageNo, boolean startPlayer) {


        GozaOrSuraSelection selection = AyaRepository.getSelectionForPage(getApp(),pageNo);

        if(selection!=null) {
            scrollToAya(selection.getAyaId(), startPlayer, false);
        }

    }

    public void scrollToSura(int suraNo, boolean startPlayer) {



        SuraInfo sura = AyaRepository.getSura(getApp(),suraNo);

        if (sura != null) {
            scrollToAya(sura.getFirstAyaId(), startPlayer, false);
        }

    }

    /**
     * The argument is treated as an aya id, not a list index.
     */
    public void scrollToAyaIndex(int ayaNo) {

        scrollToAya(ayaNo, false, false);
    }

    public void scrollToLastRead() {

        scrollToAya(AppSettings.getLastReadAya(), false, false);
    }


    /**
     * Ignores items that are not Aya2. It saves the aya id, toasts, marks the aya with a jump mark
     * when pos is inside the list, and then refreshes the page list.
     */
    public void saveAyaBookmark(Object item, int pos) {
        if (item instanceof Aya2) {


            Aya2 aya=(Aya2)item;
            QuranUtils.setPreferenceAndRefresh(getApp(),khatmaManager, aya.getAyaId());
            QuranUtils.showToast(getApp(),LocaleContexts.getLocalizedString(getApp(),R.string.lastRead));

            if(getItems().size()>pos)
            {
                updateAyaItem(aya,pos,false,false,false);
            }

            notifyPageTypeList();


        }
    }

    @Override
    public void onAyahSelected(Aya2 aya, boolean schedule, boolean startPlayer) {
        scrollToAya(aya.getAyaId(), schedule, startPlayer);
    }

    public Aya2 getAyaItem(int position) {


        return (Aya2) getItems().get(position);
    }

    /**
     * Returns the first aya index among pos, pos+1 and pos+2, else -1. Two steps are enough
     * because a page header followed by a sura header is the longest run of non-aya items
     * buildItems creates, so with headers at pos and pos+1 the result is pos+2.
     */
    public int findAyaIndexFrom(int pos) {
        if (getItems().get(pos) instanceof Aya2) {
            pos = pos;
        } else if (getItems().get(pos + 1) instanceof Aya2) {
            pos = pos + 1;
        } else if (getItems().get(pos + 2) instanceof Aya2) {
            pos = pos + 2;
        } else {
            pos = -1;
        }

        return pos;
    }


    public ArrayList getItems() {
        return items;
    }

    /**
     * Walks pages and ayas in step; ayaPos keeps the index of the first aya not yet placed. The
     * inner loop stops at the first aya whose page differs from the current page number, and that
     * aya is revisited for the next page. This relies on the ayas being ordered by page in the
     * same order as the page list.
     */
    public void buildItems()
    {
        List<Aya2> ayaList = AyaRepository.getAllAyas(getApp());

        getItems().clear();
        int ayaPos=0;
        for (int i = 0; i < getPageList().size(); i++) {


            for (int j = ayaPos; j < ayaList.size(); j++) {


                if (ayaList.get(j).getNumberInSura() == 1) {


                    // When a sura's first aya opens the next page, its header is added before the
                    // break, so it ends up just before that page's header. On the revisit the item
                    // two back is that header, which stops a second copy.
                    if(getItems().size()>1) {

                        if(!(getItems().get(getItems().size()-2) instanceof SuraHeaderItem)) {
                            SuraInfo sura = AyaRepository.getSura(getApp(),ayaList.get(j));


                            if (sura != null) {

                                SuraHeaderItem suraHeaderItem = new SuraHeaderItem(ayaList.get(j).getSuraNo(), QuranUtils.getSurahName(getApp(),sura));
                                getItems().add(suraHeaderItem);
                            }


                        }
                    }
                    else
                    {

                        SuraInfo sura = AyaRepository.getSura(getApp(),ayaList.get(j));


                        if (sura != null) {

                            SuraHeaderItem suraHeaderItem = new SuraHeaderItem(ayaList.get(j).getSuraNo(), QuranUtils.getSurahName(getApp(),sura));

                            getItems().add(suraHeaderItem);
                        }

                    }
                }



                if(((Page) getPageList().get(i)).getPageNo()==ayaList.get(j).getPageNo())
                {
                    getItems().add(ayaList.get(j));
                }
                else//not add, keep for next page
                {
                    ayaPos=j;
                    break;
                }






            }


            // The page header follows that page's ayas, after the inner loop has stopped or run
            // out of ayas.
            PageHeaderItem pageHeaderItem=new PageHeaderItem(((Page) getPageList().get(i)).getPageNo());
            getItems().add( pageHeaderItem);

        }



        events.setValue(new NotifyEvent("NELDShowRecyclerList"));
    }
}
