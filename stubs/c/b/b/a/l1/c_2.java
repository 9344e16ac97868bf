// Stand-in for the video player library's track selector: a plain renderer replacement, it selects nothing.
package c.b.b.a.l1;

public final class c_2 {
}
