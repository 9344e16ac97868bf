/*
 * Callback with one argument, from P1 to R; t.t uses it to turn elements into text.
 */
package d.w.a;

/** A function of one argument, like Kotlin's Function1. */
public interface b_2<P1, R> {
    R invoke(P1 p1);
}
