/*
 * More array helpers: the index range and the last index, single-element access, and conversions
 * to lists.
 */
package d.r;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

public class h extends g {
    public static <T> d.x.c_2 k(T[] array) {
        // An empty array gives 0..-1, a range that holds no index.
        return new d.x.c_2(0, array.length - 1);
    }

    public static <T> int l(T[] array) {
        // Gives -1 for an empty array.
        return array.length - 1;
    }

    /** NoSuchElementException when empty, IllegalArgumentException when more than one. */
    public static char n(char[] chars) {
        if (chars.length == 0) throw new NoSuchElementException("Array is empty.");
        if (chars.length > 1) throw new IllegalArgumentException("Array has more than one element.");
        return chars[0];
    }

    /** Null unless there is exactly one element. */
    public static <T> T o(T[] array) {
        // Unlike n, this never throws: an empty array and a longer one both give null.
        return array.length == 1 ? array[0] : null;
    }

    /** Empty list, singleton, or an ArrayList copy. */
    public static <T> List<T> p(T[] array) {
        // q always copies, so even with two or more elements this returns a new ArrayList, never a
        // view of the array.
        return l.j(q(array));
    }

    public static <T> List<T> q(T[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }
}
