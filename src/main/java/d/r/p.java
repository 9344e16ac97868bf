/*
 * Sorts a list in place by natural order; lists of zero or one element are left untouched.
 */
package d.r;

import java.util.Collections;
import java.util.List;

public class p extends m {
    public static <T extends Comparable<? super T>> void n(List<T> list) {
        if (list.size() > 1) Collections.sort(list);
    }
}
