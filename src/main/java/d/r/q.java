/*
 * Bulk adds into a collection; each method returns whether the collection changed.
 */
package d.r;

import java.util.Arrays;
import java.util.Collection;

public class q extends p {
    public static <T> boolean o(Collection<? super T> collection, Iterable<? extends T> iterable) {
        // A Collection goes through one addAll call. Any other Iterable is added item by item and
        // gives true if at least one add changed the target, so adding an element a set already
        // holds gives false.
        if (iterable instanceof Collection) return collection.addAll((Collection<? extends T>) iterable);
        boolean changed = false;
        for (T item : iterable) {
            if (collection.add(item)) changed = true;
        }
        return changed;
    }

    public static <T> boolean p(Collection<? super T> collection, T[] elements) {
        return collection.addAll(Arrays.asList(elements));
    }
}
