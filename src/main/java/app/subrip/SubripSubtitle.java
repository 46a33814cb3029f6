package app.subrip;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.List;

final class SubripSubtitle implements Subtitle {

    private final Cue[] cues;
    private final long[] cueTimesUs;

    /**
     * cues and cueTimesUs are read at the same index in getCues, so cues needs an entry for every index of cueTimesUs. Neither
     * array is copied here.
     */
    public SubripSubtitle(Cue[] cues, long[] timesUs) {
        this.cues = cues;
        this.cueTimesUs = timesUs;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        int index = Util.binarySearchCeil(cueTimesUs, timeUs, false, false);
        // Any index at or past the end of cueTimesUs is reported as -1.
        return index < cueTimesUs.length ? index : -1;
    }

    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < cueTimesUs.length);
        return cueTimesUs[index];
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        int index = Util.binarySearchFloor(cueTimesUs, timeUs, true, false);
        // no cue at or before timeUs, or the cue there is the empty one
        if (index == -1 || cues[index] == Cue.EMPTY) {
            return Collections.emptyList();
        }
        return Collections.singletonList(cues[index]);
    }

    @Override
    public int getEventTimeCount() {
        return cueTimesUs.length;
    }
}
