package app.player;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.base.DrawerActivity;
import app.quran.data.AyaRepository;
import app.quran.model.Aya2;
import app.quran.prefs.QuranUtils;
import app.quran.reader.PlayerEventFragment;

import islamic.apps923.quaran_ayat.model.bean.PlayerServiceStartItem;
import islamic.apps923.quaran_ayat.services.Audio_Service;
import islamic.apps923.quaran_ayat.ui.Main.Activity.MainActivity;

import java.io.File;

/**
 * Holds the bound Audio_Service. Every call into the service is skipped while audioService is
 * null, so calls made before binding or after unbinding do nothing.
 */
public abstract class PlayerActivity extends DrawerActivity {
    private boolean bound = false;
    public Audio_Service audioService;
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Audio_Service.LocalBinder binder = (Audio_Service.LocalBinder) service;
            audioService = binder.getService();
            bound = true;
            // Runs after audioService is assigned, so updatePlayerView sees a bound service.
            syncPlayer();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is cleared here. isServiceBound checks audioService rather than this
            // flag.
            bound = false;
        }
    };

    private void syncPlayer() {
        if (isServiceBound()) {
            updatePlayerView();
        }
    }

    public boolean isServiceBound() {
        return audioService != null;
    }

    public boolean isServicePlaying() {
        return audioService != null && audioService.isPlaying();
    }

    public void updatePlayerView() {
        // Assumes the concrete activity is MainActivity; any other subclass throws
        // ClassCastException here.
        PlayerEventFragment quranFragment = ((MainActivity) this).getPlayerEventFragment();
        if (quranFragment != null) {
            quranFragment.onPlayerPaused();
        }
    }

    public void stopPlayback() {
        if (audioService != null) {
            audioService.stopPlayer();
            audioService.setActive(false);
        }
    }

    public void togglePlayback() {
        if (audioService != null) {
            audioService.resetPosition();
        }
    }

    public void selectSurah(int surah) {
        if (audioService != null) {
            audioService.setAyah(surah);
        }
    }

    public void selectAyah(int ayah) {
        if (audioService != null) {
            audioService.setMaxAyah(ayah);
        }
    }

    public void setPlaybackSpeed(int speed) {
        if (audioService != null) {
            audioService.setReciter(speed);
        }
    }

    public void setVolume(int volume) {
        if (audioService != null) {
            audioService.setMinAyah(volume);
        }
    }

    public void setRepeatCount(int count) {
        if (audioService != null) {
            audioService.setSurah(count);
        }
    }

    public void setStartAyah(int startAyah) {
        if (audioService != null) {
            audioService.setRepeatCount(startAyah);
        }
    }

    public void setEndAyah(int endAyah) {
        if (audioService != null) {
            audioService.setRangeLimit(endAyah);
        }
    }

    public void unbindPlayerService() {
        // unbindService throws when the connection is not registered. The exception is logged and
        // swallowed, so repeated calls are harmless, and the fields below are reset either way.
        try {
            unbindService(serviceConnection);
        } catch (Exception e) {
            QuranUtils.logDebug("unbindPlayerService", e.toString());
        }
        audioService = null;
        bound = false;
    }

    public int getCurrentIndex() {
        return audioService != null ? audioService.maxAyah : 0;
    }

    public PlayerServiceStartItem getStartItem() {
        // Returns null unless both values are positive, so callers must handle null.
        if (audioService != null && audioService.surah > 0 && audioService.minAyah > 0) {
            return new PlayerServiceStartItem(audioService.surah, audioService.minAyah);
        }
        return null;
    }

    public Aya2 getPlaybackItem() {
        // Also requires a prepared player. Without one, null is returned even if surah and ayah
        // are set.
        if (isPlayerPrepared() && audioService.surah > 0 && audioService.ayah > 0) {
            return AyaRepository.getAya(this, audioService.surah, audioService.ayah);
        }
        return null;
    }

    public int getNotificationId() {
        return Audio_Service.notificationId;
    }

    public int getActionId() {
        return Audio_Service.actionId;
    }

    public void prepareAndBind() {
        // Creates the audio directory before binding. An existing directory is not an error.
        new File(QuranUtils.getAudioDirectoryPath(this)).mkdirs();
        bindPlayerService();
    }

    private void bindPlayerService() {
        // Binds only once; later calls just refresh the view from the existing service.
        if (bound) {
            syncPlayer();
        } else {
            bindService(new Intent(this, Audio_Service.class), serviceConnection, 1);
        }
    }

    public boolean isPlayerPrepared() {
        return audioService != null && audioService.isPrepared();
    }
}
