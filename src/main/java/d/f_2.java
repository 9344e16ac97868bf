/*
 * Forwards a lazy initializer to g.a and returns its result unchanged.
 */
package d;

public final class f_2 extends h {
    public static <T> e_2<T> a(d.w.a.a_2<? extends T> initializer) {
        return g.a(initializer);
    }
}
