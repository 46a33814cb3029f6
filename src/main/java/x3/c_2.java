package x3;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements UserAgentPublisher {

    private final String a;
    private final GlobalLibraryVersionRegistrar b;

    c_2(Set set, GlobalLibraryVersionRegistrar controller) {
        this.a = d(set);
        this.b = controller;
    }

    public static Component c() {
        return Component.builder(UserAgentPublisher.class).add(Dependency.setOf(LibraryVersion.class)).factory(container -> new c_2(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance())).build();
    }

    /**
     * Joins entries as getLibraryName()/getVersion(), separated by single spaces; an empty set
     * gives an empty string.
     */
    private static String d(Set set) {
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
        // The first part is built once at construction, the controller part on every call; no
        // trailing space when the controller's set is empty.
        if (b.getRegisteredVersions().isEmpty()) return a;
        return a + " " + d(b.getRegisteredVersions());
    }
}
