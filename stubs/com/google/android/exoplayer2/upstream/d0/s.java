// Stand-in for the video player library's cache evictor: a plain renderer replacement, it evicts nothing.
package com.google.android.exoplayer2.upstream.d0;

public final class s {
    public s(long maxBytes) {
    }
}
