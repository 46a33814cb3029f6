/*
 * Shared base for reader fragments that show an aya audio panel. It loads display settings, keeps
 * the panel's play/pause image and controls in step with the playback state reported by
 * MainActivity, and sends panel button presses as audio actions through WerdiServiceController.
 * onViewCreated runs initViews, initListeners, loadSettings and showPlayer in that order. onResume
 * reloads settings only when a stored preference no longer matches the cached fields, then rebinds
 * the panel callbacks. NotifyEvent and PlayerEvent deliveries arrive only between onStart and
 * onStop, and in time-based khatma mode the reading time between onResume and onPause is added to
 * the stored WERD_TIME total.
 */
package app.quran.reader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import app.quran.prefs.AppSettings;
import app.quran.prefs.FontHelper;
import app.quran.prefs.QuranUtils;
import app.quran.prefs.WerdiServiceController;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.audio_player.models.PlayerEvent;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;
import islamic.apps923.quaran_ayat.model.bean.PlayerServiceStartItem;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;
import islamic.apps923.quaran_ayat.ui.custom_views.PlayerDownload.PlayerDownloadView;

import java.util.ArrayList;
import java.util.Date;

import modules.general.ui.utils.GUI.CustomSpinner;

import org.greenrobot.eventbus.ThreadMode;

import adapters.QuranListAdapter;
import app.dialog.AudioDownloadDialog;
import app.base.DrawerActivity;
import items.StatsItem;
import listeners.AdapterClickListener;
import app.player.MediaPlayerWrapper;
import com.pixplicity.easyprefs.library.Prefs;
import app.quran.model.Aya2;

/**
 * Base fragment for player-related fragments
 * Handles common player UI, events, and functionality
 */
public abstract class PlayerBaseFragment extends PlayerEventFragment implements CustomSpinner.OnItemSelectListener, AdapterClickListener {
    
    // Common player UI elements
     PlayerDownloadView playerView;
     public QuranListAdapter listAdapter;
     public Aya2 currentAyah;

    // Common text views
    AppCompatTextView topTextView;
     AppCompatTextView bottomTextView;
     AppCompatTextView leftTextView;
     AppCompatTextView rightTextView;
     RelativeLayout contentContainer;
     LinearLayout controlsLayout;

    // Common state variables
     int savedOrientation = 1;
     /**
      * savedAyaColor, textSize and pagesMode, together with savedOrientation, hold the values last
      * applied by loadSettings; onResume compares the live preferences with them to decide whether
      * to reload.
      */
     String savedAyaColor = "";
     /**
      * Stays 0 until loadSettings runs. For a display type other than "1", "2" or "3",
      * loadSettings leaves it unchanged and onResume compares it with 0.
      */
     int textSize;
     boolean pagesMode = true;
    /**
     * Wall-clock start of the current timed reading session; 0 means no session is running, and
     * onPause adds elapsed time only when it is non-zero.
     */
    long startTimeMillis = 0;

    public void onItemSelected(Object selected, int selectedListIndex) {
        // Override in derived classes
    }

    public void toggleAltLayout() {
        // Override in derived classes
    }

    @Override
    public void onItemSelected(String key, ArrayList items, int selectedIndex) {
        // Override in derived classes
    }
    
    /**
     * Every adapter click, whatever the item or position, asks MainActivity to toggle the player.
     */
    @Override
    public void onAdapterClick(Object item, int position) {
        ((MainActivity)requireActivity()).togglePlayerOnUiThread();
    }

    /**
     * Initialize views; called from onViewCreated
     */
    public abstract void initViews();

    /**
     * Initialize listeners; called from onViewCreated
     */
    public abstract void initListeners();

    /**
     * Delivered on the main thread while registered. A refresh event updates the download button,
     * a hide event hides the panel, and any other event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(NotifyEvent notifyEvent) {
        if (notifyEvent.getEventType().equals("PLAYER_SERVICE_REFRESH_EVENT")) {
            // The subscription already runs on the main thread, and runOnUiThread runs the update
            // at once when called from the UI thread.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    playerView.updateDownloadButton();
                }
            });
        } else if (notifyEvent.getEventType().equals("HIDE_PLAYER_EVENT")) {
            hidePlayer();
        }
    }

    /**
     * Reads the orientation, the text-size key for the current display type, the aya color and the
     * display option into the cached fields, then switches to the full player, reapplies padding
     * and calls onSettingsApplied. Example: display type "2" reads TextSizeKeyPagesQuranText with
     * a default of 22, while types "1" and "3" share TextSizeKeyList.
     */
    public void loadSettings() {
        savedOrientation = QuranUtils.getOrientationFromActivity(requireActivity());

        if (AppSettings.getDisplayType().equals("1")){
            textSize = Prefs.getInt("TextSizeKeyList",22);
        }else if (AppSettings.getDisplayType().equals("2")){
            textSize = Prefs.getInt("TextSizeKeyPagesQuranText",22);
        }else if (AppSettings.getDisplayType().equals("3")){
            textSize = Prefs.getInt("TextSizeKeyList",22);
        }
        savedAyaColor = AppSettings.getAyaColor();
        pagesMode=AppSettings.isDisplayOptionEnabled();

        ((DrawerActivity) requireActivity()).switchToFullPlayer();
        // applyLayoutPadding reads AppSettings directly rather than the cached pagesMode, so it
        // reflects the current preferences.
        applyLayoutPadding();
        // Update any other UI elements
        onSettingsApplied();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(requireActivity() != null) {
            // Set back to true in onResume, so the flag tracks whether this fragment is resumed.
            Prefs.putBoolean("MAIN_FRAGMENT_SHOWN",false);
            // Time is counted only in the time khatma method, with a session open and the popup
            // flag unset.
            if(AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_TIME") && Long.valueOf(startTimeMillis).compareTo(0L)!=0 && !Prefs.getBoolean("POPUP_SHOWN",false)){
                // Adds this session to the stored total. Example: resumed at 1,000,000 ms and
                // paused at 1,060,000 ms with WERD_TIME at 30,000 gives 90,000.
                Prefs.putLong("WERD_TIME", new Date().getTime()-startTimeMillis+ (Prefs.getLong("WERD_TIME", 0L)));
                // Resetting to 0 means a later pause without a new resume adds nothing.
                startTimeMillis = 0;
                onWerdPaused();
            }
        }
    }

    public void onWerdPaused(){
        // Override in derived classes
    }

    public void onSettingsApplied(){
        // Override in derived classes
    }

    /**
     * The else-if chain runs loadSettings at most once, on the first change it finds: orientation,
     * then isDisplayOptionEnabled (ignored for display type "1"), then text size, then a non-empty reader slug.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reload settings if orientation changed
        if(QuranUtils.getOrientationFromActivity(requireActivity()) != savedOrientation){
            loadSettings();
        }
        // Reload settings on mode change unless in list mode
        else if(AppSettings.isDisplayOptionEnabled() != pagesMode && !AppSettings.getDisplayType().equals("1")){
            loadSettings();
        }
        // Reload settings on text size change
        else if((AppSettings.getDisplayType().equals("1") ? 
                Prefs.getInt("TextSizeKeyList", 22) :
                AppSettings.getDisplayType().equals("2") ? 
                Prefs.getInt("TextSizeKeyPagesQuranText", 22) :
                AppSettings.getDisplayType().equals("3") ?
                Prefs.getInt("TextSizeKeyList", 22) : 0)
                != textSize){
            loadSettings();
        }
        // Reload settings when the reader selection changed
        else if(!AppSettings.getAyaColor().equals("") && !AppSettings.getAyaColor().equals(savedAyaColor)){
            loadSettings();
        }

        ((DrawerActivity) requireActivity()).switchToFullPlayer();

        // Paired with the false written in onPause.
        Prefs.putBoolean("MAIN_FRAGMENT_SHOWN",true);
        if(AppSettings.getKhatmaMethod().equals("SETTINGS_KHATMA_METHOD_TIME") &&
                !Prefs.getBoolean("POPUP_SHOWN",false)){
            // A new timed session opens on every resume unless the popup flag is set; onPause
            // closes it.
            startTimeMillis = new Date().getTime();
        }

        // The subclass refresh runs before the download button refresh and the panel callback
        // setup.
        onContentRefresh();
        refreshPlayerView();

        if (isAdded()) {
            // Runs on every resume and leaves the controls disabled until a pause or stop callback
            // enables them.
            setupSoundViewCallbacks();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // register here is paired with unregister in onStop for each start and stop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated() {
        super.onActivityCreated();
        FontHelper.applyKufiBoldFont(requireActivity(), new View[]{
            topTextView, bottomTextView, leftTextView, rightTextView
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters here. initViews must set playerView, contentContainer and the text views
        // before loadSettings pads contentContainer and showPlayer uses playerView.
        super.onViewCreated(view, savedInstanceState);
        
        ((MainActivity) requireActivity()).showPlayerInContainer();
        
        // Initialize views
        initViews();

        // Initialize listeners
        initListeners();

        // Load settings
        loadSettings();

        // Show player
        showPlayer();
    }

    /**
     * Shows the playing aya only when isCurrentAyah accepts it. With the base isCurrentAyah
     * returning false, nothing happens unless a subclass overrides it.
     */
    @Override
    public void onPlayerStarted() {
        Aya2 ayah = ((MainActivity) requireActivity()).getPlayingAya();
        if(ayah != null){
            if (isCurrentAyah(ayah)){
                refreshAyahView();
            }
        }
    }

    /**
     * The default is false for every aya, so player-driven aya display stays off until a subclass
     * overrides it.
     */
    public boolean isCurrentAyah(Aya2 ayah) {
        return false;
    }

    @Override
    public void onPlayerPaused() {
        // The image is updated before refreshPlayback can re-enable the controls.
        updatePlayPauseButton();
        // refreshPlayback casts and uses requireActivity(), so it is skipped when requireActivity() is null.
        // updatePlayPauseButton does its own check.
        if(requireActivity() != null) {
            refreshPlayback();
        }
    }

    /**
     * When playback is still active, as when it is paused rather than stopped, this re-enables the
     * controls and reruns onPlayerStarted for the current aya to show it again.
     */
    private void refreshPlayback(){
            // Update player info
            playerView.updatePlayerInfo();
            if (((MainActivity) requireActivity()).isPlaybackActive()) {
                playerView.enableControls();
                Aya2 ayah = ((MainActivity) requireActivity()).getPlayingAya();
                if (ayah != null){
                    if ( isCurrentAyah(ayah)) {
                        onPlayerStarted();
                    }
                }
            }

    }

    @Override
    public void onPlayerResumed() {

        // Controls stay disabled during playback. They are enabled again on stop, or on pause
        // while playback is still active. disableControls resets the play image, so the button
        // is set after it.
        playerView.disableControls();
        updatePlayPauseButton();
        playerView.updatePlayerInfo();

        // Moves the panel selection to the player's start item, or to the fragment's current aya
        // when there is no start item.
        showCurrentSura();
        // Only a QuranPageFragment clears its page mark when playback resumes.
        if (this instanceof QuranPageFragment) {
            ((QuranPageFragment) this).clearPageMark();
        }

    }



    /**
     * Shows the playing aya with smooth off and highlight on, only while playback is active.
     * Callers check getPlayingAya for null before calling, as onPlayerStarted and refreshIfPlaying
     * do.
     */
    private void refreshAyahView() {
        if (((MainActivity) requireActivity()).isPlaybackActive()) {
            showAyahAt(
                ((MainActivity) requireActivity()).getPlayingAya().getSuraNumber(),
                ((MainActivity) requireActivity()).getPlayingAya().getAyaNumber(),
                false, true);
        }

    }

    /**
     * The player's start item takes priority over the fragment's current aya. If both are null,
     * the selection is left unchanged.
     */
    private void showCurrentSura() {
        Aya2 ayah = getCurrentItem();

        PlayerServiceStartItem item = ((MainActivity) requireActivity()).getPlayerStartItem();
        boolean itemValid = item != null;

        if (itemValid) {
            playerView.updateSelection(item.getSura(),item.getAya());
        } else if (ayah != null) {
            playerView.updateSelection(ayah.getSuraNumber(), ayah.getAyaNumber());
        }
    }

    @Override
    public void onPlayerStopped() {
        updatePlayPauseButton();

        // Undoes the disable made on resume and in setupSoundViewCallbacks.
        playerView.enableControls();
        playerView.updatePlayerInfo();

    }

    /**
     * Playback events update the play/pause image and the loading indicator; every other
     * PlayerEvent type goes to the parent's handler.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePlayer(PlayerEvent event) {
        if (event.getEventType().equals(MediaPlayerWrapper.PLAYBACK_EVENT)) {
            updatePlayPauseButton();
            playerView.setPlayerLoadingProgressVisibility(event.isLoading);
        } else {
            super.updatePlayer(event);
        }
    }

    /**
     * Returning null means no aya is shown, so play and menu actions fall back to the player's
     * state or do nothing.
     */
    public Aya2 getCurrentItem() {
        return null;
    }

    public void onPlayerDismissed() {
        // Override in derived classes
    }

    /**
     * The panel's menu opens the audio link dialog for the playing aya, or else the shown one.
     */
    public void onPlayerMenuClick() {
        Aya2 ayah = ((MainActivity) requireActivity()).getPlayingAya();
        if (ayah == null) {
            ayah = getCurrentItem();
        }
        if (ayah != null) {
            AudioDownloadDialog dialog = new AudioDownloadDialog(requireActivity());
            // The dialog is shown first and then filled by loadPageInfo with the chosen aya.
            dialog.show();
            dialog.loadPageInfo(ayah);
        }
    }

    public void refreshIfPlaying() {
        // This local shadows the field of the same name and only gates the refresh.
        Aya2 currentAyah = ((MainActivity) requireActivity()).getPlayingAya();
        if (currentAyah != null) {
            refreshAyahView();
        }
    }

    /**
     * Set up player view callbacks
     */
    public void setupSoundViewCallbacks(){
        playerView.setPlayerControlListener(new PlayerDownloadView.PlayerControlListener() {
            @Override
            public void onPlayPauseClick() {
                // Presses before the player is ready are dropped. During active playback the pause
                // action is sent; otherwise play starts from the start item, else from the current
                // aya, else nothing happens.
                if (((MainActivity) requireActivity()).isPlayerReady()) {
                    if (((MainActivity) requireActivity()).isPlaybackActive()) {
                        WerdiServiceController.startAudioAction(getContext(), getResources().getString(R.string.pauseAyaAction));
                    } else {
                        Aya2 ayah = getCurrentItem();
                        PlayerServiceStartItem item = ((MainActivity) requireActivity()).getPlayerStartItem();
                        if (item != null) {
                            playerView.playAya(item.getSura(), item.getAya());
                        } else if (ayah != null) {
                            playerView.playAya(ayah.getSuraNumber(), ayah.getAyaNumber());
                        }
                    }
                }
            }
            
            @Override
            public void onPreviousClick(){
                // Unlike next and repeat, this is sent without an isPlayerReady check and with
                // requireActivity() as the context.
                WerdiServiceController.startAudioAction(requireActivity(), getResources().getString(R.string.previousAyaAction));
            }
            
            @Override
            public void onCloseClick() {
                // Acts on the panel's own controls, not on the fragment's playerView visibility.
                playerView.toggleControls();
            }
            
            @Override
            public void onNextClick() {
                if (((MainActivity) requireActivity()).isPlayerReady()) {
                    // Next is sent using the play action string.
                    WerdiServiceController.startAudioAction(getContext(), getResources().getString(R.string.playAyaAction));
                }
            }
            
            @Override
            public void onRepeatClick() {
                if (((MainActivity) requireActivity()).isPlayerReady()) {
                    // The repeat action is sent only once the player is ready.
                    WerdiServiceController.startAudioAction(getContext(), getResources().getString(R.string.repeatAyaAction));
                }
            }
        });
        
        // The listener is installed first; then the controls start disabled while MainActivity
        // prepares and syncs the player.
        playerView.disableControls();
        ((MainActivity) requireActivity()).preparePlayer();
        ((MainActivity) requireActivity()).syncPlayerState();
    }

    /**
     * Hook called on resume
     */
    public void onContentRefresh(){
        // Override in derived classes for specific refresh behavior
    }

    /**
     * Hook for subclasses
     */
    public void bookmarkCurrentAya(){
        // Override in derived classes
    }

    /**
     * Hook for subclasses
     */
    public void showJumpDialog(){
        // Override in derived classes
    }

    /**
     * Hides the player view
     */
    public void hidePlayer() {
        // GONE also frees the panel's layout space.
        playerView.setVisibility(View.GONE);
    }

    /**
     * Shows the player view
     */
    public void showPlayer() {
        playerView.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles visibility of the player view
     */
    public void toggleControls() {
        // Any state other than VISIBLE, including INVISIBLE, counts as hidden and leads to
        // showPlayer.
        if (playerView.getVisibility() == View.VISIBLE) {
            hidePlayer();
        } else {
            showPlayer();
        }
    }

    public void showControlsTemporarily(){
        // A call while the controls are already visible does nothing.
        if(controlsLayout.getVisibility() == View.VISIBLE){
            return;
        } else {
            // A 5-second timer sets the controls visible on each 1-second tick and hides them when
            // it finishes.
            new CountDownTimer(5000, 1000) {
                public void onTick(long millisUntilFinished) {
                    controlsLayout.setVisibility(View.VISIBLE);
                }

                public void onFinish() {
                    this.cancel();
                    controlsLayout.setVisibility(View.GONE);
                    controlsLayout.invalidate();
                    controlsLayout.requestLayout();
                }
            }.start();
        }
    }

    /**
     * Does nothing here. refreshAyahView calls it with smooth false and highlight true.
     */
    public void showAyahAt(int sura, int ayah, boolean smooth, boolean highlight) {
    }

    public void requestToggleControls() {
        toggleControls();
    }

    public void refreshPlayerView() {
        // Also runs on every resume and on each refresh NotifyEvent.
        playerView.updateDownloadButton();
    }

    /**
     * Updates the subtitle text
     */
    public void updateAyahCount(StatsItem item) {
        ((DrawerActivity) requireActivity()).getSubtitleText().setText(
                getString(R.string.aya_label) + " " +
                        QuranUtils.toArabicDigits(String.valueOf(item.getCount()))
        );
    }

    /**
     * The pause image appears only when the player is ready, playback is active and audio is
     * actually playing. Example: ready and active but paused gives play_ayah, and every other
     * combination also shows play_ayah.
     */
    private void updatePlayPauseButton() {
        if(requireActivity() == null) {
            return;
        }
        if (((MainActivity) requireActivity()).isPlayerReady()) {
            if (((MainActivity) requireActivity()).isPlaybackActive()) {
                if (((MainActivity) requireActivity()).isPlaying()) {
                    playerView.setPlayPauseImage(R.drawable.pause_ayah);
                } else {
                    playerView.setPlayPauseImage(R.drawable.play_ayah);
                }
            } else {
                playerView.setPlayPauseImage(R.drawable.play_ayah);
            }
        } else {
            playerView.setPlayPauseImage(R.drawable.play_ayah);
        }
    }

    public void showAyahOnUiThread(final Object ayah) {
        // The argument must be an Aya2, or the cast fails when the runnable runs. The panel is
        // shown and the player prepared before playAya is called.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPlayer();
                ((MainActivity) requireActivity()).preparePlayer();
                playerView.playAya(((Aya2)ayah).getSuraNumber(),((Aya2)ayah).getAyaNumber());

            }
        });

    }

    /**
     * Applies layout padding based on user settings and adds a background if needed
     */
    public void applyLayoutPadding() {
        // Padding and background apply only outside display type "1" with isDisplayOptionEnabled set. The same
        // padding is used on all four sides.
        if (!AppSettings.getDisplayType().equals("1") && AppSettings.isDisplayOptionEnabled()) {
            // Get dimension resource value in pixels
            int padding = getResources().getDimensionPixelSize(R.dimen.content_padding);
            
            // Apply padding to the content container
            contentContainer.setPadding(padding, padding, padding, padding);
            
            contentContainer.setBackgroundResource(R.drawable.content_border);
        } else {            // Clear any padding and background if setting is off
            contentContainer.setPadding(0, 0, 0, 0);
            // A resource id of 0 removes the background.
            contentContainer.setBackgroundResource(0);
        }
    }
}
