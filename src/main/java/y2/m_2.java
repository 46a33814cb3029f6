package y2;

import android.os.Parcel;
import android.os.Parcelable;

import k2.I_2;

public final class m_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Uses the same layout as l_2.writeToParcel: 1 is e, 2 is f, 3 is g. Absent fields give 0
        // or null, and a repeated id keeps the last value read.
        int end = l2.b_2.q(parcel);
        int value = 0;
        h2.a_2 result = null;
        I_2 content = null;
        while (parcel.dataPosition() < end) {
            int header = l2.b_2.k(parcel);
            int field = l2.b_2.i(header);
            // Ids other than 1, 2 and 3 go to p and never reach the constructor.
            if (field != 1) {
                if (field != 2) {
                    if (field != 3) {
                        l2.b_2.p(parcel, header);
                    } else {
                        content = (I_2) l2.b_2.c(parcel, header, I_2.CREATOR);
                    }
                } else {
                    result = (h2.a_2) l2.b_2.c(parcel, header, h2.a_2.CREATOR);
                }
            } else {
                value = l2.b_2.m(parcel, header);
            }
        }
        l2.b_2.h(parcel, end);
        return new l_2(value, result, content);
    }

    @Override
    public final Object[] newArray(int size) {
        return new l_2[size];
    }
}
