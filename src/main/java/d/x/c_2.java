/*
 * Immutable pair of inclusive int bounds; h.k builds 0..-1 for an empty array.
 */
package d.x;

/** The int range first..last, like Kotlin's IntRange. */
public final class c_2 {
    private final int first;
    private final int last;

    public c_2(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public int getFirst() {
        return first;
    }

    public int getLast() {
        return last;
    }
}
