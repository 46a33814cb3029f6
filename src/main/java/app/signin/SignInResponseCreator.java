package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Uses the same layout as SignInResponse.writeToParcel: 1 is versionCode, 2 is connectionResult, 3 is resolveAccountResponse. Absent fields give 0
        // or null, and a repeated id keeps the last value read.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int value = 0;
        ConnectionResult result = null;
        zav content = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int field = SafeParcelReader.getFieldId(header);
            // Ids other than 1, 2 and 3 are skipped and never reach the constructor.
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
        return new SignInResponse(value, result, content);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInResponse[size];
    }
}
