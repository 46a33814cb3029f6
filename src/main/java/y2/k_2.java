package y2;

import android.os.Parcel;
import android.os.Parcelable;

import k2.G_2;

public final class k_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Absent fields keep their defaults: value 0 and content null. A repeated id keeps the
        // last value read.
        int end = l2.b_2.q(parcel);
        int value = 0;
        G_2 content = null;
        // Fields may arrive in any order. The loop runs until dataPosition reaches end.
        while (parcel.dataPosition() < end) {
            int header = l2.b_2.k(parcel);
            int field = l2.b_2.i(header);
            if (field != 1) {
                if (field != 2) {
                    l2.b_2.p(parcel, header);
                } else {
                    content = (G_2) l2.b_2.c(parcel, header, G_2.CREATOR);
                }
            } else {
                value = l2.b_2.m(parcel, header);
            }
        }
        l2.b_2.h(parcel, end);
        return new j_2(value, content);
    }

    @Override
    public final Object[] newArray(int size) {
        return new j_2[size];
    }
}
