/*
 * Source of iterators; t.q adapts any Iterable to it by handing out that Iterable's iterator each
 * time.
 */
package d.y;

import java.util.Iterator;

/** A lazily iterated sequence, like Kotlin's Sequence. */
public interface c_2<T> {
    Iterator<T> iterator();
}
