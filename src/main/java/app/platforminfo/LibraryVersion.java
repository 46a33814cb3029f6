package app.platforminfo;

/**
 * The name and version of one library, as the user agent lists them. Firebase's own LibraryVersion
 * is package-private in firebase-common, so the copies in this package keep their own.
 */
final class LibraryVersion {
    private final String libraryName;
    private final String version;

    private LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }

    static LibraryVersion create(String libraryName, String version) {
        return new LibraryVersion(libraryName, version);
    }

    String getLibraryName() {
        return libraryName;
    }

    String getVersion() {
        return version;
    }
}
