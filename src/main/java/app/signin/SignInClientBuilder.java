package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.signin.internal.SignInClientImpl;

final class SignInClientBuilder extends Api.AbstractClientBuilder {
  // Building a client is not supported here; the call always ends in a NullPointerException.
  @Override
  public final Api.Client buildClient (Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener)
  {
    android.support.v4.media.session.NullCheck.checkNotNull(apiOptions);
    // Reads a SignInClientImpl constant before the throw; the value is discarded.
    int ignored = SignInClientImpl.CONNECT_STATE_CONNECTED;
    throw new NullPointerException();
  }
}
