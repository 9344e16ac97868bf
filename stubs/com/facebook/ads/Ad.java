// Stand-in for the Facebook Audience Network SDK interface Ad, replacing the real SDK.
package com.facebook.ads;

public interface Ad {

    /** Load configuration and its own builder: withAdListener(l).build(). */
    final class LoadConfig<L extends AdListener> {
        L listener;

        LoadConfig() {
        }

        public LoadConfig<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig<L> build() {
            return this;
        }
    }
}
