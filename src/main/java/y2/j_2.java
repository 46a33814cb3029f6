package y2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class j_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<j_2> CREATOR = new k_2();
    final int e;
    final zat f;

    j_2(int e, zat f) {
        this.e = e;
        this.f = f;
    }

    /**
     * Field ids 1 for e and 2 for f must match the ids k_2 reads back.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, e);
        SafeParcelWriter.writeParcelable(parcel, 2, f, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
