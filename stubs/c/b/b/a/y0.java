// Stand-in for the video player library's timeline: a plain renderer replacement, never created.
package c.b.b.a;

public final class y0 {
}
