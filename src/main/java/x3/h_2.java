package x3;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public abstract class h_2 {

    public static Component b(String libraryName, String version) {
        return Component.intoSet(LibraryVersion.create(libraryName, version), LibraryVersion.class);
    }

    /**
     * valueExtractor receives whatever container.get(Context.class) returns; its result is
     * paired with libraryName through LibraryVersion.create.
     */
    public static Component c(String libraryName, a_2 valueExtractor) {
        return Component.intoSetBuilder(LibraryVersion.class)
                .add(Dependency.required(Context.class))
                .factory(container -> LibraryVersion
                        .create(
                                libraryName,
                                valueExtractor.a(container.get(Context.class))
                        )
                ).build();
    }

    public interface a_2 {
        String a(Object param);
    }
}
