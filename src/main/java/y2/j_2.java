package y2;

import android.os.Parcel;
import android.os.Parcelable;

import k2.G_2;

public final class j_2 extends l2.a_2 {
    public static final Parcelable.Creator<j_2> CREATOR = new k_2();
    final int e;
    final G_2 f;

    j_2(int e, G_2 f) {
        this.e = e;
        this.f = f;
    }

    /**
     * Field ids 1 for e and 2 for f must match the ids k_2 reads back.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = l2.c_2.a(parcel);
        l2.c_2.f(parcel, 1, e);
        l2.c_2.i(parcel, 2, f, flags, false);
        l2.c_2.b(parcel, start);
    }
}
