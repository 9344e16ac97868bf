// Stand-in for the video player library's cache data source factory: a plain renderer replacement, it holds nothing.
package com.google.android.exoplayer2.upstream.d0;

import com.google.android.exoplayer2.upstream.r;

public final class g {
    public g(t cache, r upstream) {
    }
}
