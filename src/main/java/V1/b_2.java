package V1;

import P1.h_2;

import b2.T_2;
import b2.a_2;

import java.util.Collections;
import java.util.List;

final class b_2 implements h_2 {

    private final P1.b_2[] e;
    private final long[] f;

    /**
     * e and f are read at the same index in c, so e needs an entry for every index of f. Neither
     * array is copied here.
     */
    public b_2(P1.b_2[] cues, long[] timesUs) {
        this.e = cues;
        this.f = timesUs;
    }

    @Override
    public int a(long timeUs) {
        int index = T_2.e(f, timeUs, false, false);
        // Any index at or past the end of f is reported as -1.
        return index < f.length ? index : -1;
    }

    @Override
    public long b(int index) {
        a_2.a(index >= 0);
        a_2.a(index < f.length);
        return f[index];
    }

    @Override
    public List<P1.b_2> c(long timeUs) {
        int index = T_2.i(f, timeUs, true, false);
        // no cue at or before timeUs, or the cue there is the empty one
        if (index == -1 || e[index] == P1.b_2.v) {
            return Collections.emptyList();
        }
        return Collections.singletonList(e[index]);
    }

    @Override
    public int d() {
        return f.length;
    }
}
