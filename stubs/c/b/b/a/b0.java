// Stand-in for the video player library's player factory: a plain renderer replacement, it makes an x0.
package c.b.b.a;

import android.content.Context;
import c.b.b.a.l1.c_2;

public final class b0 {
    private b0() {
    }

    /**
     * The context, renderers and track selector are ignored here, while the library's factory
     * builds the player from them.
     */
    public static x0 a(Context context, z renderers, c_2 trackSelector) {
        return new x0();
    }
}
