// Stand-in for the video player library's media source: a plain renderer replacement, it only carries the URI.
package c.b.b.a.j1;

import android.net.Uri;
import com.google.android.exoplayer2.upstream.d0.g;

public final class p {
    private final Uri uri;

    private p(Uri uri) {
        this.uri = uri;
    }

    public Uri uri() {
        return uri;
    }

    public static final class b_2 {
        /**
         * The data source factory is ignored here, while the library's factory loads media through
         * it.
         */
        public b_2(g dataSourceFactory) {
        }

        public p a(Uri uri) {
            return new p(uri);
        }
    }
}
