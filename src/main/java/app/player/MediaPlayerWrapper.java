/*
 * onStartCommand handles the built-in notification actions, then passes every intent to
 * handleCommand, and leaves the foreground if nothing is active afterwards. startPlayback swaps
 * any old player for a new ExoPlayer over the subclass's mediaSources. stopPlayback clears the
 * active flag, resets the subclass's state, releases the player and posts EVENT_STOPPED. The
 * action handling tests the active flag, not the player field. One shared listener turns player
 * state changes into PLAYBACK_EVENTs and subclass callbacks, and any player error ends playback.
 */
package app.player;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.audio_player.models.PlayerEvent;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.FileDataSource;

import org.greenrobot.eventbus.EventBus;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;

/**
 * Foreground service base that plays a playlist with ExoPlayer. The subclass decides what is in
 * the playlist (createPlaylist) and what comes next (onTrackTransition, onPlaybackCompleted), and
 * draws the notification. This class owns the player, the play/pause, repeat, stop and close
 * actions, and the player events the screens listen to.
 */
public abstract class MediaPlayerWrapper extends Service {
    /** Types of the PlayerEvents posted on the EventBus. */
    public static final String EVENT_STARTED = "EVENT_STARTED";
    public static final String EVENT_RESUMED = "EVENT_RESUMED";
    public static final String EVENT_PAUSED = "EVENT_PAUSED";
    public static final String EVENT_STOPPED = "EVENT_STOPPED";
    /** Loading state of the player, in PlayerEvent.isLoading. */
    public static final String PLAYBACK_EVENT = "PLAYBACK_EVENT";

    public static int notificationId = 178;
    /** Request code of the PendingIntents. */
    public static int actionId = 0;

    public static final String stopAction = "islamic.apps923.quaran_ayat.action.STOP";
    public static final String closeAction = "islamic.apps923.quaran_ayat.action.CLOSE";

    public ExoPlayer player;
    /**
     * Filled by createPlaylist, which startPlayback calls right before handing this to the player.
     */
    public ConcatenatingMediaSource mediaSources;
    public RemoteViews remoteViews;
    /**
     * startPlayback builds the RemoteViews only when useMediaSession is off and useCustomLayout is
     * on.
     */
    public boolean useMediaSession = false;
    public boolean useCustomLayout = true;
    public boolean playLocal = false;
    public double playbackSpeed = 1.0;
    public PendingIntent playPauseIntent, stopIntent, closeIntent, contentIntent;

    /**
     * Set true by startPlayback and false by stopPlayback; releasePlayer alone leaves it set, so
     * it can be true while player is null, which isPrepared checks for.
     */
    private boolean active = false;

    /**
     * One listener instance, added to each new player and removed in releasePlayer, so a released
     * player no longer reaches it.
     */
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int reason) {
            onTrackTransition(reason);
        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            PlayerEvent event = new PlayerEvent(PLAYBACK_EVENT);
            // Posted on every state change, so a later state change reports isLoading false again.
            event.isLoading = playbackState == Player.STATE_BUFFERING;
            EventBus.getDefault().post(event);
            if (playbackState == Player.STATE_ENDED) {
                onPlaybackCompleted();
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // Any error goes through the full stop: flag cleared, state reset, player released,
            // EVENT_STOPPED posted.
            stopPlayback();
        }
    };

    protected abstract void onTrackTransition(int reason);

    public abstract void handleCommand(Intent intent, int flags, int startId);

    public abstract void onPlaybackCompleted();

    public abstract void resetState();

    public abstract int getNotificationId();

    public abstract void pause();

    public abstract void resume();

    public abstract void showStartNotification();

    public abstract void buildRemoteViews();

    public abstract void showNotification();

    public abstract void playCurrentAyah();

    public abstract void onAyahChanged();

    public abstract void createNavigationIntents();

    public abstract void postPlayStateEvent(boolean state);

    public abstract void createPlaylist();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started with startForegroundService, so it goes to the foreground at once.
        if (!isPlayerActive()) {
            showStartNotification();
        }
        // A null intent, or one without an action, skips the built-in actions but still reaches
        // handleCommand.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            if (action.equals(getString(R.string.pauseAyaAction))) {
                // Play/pause has three cases: nothing active starts the current ayah, a playing
                // player pauses, and a paused one resumes; only the resume case posts the
                // play-state event here.
                if (!isPlayerActive()) {
                    playCurrentAyah();
                } else if (isPlaying()) {
                    pause();
                } else {
                    resume();
                    postPlayStateEvent(true);
                }
            } else if (action.equals(getString(R.string.repeatAyaAction))) {
                // Repeat is ignored unless playback is active.
                if (isPlayerActive()) {
                    playCurrentAyah();
                }
            } else if (action.equals(stopAction)) {
                stopPlayback();
            } else if (action.equals(closeAction)) {
                // Close also stops the service; the stop action leaves it running.
                stopPlayback();
                stopSelf();
            }
        }
        handleCommand(intent, flags, startId);
        // Tested after handleCommand, so a command that started playback keeps its notification in
        // the foreground.
        if (!isPlayerActive()) {
            stopForeground(true);
        }
        // The system does not recreate the service on its own after killing it.
        return START_NOT_STICKY;
    }

    /**
     * A new player for the playlist createPlaylist builds, playing at once. local tells whether
     * the current ayah is a downloaded file.
     */
    public void startPlayback(boolean local) {
        playLocal = local;
        // false keeps the foreground notification up while the old player is replaced.
        releasePlayer(false);
        player = new ExoPlayer.Builder(this).build();
        player.addListener(playerListener);
        createPlaylist();
        player.setMediaSource(mediaSources);
        player.prepare();
        player.setPlaybackParameters(new PlaybackParameters((float) playbackSpeed, 1.0f));
        player.setPlayWhenReady(true);
        // Marked active before the notification and events, so the subclass code they run sees a
        // running playback.
        setActive(true);
        if (!useMediaSession && useCustomLayout) {
            buildRemoteViews();
        }
        showNotification();
        postPlayStateEvent(true);
        onAyahChanged();
    }

    public MediaSource createLocalSource(Uri uri) {
        return new ProgressiveMediaSource.Factory(new FileDataSource.Factory())
                .createMediaSource(MediaItem.fromUri(uri));
    }

    /** Releases the player; removeNotification also takes the service out of the foreground. */
    public void releasePlayer(boolean removeNotification) {
        if (player != null) {
            // Removed before release so the old player's callbacks no longer reach this service.
            player.removeListener(playerListener);
            player.release();
            player = null;
        }
        if (removeNotification) {
            stopForeground(true);
        }
    }

    public void stopPlayer() {
        releasePlayer(true);
        EventBus.getDefault().post(new PlayerEvent(EVENT_STOPPED));
    }

    public void stopPlayback() {
        // The flag is cleared first, so resetState and listeners of EVENT_STOPPED already see
        // playback as inactive.
        setActive(false);
        resetState();
        stopPlayer();
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isPlayerActive() {
        return active;
    }

    public boolean isPrepared() {
        return active && player != null;
    }

    public boolean isPlaying() {
        // getPlayWhenReady is also true while buffering, so a buffering player counts as playing.
        return player != null && player.getPlayWhenReady();
    }

    public void showMessage(String message) {
        // Toasts need the main thread; posting to its looper lets callers on any thread use this.
        new Handler(getMainLooper()).post(
                () -> Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show());
    }

    public int getPendingIntentFlags() {
        return PendingIntent.FLAG_IMMUTABLE;
    }

    public void initPendingIntents() {
        // The three service intents share the request code actionId and differ only by action, so
        // each is still its own PendingIntent; FLAG_UPDATE_CURRENT replaces the extras of one that
        // already exists.
        int flags = getPendingIntentFlags() | PendingIntent.FLAG_UPDATE_CURRENT;
        playPauseIntent = PendingIntent.getService(this, actionId,
                new Intent(this, getClass()).setAction(getString(R.string.pauseAyaAction)), flags);
        stopIntent = PendingIntent.getService(this, actionId,
                new Intent(this, getClass()).setAction(stopAction), flags);
        closeIntent = PendingIntent.getService(this, actionId,
                new Intent(this, getClass()).setAction(closeAction), flags);
        contentIntent = PendingIntent.getActivity(this, actionId,
                new Intent(this, MainActivity.class), getPendingIntentFlags());
        createNavigationIntents();
    }

    @Override
    public void onDestroy() {
        // Frees the player and drops the notification even when the service is destroyed without a
        // stop or close action.
        releasePlayer(true);
        super.onDestroy();
    }
}
