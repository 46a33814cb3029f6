package y2;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class e_2 extends s2.b_2 implements f_2 {
    public e_2() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean q(int code, Parcel data, Parcel reply, int flags) {
        // Each case must read its values from data in the same order the sender wrote them. Codes
        // 3 and 7 read two values in sequence.
        switch (code) {
            case 3:
                h2.a_2 result = (h2.a_2) s2.c_2.a(data, h2.a_2.CREATOR);
                b_2 details = (b_2) s2.c_2.a(data, b_2.CREATOR);
                break;
            case 4:
                Status status = (Status) s2.c_2.a(data, Status.CREATOR);
                break;
            case 6:
                Status status2 = (Status) s2.c_2.a(data, Status.CREATOR);
                break;
            case 7:
                Status status3 = (Status) s2.c_2.a(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) s2.c_2.a(data, GoogleSignInAccount.CREATOR);
                break;
            // Only code 8 passes its decoded value on, to i. The other cases decode their
            // arguments and still return true.
            case 8:
                i((l_2) s2.c_2.a(data, l_2.CREATOR));
                break;
            case 9:
                h_2 response = (h_2) s2.c_2.a(data, h_2.CREATOR);
                break;
            // Unlisted codes return false and write nothing to reply.
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
