/*
 * Rebuilds a SignInRequest from a safe-parcel. Field 1 is read as an int, field 2 as a zat
 * parcelable, and any other id is skipped; ensureAtEnd then checks that reading stopped at the
 * object's end. Absent fields give 0 or null, and a repeated id keeps the last value read.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int value = 0;
        zat content = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            if (field != 1) {
                if (field != 2) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    content = (zat) SafeParcelReader.createParcelable(parcel, header, zat.CREATOR);
                }
            } else {
                value = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInRequest(value, content);
    }

    @Override
    public final Object[] newArray(int size) {
        // Required by Parcelable.Creator; the array slots start null.
        return new SignInRequest[size];
    }
}
