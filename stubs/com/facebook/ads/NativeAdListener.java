// Stand-in for the Facebook Audience Network SDK interface NativeAdListener, replacing the real SDK.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
