/*
 * Base reader view model that loads pages and builds the navigation lists held in a Jump object,
 * then reports state through the inherited events channel. loadBaseData refreshes pageList and
 * runs the onDataLoaded hook. It then gives Jump a page list, a juz list built from suraNames and
 * a sura list, each headed by a placeholder item, and finally posts a base-data event.
 * navigateToAyah looks up an aya and passes it to onAyahSelected, which is empty here.
 */
package app.viewmodel.reader;

import app.quran.prefs.AppConstants;
import app.quran.prefs.AppSettings;
import app.quran.prefs.QuranUtils;
import app.network.LocaleContexts;

import base.BaseViewModel;
import app.quran.data.AyaRepository;
import items.JuzItem;
import items.WerdItem;
import app.quran.model.Aya2;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.Jump;
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;

import java.util.ArrayList;
import java.util.List;

public class ReaderBaseViewModel extends BaseViewModel {
    /**
     * Loop counter for building juz items, reset to zero at the start of each build.
     */
    int currentIndex = 0;
    /**
     * Source of the juz list, one JuzItem per entry; it must be non-null before loadBaseData runs.
     */
    public String[] suraNames;
    private Jump jump = new Jump();
    /**
     * Holds the raw pages; it is cleared and refilled rather than replaced, so a list obtained
     * from getPageList sees later loads.
     */
    ArrayList pageList = new ArrayList();

    public ReaderBaseViewModel(Application application) {
        super(application);
    }


    private void replacePageList(List list) {
        this.pageList.clear();
        this.pageList.addAll(list);
    }

    public void notifyCurrentWerd() {
        // Posts today's progress percentage from the khatma manager.
        this.events.setValue(new NotifyEvent("NELDCurrentWerd", khatmaManager.getTodayProgressPercent(getApp())));
    }

    public void notifyPageTypeList() {
        // Posts progress averaged over 60 days.
        this.events.setValue(new NotifyEvent("NELDQuranDataAtPageTypeList", khatmaManager.getAverageProgressForDays(getApp(), 60)));
    }

    public void navigateToAyah(int sura, int ayaNumber, boolean scroll, boolean highlight) {
        Aya2 aya = AyaRepository.getAya(getApp(), sura, ayaNumber);
        // An unknown sura and aya pair that yields null is silently ignored.
        if (aya != null) {
            onAyahSelected(aya, scroll, highlight);
        }
    }

    public void onAyahSelected(Aya2 aya, boolean scroll, boolean highlight) {
    }


    public void onDataLoaded() {
    }

    public Jump getJump() {
        return this.jump;
    }

    public ArrayList getPageList() {
        return this.pageList;
    }


    public void loadBaseData() {
        List pages = AyaRepository.getPageList(getApp());
        replacePageList(pages);
        // The hook runs after pageList is refreshed but before Jump gets its new lists.
        onDataLoaded();
        // A separate list is used so that the placeholder inserted at index 0 never enters
        // pageList.
        List pageItems = new ArrayList();
        pageItems.addAll(pages);
        // Placeholder heading item numbered 0; both name methods localize through the application
        // context and ignore the context argument.
        pageItems.add(0, new WerdItem() {
            @Override
            public String getName() {
                return LocaleContexts.getLocalizedString(ReaderBaseViewModel.this.getApp(), R.string.quranForm);
            }

            @Override
            public String getLocalizedName(Context context) {
                return LocaleContexts.getLocalizedString(ReaderBaseViewModel.this.getApp(), R.string.quranForm);
            }

            @Override
            public int getNumber() {
                return 0;
            }
        });
        ArrayList pageCopy = new ArrayList(pageItems.size());
        pageCopy.addAll(pageItems);
        this.jump.setPageList(pageCopy, getApp());
        ArrayList agzaaItems = new ArrayList();
        this.currentIndex = 0;
        // Builds one juz item per name, indexed from 0; for example, 30 names give items 0 to 29.
        while (this.currentIndex < this.suraNames.length) {
            agzaaItems.add(new JuzItem(this.currentIndex, this.suraNames[this.currentIndex]));
            this.currentIndex++;
        }
        this.jump.setAgzaaList(agzaaItems, getApp());
        List suraInfoList = AyaRepository.getSuraInfoList(getApp());
        // Unlike the page list, the placeholder goes straight into the list returned by the
        // repository, so that list must accept insertion or an UnsupportedOperationException is
        // thrown.
        suraInfoList.add(0, new WerdItem() {
            @Override
            public String getName() {
                return LocaleContexts.getLocalizedString(ReaderBaseViewModel.this.getApp(), R.string.sura_form);
            }

            @Override
            public String getLocalizedName(Context context) {
                return LocaleContexts.getLocalizedString(context, R.string.sura_form);
            }

            @Override
            public int getNumber() {
                return 0;
            }
        });
        ArrayList suraInfoCopy = new ArrayList(suraInfoList.size());
        suraInfoCopy.addAll(suraInfoList);
        this.jump.setSuraInfoList(suraInfoCopy, getApp());
        // The aya list is reset to a single default item on each load.
        this.jump.getAyatList().clear();
        this.jump.getAyatList().add(QuranUtils.createDefaultItem(getApp()));
        // Posted last, so observers see Jump fully populated.
        this.events.setValue(new NotifyEvent("NELDBASEData"));
    }

    public void scheduleJumpToPage(final Aya2 reference) {
        // keep writing the setting until it reads back the requested value
        while (AppSettings.getLastAya() != reference.getNumber().intValue()) {
            AppSettings.setLastAya(reference.getNumber().intValue());
        }
        if (AppSettings.getLastAya() == reference.getNumber().intValue()) {
            // After the pageDelay in milliseconds, the main thread refreshes khatma state, reposts
            // the 60-day progress and shows a short toast.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

                @Override
                public void run() {
                    ReaderBaseViewModel.this.khatmaManager.refreshState(ReaderBaseViewModel.this.getApp());
                    ReaderBaseViewModel.this.notifyPageTypeList();
                    Toast.makeText(ReaderBaseViewModel.this.getApp(), LocaleContexts.getLocalizedString(ReaderBaseViewModel.this.getApp(), R.string.configurations), Toast.LENGTH_SHORT).show();
                }
            }, AppConstants.pageDelay.longValue());
        }
    }
}
