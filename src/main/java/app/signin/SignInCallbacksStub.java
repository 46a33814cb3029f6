/*
 * Handles incoming sign-in callback transactions by reading each call's arguments from the parcel
 * according to its code. Codes 3, 4, 6, 7, 8 and 9 are read and answered with a no-exception reply
 * and true. Any other code returns false without writing a reply.
 */
package app.signin;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zae;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbacksStub extends zab implements zae {
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean zaa(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Each case reads its arguments in a fixed order that must match the sender's write order.
        // For example, code 7 reads a Status and then a GoogleSignInAccount.
        switch (code) {
            case 3:
                ConnectionResult result = (ConnectionResult) zac.zaa(data, ConnectionResult.CREATOR);
                zaa details = (zaa) zac.zaa(data, zaa.CREATOR);
                break;
            case 4:
                Status status = (Status) zac.zaa(data, Status.CREATOR);
                break;
            case 6:
                Status status2 = (Status) zac.zaa(data, Status.CREATOR);
                break;
            case 7:
                Status status3 = (Status) zac.zaa(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) zac.zaa(data, GoogleSignInAccount.CREATOR);
                break;
            // Only code 8 passes its decoded value on, to zab. The other cases decode their
            // arguments and still return true.
            case 8:
                zab((zak) zac.zaa(data, zak.CREATOR));
                break;
            case 9:
                zag response = (zag) zac.zaa(data, zag.CREATOR);
                break;
            default:
                return false;
        }
        // Reached only for the listed codes, because the default case has already returned.
        reply.writeNoException();
        return true;
    }
}
