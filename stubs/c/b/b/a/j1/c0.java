// Stand-in for the video player library's track groups: a plain renderer replacement, never created.
package c.b.b.a.j1;

public final class c0 {
}
