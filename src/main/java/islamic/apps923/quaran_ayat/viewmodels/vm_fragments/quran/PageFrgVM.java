/*
 * Builds the item list for one reader page and turns navigation requests (by page, sura, juz, aya
 * or last read) into NotifyEvent values set on the inherited events holder. The layout flag and
 * the AppSettings display type are read on every call and decide whether sura headers are mixed
 * into the list, whether the marked aya gets a list position, and how a bookmark is reported.
 * currentPage is written by page navigation and setCurrentPage, and saveBookmark reads it to count
 * the remaining pages. Page objects get the layout flag before use, both in onDataLoaded and in
 * each page jump.
 */
package islamic.apps923.quaran_ayat.viewmodels.vm_fragments.quran;

import app.quran.prefs.AppSettings;
import app.quran.prefs.QuranUtils;

import app.viewmodel.reader.ReaderBaseViewModel;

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

/**
 * View model for the page-by-page reader. It builds the list for a single page and posts
 * navigation events on events. The alternative layout and display mode "3" behave alike. Modes
 * "2" and "4" show ayas without headers.
 */
public class PageFrgVM extends ReaderBaseViewModel {


    /**
     * One-based page number, since it is set from pageIndex+1 or from a selection's page number;
     * stays -1 until one of those setters runs.
     */
    public int currentPage = -1;
    private boolean useAltLayout;
    /**
     * Written only by setCurrentPage, always to the same value as currentPage.
     */
    int selectedPosition = -1;
    public PageFrgVM(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns a raw list of SuraHeaderItem and Aya2 objects. With the alternative layout or mode
     * "3", a header goes in front of each aya whose numberInSura is 1, but only when the sura
     * lookup is non-null. For example, ayas [sura 1 aya 7, sura 2 aya 1] give [aya, header, aya].
     * Modes "2" and "4" copy the ayas unchanged, and any other mode without the alternative layout
     * returns an empty list.
     */
    private ArrayList buildAyaList(Page page)
    {
        ArrayList ayaListWithSura=new ArrayList<>();

        List<Aya2> ayas = AyaRepository.getAyasOfPage(getApp(),page.getPageNo());


        // the alternative layout is built like display mode "3": ayas with sura headers
        if(isUseAltLayout() || AppSettings.getDisplayType().equals("3"))
        {
            ayaListWithSura.clear();

            for (int i = 0; i < ayas.size(); i++) {


                if (ayas.get(i).getNumberInSura() == 1) {
                    SuraInfo sura = AyaRepository.getSura(getApp(),ayas.get(i));
                    if (sura != null) {

                        SuraHeaderItem suraHeaderItem = new SuraHeaderItem(ayas.get(i).getSuraNo()
                                , QuranUtils.getSurahName(getApp(),sura));
                        ayaListWithSura.add(suraHeaderItem);
                    }


                }

                ayaListWithSura.add(ayas.get(i));

            }
        }
        else
        {
            if(AppSettings.getDisplayType().equals("2")||AppSettings.getDisplayType().equals("4"))
            {
                ayaListWithSura.clear();


                for (int i = 0; i < ayas.size(); i++) {

                    ayaListWithSura.add(ayas.get(i));
                }
            }
        }


        return ayaListWithSura;

    }

    /**
     * Sends every aya of the sura with the player flag; sura must be non-null because getSuraNo is
     * called on it.
     */
    private void postGoToSura(SuraInfo sura,boolean player)
    {

        List<Aya2> ayas = AyaRepository.getAyasOfSura(getApp(),sura.getSuraNo());

        events.setValue(new NotifyEvent("NELDGoToSuraInPages",player,ayas));
    }

    private void postGoToAyaInSura(Aya2 aya,boolean schedule,boolean player)
    {



        // The selection is posted as returned, even when null.
        GozaOrSuraSelection selection = AyaRepository.getSelectionForAya(getApp(),aya.getAyaId());

        events.setValue(new NotifyEvent("NELDGoToCertainAyaInSuraInPages",schedule,selection,player));
    }

    /**
     * currentPage is updated before the event is posted, so a later bookmark counts remaining
     * pages from the new page; nothing changes when the aya has no selection.
     */
    private void selectPageOfAya(int ayaId) {


        GozaOrSuraSelection selection = AyaRepository.getSelectionForAya(getApp(),ayaId);


        if (selection != null) {
            currentPage = selection.getPageNo();
            postGoToPage(selection);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public SuraInfo getSuraForAya(Aya2 aya)
    {
        return AyaRepository.getSura(getApp(),aya);
    }

    private void postGoToJuzStart(Juz juz,boolean player) {


        // The juz is reached through the selection of its first aya id.
        GozaOrSuraSelection selection = AyaRepository.getSelectionForAya(getApp(),juz.getFirstAyaId());

        events.setValue(new NotifyEvent("NELDGoToFirstAyaInGozaInPages",player,selection));
    }

    /**
     * Does nothing when selection is null. If the aya id is not in the page's list, markedAya stays null and the
     * event is still posted with a null aya.
     */
    public void goToPageAya(boolean schedule, GozaOrSuraSelection selection,boolean player)
    {


       if(selection!=null) {


           int pageNo=selection.getPageNo();

           // The returned page is used directly, so pageNo must name an existing page.
           Page page = AyaRepository.getPage(getApp(),pageNo);

           // The flag is copied onto the page so the page object and the built list describe the
           // same layout.
           page.setUseAltLayout(isUseAltLayout());
           ArrayList pageItems = buildAyaList(page);

           Aya2 markedAya=null;
           int pos=-1;
           // Linear search for the selected aya; intValue on both sides compares numbers rather
           // than Integer references.
           for(int i=0;i<pageItems.size();i++)
           {
               if(pageItems.get(i) instanceof Aya2)
               {
                   Aya2 candidate=(Aya2)pageItems.get(i);
                   if(candidate.getAyaId().intValue()==selection.getAyaId().intValue())
                   {
                       markedAya=candidate;
                       pos=i;
                       break;
                   }
               }

           }

           // Only the alternative layout and mode "3" record pos as the list position, because
           // only their lists contain headers that shift an aya's index; other modes set the mark
           // type alone.
           if(isUseAltLayout())
           {
               if(markedAya!=null) {
                   if (player) {
                       markedAya.setMarkType(MarkType.player);
                   } else {
                       markedAya.setMarkType(MarkType.jump);
                   }

                   markedAya.setListPosition(pos);
               }
               page.setSelectedAya(markedAya);


           }
           else
           {
               if(AppSettings.getDisplayType().equals("3"))
               {
                   if(markedAya!=null) {
                       if (player) {
                           markedAya.setMarkType(MarkType.player);
                       } else {
                           markedAya.setMarkType(MarkType.jump);
                       }

                       markedAya.setListPosition(pos);
                   }
                   page.setSelectedAya(markedAya);


               }
               else
               {

                   if(markedAya!=null) {
                       if (player) {
                           markedAya.setMarkType(MarkType.player);
                       } else {
                           markedAya.setMarkType(MarkType.jump);
                       }


                   }
                   page.setSelectedAya(markedAya);
               }
           }


           // The event carries the page, its 0-based index (page 5 gives 4), the schedule flag and
           // the marked aya, which may be null.
           events.setValue(new NotifyEvent("NELDGoToAyaInPages",page,pageNo-1,schedule,markedAya));
       }
    }

    /**
     * 604/75 is integer division and equals 8. So juzNumber 3 asks for quarter 1 + 2*8 = 17, and nothing
     * is posted if no juz is found.
     */
    public void goToJuzStart(int juzNumber,boolean player)
    {

        Juz juz = AyaRepository.getJuzByQuarter(getApp(),1+(juzNumber-1)*(604/75));

        if (juz != null) {


            postGoToJuzStart(juz,player);
        }
    }

    public void postGoToPageFirstAya(int pageNo,boolean player)
    {

        // Converts to a 0-based index: page 1 is sent as 0.
        events.setValue(new NotifyEvent("NELDGoToFirstAyaInPageInPages",pageNo-1,player));
    }

    /**
     * Here pageIndex is 0-based. The page lookup and currentPage use pageIndex+1, while the event carries pageIndex
     * itself.
     */
    public void goToPageNumber(int pageIndex,boolean player) {


        this.currentPage = pageIndex+1;

        Page page = AyaRepository.getPage(getApp(),pageIndex+1);

        page.setUseAltLayout(isUseAltLayout());
        ArrayList pageItems = buildAyaList(page);

        Aya2 markedAya=null;

        int pos=-1;

        // Picks the first Aya2 in the list, stepping past a leading sura header; with a header at
        // index 0, pos becomes 1.
        for(int i=0;i<pageItems.size();i++)
        {
            if(pageItems.get(i) instanceof Aya2)
            {
                markedAya=(Aya2)pageItems.get(i);
                pos=i;

                break;
            }

        }

        if(isUseAltLayout())
        {
            if(markedAya!=null) {
                markedAya.setMarkType(MarkType.jump);
                markedAya.setListPosition(pos);
            }
            page.setSelectedAya(markedAya);


        }
        else
        {
            if(AppSettings.getDisplayType().equals("3"))
            {
                if(markedAya!=null) {
                    markedAya.setMarkType(MarkType.jump);
                    markedAya.setListPosition(pos);
                }
                page.setSelectedAya(markedAya);


            }
            else
            {
                // Outside the alternative layout and mode "3" no list position is set, matching
                // the header-free list.
                if(markedAya!=null) {
                    markedAya.setMarkType(MarkType.jump);


                }
                page.setSelectedAya(markedAya);
            }
        }


        // Here the fourth argument is the player flag, where goToPageAya sends its schedule flag.
        events.setValue(new NotifyEvent("NELDGoToAyaInPages",page,pageIndex,player,markedAya));
    }

    public void goToSuraNumber(int suraNumber,boolean player) {


        // The lookup result goes straight to postGoToSura, which needs a non-null sura.
        SuraInfo sura = AyaRepository.getSura(getApp(),suraNumber);

        postGoToSura(sura,player);
    }

    public boolean isAyaNearPage(Page page,Aya2 aya)
    {

        // True for the page itself and one page on either side: for page 10, ayas on pages 9, 10
        // and 11 match.
        return aya.getPageNo()==page.getPageNo()||(aya.getPageNo()==page.getPageNo()-1)||(aya.getPageNo()==page.getPageNo()+1);
    }

    public boolean isAyaOnPage(Integer pageNo,Integer ayaId)
    {

        // Looks up the aya by id and compares its page number with the one given.
        Aya2 aya=AyaRepository.getAya(getApp(),ayaId);

        return aya.getPageNo()==pageNo;
    }

    public boolean isAyaInPage(Page page,Integer ayaId)
    {

        Aya2 aya=AyaRepository.getAya(getApp(),ayaId);
        return aya.getPageNo()==page.getPageNo();
    }

    /**
     * The argument is passed to the repository as an aya id.
     */
    public Aya2 getAyaAt(int ayaNo)
    {
        return AyaRepository.getAya(getApp(),ayaNo);
    }



    public boolean isUseAltLayout() {
        return useAltLayout;
    }

    public void showPageOfAya(int ayaId) {
        selectPageOfAya(ayaId);
    }



    /**
     * Items that are not Aya2 are ignored. The alternative layout and mode "3" save the aya id,
     * show the last-read toast and post the item with pos. Modes "2" and "4" skip that first toast
     * and post without pos. Any other mode does nothing. Each saving branch then shows a second
     * toast, with a remaining-pages line when the aya lies beyond currentPage.
     */
    public void saveBookmark(Object item,int pos)
    {
        if(item instanceof Aya2)
        {
            if(isUseAltLayout())
            {

                QuranUtils.setPreferenceAndRefresh(getApp(),khatmaManager,((Aya2)item).getAyaId());
                QuranUtils.showToast(getApp(),LocaleContexts.getLocalizedString(getApp(),R.string.lastRead));

                events.setValue(new NotifyEvent("NELDDisplayPagesLastAyaSaved",item,pos));

                // Worked example: aya on page 12 with currentPage 10 gives 2, so the toast shows 2
                // remaining and page 10 in Arabic digits; zero or negative values give the plain
                // last-read toast.
                int remainingPages= ((Aya2)item).getPageNo() - currentPage;
                if(remainingPages>0)
                {
                    QuranUtils.showToast(getApp(),LocaleContexts.getLocalizedString(getApp(),R.string.lastRead)+ System.getProperty( "line.separator" ) + LocaleContexts.getLocalizedString(getApp(),R.string.Remaining_Pages)+" "+ QuranUtils.toArabicDigits(remainingPages+"")+" "+LocaleContexts.getLocalizedString(getApp(),R.string.reverseMinus)+" "+LocaleContexts.getLocalizedString(getApp(),R.string.page_arabc)+" "+QuranUtils.toArabicDigits(currentPage+""));

                }
                else
                {
                    QuranUtils.showToast(getApp(),LocaleContexts.getLocalizedString(getApp(),R.string.lastRead));
                }
            }
            else
            {
                if(AppSettings.getDisplayType().equals("3"))
                {
                    QuranUtils.setPreferenceAndRefresh(getApp(),khatmaManager,((Aya2)item).getAyaId());
                    QuranUtils.showToast(getApp(),LocaleContexts.getLocalizedString(getApp(),R.string.lastRead));

                    events.setValue(new NotifyEvent("NELDDisplayPagesLastAyaSaved",item,pos));

                    int remainingPages= ((Aya2)item).getPageNo() - currentPage;
                    if(remainingPages>0)
                    {
                        QuranUtils.showToast(getApp(),LocaleContexts.getLocalizedString(getApp(),R.string.lastRead)+ System.getProperty( "line.separator" ) + LocaleContexts.getLocalizedString(getApp(),R.string.Remaining_Pages)+" "+ QuranUtils.toArabicDigits(remainingPages+"")+" "+LocaleContexts.getLocalizedString(getApp(),R.string.reverseMinus)+" "+LocaleContexts.getLocalizedString(getApp(),R.string.page_arabc)+" "+QuranUtils.toArabicDigits(currentPage+""));

                    }
                    else
                    {
                        QuranUtils.showToast(getApp(),LocaleContexts.getLocalizedString(getApp(),R.string.lastRead));
                    }


                }
                else
                {
                    if(AppSettings.getDisplayType().equals("2")||AppSettings.getDisplayType().equals("4"))
                    {



                        QuranUtils.setPreferenceAndRefresh(getApp(),khatmaManager,((Aya2)item).getAyaId());

                        events.setValue(new NotifyEvent("NELDDisplayPagesLastAyaSaved",item));

                        int remainingPages= ((Aya2)item).getPageNo() - currentPage;
                        if(remainingPages>0)
                        {
                            QuranUtils.showToast(getApp(),LocaleContexts.getLocalizedString(getApp(),R.string.lastRead)+ System.getProperty( "line.separator" ) + LocaleContexts.getLocalizedString(getApp(),R.string.Remaining_Pages)+" "+ QuranUtils.toArabicDigits(remainingPages+"")+" "+LocaleContexts.getLocalizedString(getApp(),R.string.reverseMinus)+" "+LocaleContexts.getLocalizedString(getApp(),R.string.page_arabc)+" "+QuranUtils.toArabicDigits(currentPage+""));

                        }
                        else
                        {
                            QuranUtils.showToast(getApp(),LocaleContexts.getLocalizedString(getApp(),R.string.lastRead));
                        }

                    }
                }
            }
        }
    }

    public void setUseAltLayout(boolean useAltLayout) {
        this.useAltLayout = useAltLayout;
    }

    /**
     * Keeps both fields equal so position and page number agree.
     */
    public void setCurrentPage(int pageNo) {
        selectedPosition = pageNo;
        currentPage = pageNo;
    }

    /**
     * Expects the event's first object to be an Aya2 and its second an int list position, where -1
     * keeps the aya's current position. The alternative layout and mode "3" set the jump mark and
     * the position. Mode "2" only flags the aya as selected when the jump is not scheduled. Mode
     * "4" posts without touching the aya or page. Other modes post nothing.
     */
    public void handleUpdateAndJump(NotifyEvent notifyEvent,boolean schedule, int pos,Page page) {




        if (isUseAltLayout()) {


            Aya2 item = (Aya2) notifyEvent.getFirst_custom_object();
            int ayaPos = (int) notifyEvent.getSecond_custom_object();

            if (ayaPos != -1) {
                item.setListPosition(ayaPos);
            }

            item.setMarkType(MarkType.jump);

            page.setSelectedAya(item);

            events.setValue(new NotifyEvent("NELDUpdateAndJumpToPage", page, pos,schedule));
        }
        else
        {
            if(AppSettings.getDisplayType().equals("3"))
            {
                Aya2 item = (Aya2) notifyEvent.getFirst_custom_object();
                int ayaPos = (int) notifyEvent.getSecond_custom_object();

                if (ayaPos != -1) {
                    item.setListPosition(ayaPos);
                }

                item.setMarkType(MarkType.jump);

                page.setSelectedAya(item);

                events.setValue(new NotifyEvent("NELDUpdateAndJumpToPage", page, pos,schedule));

            }
            else
            {
                if(AppSettings.getDisplayType().equals("2"))
                {

                    Aya2 item = (Aya2) notifyEvent.getFirst_custom_object();
                    if(!schedule)
                    {
                        item.setSelected(true);
                    }


                    page.setSelectedAya(item);

                    events.setValue(new NotifyEvent("NELDUpdateAndJumpToPage", page, pos,schedule));
                }
                else
                {
                    if(AppSettings.getDisplayType().equals("4"))
                    {

                        events.setValue(new NotifyEvent("NELDUpdateAndJumpToPage", page, pos,schedule));
                    }
                }
            }
        }
    }

    @Override
    public void onDataLoaded() {

        // Spreads the current layout flag to every loaded page; skipped while the page list is
        // null.
        if (getPageList() != null) {

            for (int i = 0; i < getPageList().size(); i++) {

                ((Page) getPageList().get(i)).setUseAltLayout(isUseAltLayout());
            }


        }
    }

    /**
     * Delegates to the sura navigation event, passing both flags through.
     */
    @Override
    public void onAyahSelected(Aya2 aya, boolean schedule, boolean playAndJump) {
        postGoToAyaInSura(aya,schedule,playAndJump);
    }

    public void openLastReadPage()
    {
        // Works like selectPageOfAya, using the stored last-read aya id.
        GozaOrSuraSelection selection  = AyaRepository.getSelectionForAya(getApp(),AppSettings.getLastReadAya());
        if (selection != null) {
            currentPage = selection.getPageNo();
            postGoToPage(selection);
        }
    }

    private void postGoToPage(GozaOrSuraSelection selection) {

        // Every page-level jump from selectPageOfAya and openLastReadPage ends in this one event.
        events.setValue(new NotifyEvent("NELDGoToPageLastOrFav", selection));
    }
}
