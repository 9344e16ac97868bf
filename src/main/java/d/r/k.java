/*
 * Wraps one element in an immutable singleton list; l extends this class.
 */
package d.r;

import java.util.Collections;
import java.util.List;

public class k {
    public static <T> List<T> b(T element) {
        return Collections.singletonList(element);
    }
}
