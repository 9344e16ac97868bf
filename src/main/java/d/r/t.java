package d.r;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Collection conversions and queries built on the inherited helpers. B and E copy an Iterable and
 * choose the result by size, through j or the size hint m. t writes elements into an Appendable,
 * and the rest copy, append, or pick a single or last element. Among the list-returning methods,
 * only D, w and x always return fresh mutable lists.
 */
public class t extends q {
    public static <T> List<T> B(Iterable<? extends T> iterable) {
        List<T> list = new ArrayList<>();
        o(list, iterable);
        // Zero or one element comes back immutable; two or more return the ArrayList built here.
        return j(list);
    }

    public static <T> List<T> D(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }

    /** Keeps order: empty set, singleton, or a LinkedHashSet. */
    public static <T> Set<T> E(Iterable<? extends T> iterable) {
        Set<T> set = new LinkedHashSet<>();
        o(set, iterable);
        // A Collection's own size chooses the case, so a list [a, a] of size 2 returns the
        // one-element LinkedHashSet rather than a singleton. Other Iterables use the set's size.
        switch (m(iterable, set.size())) {
            case 0: return Collections.emptySet();
            case 1: return Collections.singleton(set.iterator().next());
            default: return set;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> d.y.c_2<T> q(Iterable<? extends T> iterable) {
        // Lazy: each iterator() call on the sequence asks the Iterable for a fresh iterator.
        return ((Iterable<T>) iterable)::iterator;
    }

    public static <T> T r(List<? extends T> list) {
        if (list.isEmpty()) throw new NoSuchElementException("List is empty.");
        // Reads by index, so the last element comes back without walking the list.
        return list.get(list.size() - 1);
    }

    /**
     * Mask bits 1..6 default separator ", ", prefix "", postfix "", limit -1,
     * truncated "...", transform null. An IOException comes back wrapped in a RuntimeException.
     */
    public static <T, A extends Appendable> A t(Iterable<? extends T> iterable, A appendable, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, d.w.a.b_2<? super T, ? extends CharSequence> transform, int mask, Object marker) {
        // A set bit replaces the given argument with its default, so mask 126 joins all elements
        // with ", " and uses no prefix, postfix, limit or transform.
        if ((mask & 2) != 0) separator = ", ";
        if ((mask & 4) != 0) prefix = "";
        if ((mask & 8) != 0) postfix = "";
        if ((mask & 16) != 0) limit = -1;
        if ((mask & 32) != 0) truncated = "...";
        if ((mask & 64) != 0) transform = null;
        try {
            appendable.append(prefix);
            int count = 0;
            for (T e : iterable) {
                // The separator goes in before every element but the first, including the element
                // that overruns the limit.
                if (++count > 1) appendable.append(separator);
                // Example: limit 2 over a, b, c appends a, then ", b", then ", " before stopping
                // at c. The check after the loop then adds "...", giving "a, b, ...".
                if (limit >= 0 && count > limit) break;
                // Without a transform, Characters and CharSequences are appended as they are and
                // anything else goes through String.valueOf, so a null element prints as null.
                if (transform != null) appendable.append(transform.invoke(e));
                else if (e instanceof Character) appendable.append((Character) e);
                else appendable.append(e instanceof CharSequence ? (CharSequence) e : String.valueOf(e));
            }
            // The count passes the limit only when the loop broke early, so truncated appears only
            // when elements were dropped. A limit of -1 never truncates.
            if (limit >= 0 && count > limit) appendable.append(truncated);
            appendable.append(postfix);
        } catch (IOException ex) {
            // Appendable.append declares IOException; it is rethrown unchecked so callers need no
            // throws clause.
            throw new RuntimeException(ex);
        }
        return appendable;
    }

    public static <T> List<T> w(Collection<? extends T> collection, Iterable<? extends T> iterable) {
        List<T> result = new ArrayList<>(collection);
        // The result holds the collection's elements followed by the iterable's; both sources are
        // left unchanged.
        o(result, iterable);
        return result;
    }

    public static <T> List<T> x(Collection<? extends T> collection, T element) {
        List<T> result = new ArrayList<>(collection);
        result.add(element);
        return result;
    }

    /** NoSuchElementException when empty, IllegalArgumentException when more than one. */
    public static <T> T y(Iterable<? extends T> iterable) {
        // The label only picks the message wording: List for lists, Collection for any other
        // Iterable.
        String kind = iterable instanceof List ? "List" : "Collection";
        Iterator<? extends T> it = iterable.iterator();
        if (!it.hasNext()) throw new NoSuchElementException(kind + " is empty.");
        T single = it.next();
        // Only one further step is taken, so a long or endless Iterable is never walked to its
        // end.
        if (it.hasNext()) throw new IllegalArgumentException(kind + " has more than one element.");
        return single;
    }
}
