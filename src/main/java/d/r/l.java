/*
 * List helpers: a binary search that accepts nulls, builders for empty, fixed-size and mutable
 * lists, j to choose a result by size, and a method that only throws on index overflow.
 */
package d.r;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class l extends k {
    /** Nulls sort first; not found gives -(insertion point + 1). Mask bits 1, 2: start 0, end size. */
    public static <T extends Comparable<? super T>> int e(List<? extends T> list, T value, int start, int end, int mask, Object marker) {
        if ((mask & 2) != 0) start = 0;
        if ((mask & 4) != 0) end = list.size();
        // The range checks run before the search. An empty range such as 2..2 searches nothing and
        // returns -3.
        if (start > end) throw new IllegalArgumentException("fromIndex " + start + " > toIndex " + end);
        if (start < 0 || end > list.size()) throw new IndexOutOfBoundsException("range " + start + ".." + end + ", size " + list.size());
        int low = start;
        int high = end - 1;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high exceeds
            // Integer.MAX_VALUE.
            int mid = (low + high) >>> 1;
            T v = list.get(mid);
            // Identical references, two nulls included, compare equal; otherwise a null sorts
            // below any value.
            int cmp = v == value ? 0 : v == null ? -1 : value == null ? 1 : v.compareTo(value);
            if (cmp < 0) low = mid + 1;
            else if (cmp > 0) high = mid - 1;
            else return mid;
        }
        // Example: searching [1, 3, 5] for 4 moves low to 2 and high to 1, so -3 comes back, and
        // inserting at index 2 keeps the order.
        return -(low + 1);
    }

    public static <T> List<T> f() {
        return Collections.emptyList();
    }

    public static <T> int g(List<? extends T> list) {
        return list.size() - 1;
    }

    public static <T> List<T> h(T... elements) {
        // Arrays.asList gives a fixed-size list backed by the varargs array, so writes through the
        // list change that array.
        return elements.length > 0 ? Arrays.asList(elements) : f();
    }

    public static <T> List<T> i(T... elements) {
        // Always a new ArrayList, empty or filled, which the caller may grow.
        return elements.length == 0 ? new ArrayList<>() : new ArrayList<>(Arrays.asList(elements));
    }

    /** Empty list, singleton, or the list itself. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> j(List<? extends T> list) {
        switch (list.size()) {
            case 0: return f();
            case 1: return b(list.get(0));
            default: return (List<T>) list;
        }
    }

    /**
     * Always throws and never returns normally.
     */
    public static void l() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
