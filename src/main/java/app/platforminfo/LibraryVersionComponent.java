/*
 * Builds Firebase components that each add one LibraryVersion to the set DefaultUserAgentPublisher
 * joins into its user agent: create with a fixed version, fromContext with a version computed from
 * the Context when the component container runs the factory.
 */
package app.platforminfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public abstract class LibraryVersionComponent {

    public static Component create(String libraryName, String version) {
        // intoSet contributes the ready-made value, so nothing is computed when the container
        // builds it.
        return Component.intoSet(LibraryVersion.create(libraryName, version), LibraryVersion.class);
    }

    /**
     * valueExtractor receives whatever container.get(Context.class) returns; its result is
     * paired with libraryName through LibraryVersion.create.
     */
    public static Component fromContext(String libraryName, VersionExtractor valueExtractor) {
        return Component.intoSetBuilder(LibraryVersion.class)
                .add(Dependency.required(Context.class))
                .factory(container -> LibraryVersion
                        .create(
                                libraryName,
                                valueExtractor.extract(container.get(Context.class))
                        )
                ).build();
    }

    public interface VersionExtractor {
        String extract(Object context);
    }
}
