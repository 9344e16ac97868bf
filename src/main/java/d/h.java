/*
 * Adds nothing to g; the lazy builder can be reached as h.a too.
 */
package d;

public class h extends g {
}
