/*
 * Callback with no arguments that returns R; g.a takes one as its lazy initializer.
 */
package d.w.a;

/** A function of no arguments, like Kotlin's Function0. */
public interface a_2<R> {
    R invoke();
}
