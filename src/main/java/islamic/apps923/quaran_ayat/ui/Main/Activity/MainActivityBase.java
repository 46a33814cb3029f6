/*
 * Swaps the reader, settings and helper fragments into the container. It routes clicks to
 * whichever player, image or page fragment is current, and reacts to EventBus notifications.
 * onCreate builds the view model and loading dialog and records the Quran theme before the
 * subclass's initMainScreen runs. In onResume the screen receiver is registered and the download
 * service is bound; obbetroConnection fills obbetroService and obbetroBound later. EventBus
 * delivery is limited to the span between onStart and onStop.
 */
package islamic.apps923.quaran_ayat.ui.Main.Activity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.network.LoadingDialog;
import app.ui.fragment.BookmarkFragment;
import app.ui.fragment.ChartFragment;
import app.ui.fragment.HelpFragment;
import fragments.HomeFragment;
import app.ui.fragment.SettingsDisplayFragment;
import app.ui.fragment.SettingsPopupFragment;
import app.ui.fragment.SettingsWerdFragment;
import app.ui.fragment.SourceFragment;
import app.ui.fragment.ObbetroFragment;
import app.quran.prefs.AppSettings;
import app.quran.prefs.QuranUtils;
import app.player.PlayerActivity;
import app.quran.reader.ImagePageFragment;
import app.quran.reader.PlainListFragment;
import app.quran.reader.PlayerBaseFragment;
import app.quran.reader.PlayerEventFragment;
import app.quran.reader.QuranPageFragment;
import app.quran.reader.QuranScrollFragment;
import app.quran.reader.ThemedListFragment;
import app.search.QuranSearchFragment;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.AyaPopup.ScreenOnOffReceiver;
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;
import islamic.apps923.quaran_ayat.services.ObbetroDownloadService;
import islamic.apps923.quaran_ayat.viewmodels.vm_activities.MainActVM;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Base for the main screen. It hosts the reading and player fragments, binds the obbetro download
 * service, and keeps the screen receiver and EventBus subscription tied to the lifecycle.
 */
public abstract class MainActivityBase extends PlayerActivity {
    /**
     * Created in onCreate before initMainScreen runs, so subclasses can use it from that method.
     */
    MainActVM viewModel;
    /**
     * The last theme applied to the background. onNotifyEvent compares incoming theme changes
     * against it.
     */
    String quranTheme = "QURAN_THEME_OFFWHITE";
    boolean nightModeOnStart = false;
    BroadcastReceiver screenReceiver;
    public ObbetroDownloadService obbetroService;
    /**
     * Set only by the connection callbacks, not by bindService, so it stays false until the
     * service has actually connected.
     */
    public boolean obbetroBound = false;
    LoadingDialog loadingDialog;
    public abstract void initMainScreen();


    private void bindObbetroService() {
        if (!obbetroBound) {
            Intent intent = new Intent(this, ObbetroDownloadService.class);
            // BIND_AUTO_CREATE starts the service if it is not running. The result arrives later
            // in obbetroConnection.
            bindService(intent, obbetroConnection, Context.BIND_AUTO_CREATE);
        }
    }


    private void registerScreenReceiver() {
        // Removing any previous receiver first keeps at most one registered. With popups disabled,
        // nothing is left registered.
        unregisterScreenReceiver();
        // Registered only when popups are enabled.
        if (AppSettings.isPopupEnabled()) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            screenReceiver = new ScreenOnOffReceiver();
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(screenReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            }
            else {
                registerReceiver(screenReceiver, filter);
            }
        }
    }

    @Override
    public void onFragmentChanged(Fragment fragment) {
        // Any fragment that is not a player fragment makes the activity show the player in its
        // container; player fragments skip that call.
        if (!(fragment instanceof PlayerBaseFragment)) {
            showPlayerInContainer();}
    }

    @Override
    public void onBookmarkClicked() {
        // Each click handler checks the current fragment type first, so a click is ignored when
        // another kind of screen is showing.
        if (getPlayerFragment() != null) getPlayerFragment().bookmarkCurrentAya();
    }

    public PlayerEventFragment getPlayerEventFragment() {
        return getCurrentFragment() != null && getCurrentFragment() instanceof  PlayerEventFragment ? (PlayerEventFragment) getCurrentFragment():null;
    }

    @Override
    public void onJumpClicked() {
        if (getPlayerFragment() != null) getPlayerFragment().showJumpDialog();
    }

    public PlayerBaseFragment getPlayerFragment() {
        return getCurrentFragment() != null && getCurrentFragment() instanceof  PlayerBaseFragment ? (PlayerBaseFragment) getCurrentFragment():null;
    }

    public QuranPageFragment getQuranPageFragment() {
        // instanceof is false for null, so an empty container also yields null here.
        return getCurrentFragment() instanceof QuranPageFragment ? (QuranPageFragment) getCurrentFragment():null;
    }

    @Override
    public void onPlayerClicked() {
        if (getPlayerFragment() != null) getPlayerFragment().requestToggleControls();
    }

    public ImagePageFragment getImageFragment() {
        return getCurrentFragment() != null && getCurrentFragment() instanceof  ImagePageFragment ? (ImagePageFragment) getCurrentFragment():null;
    }

    @Override
    public void onSharePageClicked() {
        if (getImageFragment() != null) getImageFragment().shareAyaImage();
    }

    public void hideLoading() {
        // loadingDialog is created in onCreate, so this and showLoading work only after that
        // point.
        loadingDialog.dismiss(this);
    }

    @Override
    public void onLayoutClicked() {
        if (getPlayerFragment() != null) getPlayerFragment().toggleAltLayout();
    }

    public void togglePlayerOnUiThread() {
        // Posting to the UI thread lets callers on background threads toggle the player.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                togglePlayer();
            }
        });
    }

    public void showBookmarkFragment() {
        resetToFragment(new BookmarkFragment());
    }
    public void showChartFragment() { resetToFragment(new ChartFragment());}
    public void showHomeFragment() { resetToFragment(new HomeFragment());}
    public void showHelpFragment() { resetToFragment(new HelpFragment()); }
    public void showDisplayTypeFragment() {
        Fragment fragment = null;
        // Display types map as: "1" to scroll, "2" to themed list, "3" to plain list, "4" (and any
        // other value) to image page.
        if (AppSettings.getDisplayType().equals("1")) fragment = new QuranScrollFragment();
        else if (AppSettings.getDisplayType().equals("2")) fragment = new ThemedListFragment();
        else if (AppSettings.getDisplayType().equals("3")) fragment = new PlainListFragment();
        else fragment = new ImagePageFragment();
        replaceFragment(fragment);
    }
    public void showDisplayTypeFragment(Bundle extras) {
        Fragment fragment = null;
        if (AppSettings.getDisplayType().equals("1")) fragment = new QuranScrollFragment();
        else if (AppSettings.getDisplayType().equals("2")) fragment = new ThemedListFragment();
        else if (AppSettings.getDisplayType().equals("3")) fragment = new PlainListFragment();
        else fragment = new ImagePageFragment();
        // Arguments are attached before replaceFragment so the new fragment has them when it is
        // created. The type mapping matches the overload without extras.
        fragment.setArguments(extras);
        replaceFragment(fragment);
    }

    /**
     * Hooks the readers call as their content arrives. Nothing here.
     */
    public void onQuranDataLoaded() {
    }

    public void onQuranListShown() {
    }

    public void onAyahsLoaded() {
    }

    public void onAdapterBound() {
    }

    public void showSearchFragment() {
        resetToFragment(new QuranSearchFragment());
    }

    public void showSettingsFragment() {
        resetToFragment(new SettingsDisplayFragment());
    }

    public void showWerdFragment() {
        resetToFragment(new SettingsWerdFragment());
    }

    public void showSettingsPopupFragment() {
        resetToFragment(new SettingsPopupFragment());
    }
    public void showSourceFragment() {
        resetToFragment(new SourceFragment());
    }

    public void showObbetroFragment() { resetToFragment(new ObbetroFragment());}

    public void dismissPlayer() {
        // A current player fragment handles the dismissal itself; otherwise the inherited behavior
        // runs.
        if (getCurrentFragment() != null && getCurrentFragment() instanceof PlayerBaseFragment) {
            ((PlayerBaseFragment) getCurrentFragment()).onPlayerDismissed();
        } else super.dismissPlayer();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so UI calls here are allowed
     * whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(NotifyEvent notifyEvent) {
        if (notifyEvent.getEventType().equals("RESUME_MAIN_FRAGMENT_TIME_EVENT")) {
            dismissPlayer();
        }
        else if (notifyEvent.getEventType().equals("CHANGE_QURAN_THEME_EVENT")) {
            // quranTheme holds the theme last drawn. Every event is compared with that value,
            // and an unchanged theme skips the redraw.
            if (AppSettings.getQuranTheme().equals(quranTheme)) return;
            // Example: quranTheme is OFFWHITE and the setting becomes BEIGE, so the field becomes
            // BEIGE and the background is redrawn. A second event while still BEIGE returns early.
            quranTheme = AppSettings.getQuranTheme();
            if(getPlayerFragment() != null) applyThemeBackground();
            else setDefaultBackground();
        }
    }

    public void showLoading() {
        loadingDialog.show(this, true, null,null,null, false, null, false, 0, R.style.Transparent); }

    public void unregisterScreenReceiver() {
        // Also runs with popups off, so a receiver registered earlier is dropped.
        try {
            if (screenReceiver != null) unregisterReceiver(screenReceiver);
            // Cleared after unregistering so a later call skips unregisterReceiver.
            screenReceiver = null;
        } catch (Exception e) {
            QuranUtils.debugLog("unregisterScreenOnOffReceiver", e.toString());
        }}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(MainActVM.class);
        // The provider returns the same MainActVM across configuration changes, but init runs
        // again on every onCreate.
        viewModel.init();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        loadingDialog = new LoadingDialog();
        // Only OFFWHITE and BEIGE are copied. Any other saved theme leaves the OFFWHITE default,
        // so the first theme event carrying that theme differs and triggers a redraw.
        if(AppSettings.getQuranTheme().equals("QURAN_THEME_OFFWHITE")) quranTheme = "QURAN_THEME_OFFWHITE";
        else if(AppSettings.getQuranTheme().equals("QURAN_THEME_BEIGE")) quranTheme = "QURAN_THEME_BEIGE";
        // Called last, once the view model and loading dialog exist, because the subclass binds
        // viewModel.events and opens fragments.
        initMainScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerScreenReceiver();
        bindObbetroService();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        // Events posted while the activity is stopped are not delivered here.
        EventBus.getDefault().unregister(this);
    }

public ServiceConnection obbetroConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast holds only for the binder returned by ObbetroDownloadService in this process.
        ObbetroDownloadService.ObbetroBinder binder = (ObbetroDownloadService.ObbetroBinder) service;
        obbetroService = binder.getService();
        obbetroBound = true;
    }
    @Override
    public void onServiceDisconnected(ComponentName name) {
        // obbetroService keeps its last reference. Only the flag is reset, so bindObbetroService
        // may bind again.
        obbetroBound = false;
    }};
}
