/*
 * Map helpers: an empty map, a LinkedHashMap copy that keeps the source's order, and e, which
 * chooses a result by size.
 */
package d.r;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class c0 {
    public static <K, V> Map<K, V> c() {
        return Collections.emptyMap();
    }

    public static <K, V> Map<K, V> d(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }

    /** Empty map, singleton map, or the map itself. */
    @SuppressWarnings("unchecked")
    public static <K, V> Map<K, V> e(Map<? extends K, ? extends V> map) {
        switch (map.size()) {
            case 0: return c();
            case 1:
                Map.Entry<? extends K, ? extends V> entry = map.entrySet().iterator().next();
                // A map of size 1 becomes an immutable singleton holding its one entry.
                return Collections.singletonMap(entry.getKey(), entry.getValue());
            // With two or more entries the same map object comes back uncopied, so later changes
            // to it show through.
            default: return (Map<K, V>) map;
        }
    }
}
