package y2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class g_2 extends s2.a_2 implements IInterface {
    g_2(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    /**
     * request is written before callbacks, and the receiving side of code 12 must read them in
     * that order.
     */
    public final void q(j_2 request, f_2 callbacks) throws RemoteException {
        Parcel data = a();
        s2.c_2.b(data, request);
        s2.c_2.c(data, callbacks);
        b(12, data);
    }
}
