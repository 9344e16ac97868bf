/*
 * Adds nothing to c0; its map helpers can be reached through d0.
 */
package d.r;

public class d0 extends c0 {
}
