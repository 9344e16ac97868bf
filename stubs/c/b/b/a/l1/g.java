// Stand-in for the video player library's track selections: a plain renderer replacement, never created.
package c.b.b.a.l1;

public final class g {
}
