/*
 * Read-only holder whose value an implementation computes when it is first asked; g.a builds the
 * one shown.
 */
package d;

/** A value computed on first access, like Kotlin's Lazy. */
public interface e_2<T> {
    T getValue();
}
