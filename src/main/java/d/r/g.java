/*
 * Array helpers: a fixed-size list view, range copies and range fills. d and g let a mask choose
 * default arguments before calling c and f.
 */
package d.r;

import java.util.Arrays;
import java.util.List;

public class g {
    public static <T> List<T> b(T[] array) {
        return Arrays.asList(array);
    }

    public static byte[] c(byte[] source, byte[] destination, int offset, int start, int end) {
        // Copies end - start elements. For source [1,2,3,4] with start 1, end 3 and offset 0, the
        // destination begins 2,3. The destination itself is returned.
        System.arraycopy(source, start, destination, offset, end - start);
        return destination;
    }

    /** Mask bits 1, 2, 3: offset 0, start 0, end source.length. */
    public static byte[] d(byte[] source, byte[] destination, int offset, int start, int end, int mask, Object marker) {
        // Each set bit replaces the given argument, so mask 8 with start 1 and a source of length
        // 5 copies from 1 to 5.
        if ((mask & 2) != 0) offset = 0;
        if ((mask & 4) != 0) start = 0;
        if ((mask & 8) != 0) end = source.length;
        return c(source, destination, offset, start, end);
    }

    /** IndexOutOfBounds when end > size, IllegalArgument when start > end. */
    public static byte[] e(byte[] array, int start, int end) {
        // The explicit check gives its own error first; copyOfRange alone would pad past the end
        // instead of failing.
        if (end > array.length) throw new IndexOutOfBoundsException("toIndex " + end + " > size " + array.length);
        return Arrays.copyOfRange(array, start, end);
    }

    public static <T> void f(T[] array, T element, int start, int end) {
        Arrays.fill(array, start, end, element);
    }

    /** Mask bits 1, 2: start 0, end array.length. */
    public static void g(Object[] array, Object element, int start, int end, int mask, Object marker) {
        // With mask 6 the whole array is filled, whatever start and end say.
        if ((mask & 2) != 0) start = 0;
        if ((mask & 4) != 0) end = array.length;
        f(array, element, start, end);
    }
}
