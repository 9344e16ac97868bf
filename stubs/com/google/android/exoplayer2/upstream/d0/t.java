// Stand-in for the video player library's media cache: a plain renderer replacement, it stores nothing.
package com.google.android.exoplayer2.upstream.d0;

import java.io.File;

public final class t {
    /**
     * The folder is neither created nor locked here, unlike the library's cache.
     */
    public t(File folder, s evictor) {
    }
}
