package app.quran.reader;

import app.base.DrawerActivity;
import app.quran.prefs.AppConstants;
import app.quran.prefs.AppSettings;
import app.quran.prefs.QuranUtils;
import app.network.LocaleContexts;
import app.dialog.JumpDialog;
import org.greenrobot.eventbus.Subscribe;
import app.ui.binding.PlayerListBinding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;
import islamic.apps923.quaran_ayat.model.bean.PlayerServiceStartItem;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.quran.PageFrgVM;

import app.quran.model.Aya2;
import app.quran.model.GozaOrSuraSelection;
import app.quran.model.Juz;
import app.quran.model.Page;
import app.quran.model.SuraInfo;

import app.ui.adapter.ItemAdapter;

import app.quran.data.AyaRepository;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment that shows the Quran pages in a horizontal list.
 */
public class QuranPageFragment extends PlayerBaseFragment {
    // Adapter for the RecyclerView that displays Quran pages
    public ItemAdapter adapter;
    // Snap helper that keeps a single page in view
    PagerSnapHelper snapHelper;
    // The page list's scroll listener; a reload swaps it instead of adding a second one
    RecyclerView.OnScrollListener scrollListener;
    // Flag indicating if a scroll operation is pending
    boolean scrollPending = false;
    // Position to scroll to when scrollPending is true
    int pendingPosition = -1;
    // View binding for the fragment's layout
    PlayerListBinding binding;
    // Handler for UI operations
    Handler pageHandler;
    // ViewModel for the fragment
    PageFrgVM viewModel;

    /** 
     * Reloads the RecyclerView with current data.
     */
    private void reloadRecyclerView() {
        // Rebuilds everything from scratch: layout manager, snap helper, scroll listener and
        // adapter. It runs on every "NELDBASEData" event.
        setupRecyclerView();
    }

    /**
     * Checks if the currently displayed Quran page contains the bookmarked Aya.
     *
     * @return true if the Page is bookmarked else false if not
     */
    private boolean isCurrentAyaBookmarked() {
        // Returns false while no page is snapped, for example before the first layout or when
        // there is no layout manager.
        Page currentPage = getCurrentPageItem();
        if (currentPage != null) {
            return viewModel.isAyaInPage(currentPage, AppSettings.getLastAya());
        }
        return false;
    }

    /**
     * Resets the view model to the last read page.
     */
    private void openLastReadPage() {
        viewModel.openLastReadPage();
    }

    /**
     * Gets the Quran page item at the specified position.
     *
     * @param position The position index in the adapter
     * @return The Page object at the specified position, or null if position is -1
     */
    private Page getPageItemAt(int position) {
        // Only -1 maps to null. Any other value indexes the list directly, so callers must pass a
        // position that exists in the adapter.
        if (position != -1) {
            return (Page) adapter.getItems().get(position);
        } else
            return null;
    }

    /**
     * Navigates to the given selection.
     * 
     * @param performSwipe Whether to perform a smooth swipe animation
     * @param suraSelection The selection object containing navigation details
     * @param isSearch Indicates if navigation is from a search operation
     */
    private void goToAyaItem(boolean performSwipe, GozaOrSuraSelection suraSelection, boolean isSearch) {
        viewModel.goToPageAya(performSwipe, suraSelection, isSearch);
    }

    /**
     * Scrolls to a specific page number.
     *
     * @param pageNumber    The page number to scroll to
     * @param performSwipe  Whether to perform a smooth scroll animation
     */
    private void scrollToPage(int pageNumber, boolean performSwipe) {
        viewModel.goToPageNumber(pageNumber, performSwipe);
    }

    /**
     * Jumps to the specified Gozaa/Hizb and optionally performs a swipe.
     *
     * @param gozaNumber Gozaa number
     * @param performSwipe Whether to perform a swipe
     */
    private void jumpToGoza(int gozaNumber, boolean performSwipe) {
        viewModel.goToJuzStart(gozaNumber, performSwipe);
    }

    /**
     * Jumps to the specified page and optionally performs a swipe.
     *
     * @param pageNumber Page number
     * @param performSwipe Whether to perform a swipe
     */
    private void jumpToPage(int pageNumber, boolean performSwipe) {
        viewModel.postGoToPageFirstAya(pageNumber, performSwipe);
    }

    /**
     * Jumps to the specified Sura and optionally performs a swipe.
     *
     * @param suraNumber Sura number
     * @param performSwipe Whether to perform a swipe
     */
    private void jumpToSura(int suraNumber, boolean performSwipe) {
        viewModel.goToSuraNumber(suraNumber, performSwipe);
    }

    /**
     * Applies the first Aya from a list of Selections.
     *
     * @param performSwipe Whether to perform a swipe to the first Aya
     * @param suraList List of GozaOrSuraSelection objects
     */
    private void applyFirstAyaFromList(boolean performSwipe, List suraList) {
        // A null or empty list does nothing. Only the first selection is used.
        if (suraList != null && suraList.size() > 0) {
            // currentPage is set before navigating so the view model already holds the target page
            // when goToPageAya runs.
            GozaOrSuraSelection selection = AyaRepository.getSelectionForAya(requireActivity(), ((Aya2) suraList.get(0)).getAyaId());
            viewModel.currentPage = selection.getPageNo();
            goToAyaItem(performSwipe, selection, false);
        }
    }

    /**
     * Sets up the RecyclerView with a horizontal layout manager.
     * Configures the layout's scrolling direction based on the user's language preference.
     * Initializes the adapter, sets up scroll listeners, and handles initial positioning.
     */
    private void setupRecyclerView() {
        // This runs from delayed posts and view model events. requireActivity() would throw once
        // the fragment is detached.
        if (!isAdded())
            return;
        LinearLayoutManager layoutManager = null;
        // Arabic keeps adapter order and English reverses it. Any other language leaves no layout
        // manager, so getCurrentPageIndex returns -1 and every page-dependent step is skipped.
        if (AppSettings.getAppLanguage().equals(LocaleContexts.arabicLanguage)) {
            layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false);
        } else if (AppSettings.getAppLanguage().equals(LocaleContexts.englishLanguage)) {
            layoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, true);
        } else
            layoutManager = null;

        binding.horizontalList.setLayoutManager(layoutManager);

        // On a reload the previous helper is still the list's fling listener, so the new instance
        // is not attached. It is still used for findSnapView against the current layout manager.
        snapHelper = new PagerSnapHelper();
        if (binding.horizontalList.getOnFlingListener() == null)
            snapHelper.attachToRecyclerView(binding.horizontalList);

        if (scrollListener != null)
            binding.horizontalList.removeOnScrollListener(scrollListener);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A user drag cancels any programmatic scroll still waiting to finish.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    scrollPending = false;
                    showBookmarkUnsetIcon();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Each settled scroll brings the player controls back.
                    if (!((MainActivity) requireActivity()).isPlayerShown())
                        ((MainActivity) requireActivity()).showPlayer();

                    int currentPosition = getCurrentPageIndex();
                    if (currentPosition != -1) {
                        // Adapter positions are zero-based and pages are one-based: position 0 is
                        // page 1.
                        viewModel.setCurrentPage(AyaRepository.getPage(requireActivity(), currentPosition + 1).getPageNo());
                        updatePageHeader(viewModel.getSelectedPosition());
                        updateBookmarkIcon();
                    }
                    // Second half of the two-step jump in goToAyaInPage. After the instant scroll
                    // settles, a smooth scroll to pendingPosition follows after shortDelay. The
                    // isAdded check is there because the post can outlive the fragment.
                    if (scrollPending) {
                        scrollPending = false;
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isAdded())
                                    binding.horizontalList.smoothScrollToPosition(pendingPosition);
                            }
                        }, AppConstants.shortDelay);
                    } else
                        clearPageMark();
                    // The last-read position is saved every time scrolling stops, whether a user
                    // or the code moved the list.
                    saveCurrentPageFirstAya();
                }
            }
        };
        binding.horizontalList.addOnScrollListener(scrollListener);

        // Subclasses must assign adapter here. The base method leaves it null, and the next two
        // lines dereference it.
        setupAdapter();
        binding.horizontalList.setAdapter(adapter);

        // Items must be in place before any of the navigation below, because it resolves adapter
        // positions.
        adapter.setItems(viewModel.getPageList());

        // Check if we're coming from a search, bookmark, or favorite click
        if (viewModel.getSelectedPosition() == -1) {
            // Argument priority is favorite, then search, then bookmark. Missing numbers default
            // to 1.
            if (getArguments() != null) {
                // Check for favorite source first
                if (getArguments().containsKey("SOURCE_FAVORITE_AYA")) {
                    int favoriteAyaId = getArguments().getInt("SOURCE_FAVORITE_AYA", 1);
                    // Show the favorite aya
                    viewModel.showPageOfAya(favoriteAyaId);
                }
                // Then check for search source
                else if (getArguments().containsKey("SOURCE_SEARCH_SURA")) {
                    int suraNumber = getArguments().getInt("SOURCE_SEARCH_SURA", 1);
                    int ayaInSura = getArguments().getInt("SOURCE_SEARCH_AYA_IN_SURA", 1);

                    // Calculate the page number of the aya
                    int pageNumber = AyaRepository.getPageForAya(requireActivity(), suraNumber, ayaInSura);
                    // currentPage is set before showAyahAt so the view model navigates from the
                    // computed page.
                    viewModel.currentPage = pageNumber;
                    // Show the specific Sura and Aya
                    showAyahAt(suraNumber, ayaInSura, false, false);
                }
                // Check for bookmark source
                else if (getArguments().containsKey("SOURCE_BOOKMARK_SURA")) {
                    int suraNumber = getArguments().getInt("SOURCE_BOOKMARK_SURA", 1);
                    int ayaInSura = getArguments().getInt("SOURCE_BOOKMARK_AYA_IN_SURA", 1);

                    // Calculate the page number of the aya
                    int pageNumber = AyaRepository.getPageForAya(requireActivity(), suraNumber, ayaInSura);
                    viewModel.currentPage = pageNumber;
                    // Show the specific Sura and Aya
                    showAyahAt(suraNumber, ayaInSura, false, false);
                }
            } else {
                // No arguments - reset to last read position
                openLastReadPage();
            }
        } else
            scrollToSavedAya();

        // Sound view callbacks are attached only after defaultDelay, and only if the fragment is
        // still added.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded())
                    setupSoundViewCallbacks();
            }
        }, AppConstants.defaultDelay);
    }

    /**
     * Saves the first Aya of the current page as the last read Aya.
     */
    private void saveCurrentPageFirstAya() {
        // Saves the first aya of the snapped page, not the aya the user last looked at.
        int currentPosition = getCurrentPageIndex();
        if (currentPosition != -1) {
            Page currentPage = getPageItemAt(currentPosition);
            // getPageItemAt cannot return null here, because the index is not -1.
            AppSettings.setLastFirstAyaUserRead(AyaRepository.getFirstAyaOfPage(requireActivity(), currentPage.getPageNo()).getId());
        }
    }

    /**
     * Saves the first Aya of the given page as the last read Aya.
     *
     * @param pageNumberLocation Page number
     */
    private void savePageFirstAya(int pageNumberLocation) {
        AppSettings.setLastFirstAyaUserRead(AyaRepository.getFirstAyaOfPage(requireActivity(), pageNumberLocation).getId());
    }

    /**
     * Displays the title text for the starting Aya.
     *
     * @param startAya The Aya object representing the start of the range
     */
    private void showStartAyaTitle(Aya2 startAya) {
        ((DrawerActivity) requireActivity()).getTitleText().setText(
                QuranUtils.getJuzLabel(AyaRepository.getQuarterIndex(requireActivity(), startAya), requireActivity()));
    }

    /**
     * Displays the footer text for the ending Aya.
     *
     * @param endAya The Aya object representing the end of the range
     */
    private void showEndAyaTitle(Aya2 endAya) {
        // When no sura is found, the footer keeps its previous text.
        SuraInfo endSura = viewModel.getSuraForAya(endAya);
        if (endSura != null) {
            ((DrawerActivity) requireActivity()).getFooterText().setText(QuranUtils.getSurahName(requireActivity(), endSura) +
                    "(" + QuranUtils.toArabicDigits(QuranUtils.getNumberLabel(requireActivity(), endSura.getSurahTypeId())) + ")");
        }
    }

    /**
     * Updates the header texts for the given page.
     *
     * @param position The page number
     */
    private void updatePageHeader(int position) {
        // This is called from delayed posts and scroll callbacks that can fire after detach.
        if (!isAdded())
            return;
        List<Aya2> ayas = AyaRepository.getAyasOfPage(requireActivity(), position);
        // Display types "2" and "4" without the alternate layout get page and quarter info.
        // The alternate layout or type "3" clears the subtitle. Any other type leaves the subtitle
        // unchanged.
        if (!viewModel.isUseAltLayout()
                && (AppSettings.getDisplayType().equals("2") || AppSettings.getDisplayType().equals("4"))) {
            ((DrawerActivity) requireActivity()).getSubtitleText().setText(getString(R.string.quran_page)
                    + " " + QuranUtils.toArabicDigits(String.valueOf(position)));
            // Only the first aya with getAyaId() != 1 that has a juz contributes. The break below stops
            // the loop after it.
            for (int i = 0; i < ayas.size(); i++) {
                if (ayas.get(i).getAyaId() != 1) {
                    Juz juz = AyaRepository.getJuz(requireActivity(), (Aya2) ayas.get(i));
                    if (juz != null) {
                        String rubStatus = "";
                        // Slots 1-3 and 5-7 share the same three labels, while 4 and 8 each have
                        // their own. Any other value leaves rubStatus empty.
                        int index = QuranUtils.getQuarterSlotCount(juz.getNumber() - 1);
                        switch (index) {
                            case 1:
                            case 5:
                                rubStatus = requireActivity().getString(R.string.rob_p1);
                                break;
                            case 2:
                            case 6:
                                rubStatus = requireActivity().getString(R.string.rob_p2);
                                break;
                            case 3:
                            case 7:
                                rubStatus = requireActivity().getString(R.string.rob_p3);
                                break;
                            case 4:
                                rubStatus = requireActivity().getString(R.string.hezb);
                                break;
                            case 8:
                                rubStatus = requireActivity().getString(R.string.hizb);
                                break;
                        }
                        String hizbLabel = String.valueOf(QuranUtils.getHizbIndex(juz.getNumber()));
                        ((DrawerActivity) requireActivity()).getSubtitleText().setText(((DrawerActivity) requireActivity()).getSubtitleText().getText().toString() + "   " + rubStatus + " " + QuranUtils.toArabicDigits(hizbLabel));
                        break;
                    }
                }
            }
        } else if (viewModel.isUseAltLayout() || AppSettings.getDisplayType().equals("3"))
            ((DrawerActivity) requireActivity()).getSubtitleText().setText("");

        // A page with no ayas leaves the titles, currentAyah and the player unchanged.
        if (ayas.size() > 0) {
            Aya2 firstAya = ayas.get(0);
            Aya2 lastAya = ayas.get(ayas.size() - 1);

            showStartAyaTitle(firstAya);
            showEndAyaTitle(lastAya);

            // The player is pointed at the first aya on the page.
            currentAyah = ayas.get(0);
            playerView.updateSelection(currentAyah.getSuraNo(), currentAyah.getNumberInSura());
        }
    }

    /**
     * Updates the page item at the given adapter position and jumps to it.
     *
     * @param page     The page item
     * @param position The position of the page in the adapter
     */
    private void goToAyaInPage(Page page, int position) {
        // Ensure player controls are visible
        if (!((MainActivity) requireActivity()).isPlayerShown()) {
            ((MainActivity) requireActivity()).showPlayer();
        }
        // First update the adapter and scroll to the new position
        if (getCurrentPageIndex() != position) {
            // Set tracking variables
            scrollPending = true;
            // pendingPosition is only armed when the list is not already on the target, so the
            // idle listener smooth-scrolls there once.
            pendingPosition = position;
        }
        // The item is replaced before the scroll so the page is bound with the new data.
        adapter.updateItem(position, page);
        binding.horizontalList.scrollToPosition(position);
        // Update the current position and header
        viewModel.setCurrentPage(AyaRepository.getPage(requireActivity(), position + 1).getPageNo());
        updatePageHeader(viewModel.getSelectedPosition());
        // Update bookmark UI to reflect current state
        updatePageBookmarkIcon(position + 1);
        savePageFirstAya(position + 1);
    }

    /**
     * Updates the current Aya with new event data.
     *
     * @param event     The NotifyEvent containing update information
     * @param isScrolling Flag passed on to the view model
     */
    private void updateCurrentAya(NotifyEvent event, boolean isScrolling) {
        // Does nothing while no page is snapped.
        int currentPageIndex = getCurrentPageIndex();
        if (currentPageIndex != -1) {
            Page currentPage = getPageItemAt(currentPageIndex);
            viewModel.handleUpdateAndJump(event, isScrolling, currentPageIndex, currentPage);
        }
    }

    @Override
    public void onWerdPaused() {
        viewModel.khatmaManager.refreshState(requireActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PlayerListBinding.inflate(inflater, container, false);
        playerView = binding.playerView;
        contentContainer = binding.headerContainer;
        leftTextView = binding.headerInclude.titleText;
        rightTextView = binding.headerInclude .subtitleText;
        bottomTextView = binding.headerInclude.valueText;
        topTextView = binding.headerInclude.detailText;
        controlsLayout = binding.headerInclude.container;
        return binding.getRoot();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // binding is null after this, so any delayed work that touches it must check first.
        binding = null;
    }

    /**
     * Checks if a given page is bookmarked by comparing it with the last bookmark.
     *
     * @param pageNumber The page number to check
     * @return True if the page is bookmarked, false otherwise
     */
    public boolean isPageBookmarked(int pageNumber) {
        // Compares the given page number against the last saved aya.
        return viewModel.isAyaOnPage(pageNumber, AppSettings.getLastAya());
    }

    /**
     * Updates the UI to show the current werd progress.
     *
     * @param progress The werd progress value
     */
    public void showWerdProgress(float progress) {
        // The image subclass skips the header text and background but still applies the player
        // text size.
        if (!(this instanceof ImagePageFragment)) {
            binding.headerInclude.subtitleText.setText(QuranUtils.formatDecimal(progress) + "%");
            int backgroundResource = viewModel.khatmaManager.getProgressIcon(progress);
            binding.headerInclude.subtitleText.setBackgroundResource(backgroundResource);
        }
        ((MainActivity) requireActivity()).setWerdPercent(progress);
        // Controls are shown briefly only outside the image subclass.
        if (!(this instanceof ImagePageFragment))
            showControlsTemporarily();
    }

    /**
     * Updates the UI to show the current page progress.
     *
     * @param progress The page progress value
     */
    public void showPageProgress(float progress) {
        if (!(this instanceof ImagePageFragment)) {
            binding.headerInclude.detailText.setText(QuranUtils.formatDecimal(progress) + getString(R.string.werd_size_unit));
            int backgroundResource = viewModel.khatmaManager.getProgressIcon(progress);
            binding.headerInclude.detailText.setBackgroundResource(backgroundResource);
        }
        ((MainActivity) requireActivity()).setAveragePercent(progress);
    }

    /**
     * Returns the page item currently shown.
     *
     * @return The current page item, or null if none is shown
     */
    public Page getCurrentPageItem() {
        int position = getCurrentPageIndex();
        if (position != -1)
            return (Page) adapter.getItems().get(position);
        else
            return null;
    }

    /**
     * Returns the index of the visible item in the Recycler.
     *
     * @return The index of the visible item, or -1 if no item is visible
     */
    public int getCurrentPageIndex() {
        // Returns -1 when there is no layout manager or nothing is snapped, such as an empty list
        // or a list not yet laid out.
        if (binding.horizontalList.getLayoutManager() != null) {
            View centerView = snapHelper.findSnapView(binding.horizontalList.getLayoutManager());
            if (centerView != null) {
                return binding.horizontalList.getLayoutManager().getPosition(centerView);
            }
        }
        return -1;
    }

    @Override
    public void onPlayerResumed() {
        PlayerServiceStartItem currentItem = ((MainActivity) requireActivity()).getPlayerStartItem();
        if (currentItem != null) {
            Aya2 aya = AyaRepository.getAya(requireActivity(), currentItem.getSura(), currentItem.getAya());
            if (aya != null) {
                // The player is shown only when the playing aya is on a different page (by page number)
                // than the one displayed.
                if ((getCurrentPageItem() == null || aya.getPageNo() != getCurrentPageItem().getPageNo())
                        && !((MainActivity) requireActivity()).isPlayerShown())
                    ((MainActivity) requireActivity()).showPlayer();
            }
        }
        // The base resume handling runs after the page check.
        super.onPlayerResumed();
    }

    @Override
    public void onContentRefresh() {
        viewModel.notifyPageTypeList();
    }

    /**
     * Creates the adapter for the RecyclerView; subclasses override this.
     */
    public void setupAdapter() {

    }

    @Override
    public boolean isCurrentAyah(Aya2 ayah) {
        Page currentItem = getCurrentPageItem();
        // Nearness is decided by the view model, not by exact page equality.
        if (currentItem != null)
            return viewModel.isAyaNearPage(currentItem, ayah);
        return false;
    }

    @Override
    public Aya2 getCurrentItem() {
        Page currentItem = getCurrentPageItem();
        if (currentItem != null)
            return AyaRepository.getFirstAyaOfPage(requireActivity(), currentItem.getPageNo());
        return null;
    }

    /**
     * Shows the unset bookmark icon in the toolbar.
     */
    public void showBookmarkUnsetIcon() {
        ((DrawerActivity) requireActivity()).setBookmarkIcon(R.drawable.bookmark_set_none);
    }

    /**
     * Scrolls to the page that was previously saved
     * and refreshes the header and bookmark icon afterwards.
     */
    public void scrollToSavedAya() {
            // Scroll to position directly - position from saved data
            binding.horizontalList.scrollToPosition(viewModel.getSelectedPosition() - 1);

            // Update UI components based on this position
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                // Header and bookmark refresh wait pageSyncDelay after the scroll request. The
                // selected position is one-based, so the scroll above uses position - 1.
                @Override
                public void run() {
                    if (isAdded()) {
                        updatePageHeader(viewModel.getSelectedPosition());
                        updateBookmarkIcon();
                    }
                }
            }, AppConstants.pageSyncDelay);
    }

    /**
     * Shows the given Aya of the given Sura.
     *
     * @param suraNumber The Sura number
     * @param ayaInSura The number of the Aya in the Sura
     * @param withSwipe Whether to include a swipe animation
     * @param isSearch Whether this navigation is from a search result
     */
    @Override
    public void showAyahAt(int suraNumber, int ayaInSura, boolean withSwipe, boolean isSearch) {
        viewModel.navigateToAyah(suraNumber, ayaInSura, withSwipe, isSearch);
    }

    /**
     * Creates and initializes the view model.
     */
    @Override
    public void initViews() {
        // A ViewModelProvider scoped to this fragment returns the same instance across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(PageFrgVM.class);
        viewModel.init();
    }

    /**
     * Shows the bookmark icon as active (set) for the current page.
     */
    public void showBookmarkIconActive() {
        ((DrawerActivity) requireActivity()).setBookmarkIcon(R.drawable.bookmark_set);
    }

    /**
     * Saves a bookmark for the current Aya if the current page is not already bookmarked.
     * The view model is called on the main thread using runOnUiThread.
     */
    @Override
    public void bookmarkCurrentAya() {
        // Only saves when the current page is not already the bookmarked one. -1 is passed as the
        // position.
        if (!isCurrentAyaBookmarked()) {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The current item is read inside the runnable, at run time.
                    Aya2 currentItem = getCurrentItem();
                    if (currentItem != null)
                        viewModel.saveBookmark(currentItem, -1);
                }
            });
        }
    }

    /**
     * Displays a dialog for jumping to a page.
     */
    @Override
    public void showJumpDialog() {
        // The dialog is wired to the view model's khatmaManager and current jump state.
        JumpDialog jumpTo = new JumpDialog(requireActivity(), viewModel.khatmaManager);
        jumpTo.setJump(viewModel.getJump());
        jumpTo.show();
    }

    /**
     * Refreshes the page view by loading the base data from the ViewModel.
     * This method is called to reload the initial data for the Quran page display.
     */
    public void refreshPageView() {
        viewModel.loadBaseData();
    }

    /**
     * Updates the bookmark icon based on whether the current page is bookmarked.
     */
    public void updateBookmarkIcon() {
        boolean isBookmarked = isCurrentAyaBookmarked();
        if (isBookmarked) {
            ((DrawerActivity) requireActivity()).setBookmarkIcon(R.drawable.bookmark_set);
        } else {
            ((DrawerActivity) requireActivity()).setBookmarkIcon(R.drawable.bookmark_set_none);
        }
    }

    /**
     * Updates the bookmark icon based on whether the given page number is bookmarked.
     *
     * @param pageNumber The page number to check
     */
    public void updatePageBookmarkIcon(int pageNumber) {
        boolean isBookmarked = isPageBookmarked(pageNumber);
        if (isBookmarked) {
            ((DrawerActivity) requireActivity()).setBookmarkIcon(R.drawable.bookmark_set);
        } else {
            ((DrawerActivity) requireActivity()).setBookmarkIcon(R.drawable.bookmark_set_none);
        }
    }

    /**
     * Handles various notification events for the page fragment.
     *
     * @param notifyEvent The event notification containing event type and data
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(NotifyEvent notifyEvent) {
        super.onNotifyEvent(notifyEvent);

        // Event payloads are untyped. Each branch casts them, so the sender must box the exact
        // types expected, or a ClassCastException or NullPointerException follows.
        if (notifyEvent.getEventType().equals("ALARM_WERD_MIDNIGHT_RECEIVED_EVENT")) {
            viewModel.notifyPageTypeList();

        } else if (notifyEvent.getEventType().equals("REFRESH_FAVS_EVENT")) {
            // These events can arrive before setupRecyclerView has created the adapter.
            if (adapter != null)
                updateCurrentAya(notifyEvent, false);
        } else if (notifyEvent.getEventType().equals("JUMP_GOZA_EVENT")) {
            jumpToGoza((int) notifyEvent.getFirst_custom_object(), (boolean) notifyEvent.getSecond_custom_object());
        } else if (notifyEvent.getEventType().equals("JUMP_PAGE_EVENT")) {
            jumpToPage((int) notifyEvent.getFirst_custom_object(), (boolean) notifyEvent.getSecond_custom_object());
        } else if (notifyEvent.getEventType().equals("JUMP_SURA_EVENT")) {
            jumpToSura((int) notifyEvent.getFirst_custom_object(), (boolean) notifyEvent.getSecond_custom_object());
        } else if (notifyEvent.getEventType().equals("JUMP_SURA_AYA_EVENT")) {
            showAyahAt((int) notifyEvent.getFirst_custom_object(), (int) notifyEvent.getSecond_custom_object(),
                    (boolean) notifyEvent.getThird_custom_object(), (boolean) notifyEvent.getForth_custom_object());
        } else if (notifyEvent.getEventType().equals("JUMP_TOTAL_WERD_EVENT")) {
            viewModel.notifyPageTypeList();
        }
    }

    /**
     * Updates the bookmark display for the given item and position.
     *
     * @param item The item to be bookmarked
     * @param position The position of the item in the list
     */
    @Override
    public void onItemSelected(Object item, int position) {
        // The position is passed through unchanged. bookmarkCurrentAya uses -1 for the same call.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewModel.saveBookmark(item, position);
            }
        });
    }

    /**
     * Refreshes the current page item in the adapter if it has pending data.
     */
    public void clearPageMark() {
        // Get the current position and aya
        int position = getCurrentPageIndex();
        if (position != -1) {
            Page currentPage = getPageItemAt(position);

            // Only a page with a selected aya is touched. The selection is cleared before the item is re-bound.
            if (currentPage != null && currentPage.getSelectedAya() != null) {
                currentPage.setSelectedAya(null);
                adapter.updateItem(position, currentPage);
            }
        }
    }

    /**
     * Toggles the use of alternative layout for the current page and updates the UI accordingly.
     *
     * This method performs the following actions:
     * <ul>
     *   <li>Toggles the alternative layout setting in the viewModel</li>
     *   <li>Updates the share button state in the Activity based on the layout selection</li>
     *   <li>Refreshes the content adapter to reflect the layout change</li>
     * </ul>
     */
    @Override
    public void toggleAltLayout() {
        // The flag flips on every call, so two calls restore the original layout.
        viewModel.setUseAltLayout(!viewModel.isUseAltLayout());
        // Sharing a page is disabled while the alternate layout is active.
        if (viewModel.isUseAltLayout()) {
            ((DrawerActivity) requireActivity()).setSharePageEnabled(false);
        } else {
            ((DrawerActivity) requireActivity()).setSharePageEnabled(true);
        }
        // Every page item gets the flag before a full rebind, so off-screen pages also match when
        // they scroll in.
        if (adapter != null) {
            // Update the layout setting in all pages
            for (int i = 0; i < adapter.getItems().size(); i++) {
                ((Page) adapter.getItems().get(i)).setUseAltLayout(viewModel.isUseAltLayout());
            }
            // Refresh the adapter to show the new layout
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Initializes event listeners and observers for the page fragment.
     */
    @Override
    public void initListeners() {
        // Sura names must be set before observing, because handlers may run as soon as the
        // observer is registered.
        viewModel.suraNames = getResources().getStringArray(R.array.sura_names);
        // LiveData delivers on the main thread, and redelivers the latest event when the lifecycle
        // becomes active again.
        viewModel.events.observe(getViewLifecycleOwner(), new Observer<NotifyEvent>() {
            @Override
            public void onChanged(NotifyEvent notifyEvent) {
                handleEvent(notifyEvent);
            }

            private void handleEvent(NotifyEvent event) {
                // A null event is ignored.
                if (event == null)
                    return;
                // Page progress comes first, then the current werd is requested, which arrives as
                // "NELDCurrentWerd".
                if (event.getEventType().equals("NELDQuranDataAtPageTypeList")) {
                    showPageProgress((float) event.getFirst_custom_object());
                    viewModel.notifyCurrentWerd();
                } else if (event.getEventType().equals("NELDBASEData")) {
                    reloadRecyclerView();
                } else if (event.getEventType().equals("NELDCurrentWerd")) {
                    showWerdProgress((float) event.getFirst_custom_object());
                } else if (event.getEventType().equals("NELDGoToPageLastOrFav")) {
                    goToAyaItem(false, (GozaOrSuraSelection) event.getFirst_custom_object(), false);
                } else if (event.getEventType().equals("NELDGoToFirstAyaInGozaInPages")) {
                    // currentPage is updated before navigating, as in applyFirstAyaFromList.
                    viewModel.currentPage = ((GozaOrSuraSelection) event.getSecond_custom_object())
                            .getPageNo();
                    goToAyaItem((boolean) event.getFirst_custom_object(),
                            (GozaOrSuraSelection) event.getSecond_custom_object(), false);
                } else if (event.getEventType().equals("NELDGoToFirstAyaInPageInPages")) {
                    scrollToPage((int) event.getFirst_custom_object(), (boolean) event.getSecond_custom_object());
                } else if (event.getEventType().equals("NELDGoToSuraInPages")) {
                    applyFirstAyaFromList((boolean) event.getFirst_custom_object(),
                            (List) event.getSecond_custom_object());
                } else if (event.getEventType().equals("NELDGoToCertainAyaInSuraInPages")) {
                    // Same ordering as the Goza branch. The third payload flags a search jump.
                    viewModel.currentPage = ((GozaOrSuraSelection) event.getSecond_custom_object())
                            .getPageNo();
                    goToAyaItem((boolean) event.getFirst_custom_object(),
                            (GozaOrSuraSelection) event.getSecond_custom_object(),
                            (boolean) event.getThird_custom_object());
                } else if (event.getEventType().equals("NELDGoToAyaInPages")) {
                    // The optional jump is scheduled before the page update below.
                    if ((boolean) event.getThird_custom_object()) {
                        viewModel.scheduleJumpToPage((Aya2) event.getForth_custom_object());
                    }
                    goToAyaInPage((Page) event.getFirst_custom_object(), (int) event.getSecond_custom_object());
                } else if (event.getEventType().equals("NELDDisplayPagesLastAyaSaved")) {
                    showBookmarkIconActive();
                    updateCurrentAya(event, true);
                } else if (event.getEventType().equals("NELDUpdateAndJumpToPage")) {
                    goToAyaInPage((Page) event.getFirst_custom_object(), (int) event.getSecond_custom_object());
                    // The content refresh runs only after the page jump, and only when the event
                    // asks for it.
                    if ((boolean) event.getThird_custom_object()) {
                        onContentRefresh();
                    }
                }
            }
        });
    }

    /**
     * Handles the dismissal of the player.
     *
     */
    @Override
    public void onPlayerDismissed() {
        // Only the time-based khatma method restarts the timer and recomputes progress.
        if (AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_TIME")) {
            startTimeMillis = new Date().getTime();
            viewModel.notifyPageTypeList();
        }
    }

    @Override
    public void onSettingsApplied() {
        // The list is made visible before the data reload rebuilds it.
        binding.horizontalList.setVisibility(View.VISIBLE);
        refreshPageView();
    }
}
