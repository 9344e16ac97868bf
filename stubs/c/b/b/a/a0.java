// Stand-in for the video player library's playback error: a plain renderer replacement.
package c.b.b.a;

public final class a0 extends Exception {
    a0(String message, Throwable cause) {
        super(message, cause);
    }
}
