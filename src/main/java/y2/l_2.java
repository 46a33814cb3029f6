package y2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * f and g have no setters, so their values are fixed at construction.
 */
public final class l_2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<l_2> CREATOR = new m_2();
    final int e;
    private final ConnectionResult f;
    private final zav g;

    l_2(int e, ConnectionResult f, zav g) {
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public final ConnectionResult f() {
        return this.f;
    }

    public final zav g() {
        return this.g;
    }

    /**
     * Field ids 1, 2 and 3 must match the ids m_2 reads back.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.e);
        SafeParcelWriter.writeParcelable(parcel, 2, f, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, g, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
