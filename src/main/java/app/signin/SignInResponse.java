/*
 * Carries a sign-in result across Binder as a safe parcel: a version code, the ConnectionResult
 * and an account response. writeToParcel writes it, and SignInResponseCreator, exposed as CREATOR,
 * rebuilds it. The getters return the stored references.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * connectionResult and resolveAccountResponse have no setters, so their values are fixed at construction.
 */
public final class SignInResponse extends AbstractSafeParcelable {
    /**
     * Parcelable needs this static field named CREATOR so the framework can rebuild instances.
     */
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();
    final int versionCode;
    private final ConnectionResult connectionResult;
    private final zav resolveAccountResponse;

    SignInResponse(int versionCode, ConnectionResult connectionResult, zav resolveAccountResponse) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.resolveAccountResponse = resolveAccountResponse;
    }

    public final ConnectionResult getConnectionResult() {
        return this.connectionResult;
    }

    public final zav getResolveAccountResponse() {
        return this.resolveAccountResponse;
    }

    /**
     * Field ids 1, 2 and 3 must match the ids SignInResponseCreator reads back.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Every field must be written between beginObjectHeader and finishObjectHeader;
        // finishObjectHeader uses start to complete the header.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // With writeNull false, a null field is left out, and the creator then leaves it null.
        SafeParcelWriter.writeParcelable(parcel, 2, connectionResult, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, resolveAccountResponse, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
