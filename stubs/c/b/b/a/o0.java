// Stand-in for the video player library's playback parameters: a plain renderer replacement, never created.
package c.b.b.a;

public final class o0 {
}
