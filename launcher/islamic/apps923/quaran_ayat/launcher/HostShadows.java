package islamic.apps923.quaran_ayat.launcher;

import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The system's side of two calls that Robolectric answers alone: binding a service (the system
 * creates it when it is bound) and finishAffinity (the system closes the activities under the
 * caller too). They tell the launcher, which does that part.
 */
public final class HostShadows {

    /** The launcher's side of the calls. */
    interface Host {
        void bind(Intent service, ServiceConnection connection, int flags);

        void unbind(ServiceConnection connection);

        void finishAffinity(Activity activity);
    }

    static Host host;

    private HostShadows() {
    }

    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class BindingContext extends ShadowContextImpl {
        @Implementation
        @Override
        protected boolean bindService(Intent service, ServiceConnection connection, int flags) {
            if (host != null) host.bind(service, connection, flags);
            return super.bindService(service, connection, flags);
        }

        @Implementation
        @Override
        protected void unbindService(ServiceConnection connection) {
            super.unbindService(connection);
            if (host != null) host.unbind(connection);
        }
    }

    @Implements(Activity.class)
    public static class AffinityActivity extends ShadowActivity {
        @RealObject private Activity activity;

        @Implementation
        @Override
        protected void finishAffinity() {
            super.finishAffinity();
            if (host != null) host.finishAffinity(activity);
        }
    }
}
