package app.platforminfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The process-wide set of library versions added to the user agent. Firebase's own registrar
 * hands its set out only inside firebase-common, so the copies in this package keep their own.
 */
final class GlobalLibraryVersionRegistrar {
    private static final GlobalLibraryVersionRegistrar INSTANCE = new GlobalLibraryVersionRegistrar();

    private final Set<LibraryVersion> versions = new HashSet<>();

    static GlobalLibraryVersionRegistrar getInstance() {
        return INSTANCE;
    }

    Set<LibraryVersion> getRegisteredVersions() {
        return Collections.unmodifiableSet(versions);
    }
}
