/*
 * Plays Quran recitation ayah by ayah as a bound Android service that drives an ExoPlayer playlist
 * holding the current track and, when one can be computed, the next track. getNextSource works out
 * the next surah, ayah and counters from the current ones, using the per-ayah repeatCount, the
 * rangeLimit passes over minAyah..maxAyah and playContinuously, and picks a local file if it
 * exists or an HTTP URL otherwise. When the player reaches the queued item, onTrackTransition
 * copies the queued position and counters into the current fields. It then either drops the
 * finished item and queues another, or rebuilds the player when the range or surah changed.
 * Notification buttons send action intents back to handleCommand, and position and play state are
 * posted on the default EventBus.
 */
package islamic.apps923.quaran_ayat.services;

import org.greenrobot.eventbus.EventBus;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.network.LocaleContexts;
import app.network.NetworkStatus;
import app.quran.prefs.AppSettings;
import app.quran.prefs.PageFileHelper;

import com.audio_player.models.PlayerEvent;

import islamic.apps923.quaran_ayat.R;
import islamic.apps923.quaran_ayat.model.bean.SoundPlayerModel;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;

import app.player.MediaPlayerWrapper;

import java.io.File;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;

/**
 * The player, mediaSources, remoteViews, playLocal, playbackSpeed and the layout flags used below
 * are not declared here and come from MediaPlayerWrapper.
 */
public class Audio_Service extends MediaPlayerWrapper {
    /**
     * Returned from onBind; a bound client calls getService to reach this instance and then uses
     * the public setters directly.
     */
    public final IBinder binder = new LocalBinder();
    /**
     * Event name posted by onAyahChanged so listeners can move the highlighted ayah.
     */
    public static String highlightMoveEvent = "EVENT_HIGHLIGHT_MOVE";

    public class LocalBinder extends Binder {
        public Audio_Service getService() {
            return Audio_Service.this;
        }
    }


    /**
     * Holds the title, local path and remote link for the current surah and ayah;
     * updatePlayerModel refreshes it, and createMediaSource and the notifications read it.
     */
    public SoundPlayerModel playerModel = new SoundPlayerModel();

    /**
     * Last ayah reported through onAyahChanged; it starts at 0, so the first ayah above 0 is
     * always reported.
     */
    public int lastNotifiedAyah = 0;
    /**
     * Position of the track currently being heard; the play* fields below describe the queued
     * track.
     */
    public int surah = 0, ayah = 0;


    // Ayah range being played
    public int minAyah = 0;
    public int maxAyah = 0;

    // Position and counters of the track queued next
    public int playSurah = 0, playAyah = 0, playMinAyah = 0 , playMaxAyah = 0 ,
            repeatCounter = 0 , rangeCounter = 0;
    /**
     * Counter values that belong to the queued track; onTrackTransition copies them into
     * repeatCounter and rangeCounter once that track starts.
     */
    public int savedRepeatCounter = 0 , savedRangeCounter = 0;

    /**
     * Zero means no reciter is chosen: playCurrentAyah does nothing while it is 0, and resetState
     * sets it back to 0.
     */
    public int reciter = 0;
    /**
     * Set by advanceSurah when the queued track crosses into another surah; while it is set,
     * createMediaSource uses pendingSurah and pendingAyah, and createPlaylist queues no second
     * track.
     */
    public boolean usingPendingPosition  = false;
    public int pendingSurah = 1 , pendingAyah = 1;



    /**
     * Same work as prepareCurrentSource, but reports whether a track was appended; it returns
     * false without a playlist or when getNextSource returns null.
     */
    private boolean tryPrepareNext() {
        if (mediaSources == null) return false;
        MediaSource next = getNextSource();
        if (next != null) {
            mediaSources.addMediaSource(next);
            return true;
        }
        return false;
    }

    /**
     * Posts the highlight event only when the current ayah is above 0 and differs from the last
     * one reported, so repeats of one ayah post nothing new.
     */
    private void notifyAyahIfChanged() {
        if (player == null) return;
        if (ayah > 0 && lastNotifiedAyah != ayah) {
            lastNotifiedAyah = ayah;
            onAyahChanged();
        }
    }
    /**
     * Drops only the queued item at index 1 so a track matching the changed settings can be
     * queued; the item at index 0 keeps playing.
     */
    private void resetRepeatMode() {
        if (mediaSources != null && mediaSources.getSize() > 1) {
            mediaSources.removeMediaSource(1);
        }
    }
    /**
     * While the download service is busy with this same surah and reciter, the ayah counts as not
     * downloaded even if its file exists; otherwise only file existence decides.
     */
    public static boolean isDownloaded(int sura, int reciter, String filePath) {
        if (PlayerDownloadService.isReady()) {
            PlayerDownloadService.Companion companion = PlayerDownloadService.Companion;
            if (companion.getSuraInfo() != null && companion.getReader() != null &&
                    companion.getSuraInfo().getSuraNumber() == sura &&
                    companion.getReader().getId() == reciter) {
                return false;
            }
        }
        return new File(filePath).exists();
    }

    /**
     * Steps the current position one ayah and resets repeatCounter but not rangeCounter. Forward
     * with ayah 7, maxAyah 7 in a 10-ayah surah widens maxAyah to 10 and plays ayah 8. At the last
     * ayah of surah 114 it wraps to surah 1, ayah 1. Backward from ayah 3 with minAyah 3 gives
     * ayah 2 and minAyah 2. From ayah 1 of surah 1 it goes to the last ayah of surah 114.
     */
    private void moveToAdjacentAyah(boolean forward) {
        repeatCounter = 0;
        if (forward) {
            if (ayah + 1 <= maxAyah) {
                ayah++;
            } else if (maxAyah + 1 <= PageFileHelper.getAyaCount(this,surah)) {
                maxAyah = PageFileHelper.getAyaCount(this,surah);
                ayah++;
            } else {
                if (surah + 1 <= 114) {
                    surah++;
                } else {
                    surah = 1;
                }
                minAyah = 1;
                maxAyah = PageFileHelper.getAyaCount(this,surah);
                ayah = 1;
            }
        } else {
            if (ayah - 1 >= minAyah) {
                ayah--;
            } else if (ayah - 1 >= 1) {
                ayah--;
                minAyah = resolveAyahIndex();
            } else {
                if (surah - 1 > 0) {
                    surah--;
                } else {
                    surah = 114;
                }
                ayah = PageFileHelper.getAyaCount(this,surah);
                minAyah = resolveAyahIndex();
                maxAyah = PageFileHelper.getAyaCount(this,surah);
            }
        }
    }

    /**
     * Rebuilds the model from surah, ayah and reciter; the title joins the reader name and the
     * surah title with " - ".
     */
    private void updatePlayerModel() {
        playerModel.setSura(surah);
        playerModel.setAyaInSura(ayah);
        playerModel.setTitle(PageFileHelper.getReaderName(this,reciter) + " - " + PageFileHelper.getSuraTitle(this,surah));
        playerModel.setLocal_path(buildLocalPath(surah, ayah));
        playerModel.setLink(buildRemoteUrl(surah, ayah));
    }

    /**
     * Order matters: the model is refreshed first, so the custom title and the notification show
     * the new ayah.
     */
    private void updateTrackState() {
        updatePlayerModel();
        if (!useMediaSession && useCustomLayout) {
            updateRemoteTitle();
        }
        showNotification();
    }


    // When playback moves on to the queued track, its position and counters become current
    @Override
    protected void onTrackTransition(int reason) {
        // Index 1 means playback has moved onto the queued item; transitions that leave the player
        // at index 0 change nothing here.
        if (player.getCurrentMediaItemIndex() == 1) {
            repeatCounter = savedRepeatCounter;
            rangeCounter = savedRangeCounter;
            ayah = playAyah;
            if (surah != playSurah) {
                surah = playSurah;
                minAyah = playMinAyah;
                maxAyah = playMaxAyah;
                // Apart from surahs 1 and 9, entering a new surah tears the player down and
                // restarts from the new current ayah instead of keeping the queued track.
                if (surah != 1 && surah != 9) {
                    releasePlayer(false);
                    playCurrentAyah();
                    return;
                }
                updateRange();
            } else {
                updateRange();
            }
        }
    }

    /**
     * Snapshots the current position into the play* fields and advances that copy, leaving the
     * current fields untouched. Example with repeatCount 2, rangeLimit 1, range 3..4, at ayah 3
     * with counters 0: savedRepeatCounter becomes 1, which is below 2, so ayah 3 is queued again.
     * On the next call it reaches 2, resets, and ayah 4 is queued. After ayah 4 the range counter
     * reaches 1, which is not below 1, so advanceSurah runs or null is returned.
     */
    private MediaSource getNextSource() {
        playSurah = surah;
        playAyah = ayah;
        playMinAyah = minAyah;
        playMaxAyah = maxAyah;
        savedRepeatCounter = repeatCounter;
        savedRangeCounter = rangeCounter;

        // Nothing is queued until a surah is set, or once rangeCounter has passed rangeLimit.
        if (playSurah > 0 && rangeCounter <= rangeLimit) {
            savedRepeatCounter++;

            // playAyah can exceed playMaxAyah after setMaxAyah lowers the range below the current
            // ayah; the next branch then leaves the range at once.
            if (playAyah <= playMaxAyah) {
                if (savedRepeatCounter >= repeatCount) {
                    savedRepeatCounter = 0;
                    if (playAyah + 1 <= playMaxAyah) {
                        playAyah++;
                    } else {
                        savedRangeCounter++;
                        if (savedRangeCounter < rangeLimit) {
                            playAyah = playMinAyah;
                        } else if (playContinuously) {
                            advanceSurah();
                        } else {
                            return null;
                        }
                    }
                }
            } else if (playContinuously) {
                advanceSurah();
            } else {
                return null;
            }
            // The local file is preferred; streaming is used only when it is absent.
            String local = buildLocalPath(playSurah, playAyah);
            if (new File(local).exists()) {
                return createLocalSource(Uri.fromFile(new File(local)));
            } else {
                String remote = buildRemoteUrl(playSurah, playAyah);
                MediaItem item = MediaItem.fromUri(Uri.parse(remote));
                return new ProgressiveMediaSource.Factory(createDataSourceFactory()).createMediaSource(item);
            }
        }

        return null;
    }

    /**
     * Opens MainActivity when the notification body is tapped.
     */
    private PendingIntent createContentIntent() {
        Intent intent = new Intent(this, MainActivity.class);
        return PendingIntent.getActivity(this, 0, intent, getPendingIntentFlags());
    }

    /**
     * With an unchanged range, the finished item 0 is removed, so the queued track becomes index 0
     * and the next one is appended behind it. The highlight event is posted only if that append
     * succeeded. With a changed range, the player is rebuilt from the current ayah instead.
     */
    private void updateRange() {
        if (minAyah == playMinAyah && maxAyah == playMaxAyah) {
            updateTrackState();
            mediaSources.removeMediaSource(0);
            if (tryPrepareNext()) {
                notifyAyahIfChanged();
            }
            return;
        }

        minAyah = playMinAyah;
        maxAyah = playMaxAyah;
        releasePlayer(false);
        playCurrentAyah();
    }

    @Override
    public void handleCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals(getResources().getString(R.string.playAyaAction))) {
                    skipAyah(true);
                }
                if (action.equals(getResources().getString(R.string.previousAyaAction))) {
                    skipAyah(false);
                }
            }
        }
    }

    @Override
    public void onPlaybackCompleted() {
        if (usingPendingPosition) {
            usingPendingPosition = false;
            releasePlayer(false);
            playCurrentAyah();
            return;
        }
        stopPlayback();
    }

    @Override
    public void resetState() {
        repeatCounter = 0;
        rangeCounter = 0;
        ayah = 0;
        reciter = 0;
    }

    @Override
    public int getNotificationId() {
        // One fixed id for every foreground notification, so each new notification replaces the
        // previous one.
        return 178;
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
            if (!useMediaSession && useCustomLayout) {
                buildRemoteViews();
                remoteViews.setImageViewResource(R.id.play_button, R.drawable.play_ayah);
            }
            if (useMediaSession) {
                throw null;
            }
            showNotification();
            postPlayStateEvent(false);
        }
    }

    @Override
    public void resume() {
        if (player != null) {
            player.setPlaybackParameters(new PlaybackParameters((float) playbackSpeed, 1.0f));
            player.setPlayWhenReady(true);
            if (!useMediaSession && useCustomLayout) {
                buildRemoteViews();
                remoteViews.setImageViewResource(R.id.play_button, R.drawable.pause_ayah);
            }
            if (useMediaSession) {
                throw null;
            }
            showNotification();

        }
    }

    @Override
    public void showStartNotification() {
        // Minimal ongoing notification used to enter the foreground; showNotification later
        // replaces it because it uses the same id.
        Notification notification = new NotificationCompat.Builder(getApplicationContext(),
                "islamic.apps923.quran_ayat.ANDROID")
                .setContentTitle("")
                .setSmallIcon(getNotificationIcon())
                .setContentIntent(createContentIntent())
                .setOngoing(true)
                .build();
        startForeground(getNotificationId(), notification);
    }

    @Override
    public void buildRemoteViews() {
        initPendingIntents();
        if(AppSettings.getAppLanguage().equals(LocaleContexts.arabicLanguage)) {
            remoteViews = new RemoteViews(getPackageName(),
                    R.layout.huffaz_player_notification_arabic);
        }
        else if(AppSettings.getAppLanguage().equals(LocaleContexts.englishLanguage)) {
            remoteViews = new RemoteViews(getPackageName(),
                    R.layout.huffaz_player_notification_english);
        }

        updateRemoteViews();
    }

    /**
     * In Arabic the buttons run previous, play/pause, next, and in English the order is reversed.
     * The middle button sends pauseAyaAction whether it shows play or pause.
     */
    private void addMediaActions(NotificationCompat.Builder builder) {
        if(AppSettings.getAppLanguage().equals(LocaleContexts.arabicLanguage)) {
            builder.addAction(createNotificationAction(android.R.drawable.ic_media_previous,
                    LocaleContexts.getLocalizedString(this,R.string.playAya),
                    getResources().getString(R.string.previousAyaAction)));

            if (isPlaying()) {
                builder.addAction(createNotificationAction(android.R.drawable.ic_media_pause,
                        LocaleContexts.getLocalizedString(this,R.string.pauseAya),
                        getResources().getString(R.string.pauseAyaAction)));
            } else {
                builder.addAction(createNotificationAction(android.R.drawable.ic_media_play,
                        LocaleContexts.getLocalizedString(this,R.string.resumeAya),
                        getResources().getString(R.string.pauseAyaAction)));
            }

            builder.addAction(createNotificationAction(android.R.drawable.ic_media_next,
                    LocaleContexts.getLocalizedString(this,R.string.nextAya),
                    getResources().getString(R.string.playAyaAction)));
        }
        else if(AppSettings.getAppLanguage().equals(LocaleContexts.englishLanguage)) {
            builder.addAction(createNotificationAction(android.R.drawable.ic_media_next,
                    LocaleContexts.getLocalizedString(this,R.string.nextAya),
                    getResources().getString(R.string.playAyaAction)));
            if (isPlaying()) {
                builder.addAction(createNotificationAction(android.R.drawable.ic_media_pause,
                        LocaleContexts.getLocalizedString(this,R.string.pauseAya),
                        getResources().getString(R.string.pauseAyaAction)));
            } else {
                builder.addAction(createNotificationAction(android.R.drawable.ic_media_play,
                        LocaleContexts.getLocalizedString(this,R.string.resumeAya),
                        getResources().getString(R.string.pauseAyaAction)));
            }

            builder.addAction(createNotificationAction(android.R.drawable.ic_media_previous,
                    LocaleContexts.getLocalizedString(this,R.string.playAya),
                    getResources().getString(R.string.previousAyaAction)));
        }
    }

    /**
     * Each intent targets this service class. Because the actions differ, the request code 0 still
     * yields a distinct PendingIntent per action, and FLAG_UPDATE_CURRENT refreshes an existing
     * one.
     */
    private NotificationCompat.Action createNotificationAction(int icon, String title, String action) {
        Intent intent = new Intent(getApplicationContext(), getClass());
        intent.setAction(action);
        PendingIntent pendingIntent = PendingIntent
                .getService(getApplicationContext(), 0, intent,
                        getPendingIntentFlags() | PendingIntent.FLAG_UPDATE_CURRENT);
        return new NotificationCompat.Action.Builder(icon, title, pendingIntent).build();
    }

    @Override
    public void showNotification() {
        if (!useMediaSession && useCustomLayout) {
            Notification notification = new NotificationCompat.Builder(getApplicationContext(),
                    "islamic.apps923.quran_ayat.ANDROID")
                    .setSmallIcon(getNotificationIcon())
                    .setWhen(System.currentTimeMillis())
                    .setLights(Color.BLUE, 500, 500)
                    .setCustomContentView(remoteViews)
                    .setCustomBigContentView(remoteViews)
                    .setContentIntent(createContentIntent())
                    .setOngoing(true)
                    .build();
            startForeground(getNotificationId(), notification);
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(),
                    "islamic.apps923.quran_ayat.ANDROID")
                    .setSmallIcon(getNotificationIcon())
                    .setWhen(System.currentTimeMillis())
                    .setLights(Color.BLUE, 500, 500)
                    .setContentTitle(playerModel.getTitle().trim())
                    .setContentIntent(createContentIntent())
                    .setOngoing(true);
            addMediaActions(builder);
            if (useMediaSession) {
                throw null;
            }
            Notification notification = builder.build();

            startForeground(getNotificationId(), notification);
        }
    }

    @Override
    public IBinder onBind(Intent intent) { return binder; }

    /**
     * Follows redirects that switch between http and https.
     */
    private DataSource.Factory createDataSourceFactory() {
        return new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
    }

    /**
     * These settings are static and shared: repeatCount is the number of plays per ayah, and
     * rangeLimit is the number of passes over the range.
     */
    public static int repeatCount = 1;
    public static int rangeLimit = 1;

    /**
     * A change takes effect on the next track: the queued item is replaced while the current one
     * keeps playing.
     */
    public void setRangeLimit(int range) {
        rangeLimit = range;
        if (isPlayerActive()) {
            resetRepeatMode();
            prepareCurrentSource();
        }
    }
    /**
     * Appends the track computed by getNextSource as the queued item; it does nothing without a
     * playlist or a next track.
     */
    private void prepareCurrentSource() {
        if (mediaSources == null) return;
        MediaSource next = getNextSource();
        if (next != null) {
            mediaSources.addMediaSource(next);
        }
    }


    public void setRepeatCount(int repeat) {
        repeatCount = repeat;
        if (isPlayerActive()) {
            resetRepeatMode();
            prepareCurrentSource();
        }
    }

    /**
     * When it is false, playback ends after the last pass over the range instead of moving past
     * maxAyah.
     */
    public static boolean playContinuously = true;
    /**
     * Requeues only when the value actually changes.
     */
    public void setMaxAyah(int newMaxAyah) {
        if (maxAyah != newMaxAyah) {
            maxAyah = newMaxAyah;
            if (isPlayerActive()) {
                resetRepeatMode();
                prepareCurrentSource();
            }
        }
    }


    /**
     * Used as the new minAyah when moving back past the range start.
     */
    private int resolveAyahIndex() {
        // Stepping back before the range start widens the range to start at the new ayah.
        return ayah;
    }

    /**
     * Remote address of one ayah's audio for the current reciter.
     */
    private String buildRemoteUrl(int sura, int ayaInSura) {
        return PageFileHelper.getAudioFileName(this,sura,ayaInSura,reciter);
    }

    /**
     * Path where one ayah's audio is stored for the current reciter.
     */
    private String buildLocalPath(int sura, int ayaInSura) {
        return PageFileHelper.getAudioFilePath(this,sura,ayaInSura,reciter);
    }

    /**
     * Needs a non-null player and remoteViews; the play button icon follows playWhenReady.
     */
    public void updateRemoteViews() {
        if (player.getPlayWhenReady()) {
            remoteViews.setImageViewResource(R.id.play_button, R.drawable.pause_ayah);
        } else {
            remoteViews.setImageViewResource(R.id.play_button, R.drawable.play_ayah);
        }
        remoteViews.setOnClickPendingIntent(R.id.play_button, playPauseIntent);
        remoteViews.setOnClickPendingIntent(R.id.stop_button, stopIntent);
        remoteViews.setOnClickPendingIntent(R.id.close_button, closeIntent);
        remoteViews.setOnClickPendingIntent(R.id.content, contentIntent);
        updateRemoteTitle();
        showNavigationButtons();
    }
    /**
     * Filled by createNavigationIntents and attached to the next and previous views.
     */
    PendingIntent nextIntent;
    PendingIntent previousIntent;
    /**
     * Both navigation views are always made visible.
     */
    public void showNavigationButtons() {
        remoteViews.setViewVisibility(R.id.next, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.previous, View.VISIBLE);
        remoteViews.setOnClickPendingIntent(R.id.next, nextIntent);
        remoteViews.setOnClickPendingIntent(R.id.previous, previousIntent);
    }

    public void updateRemoteTitle() {
        remoteViews.setTextViewText(R.id.title, playerModel.getTitle().trim());
    }

    /**
     * Does nothing while the player is inactive; otherwise it releases the player, moves the
     * current position and starts again from there.
     */
    public void skipAyah(boolean isNext) {
        if (isPlayerActive()) {
            if (isNext) {
                if (useMediaSession) {
                    throw null;
                }
            } else if (useMediaSession) {
                throw null;
            }
            releasePlayer(false);
            moveToAdjacentAyah(isNext);
            playCurrentAyah();
        }
    }

    public void setAyah(int ayah) {
        this.ayah = ayah;
    }

    public void setReciter(int reciter) {
        this.reciter = reciter;
    }

    /**
     * These setters only store values; they take effect at the next playCurrentAyah.
     */
    public void setSurah(int surah) {
        this.surah = surah;
    }

    /**
     * Like setMaxAyah, it requeues the next track only on a real change while playing.
     */
    public void setMinAyah(int minAyah) {
        if (this.minAyah != minAyah) {
            this.minAyah = minAyah;
            if (isPlayerActive()) {
                resetRepeatMode();
                prepareCurrentSource();
            }
        }
    }

    /**
     * Clears the surah and range; getNextSource then queues nothing until a surah is set again.
     */
    public void resetPosition() {
        surah = 0;
        minAyah = 0;
        maxAyah = 0;
    }

    /**
     * Plays from the file when isDownloaded allows it, streams when online, and otherwise only
     * shows the connect-to-network message.
     */
    public void playFile(int sura, String localPath) {
        if (isDownloaded(sura, reciter, localPath)) {
            startPlayback(true);
        } else {
            if (NetworkStatus.isOnline(this)) {
                startPlayback(false);
            } else {
                showMessage(LocaleContexts.getLocalizedString(this,R.string.connectToNetwork));
            }
        }
    }

    @Override
    public void playCurrentAyah() {
        if (reciter != 0) {
            if (!usingPendingPosition) {
                updatePlayerModel();
                playFile(surah, playerModel.getLocal_path());
                return;
            }
            playFile(pendingSurah, buildLocalPath(pendingSurah, pendingAyah));
        }
    }

    @Override
    public void onAyahChanged() {
        PlayerEvent event = new PlayerEvent(highlightMoveEvent);
        EventBus.getDefault().post(event);
    }

    @Override
    public void createNavigationIntents() {
        Intent intent = new Intent(this, getClass())
                .setAction(getResources().getString(R.string.playAyaAction));
        nextIntent = PendingIntent.getService(getApplicationContext(), 0, intent,
                getPendingIntentFlags() | PendingIntent.FLAG_UPDATE_CURRENT);
        Intent previous = new Intent(this, getClass())
                .setAction(getResources().getString(R.string.previousAyaAction));
        previousIntent = PendingIntent.getService(getApplicationContext(), 0, previous,
                getPendingIntentFlags() | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public int getNotificationIcon() {
        return R.drawable.ic_notification;
    }

    /**
     * Resets both saved counters. If the surah has ayat past playMaxAyah, the range widens to
     * continue: from ayah 7 with range end 7 in a 10-ayah surah it becomes 8..10 at ayah 8.
     * Otherwise it moves to ayah 1 of the next surah, wrapping 114 to 1, and sets
     * usingPendingPosition.
     */
    private void advanceSurah() {
        savedRepeatCounter = 0;
        savedRangeCounter = 0;
        if (playMaxAyah + 1 <= PageFileHelper.getAyaCount(this,playSurah)) {
            playMinAyah = playAyah + 1;
            playMaxAyah = PageFileHelper.getAyaCount(this,playSurah);
            playAyah++;
        } else {
            if (playSurah + 1 <= 114) {
                playSurah++;
            } else {
                playSurah = 1;
            }
            playAyah = 1;
            playMinAyah = 1;
            playMaxAyah = PageFileHelper.getAyaCount(this,playSurah);
            usingPendingPosition = true;
        }
    }

    @Override
    public void postPlayStateEvent(boolean state) {
        PlayerEvent progressEvent;
        if (state)
           progressEvent = new PlayerEvent(MediaPlayerWrapper.EVENT_RESUMED, surah, ayah);
        else
            progressEvent = new PlayerEvent(MediaPlayerWrapper.EVENT_PAUSED, surah, ayah);

        EventBus.getDefault().post(progressEvent);
    }

    @Override
    public void createPlaylist() {
        if (mediaSources != null) {
            mediaSources.clear();
            mediaSources = null;
        }
        mediaSources = new ConcatenatingMediaSource();
        mediaSources.addMediaSource(createMediaSource());

        if (!usingPendingPosition) {
            resetRepeatMode();
            prepareCurrentSource();
        }
    }

    /**
     * The pending branch builds the track from pendingSurah and pendingAyah; the other branch uses
     * the path and link in playerModel. playLocal picks the file over the URL.
     */
    public MediaSource createMediaSource() {
        DataSource.Factory dataSourceFactory = createDataSourceFactory();
        if (usingPendingPosition) {
            // After wrapping past the last surah, play the pending position
            if (playLocal) {
                return createLocalSource(
                        Uri.fromFile(new File(buildLocalPath(pendingSurah , pendingAyah))));
            }
            MediaItem item = MediaItem.fromUri(Uri.parse(
                    buildRemoteUrl(pendingSurah , pendingAyah)));
            return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(item);
        } else {
            if (playLocal) {
                return createLocalSource(
                        Uri.fromFile(new File(playerModel.getLocal_path())));
            }
            MediaItem item = MediaItem.fromUri(Uri.parse(playerModel.getLink()));
            return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(item);
        }
    }
}
