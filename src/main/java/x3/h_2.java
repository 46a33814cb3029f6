package x3;

import android.content.Context;

import e3.r_2;

public abstract class h_2 {

    public static e3.c_2 b(String libraryName, String version) {
        return e3.c_2.l(f_2.a(libraryName, version), f_2.class);
    }

    /**
     * valueExtractor receives whatever container.a(Context.class) returns; its result is paired
     * with libraryName through f_2.a.
     */
    public static e3.c_2 c(String libraryName, a_2 valueExtractor) {
        return e3.c_2.m(f_2.class)
                .b(r_2.j(Context.class))
                .e(container -> f_2
                        .a(
                                libraryName,
                                valueExtractor.a(container.a(Context.class))
                        )
                ).d();
    }

    public interface a_2 {
        String a(Object param);
    }
}
