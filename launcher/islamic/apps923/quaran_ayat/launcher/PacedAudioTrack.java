package islamic.apps923.quaran_ayat.launcher;

import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * The host's audio output. Robolectric's AudioTrack counts each written frame as played at once, so ExoPlayer ends a short
 * playlist before the player service can queue the next ayah. This one plays the frames at the
 * track's sample rate on Robolectric's clock, as a device does.
 */
@Implements(AudioTrack.class)
public class PacedAudioTrack extends ShadowAudioTrack {
    @RealObject AudioTrack track;
    private long playedFrames;
    private long lastUptime = -1;

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        long now = SystemClock.uptimeMillis();
        if (lastUptime >= 0 && track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            playedFrames += (now - lastUptime) * track.getSampleRate() / 1000;
        }
        lastUptime = now;
        playedFrames = Math.min(playedFrames, super.getPlaybackHeadPosition());
        return (int) playedFrames;
    }

    @Implementation
    @Override
    protected void flush() {
        super.flush();
        playedFrames = 0;
    }
}
