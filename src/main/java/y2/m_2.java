package y2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class m_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Uses the same layout as l_2.writeToParcel: 1 is e, 2 is f, 3 is g. Absent fields give 0
        // or null, and a repeated id keeps the last value read.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int value = 0;
        ConnectionResult result = null;
        zav content = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            // Ids other than 1, 2 and 3 go to p and never reach the constructor.
            if (field != 1) {
                if (field != 2) {
                    if (field != 3) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        content = (zav) SafeParcelReader.createParcelable(parcel, header, zav.CREATOR);
                    }
                } else {
                    result = (ConnectionResult) SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                }
            } else {
                value = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new l_2(value, result, content);
    }

    @Override
    public final Object[] newArray(int size) {
        return new l_2[size];
    }
}
