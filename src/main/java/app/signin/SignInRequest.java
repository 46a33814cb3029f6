/*
 * Carries a version code and an account request across Binder as a safe parcel, which
 * SignInRequestCreator reads back through CREATOR.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();
    final int versionCode;
    final zat resolveAccountRequest;

    SignInRequest(int versionCode, zat resolveAccountRequest) {
        this.versionCode = versionCode;
        this.resolveAccountRequest = resolveAccountRequest;
    }

    /**
     * Field ids 1 for versionCode and 2 for resolveAccountRequest must match the ids SignInRequestCreator reads back.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field must be written between beginObjectHeader and finishObjectHeader;
        // finishObjectHeader needs start to close the object.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, versionCode);
        // With writeNull false, a null resolveAccountRequest is left out, and the reader then
        // keeps it null.
        SafeParcelWriter.writeParcelable(parcel, 2, resolveAccountRequest, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
