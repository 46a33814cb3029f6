/*
 * Adds a bound connection to Audio_Service on top of the drawer activity. preparePlayer creates
 * the audio directory and binds; once connected the service is stored and the player event
 * fragment is told the player is paused. Setters forward to the service and do nothing while it is
 * absent, and getters fall back to 0 or null. Repeat and notification values are read from static
 * fields of Audio_Service, so they do not depend on binding.
 */
package app.player;

import android.content.ComponentName;
import android.content.Context;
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

public abstract class PlayerActivity extends DrawerActivity {
    /**
     * True from onServiceConnected until disconnect or unbindPlayerService; bindPlayerService
     * reads it to avoid binding twice.
     */
    private boolean bound = false;
    public Audio_Service audioService;
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast to LocalBinder needs the service to return that binder, as in a
            // same-process bind.
            Audio_Service.LocalBinder binder = (Audio_Service.LocalBinder) service;
            audioService = binder.getService();
            bound = true;
            syncPlayer();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is cleared here; audioService keeps its reference until
            // unbindPlayerService.
            bound = false;
        }
    };

    private void syncPlayer() {
        if (isPlayerReady()) {
            syncPlayerState();
        }
    }

    public boolean isPlayerReady() {
        return audioService != null;
    }

    public boolean isPlaying() {
        return audioService != null && audioService.isPlaying();
    }

    /**
     * Reports a pause to the fragment whatever the service is doing; this cast also requires a
     * MainActivity.
     */
    public void syncPlayerState() {
        PlayerEventFragment quranFragment = ((MainActivity) this).getPlayerEventFragment();
        if (quranFragment != null) {
            quranFragment.onPlayerPaused();
        }
    }

    public void stopPlayback() {
        if (audioService != null) {
            audioService.stopPlayer();
            // The service is stopped and then marked inactive.
            audioService.setActive(false);
        }
    }

    public void resetPosition() {
        if (audioService != null) {
            audioService.resetPosition();
        }
    }

    public void setPlayerAya(int ayah) {
        if (audioService != null) {
            audioService.setAyah(ayah);
        }
    }

    public void setEndAya(int ayah) {
        if (audioService != null) {
            audioService.setMaxAyah(ayah);
        }
    }

    public void setPlayerReader(int reciter) {
        if (audioService != null) {
            audioService.setReciter(reciter);
        }
    }

    public void setStartAya(int ayah) {
        if (audioService != null) {
            audioService.setMinAyah(ayah);
        }
    }

    public void setSura(int surah) {
        if (audioService != null) {
            audioService.setSurah(surah);
        }
    }

    public void setRepeatStart(int repeatCount) {
        if (audioService != null) {
            audioService.setRepeatCount(repeatCount);
        }
    }

    public void setRepeatEnd(int rangeLimit) {
        if (audioService != null) {
            audioService.setRangeLimit(rangeLimit);
        }
    }

    public int getRepeatStart() {
        // Static field read directly, available before any bind.
        return Audio_Service.repeatCount;
    }

    public int getRepeatEnd() {
        return Audio_Service.rangeLimit;
    }

    public void unbindPlayerService() {
        // unbindService throws IllegalArgumentException when nothing is bound; that case is logged
        // and the fields are still cleared.
        try {
            unbindService(serviceConnection);
        } catch (Exception e) {
            QuranUtils.debugLog("unbindPlayerService", e.toString());
        }
        audioService = null;
        bound = false;
    }

    public int getPlayerEndAya() {
        return audioService != null ? audioService.maxAyah : 0;
    }

    public PlayerServiceStartItem getPlayerStartItem() {
        // Both surah and minAyah must be above 0; a 0 in either gives null.
        if (audioService != null && audioService.surah > 0 && audioService.minAyah > 0) {
            return new PlayerServiceStartItem(audioService.surah, audioService.minAyah);
        }
        return null;
    }

    public Aya2 getPlayingAya() {
        // Requires a prepared service and positive surah and ayah before the lookup.
        if (isPlaybackActive() && audioService.surah > 0 && audioService.ayah > 0) {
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

    public void preparePlayer() {
        // Creates the audio directory and any missing parents before binding.
        new File(QuranUtils.getAudioDirectoryPath(this)).mkdirs();
        bindPlayerService();
    }

    private void bindPlayerService() {
        // When already bound it only re-syncs; otherwise binding is asynchronous, so audioService
        // is still null when this returns.
        if (bound) {
            syncPlayer();
        } else {
            // BIND_AUTO_CREATE starts the service if it is not running.
            bindService(new Intent(this, Audio_Service.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public boolean isPlaybackActive() {
        return audioService != null && audioService.isPrepared();
    }
}
