/*
 * Base activity that hosts a navigation drawer, a fragment container, a header row of three labels
 * and a bottom bar holding one reusable PlayerView. Navigation adds fragments on top of a back
 * stack keyed by class name and skips a fragment whose class matches the current one, while the
 * root methods empty the stack first. Whether the player is shown is read from the bottom bar's
 * child count, which the toggle methods flip and a five second timer may flip back. Subclasses
 * supply the click and navigation hooks through the abstract methods. onCreate sets the night
 * mode, inflates the layout, then shows the player and wires its listener, in that order.
 */
package app.base;

import org.greenrobot.eventbus.EventBus;

import app.ui.binding.DrawerBinding;
import app.ui.binding.TextRowBinding;

import base.ActivityBase;
import base.BaseFragment;

import listener.PlayerActionListener;

import app.network.InputUtils;

import app.quran.prefs.AppConstants;
import app.quran.prefs.AppSettings;
import app.quran.prefs.FontHelper;
import app.quran.prefs.QuranUtils;

import app.quran.reader.PlayerBaseFragment;

import views.PlayerView;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.NotifyEvent;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;

public abstract class DrawerActivity extends ActivityBase {
    /**
     * Inflated in onCreate; every method that touches a view reads it, so none of them may run
     * before onCreate.
     */
    public DrawerBinding binding;
    /**
     * Pending auto-hide timer started by showPlayer, or null when none is running; each toggle
     * cancels it first so a manual toggle is not undone by an older timer.
     */
    CountDownTimer hideTimer;
    /**
     * Set by the first back press that reaches the exit prompt and cleared again after
     * AppConstants.exitConfirmDelay.
     */
    boolean exitPending = false;
    /**
     * Created lazily and reused; the same instance is removed from and re-added to the bottom bar.
     */
    PlayerView playerView;

    private void hidePlayerPanel() {
        // Assumes the concrete activity is MainActivity, as in showPlayer.
        PlayerBaseFragment fragment = ((MainActivity) this).getPlayerFragment();
        if (fragment != null) {
            fragment.hidePlayer();
        }
    }

    /**
     * Creates the view if needed but leaves the bottom bar empty, so afterwards isPlayerShown
     * returns false; the toggles use it as their hide step.
     */
    private void ensurePlayerView() {
        if (playerView == null) {
            playerView = new PlayerView(this);
        }
        binding.bottomBar.removeAllViews();
    }

    /**
     * The back stack entry and the fragment tag both use the class name. The first fragment goes
     * through replace, later ones through add after the last listed fragment is hidden.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The last listed fragment is hidden, not removed, so it keeps its view and reappears when
        // this entry is popped.
        if (fragmentManager.getFragments().size() > 0) {
            transaction.hide(fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1));
            // Tagging by class name matches the class-name comparison in navigateTo and
            // setRootFragment.
            transaction.addToBackStack(fragment.getClass().getName());
            transaction.add(getFragmentContainerId(), fragment, fragment.getClass().getName());
        } else {
            transaction.addToBackStack(fragment.getClass().getName());
            transaction.replace(getFragmentContainerId(), fragment, fragment.getClass().getName());
        }
        // commit is scheduled, not run at once, so getCurrentFragment called right after may still
        // return the previous fragment.
        transaction.commit();
    }

    /**
     * Sets both this activity's mode and the process default from AppSettings, then applies it;
     * onCreate calls it before super.onCreate so the first inflation already uses the chosen mode.
     */
    private void applyThemeMode() {
        if (AppSettings.isNightMode()) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        getDelegate().applyDayNight();
    }

    private void showPlayerPanel() {
        PlayerBaseFragment fragment = ((MainActivity) this).getPlayerFragment();
        if (fragment != null) {
            fragment.showPlayer();
        }
    }

    /**
     * With the player shown it empties the bar and posts "HIDE_PLAYER_EVENT" on the default
     * EventBus; otherwise it adds the player view back. Unlike togglePlayer it does not call the
     * player fragment directly.
     */
    private void toggleBottomBar() {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        if (binding.bottomBar.getChildCount() > 0) {
            ensurePlayerView();
            EventBus.getDefault().post(new NotifyEvent("HIDE_PLAYER_EVENT"));
        } else {
            showPlayerInContainer();
        }
    }

    /**
     * Because it goes through navigateTo, onFragmentChanged still fires, and the fragment is
     * skipped if one of the same class remains in the container after the pops.
     */
    public void resetToFragment(Fragment fragment) {
        clearBackStack();
        navigateTo(fragment);
    }

    /**
     * Maps each PlayerView button to a drawer action, the back path or an abstract hook; with no
     * playerView nothing is registered.
     */
    void setPlayerListener() {
        if (playerView != null) {
            playerView.setActionListener(new PlayerActionListener() {
                @Override
                public void onSharePage() {
                    onSharePageClicked();
                }

                @Override
                public void onMenu() {
                    toggleDrawer();
                }

                @Override
                public void onLayout() {
                    onLayoutClicked();
                }

                @Override
                public void onBookmark() {
                    onBookmarkClicked();
                }

                @Override
                public void onJump() {
                    onJumpClicked();
                }

                @Override
                public void onBack() {
                    // The player's back button takes the same pop-or-exit path as the system back
                    // key.
                    onBackPressed();
                }

                @Override
                public void onPlayer() {
                    onPlayerClicked();
                }
            });
        }
    }

    /**
     * Any fragment in the container must extend BaseFragment or this cast throws. With
     * hide-and-add navigation several fragments share the container and findFragmentById returns
     * the most recently added one; it returns null when the container is empty.
     */
    public BaseFragment getCurrentFragment() {
        return (BaseFragment) getSupportFragmentManager().findFragmentById(getFragmentContainerId());
    }

    public int getFragmentContainerId() {
        return R.id.layoutNavHost;
    }

    public AppCompatTextView getTitleText() {
        return binding.contentInclude.labelFirst;
    }

    public AppCompatTextView getSubtitleText() {
        return binding.contentInclude.labelSecond;
    }

    public AppCompatTextView getFooterText() {
        return binding.contentInclude.labelThird;
    }

    public LinearLayout getToolbarLayout() {
        return binding.contentInclude.rowContainer;
    }

    public void showPlayerControls() {
        if (playerView != null) {
            playerView.showControls();
        }
    }

    public void hideHeader() {
        binding.contentInclude.rowContainer.setVisibility(View.GONE);
    }

    public void hidePlayerControls() {
        if (playerView != null) {
            playerView.hideControls();
        }
    }

    /**
     * The keyboard is hidden before the drawer slides over the content.
     */
    public void toggleDrawer() {
        if (!binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            InputUtils.hideKeyboard(this);
            binding.drawerLayout.openDrawer(GravityCompat.START);
        } else {
            closeDrawer();
        }
    }

    /**
     * onFragmentChanged runs before the class check, so the hook fires even when nothing is shown:
     * with an instance of X current, navigateTo(new X()) calls the hook and commits no
     * transaction.
     */
    public void navigateTo(Fragment fragment) {
        onFragmentChanged(fragment);
        if (getCurrentFragment() != null) {
            if (!getCurrentFragment().getClass().getName().equals(fragment.getClass().getName())) {
                showFragment(fragment);
            }
        } else {
            showFragment(fragment);
        }
    }

    /**
     * Unlike resetToFragment, a fragment of the current class leaves the back stack untouched.
     */
    public void setRootFragment(Fragment fragment) {
        if (getCurrentFragment() != null) {
            if (!getCurrentFragment().getClass().getName().equals(fragment.getClass().getName())) {
                resetToFragment(fragment);
            }
        } else {
            resetToFragment(fragment);
        }
    }

    public void setBookmarkIcon(int resId) {
        if (playerView != null) {
            playerView.setBookmarkImg(resId);
        }
    }

    public void resetPlayerState() {
        if (playerView != null) {
            playerView.resetState();
        }
    }

    public void showPlayerBar() {
        if (playerView != null) {
            playerView.showBar();
        }
    }

    public void hidePlayerBar() {
        if (playerView != null) {
            playerView.hideBar();
        }
    }

    /**
     * Counterpart of switchToFullPlayer: resets the player view, hides the header row and restores
     * the white page.
     */
    public void dismissPlayer() {
        resetPlayerState();
        hideHeader();
        setDefaultBackground();
    }

    public void setDefaultBackground() {
        binding.content.setBackgroundColor(getResources().getColor(R.color.white_background));
    }

    /**
     * Controls are hidden and then shown, so they end up visible; the header row returns and the
     * page takes the theme colour.
     */
    public void switchToFullPlayer() {
        hidePlayerBar();
        hidePlayerControls();
        showPlayerControls();
        showHeader();
        applyThemeBackground();
    }

    public void showHeader() {
        binding.contentInclude.rowContainer.setVisibility(View.VISIBLE);
    }

    public void applyThemeBackground() {
        String theme;
        // Only day mode changes the background. Theme names other than these two leave it
        // unchanged, apart from a "#rrggbb" page colour chosen in the display settings.
        if (!AppSettings.isNightMode()) {
            // Example: with day mode and "QURAN_THEME_BEIGE" the beige colour is set, and since
            // the name lacks a leading "#" the parse step is skipped.
            theme = AppSettings.getQuranTheme();
            if (theme.equals("QURAN_THEME_OFFWHITE")) {
                binding.content.setBackgroundColor(getResources().getColor(R.color.offwhite_background));
                return;
            }
            if (theme.equals("QURAN_THEME_BEIGE")) {
                binding.content.setBackgroundColor(getResources().getColor(R.color.beige_background));
            }
            // Color.parseColor throws IllegalArgumentException for a string starting with "#" that
            // is not a valid colour.
            if (theme.startsWith("#")) binding.content.setBackgroundColor(Color.parseColor(theme));
        }
    }

    /**
     * Runs on every drawer close as well as from the toggles.
     */
    public void showPlayerInContainer() {
        if (playerView == null) {
            playerView = new PlayerView(this);
        }
        // Emptying the bar first keeps the single playerView from being added while it still has a
        // parent, which addView rejects with IllegalStateException.
        binding.bottomBar.removeAllViews();
        binding.bottomBar.addView(playerView);
        playerView.show();
    }

    /**
     * Same show or hide choice as toggleBottomBar, but it tells the player fragment directly
     * instead of posting an event.
     */
    public void togglePlayer() {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        if (binding.bottomBar.getChildCount() > 0) {
            ensurePlayerView();
            hidePlayerPanel();
        } else {
            showPlayerInContainer();
            showPlayerPanel();
        }
    }

    public boolean isPlayerShown() {
        return binding.bottomBar.getChildCount() > 0;
    }

    /**
     * The toggle runs first, so calling this while the player is shown hides it, and the timer is
     * started either way.
     */
    public void showPlayer() {
        toggleBottomBar();
        // Hides the player again after five seconds when the settings allow it.
        hideTimer = new CountDownTimer(5000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // Cleared before toggleBottomBar runs, so toggleBottomBar finds no timer to cancel.
                hideTimer.cancel();
                hideTimer = null;
                // All three settings and a player fragment are required; if any is missing the
                // player stays as it is.
                if (((MainActivity) DrawerActivity.this).getPlayerFragment() != null
                        && AppSettings.isAutoHideEnabled()
                        && AppSettings.isHidePlayerEnabled()
                        && AppSettings.isHideControlsEnabled()) {
                    toggleBottomBar();
                }
            }
        }.start();
    }

    public void setPlayerTitle(String title) {
        if (playerView != null) {
            playerView.setTitleText(title);
        }
    }

    /**
     * The drawer menu is always updated; the player only once it exists.
     */
    public void setWerdPercent(float percent) {
        binding.navigationMenu.setWerdPercent(percent);
        if (playerView != null) playerView.showWerdPercent(percent);
    }

    @Override
    public void onBackPressed() {
        // The drawer and keyboard are dismissed before any pop, even when the press ends at the
        // exit prompt.
        closeDrawer();
        InputUtils.hideKeyboard(this);
        if (getCurrentFragment() != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // With entries, popBackStackImmediate runs and the fragment now in the container gets onBackStackResumed;
            // with none, the exit confirmation is shown.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
                BaseFragment fragment = getCurrentFragment();
                // If the pop empties the container, fragment is null, neither hook runs and no
                // exit prompt shows on this press; the next press then finds no fragment and
                // reaches the prompt.
                if (fragment != null) {
                    QuranUtils.debugLog("onBackPressed", "getCurrentFragment() after back" +
                            fragment.getClass().getName());
                    fragment.onBackStackResumed();
                    onFragmentPopped();
                }
            } else {
                showExitConfirmation();
            }
        } else {
            showExitConfirmation();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyThemeMode();
        super.onCreate(savedInstanceState);
        binding = DrawerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        TextRowBinding row = binding.contentInclude;
        // Applies the Kufi font to the three header labels.
        FontHelper.applyKufiFont(this, new View[]{row.labelFirst, row.labelThird, row.labelSecond});
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing the drawer always puts the player back in the bottom bar.
                showPlayerInContainer();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }
        });
        // Must run before setPlayerListener. When the bottom bar starts empty, toggleBottomBar creates
        // and adds playerView, and setPlayerListener skips a null playerView.
        showPlayer();
        setPlayerListener();
    }

    public void setAveragePercent(float percent) {
        binding.navigationMenu.setAveragePercent(percent);
    }
    @Override
    public void setTheme(int resid) {
        super.setTheme(resid);
    }

    // A second back press before the delay runs out requests the exit.
    public void showExitConfirmation() {
        // Example: the first press finds false, sets the flag, shows the toast and schedules its
        // reset; a second press before the delay calls onExitRequested, then sets the flag and
        // schedules another reset.
        if (exitPending) {
            onExitRequested();
        }
        exitPending = true;
        Toast.makeText(this, getString(R.string.exit_confirm), Toast.LENGTH_SHORT).show();
        new Handler(getMainLooper())
                .postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                exitPending = false;
                            }
                        },
                        AppConstants.exitConfirmDelay);
    }

    /**
     * Disabled state also turns off clicks and dims the button to 60% opacity; enabling restores
     * full opacity.
     */
    public void setSharePageEnabled(boolean enabled) {
        if (playerView != null) {
            playerView.getBtnSharePage().setClickable(enabled);
            playerView.getBtnSharePage().setEnabled(enabled);
            if (enabled) {
                playerView.getBtnSharePage().setAlpha(1.0F);
            } else {
                playerView.getBtnSharePage().setAlpha(0.6F);
            }
        }
    }

    /**
     * The new fragment is committed without a back stack entry and without calling
     * onFragmentChanged, so a back press over it finds a count of 0 and shows the exit prompt.
     */
    public void replaceFragment(Fragment fragment) {
        clearBackStack();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(getFragmentContainerId(), fragment, fragment.getClass().getName());
        transaction.commit();
    }

    public void clearBackStack() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        QuranUtils.debugLog("clearBackStack", "getBackStackEntryCount()" + count);
        // The count is read once before the loop, so popBackStackImmediate runs exactly that many times even if the
        // entry count changes meanwhile.
        for (int i = 0; i < count; i++) {
            // Each immediate pop removes one entry synchronously; a count of 0 pops nothing.
            fragmentManager.popBackStackImmediate();
        }
    }

    public void closeDrawer() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Called by showExitConfirmation on a second back press inside the delay.
     */
    public abstract void onExitRequested();

    /**
     * Called by navigateTo, which also covers resetToFragment, before the same-class check.
     */
    public abstract void onFragmentChanged(Fragment fragment);

    public abstract void onBookmarkClicked();

    /**
     * Called after a back press pops an entry and a fragment is still in the container.
     */
    public abstract void onFragmentPopped();

    public abstract void onJumpClicked();

    public abstract void onPlayerClicked();

    public abstract void onSharePageClicked();

    public abstract void onLayoutClicked();
}
