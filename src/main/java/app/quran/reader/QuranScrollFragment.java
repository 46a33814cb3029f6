/*
 * Shows the Quran as one vertical list backed by the ScrollFrgVM view model, and keeps the header
 * labels, the player selection and the saved last-read aya in step with the first visible aya.
 * onSettingsApplied installs a fresh layout manager and QuranListAdapter, then asks the view model
 * for base data. The view model answers through its events LiveData, which initListeners observes
 * to attach the scroll listener, fill the adapter, position the list and redraw it. Bus events
 * jump by juz, page, sura or aya through the view model. initViews must run first, because every
 * path reads viewModel.
 */
package app.quran.reader;

import app.ui.binding.PlayerRecyclerBinding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.DrawerActivity;
import app.dialog.JumpDialog;
import app.quran.prefs.AppConstants;
import app.quran.prefs.AppSettings;
import app.quran.prefs.QuranUtils;

import app.quran.model.Aya2;
import app.quran.model.SuraInfo;

import app.quran.data.AyaRepository;

import org.greenrobot.eventbus.Subscribe;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivityBase;
import islamic.apps923.quaran_ayat.viewmodels.vm_fragments.quran.ScrollFrgVM;

import java.util.Date;

import org.greenrobot.eventbus.ThreadMode;

import adapters.QuranListAdapter;

public class QuranScrollFragment extends PlayerBaseFragment {

    /**
     * Valid only between onCreateView and onDestroyView, which sets it back to null.
     */
    PlayerRecyclerBinding binding;
    ScrollFrgVM viewModel;
    // The list's scroll listener; a reload swaps it instead of adding a second one
    RecyclerView.OnScrollListener scrollListener;

    /**
     * The startPlayer flag goes to the view model unchanged, as it does in the page and sura
     * variants below.
     */
    private void jumpToGoza(int juzNumber , boolean startPlayer){
         viewModel.scrollToJuz(juzNumber , startPlayer);
    }

    private void jumpToPage(int pageNumber , boolean startPlayer){
        viewModel.scrollToPage(pageNumber , startPlayer);
    }

    private void jumpToSura(int suraNumber , boolean startPlayer){
        viewModel.scrollToSura(suraNumber , startPlayer);
    }

    private void attachScrollListener() {

        // requireActivity below throws when the fragment is detached, so a late call stops here.
        if(!isAdded()) return;
        if (scrollListener != null)
            binding.recyclerList.removeOnScrollListener(scrollListener);
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only vertical movement counts. RecyclerView also calls onScrolled with 0,0 after
                // a layout changes the visible range, and that call is ignored here, so
                // programmatic jumps must refresh the current aya themselves.
                if (Math.abs(dy) > 0)
                    refreshCurrentAya(QuranScrollFragment.this);
            }
        };
        binding.recyclerList.addOnScrollListener(scrollListener);
        ((MainActivityBase)requireActivity()).onQuranDataLoaded();
        viewModel.buildItems();

    }

    // Only the position is used: it is brought to the top of the list
    private void scrollToPositionWithOffset(int ayaId , int position) {
        ((LinearLayoutManager)binding.recyclerList.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    private void showJuzLabel(Aya2 item)
    {
        // The quarter index that AyaRepository finds for the aya is turned into a juz label for
        // the drawer activity's title text.
        int quarter = AyaRepository.getQuarterIndex(requireActivity(), item);
        String text = QuranUtils.getJuzLabel(quarter, requireActivity());
        ((DrawerActivity)requireActivity()).getTitleText().setText(text);
    }

    private void showPageLabel(Aya2 item)
    {
        // The localized page word, a space, then the page number passed through toArabicDigits,
        // shown as the subtitle.
        String text = getString(R.string.quran_page) + " " + QuranUtils.toArabicDigits(String.valueOf(item.getPage()));
        ((DrawerActivity)requireActivity()).getSubtitleText().setText(text);
    }

    private void showSuraLabel(Aya2 item)
    {
        SuraInfo sura = viewModel.getSuraForAya(item);
        // When the view model finds no sura for the aya, the footer keeps its previous text.
        if(sura != null){
            // The sura name is followed by the number label for the sura's type id, in
            // parentheses.
            String text = QuranUtils.getSurahName(requireActivity(), sura) + "(" + QuranUtils.toArabicDigits(QuranUtils.getNumberLabel(requireActivity() , sura.getSurahTypeId())) + ")";
            ((DrawerActivity)requireActivity()).getFooterText().setText(text);
        }
    }

    private void saveCurrentAya()
    {
        // Reached from the scroll listener and from delayed posts, which can run after detachment.
        if(!isAdded()) return;
        Aya2 item = getCurrentItem();
        // The first visible aya drives the header labels, becomes currentAyah, is selected in the
        // player view by sura and aya-in-sura, and is stored by id as the last read aya. With no
        // visible aya, nothing changes.
        if(item != null){
            showAyaDetails(item);
            currentAyah = item;
            playerView.updateSelection(item.getSura(), item.getAyaInSura());
            AppSettings.setLastFirstAyaUserRead(item.getId());
        }
    }
    private void showAyaDetails(Aya2 item)
    {
        showJuzLabel(item);
        showPageLabel(item);
        showSuraLabel(item);
    }

    @Override
    public void onWerdPaused()
    {
        viewModel.khatmaManager.refreshState(requireActivity() );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inherited player and header fields are taken from the binding: headerInclude's
        // title, subtitle, detail and value texts become left, right, top and bottom, and its
        // container becomes controlsLayout.
        binding = PlayerRecyclerBinding.inflate(inflater, container, false);

        playerView = binding.playerView;

        contentContainer = binding.headerContainer;
        leftTextView = binding.headerInclude.titleText;
        rightTextView = binding.headerInclude.subtitleText;
        topTextView = binding.headerInclude.detailText;
        bottomTextView = binding.headerInclude.valueText;
        controlsLayout = binding.headerInclude.container;
        return binding.getRoot();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // hierarchy.
        binding = null;
    }

    public void attachListeners() {
        attachScrollListener();
    }

    /**
     * Writes the werd value with its unit on the right header text, uses the khatma manager's icon
     * for that value as the background, and passes the value to the host. The cast requires the
     * host to be a MainActivity.
     */
    public void showWerdProgress(float value) {
        rightTextView.setText(QuranUtils.formatDecimal(value) + getString(R.string.werd_size_unit));
        int background = viewModel.khatmaManager.getProgressIcon(value);
        rightTextView.setBackgroundResource(background);
        ((MainActivity)requireActivity()).setWerdPercent(value);
        showControlsTemporarily();
    }

    /**
     * Same pattern as showWerdProgress, but it uses the bottom text and setAveragePercent, and it
     * does not show the controls.
     */
    public void showRecitationProgress(float value) {
        bottomTextView.setText(QuranUtils.formatDecimal(value) + getString(R.string.werd_size_unit));
        int background = viewModel.khatmaManager.getProgressIcon(value);
        bottomTextView.setBackgroundResource(background);
        ((MainActivity)requireActivity()).setAveragePercent(value);
    }

    public Aya2 getAyaAt(int position)
    {
        // A position of -1, meaning nothing is visible, maps to null instead of being looked up.
        return position != -1 ?  viewModel.getAyaItem(position) : null;
    }

    public int getFirstVisibleAyaIndex() {
        // A list position need not equal an aya index, so the view model maps between them. When
        // no row is visible, for example in an empty list, -1 passes straight through.
        int listItem = ((LinearLayoutManager)binding.recyclerList.getLayoutManager()).findFirstVisibleItemPosition();
        return listItem != -1 ? viewModel.findAyaIndexFrom(listItem) : -1;
    }

    public void refreshAdapter() {
        listAdapter.setItems(viewModel.getItems());
    }

    public void loadData() {
        viewModel.loadBaseData();
    }

    @Override
    public void onContentRefresh() {
        viewModel.notifyPageTypeList();
    }

    @Override
    public boolean isCurrentAyah(Aya2 item) {
        return true;
    }

    @Override
    public Aya2 getCurrentItem()
    {
        // Gives the same result as getAyaAt(getFirstVisibleAyaIndex()): null when no row is
        // visible.
        Aya2 ret = null;
        int listItem = getFirstVisibleAyaIndex();
        if(listItem != -1)
            ret = viewModel.getAyaItem(listItem);
        return ret;
    }

    @Override
    public void showAyahAt(int sura, int ayaInSura, boolean scroll, boolean markAya) {
        // The scroll and markAya flags are forwarded unchanged; the actual movement is left to the
        // view model.
        viewModel.navigateToAyah(sura , ayaInSura , scroll , markAya);
    }

    @Override
    public void initViews() {
        // The view model is scoped to this fragment, and init is called each time initViews runs,
        // even when the provider returns an existing instance.
        viewModel = new ViewModelProvider(this).get(ScrollFrgVM.class);
        viewModel.init();
    }

    @Override
    public void bookmarkCurrentAya() {
        // The layout manager must be read on the UI thread, so the work runs there. The aya and
        // its index are saved as a bookmark only when a row is visible.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int listItem = getFirstVisibleAyaIndex();
                Aya2 item = getAyaAt(listItem);
                if(item != null) viewModel.saveAyaBookmark(item , listItem);
            }
        });

    }

    @Override
    public void showJumpDialog()
    {
        JumpDialog jumpDialog = new JumpDialog(requireActivity() , viewModel.khatmaManager);
        // The dialog starts from the jump target the view model currently holds.
        jumpDialog.setJump(viewModel.getJump());
        jumpDialog.show();
    }
    
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(NotifyEvent event)
    {
        // The base handler runs first for every event, and then the type string picks a branch.
        // Jump events carry the target in the first object and the start-player flag in the
        // second. JUMP_SURA_AYA_EVENT carries sura, aya-in-sura, scroll and mark in its four
        // slots. Unmatched types do nothing more.
        super.onNotifyEvent(event);
        if (event.getEventType().equals("ALARM_WERD_MIDNIGHT_RECEIVED_EVENT")) {
            viewModel.notifyPageTypeList();
        }
        else if (event.getEventType().equals("REFRESH_FAVS_EVENT")) {
            // listAdapter is created only in onSettingsApplied, so this event can arrive before it
            // exists.
            if(listAdapter != null)listAdapter.notifyDataSetChanged();
        }
        else if (event.getEventType().equals("JUMP_GOZA_EVENT")) {
            jumpToGoza((int)event.getFirst_custom_object(), (boolean)event.getSecond_custom_object());
        }
        else if (event.getEventType().equals("JUMP_PAGE_EVENT")) {
            jumpToPage((int)event.getFirst_custom_object(), (boolean)event.getSecond_custom_object());
        }
        else if (event.getEventType().equals("JUMP_SURA_EVENT")) {
            jumpToSura((int)event.getFirst_custom_object(), (boolean)event.getSecond_custom_object());
        }
        else if (event.getEventType().equals("JUMP_SURA_AYA_EVENT")) {
            showAyahAt((int)event.getFirst_custom_object(), (int)event.getSecond_custom_object(),  (boolean)event.getThird_custom_object(),  (boolean)event.getForth_custom_object());
        }
        else if(event.getEventType().equals("JUMP_TOTAL_WERD_EVENT")) {
            viewModel.notifyPageTypeList();
        }
    }

    @Override
    public void onItemSelected(Object item, int position)
    {
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The selected item and its position are handed to the view model as a bookmark,
                // on the UI thread.
                viewModel.saveAyaBookmark(item, position);
            }
        });
    }
    @Override
    public void onSettingsApplied() {
        binding.recyclerList.setVisibility(View.VISIBLE);
        // Each call replaces the layout manager and adapter. listAdapter must exist before
        // loadData, because the resulting list events call setItems and notifyDataSetChanged on
        // it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerList.setLayoutManager(linearLayoutManager);
        listAdapter = new QuranListAdapter(requireActivity(), 1);
        listAdapter.setCallbacks(QuranScrollFragment.this);
        binding.recyclerList.setAdapter(listAdapter);
        loadData();
    }

    @Override
    public void initListeners()
    {
        // The view model gets the sura names from resources before any of its events are observed.
        viewModel.suraNames = getResources().getStringArray(R.array.sura_names);
        // Bound to the view lifecycle, so delivery stops when the view is destroyed. A recreated
        // view registers again, and LiveData then redelivers the latest event to it.
        viewModel.events.observe(getViewLifecycleOwner(),  new Observer() {
            @Override
            public void onChanged(Object o) {
                handleEvent((NotifyEvent) o);
            }

            public void handleEvent(NotifyEvent event)
            {
                if(event == null) return;
                if(event.getEventType().equals("NELDBASEData"))
                {
                    // Attaching the listeners also notifies the activity and makes the view model
                    // build the items.
                    attachListeners();
                }
                else if(event.getEventType().equals("NELDShowRecyclerList"))
                {
                    refreshAdapter();
                    ((MainActivityBase)requireActivity()).onQuranListShown();
                    // Arguments are checked in a fixed order: favorite aya index, search sura and
                    // aya, then bookmark sura and aya, with 1 as the default for any missing int.
                    // Arguments holding none of these keys leave the list where it is. Only a
                    // missing bundle scrolls to the last read aya.
                    if(getArguments() != null)
                    {
                        if(getArguments().containsKey("SOURCE_FAVORITE_AYA")) {
                            int aya = getArguments().getInt("SOURCE_FAVORITE_AYA", 1);
                            viewModel.scrollToAyaIndex(aya);
                        }
                        else if(getArguments().containsKey("SOURCE_SEARCH_SURA")){
                            Bundle arguments = getArguments();
                            showAyahAt(arguments.getInt("SOURCE_SEARCH_SURA", 1),
                                    arguments.getInt("SOURCE_SEARCH_AYA_IN_SURA", 1), false, false);
                        }
                        else if(getArguments().containsKey("SOURCE_BOOKMARK_SURA")){
                            Bundle arguments = getArguments();
                            showAyahAt(arguments.getInt("SOURCE_BOOKMARK_SURA", 1),
                                    arguments.getInt("SOURCE_BOOKMARK_AYA_IN_SURA", 1), false, false);
                        }
                    }
                    else viewModel.scrollToLastRead();

                    // Sound view callbacks are set up after defaultDelay, and only if the fragment
                    // is still attached by then.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(isAdded()) setupSoundViewCallbacks();
                        }
                    }, AppConstants.defaultDelay);
                }
                else if(event.getEventType().equals("NELDUpdateRecyclerList"))
                {

                    listAdapter.notifyDataSetChanged();
                    // The first object is a scroll flag. The second and third objects are an aya
                    // id and a list position, and only the position moves the list. The jump does
                    // not pass the listener's dy check, so the current aya is re-read after
                    // scrollDelay.
                    if((boolean)event.getFirst_custom_object())
                    {
                        scrollWithOffset(QuranScrollFragment.this, (int)event.getSecond_custom_object(), (int)event.getThird_custom_object());
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(isAdded()) refreshCurrentAya(QuranScrollFragment.this);
                            }
                        }, AppConstants.scrollDelay);
                    }
                }
                else if(event.getEventType().equals("NELDCurrentWerd"))
                {
                    showWerdProgress((float)event.getFirst_custom_object());
                }
                else if(event.getEventType().equals("NELDQuranDataAtPageTypeList"))
                {
                    // The recitation figure is shown first, and then the view model is asked for
                    // the current werd.
                    showRecitationProgress((float)event.getFirst_custom_object());
                    viewModel.notifyCurrentWerd();
                }
            }
        });
    }

    @Override
    public void onPlayerDismissed()
    {
        // Only the time-based khatma method restarts the timer from now and refreshes the
        // page-type list. Other methods leave both unchanged.
        String khatmaMethod = AppSettings.getKhatmaMethod();
        if(khatmaMethod.equals("SETTINGS_KHATMA_METHOD_TIME"))
        {
            startTimeMillis = new Date().getTime();
            viewModel.notifyPageTypeList();
        }
    }

    /**
     * The position becomes the target. For example, scrollWithOffset(fragment, 5, 40) brings
     * item 40 to the top.
     */
    static void scrollWithOffset(QuranScrollFragment fragment , int ayaId , int position)
    {
        fragment.scrollToPositionWithOffset(ayaId, position);
    }

    /**
     * A static entry point used by the scroll listener and the delayed posts, which pass the
     * fragment in explicitly.
     */
    static void refreshCurrentAya(QuranScrollFragment fragment)
    {
        fragment.saveCurrentAya();
    }
}
