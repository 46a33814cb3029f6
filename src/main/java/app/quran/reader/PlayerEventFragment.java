package app.quran.reader;

import com.audio_player.models.PlayerEvent;

import org.greenrobot.eventbus.Subscribe;

import islamic.apps923.quaran_ayat.services.Audio_Service;

import app.player.MediaPlayerWrapper;

import org.greenrobot.eventbus.ThreadMode;

import base.BaseFragment;

/**
 * A BaseFragment subclass that handles player events.
 * This class provides a base implementation for handling player state changes such as
 * starting, stopping, pausing, and resuming audio playback.
 */
public abstract class PlayerEventFragment extends BaseFragment {
    /**
     * Updates the player UI based on the player's current event.
     *
     * @param event The PlayerEvent containing the current player state
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePlayer(PlayerEvent event) {
        // Start and highlight-move both call stop before start, so any state from the previous aya
        // is cleared before the new one is applied.
        if (event.getEventType().equals(MediaPlayerWrapper.EVENT_RESUMED))
            onPlayerResumed();
        else if (event.getEventType().equals(MediaPlayerWrapper.EVENT_STARTED)) {
            onPlayerStopped();
            onPlayerStarted();
        } else if (event.getEventType().equals(MediaPlayerWrapper.EVENT_STOPPED)) {
            onPlayerStopped();
        } else if (event.getEventType().equals(MediaPlayerWrapper.EVENT_PAUSED)) {
            onPlayerPaused();
        } else if (event.getEventType().equals(Audio_Service.highlightMoveEvent)) {
            onPlayerStopped();
            onPlayerStarted();
        }
    }

    /**
     * Called when the player is started.
     * This method should be implemented by subclasses to define actions
     * that should occur when the player begins playback.
     */
    public abstract void onPlayerStarted();

    /**
     * Called when the player is paused.
     * This method should be implemented by subclasses to define actions
     * that should occur when the player is paused.
     */
    public abstract void onPlayerPaused();

    /**
     * Called when the player is stopped.
     * This method should be implemented by subclasses to define actions
     * that should occur when playback is terminated or completed.
     */
    public abstract void onPlayerStopped();

    /**
     * Called when the player is resumed.
     * This method should be implemented by subclasses to define actions
     * that should occur when the player is resumed.
     */
    public abstract void onPlayerResumed();
}
