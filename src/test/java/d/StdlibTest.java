/*
 * JUnit 4 tests that call the forwarders with every default-argument mask written out by hand and
 * compare the results with the Kotlin standard library's. Each test builds its own inputs, so the
 * tests share no state and can run in any order.
 */
package d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The forwarders of the first commit give the Kotlin standard library's results. */
public class StdlibTest {

    @Test
    public void lazyComputesOnce() {
        // A one-element array lets the lambda count its calls; a count of 1 after two reads shows
        // the second read was cached.
        int[] calls = {0};
        e_2<String> lazy = f_2.a(() -> "value" + ++calls[0]);
        assertEquals("value1", lazy.getValue());
        assertEquals("value1", lazy.getValue());
        assertEquals(1, calls[0]);
    }

    @Test
    public void defaultArgumentMasks() {
        // copyInto(source, destination, offset = 0, start = 0, end = size): bits 1..3 set
        byte[] copied = d.r.d_2.d(new byte[]{1, 2, 3}, new byte[4], 9, 9, 9, 2 | 4 | 8, null);
        // Bit n stands for the n-th parameter after the receiver, counting from 0. With bits 1..3
        // set, the three 9s are ignored, so all three bytes land at index 0 and the fourth byte
        // stays 0.
        assertArrayEquals(new byte[]{1, 2, 3, 0}, copied);
        // fill(array, element, start = 0, end = size): only end defaults
        String[] filled = {"a", "b", "c"};
        d.r.d_2.g(filled, "x", 1, 0, 4, null);
        // Mask 4 is bit 2, the end, so the 0 passed for it is ignored and the fill runs from index
        // 1 to 3.
        assertArrayEquals(new String[]{"a", "x", "x"}, filled);
        // joinTo(iterable, appendable, separator = ", ", prefix = "", postfix = "", limit = -1, ...)
        StringBuilder joined = new StringBuilder();
        d.r.j.t(Arrays.asList(1, 2, 3), joined, null, "[", "]", 0, null, null, 2 | 16 | 32 | 64, null);
        assertEquals("[1, 2, 3]", joined.toString());
        // 0x7E sets bits 1 to 6, which covers every parameter after the buffer.
        assertEquals("", d.r.j.t(new ArrayList<>(), new StringBuilder(), null, null, null, 0, null, null, 0x7E, null).toString());
    }

    @Test
    public void binarySearchAndSingle() {
        List<Integer> sorted = Arrays.asList(1, 3, 5);
        assertEquals(1, d.r.j.e(sorted, 3, 0, 0, 2 | 4, null));
        // 4 would be inserted at index 2, which is reported as -(2) - 1 = -3.
        assertEquals(-3, d.r.j.e(sorted, 4, 0, 0, 2 | 4, null));

        assertEquals('a', d.r.d_2.n(new char[]{'a'}));
        assertThrows(IllegalArgumentException.class, () -> d.r.d_2.n(new char[]{'a', 'b'}));
        assertThrows(java.util.NoSuchElementException.class, () -> d.r.j.y(new ArrayList<>()));
        assertEquals(null, d.r.d_2.o(new String[]{"a", "b"}));
    }

    @Test
    public void readOnlyCollectionsBySize() {
        assertEquals(0, d.r.j.j(new ArrayList<>()).size());
        List<String> one = d.r.j.j(new ArrayList<>(Arrays.asList("a")));
        assertThrows(UnsupportedOperationException.class, () -> one.add("b"));
        List<String> two = new ArrayList<>(Arrays.asList("a", "b"));
        // Two or more elements come back as the same instance, while smaller inputs get a
        // read-only copy.
        assertSame(two, d.r.j.j(two));

        Map<String, Integer> map = new HashMap<>();
        assertEquals(0, d.r.z.e(map).size());
        map.put("a", 1);
        assertThrows(UnsupportedOperationException.class, () -> d.r.z.e(map).put("b", 2));
        map.put("b", 2);
        assertSame(map, d.r.z.e(map));
    }
}
