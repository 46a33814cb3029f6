package y2;

import android.os.Parcel;
import android.os.Parcelable;

import k2.I_2;

/**
 * f and g have no setters, so their values are fixed at construction.
 */
public final class l_2 extends l2.a_2 {
    public static final Parcelable.Creator<l_2> CREATOR = new m_2();
    final int e;
    private final h2.a_2 f;
    private final I_2 g;

    l_2(int e, h2.a_2 f, I_2 g) {
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public final h2.a_2 f() {
        return this.f;
    }

    public final I_2 g() {
        return this.g;
    }

    /**
     * Field ids 1, 2 and 3 must match the ids m_2 reads back.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = l2.c_2.a(parcel);
        l2.c_2.f(parcel, 1, this.e);
        l2.c_2.i(parcel, 2, f, flags, false);
        l2.c_2.i(parcel, 3, g, flags, false);
        l2.c_2.b(parcel, start);
    }
}
