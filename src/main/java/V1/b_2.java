package V1;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.List;

final class b_2 implements Subtitle {

    private final Cue[] e;
    private final long[] f;

    /**
     * e and f are read at the same index in getCues, so e needs an entry for every index of f. Neither
     * array is copied here.
     */
    public b_2(Cue[] cues, long[] timesUs) {
        this.e = cues;
        this.f = timesUs;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        int index = Util.binarySearchCeil(f, timeUs, false, false);
        // Any index at or past the end of f is reported as -1.
        return index < f.length ? index : -1;
    }

    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < f.length);
        return f[index];
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        int index = Util.binarySearchFloor(f, timeUs, true, false);
        // no cue at or before timeUs, or the cue there is the empty one
        if (index == -1 || e[index] == Cue.EMPTY) {
            return Collections.emptyList();
        }
        return Collections.singletonList(e[index]);
    }

    @Override
    public int getEventTimeCount() {
        return f.length;
    }
}
