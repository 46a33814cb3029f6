/*
 * Shows two bookmarked ayas: the one AppSettings records as last, and the one before it. Each has
 * a sura label and a text that loads asynchronously. onResume loads both ayas, wires the four tap
 * targets and starts the text chain at slot 1. BookmarkTextCallback and BookmarkTextRunnable fill
 * ayaText and then request slot 2, which fills translationText. A section tap opens the aya in
 * MainActivity; an image tap loads its obbetro text on a worker thread and either shows it in a
 * dialog or asks for a download. The binding lives from onCreateView to onDestroyView, and
 * messenger exists only after onResume.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.base.DrawerActivity;
import app.chart.ChartMarkerView;
import app.dialog.ObbetroDialog;
import app.quran.prefs.AppSettings;
import app.quran.prefs.FontHelper;
import app.quran.prefs.QuranUtils;
import app.ui.binding.AyaDetailBinding;

import app.quran.model.Aya2;
import app.quran.model.SuraInfo;

import app.obbetro.DownloadItem;
import app.obbetro.ObbetroText;

import base.BaseFragment;

import app.ui.message.ChoiceDialog;

import app.quran.data.AyaRepository;

import app.store.ObbetroStore;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivityBase;

public class BookmarkFragment extends BaseFragment {
    /**
     * Null outside the span from onCreateView to onDestroyView; BookmarkTextRunnable checks it
     * before writing a late result.
     */
    AyaDetailBinding binding;
    /**
     * Slot 1 holds the aya from AppSettings.getLastAya and slot 2 the one from getPrevLastAya.
     * Either stays null when the repository finds none, and the getters then retry the lookup.
     */
    Aya2 bookmarkOne;
    Aya2 bookmarkTwo;
    /**
     * Created in onResume, and showBookmarkDialog uses it for the download message. That works
     * because the click listeners are also set only in onResume.
     */
    ChoiceDialog messenger;

    // Lets the text callbacks refresh a bookmark slot from outside this class.
    static void refreshBookmarkSlot(BookmarkFragment fragment, int slot) {
        fragment.refreshBookmarkText(slot);
    }

    /**
     * Does nothing unless isAdded() is true and the bookmark is non-null. The host must be a
     * MainActivity, or the cast throws.
     */
    private void openBookmarkInMain(Aya2 bookmark) {
        if (isAdded()) {
            if (bookmark != null) {
                // MainActivity receives the sura number and the aya's number within that sura,
                // which together locate the aya.
                SuraInfo suraInfo = AyaRepository.getSura(getContext(), bookmark);
                Bundle bundle = new Bundle();
                bundle.putInt("SOURCE_BOOKMARK_SURA", suraInfo.getNumber());
                bundle.putInt("SOURCE_BOOKMARK_AYA_IN_SURA", bookmark.getNumberInSura());
                ((MainActivity) getHostActivity()).showDisplayTypeFragment(bundle);
            }
        }
    }

    /**
     * Slot 1 writes its sura label to labelText and slot 2 to valueText. Their aya texts go to
     * ayaText or translationText when the callback returns. A missing sura skips the label but
     * still requests the text. When slot 1 has no aya, slot 2 is refreshed directly, so it does
     * not wait on a callback that never comes; a null slot 2 ends the chain. Any slot other than 1
     * or 2 does nothing.
     */
    private void refreshBookmarkText(int slot) {
        Aya2 aya = null;
        if (slot == 1) {
            aya = bookmarkOne;
        } else if (slot == 2) {
            aya = bookmarkTwo;
        }
        if (aya != null) {
            SuraInfo suraInfo = AyaRepository.getSura(getHostActivity(), aya.getSuraId());
            if (suraInfo != null) {
                if (slot == 1) {
                    binding.labelText.setText(getHostActivity().getString(R.string.bookmark_sura) + " " + QuranUtils.getSurahName(getHostActivity(), suraInfo));
                } else if (slot == 2) {
                    binding.valueText.setText(getHostActivity().getString(R.string.bookmark_sura) + " " + QuranUtils.getSurahName(getHostActivity(), suraInfo));
                }
            }
            // BookmarkTextCallback posts the result to the UI thread, and for slot 1 that step
            // calls refreshBookmarkText(2).
            QuranUtils.buildShareTextAsync(getHostActivity(), aya, new BookmarkTextCallback(this, slot));
        } else if (slot == 1) {
            refreshBookmarkText(2);
        }
    }

    /**
     * Shows the loading indicator, reads the obbetro text off the UI thread, then switches back to
     * display it. Both UI branches hide the loading indicator again.
     */
    private void showBookmarkDialog(Aya2 bookmark) {
        if (isAdded() && bookmark != null) {
            ((MainActivityBase) getHostActivity()).showLoading();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // ObbetroStore is queried on this worker thread, so a slow read does not block
                    // the UI.
                    ObbetroText obbetroText = ObbetroStore.getObbetroText(getHostActivity(), bookmark);
                    // unwrapActivity yields the Activity whose runOnUiThread posts the result
                    // back.
                    QuranUtils.unwrapActivity(getHostActivity()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (obbetroText != null) {
                                ObbetroDialog obbetroDialog = new ObbetroDialog(getHostActivity());
                                obbetroDialog.showObbetro(bookmark, obbetroText.getText());
                                obbetroDialog.show();
                                ((MainActivityBase) getHostActivity()).hideLoading();
                            } else {
                                // Without stored text, the selected download item names what the
                                // user must download first.
                                DownloadItem downloadItem = ObbetroStore.getSelected(getHostActivity());
                                ((MainActivityBase) getHostActivity()).hideLoading();
                                // With no obbetro text and nothing to download, loading is hidden
                                // and no message is shown.
                                if (downloadItem != null)
                                    messenger.showMessage(getHostActivity().getString(R.string.need_download)
                                             + " " + QuranUtils.getObbetroName(getHostActivity(), downloadItem));
                            }
                        }
                    });
                }
            }).start();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        binding = AyaDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released here and rebuilt in onCreateView.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DrawerActivity) getHostActivity()).setPlayerTitle(getString(R.string.bookmarks_title));
        ((DrawerActivity) getHostActivity()).dismissPlayer();
        // Listeners and fonts are set only while isAdded() is true. Both bookmarks are reloaded on
        // every onResume call, so current settings are picked up.
        if (isAdded()) {
            messenger = new ChoiceDialog(getHostActivity());
            // The Kufi font goes on the two sura labels; the user's font and list text sizes go on
            // the two aya text views.
            FontHelper.applyKufiFont(QuranUtils.unwrapActivity(getHostActivity()), new View[]{this.binding.labelText, this.binding.valueText});
            FontHelper.applyUserFont(QuranUtils.unwrapActivity(getHostActivity()), new View[]{this.binding.ayaText, this.binding.translationText});
            FontHelper.setListTextSizes(new AppCompatTextView[]{this.binding.ayaText, this.binding.translationText});
            FontHelper.setTextColorFromTheme(getHostActivity(), this.binding.ayaText);
            FontHelper.setTextColorFromTheme(getHostActivity(), this.binding.translationText);
            this.binding.sectionOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBookmarkInMain(getBookmarkOne());
                }
            });
            this.binding.sectionThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openBookmarkInMain(getBookmarkTwo());
                }
            });
            this.binding.imageStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBookmarkDialog(getBookmarkOne());
                }
            });
            this.binding.imageEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBookmarkDialog(getBookmarkTwo());
                }
            });
            // A null result here is retried lazily by the getters on the next tap.
            this.bookmarkOne = AyaRepository.getAya(getHostActivity(), AppSettings.getLastAya());
            this.bookmarkTwo = AyaRepository.getAya(getHostActivity(), AppSettings.getPrevLastAya());
            // Only slot 1 is requested; slot 2 follows from slot 1's text callback, or at once when
            // slot 1 has no aya.
            refreshBookmarkText(1);
        }
    }

    /**
     * Reloads slot 1 only while it is still null, so a tap made before any aya was found queries
     * the repository again. A non-null value is kept until onResume replaces it.
     */
    public Aya2 getBookmarkOne() {
        if (this.bookmarkOne == null) {
            this.bookmarkOne = AyaRepository.getAya(getHostActivity(), AppSettings.getLastAya());
        }
        return this.bookmarkOne;
    }
    /**
     * Same lazy lookup as getBookmarkOne, using the previous-last aya from AppSettings.
     */
    public Aya2 getBookmarkTwo() {
        if (this.bookmarkTwo == null) {
            this.bookmarkTwo = AyaRepository.getAya(getHostActivity(), AppSettings.getPrevLastAya());
        }
        return this.bookmarkTwo;
    }

    /**
     * Title and player are set here as well as in onResume.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((DrawerActivity) getHostActivity()).setPlayerTitle(getString(R.string.bookmarks_title));
        ((DrawerActivity) getHostActivity()).dismissPlayer();
    }
}
