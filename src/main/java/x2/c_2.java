package x2;

import android.content.Context;
import android.os.Looper;

final class c_2 extends i2.a_2.a_3 {
  // Building a client is not supported here; the call always ends in a NullPointerException.
  @Override
  public final i2.a_2.f_2 a (Context context, Looper looper, k2.d_2 clientSettings, Object apiOptions, i2.e_2.a_2 callbacks, i2.e_2.b_2 connectionFailedListener)
  {
    android.support.v4.media.session.b_2.a(apiOptions);
    // Reading the static field forces y2.a_2 to be initialised before the throw; the value is
    // discarded.
    int ignored = y2.a_2.M;
    throw new NullPointerException();
  }
}
