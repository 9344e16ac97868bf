// Stand-in for the video player library's renderers factory: a plain renderer replacement, it holds nothing.
package c.b.b.a;

import android.content.Context;

public final class z {
    public z(Context context) {
    }
}
