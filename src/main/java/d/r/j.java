/*
 * Static facade over collection helpers. Each method forwards its arguments unchanged to a
 * same-named static on t, k, l, m, p or q, and most return that call's result.
 */
package d.r;

import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Because j extends t, these statics hide t's; the explicit t. prefix in each body still reaches
 * t's versions.
 */
public final class j extends t {
    public static <T> List<T> B(Iterable<? extends T> iterable) {
        return t.B(iterable);
    }

    public static <T> List<T> D(Collection<? extends T> collection) {
        return t.D(collection);
    }

    public static <T> Set<T> E(Iterable<? extends T> iterable) {
        return t.E(iterable);
    }

    /**
     * Only b goes to k; every other method that does not call t reaches l, m, p or q.
     */
    public static <T> List<T> b(T element) {
        return k.b(element);
    }

    public static int e(List list, Comparable value, int start, int end, int mask, Object marker) {
        return l.e(list, value, start, end, mask, marker);
    }

    public static <T> List<T> f() {
        return l.f();
    }

    public static <T> int g(List<? extends T> list) {
        return l.g(list);
    }

    public static <T> List<T> h(T... elements) {
        return l.h(elements);
    }

    public static <T> List<T> i(T... elements) {
        return l.i(elements);
    }

    public static <T> List<T> j(List<? extends T> list) {
        return l.j(list);
    }

    /**
     * Throwing null raises a NullPointerException whenever l.l returns normally, so this method
     * never completes normally.
     */
    public static void l() {
        l.l();
        throw null;
    }

    public static <T> int m(Iterable<? extends T> iterable, int i) {
        return m.m(iterable, i);
    }

    public static <T extends Comparable<? super T>> void n(List<T> list) {
        p.n(list);
    }

    /**
     * o and p both forward to q, taking an Iterable and an array respectively.
     */
    public static <T> boolean o(Collection<? super T> collection, Iterable<? extends T> iterable) {
        return q.o(collection, iterable);
    }

    public static <T> boolean p(Collection<? super T> collection, T[] elements) {
        return q.p(collection, elements);
    }

    public static <T> d.y.c_2<T> q(Iterable<? extends T> iterable) {
        return t.q(iterable);
    }

    public static <T> T r(List<? extends T> list) {
        return t.r(list);
    }

    /**
     * mask and marker are passed straight through with the other arguments, and the method hands
     * back the same appendable it received instead of anything from t.t.
     */
    public static Appendable t(Iterable iterable, Appendable appendable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, d.w.a.b_2 transform, int mask, Object marker) {
        t.t(iterable, appendable, separator, prefix, postfix, limit, truncated, transform, mask, marker);
        return appendable;
    }

    public static <T> List<T> w(Collection<? extends T> collection, Iterable<? extends T> iterable) {
        return t.w(collection, iterable);
    }

    public static <T> List<T> x(Collection<? extends T> collection, T element) {
        return t.x(collection, element);
    }

    public static <T> T y(Iterable<? extends T> iterable) {
        return t.y(iterable);
    }
}
