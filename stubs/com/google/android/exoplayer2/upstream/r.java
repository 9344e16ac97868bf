// Stand-in for the video player library's HTTP data source factory: a plain renderer replacement, it holds nothing.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class r {
    public r(Context context, String userAgent) {
    }
}
