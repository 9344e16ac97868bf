/*
 * Static facade whose three map methods each forward unchanged to the same-named static on c0, not
 * on its superclass d0.
 */
package d.r;

import java.util.Map;

public final class z extends d0 {
    public static <K, V> Map<K, V> c() {
        return c0.c();
    }

    public static <K, V> Map<K, V> d(Map<? extends K, ? extends V> map) {
        return c0.d(map);
    }

    public static <K, V> Map<K, V> e(Map<? extends K, ? extends V> map) {
        return c0.e(map);
    }
}
