/*
 * Adds m, a size hint: a Collection's own size, or the given fallback for any other Iterable.
 */
package d.r;

import java.util.Collection;

public class m extends l {
    /** The size of a Collection, otherwise i. */
    public static <T> int m(Iterable<? extends T> iterable, int i) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : i;
    }
}
