/*
 * Wraps a binder for the sign-in service interface. signIn takes a parcel from zaa(), writes the
 * request and then the callbacks into it with zac helpers, and passes it on with code 12.
 */
package app.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.signin.internal.zae;

public final class SignInServiceProxy extends zaa implements IInterface {
    SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void signIn(SignInRequest request, zae callbacks) throws RemoteException {
        Parcel data = zaa();
        zac.zad(data, request);
        zac.zae(data, callbacks);
        zac(12, data);
    }
}
