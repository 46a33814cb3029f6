package x3;

import e3.r_2;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements i_2 {

    private final String a;
    private final d_2 b;

    c_2(Set set, d_2 controller) {
        this.a = d(set);
        this.b = controller;
    }

    public static e3.c_2 c() {
        return e3.c_2.e(i_2.class).b(r_2.l(f_2.class)).e(container -> new c_2(container.c(f_2.class), d_2.a())).d();
    }

    /**
     * Joins entries as b()/c(), separated by single spaces; an empty set gives an empty string.
     */
    private static String d(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            f_2 info = (f_2) iterator.next();
            sb.append(info.b());
            sb.append('/');
            sb.append(info.c());
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String a() {
        // The first part is built once at construction, the controller part on every call; no
        // trailing space when the controller's set is empty.
        if (b.b().isEmpty()) return a;
        return a + " " + d(b.b());
    }
}
