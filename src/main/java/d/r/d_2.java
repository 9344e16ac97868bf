/*
 * Static facade in which each method forwards its arguments unchanged to the same-named static on
 * g or h, so all behaviour lives in those classes.
 */
package d.r;

import java.util.List;

public final class d_2 extends h {
    public static <T> List<T> b(T[] array) {
        return g.b(array);
    }

    /**
     * Returns the destination array it was given rather than anything from g.c, so calls can be
     * chained; d below works the same way.
     */
    public static byte[] c(byte[] source, byte[] destination, int offset, int start, int end) {
        g.c(source, destination, offset, start, end);
        return destination;
    }

    public static byte[] d(byte[] source, byte[] destination, int offset, int start, int end, int mask, Object marker) {
        g.d(source, destination, offset, start, end, mask, marker);
        return destination;
    }

    public static byte[] e(byte[] array, int start, int end) {
        return g.e(array, start, end);
    }

    public static <T> void f(T[] array, T element, int start, int end) {
        g.f(array, element, start, end);
    }

    public static void g(Object[] array, Object element, int start, int end, int mask, Object marker) {
        g.g(array, element, start, end, mask, marker);
    }

    /**
     * From k onward, calls go to h instead of g.
     */
    public static <T> d.x.c_2 k(T[] array) {
        return h.k(array);
    }

    public static <T> int l(T[] array) {
        return h.l(array);
    }

    public static char n(char[] chars) {
        return h.n(chars);
    }

    public static <T> T o(T[] array) {
        return h.o(array);
    }

    public static <T> List<T> p(T[] array) {
        return h.p(array);
    }

    public static <T> List<T> q(T[] array) {
        return h.q(array);
    }
}
