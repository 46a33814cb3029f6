package app.platforminfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgentPublisher implements UserAgentPublisher {

    private final String javaSdkVersionUserAgent;
    private final GlobalLibraryVersionRegistrar registrar;

    DefaultUserAgentPublisher(Set set, GlobalLibraryVersionRegistrar registrar) {
        this.javaSdkVersionUserAgent = toUserAgent(set);
        this.registrar = registrar;
    }

    public static Component component() {
        return Component.builder(UserAgentPublisher.class).add(Dependency.setOf(LibraryVersion.class)).factory(container -> new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance())).build();
    }

    /**
     * Joins entries as getLibraryName()/getVersion(), separated by single spaces; an empty set
     * gives an empty string.
     */
    private static String toUserAgent(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            LibraryVersion info = (LibraryVersion) iterator.next();
            sb.append(info.getLibraryName());
            sb.append('/');
            sb.append(info.getVersion());
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getUserAgent() {
        // The first part is built once at construction, the registrar part on every call; no
        // trailing space when the registrar's set is empty.
        if (registrar.getRegisteredVersions().isEmpty()) return javaSdkVersionUserAgent;
        return javaSdkVersionUserAgent + " " + toUserAgent(registrar.getRegisteredVersions());
    }
}
