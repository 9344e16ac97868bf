// Download manager replacement (no served package has it): one download request and its builder.
package c.a.a;

import java.util.concurrent.TimeUnit;

public final class f_2 {
    final String url, path;
    final int retries;
    final long retryMs, progressMs;
    final a_2 callback;

    private f_2(b_2 b) {
        url = b.url;
        path = b.path;
        retries = b.retries;
        retryMs = b.retryMs;
        progressMs = b.progressMs;
        callback = b.callback;
    }

    public static final class b_2 {
        private String url, path;
        private int retries;
        private long retryMs, progressMs = 1000;
        private a_2 callback;

        public b_2 t(String url) {
            this.url = url;
            return this;
        }

        public b_2 r(int retryCount) {
            retries = retryCount;
            return this;
        }

        public b_2 q(long interval, TimeUnit unit) {
            retryMs = unit.toMillis(interval);
            return this;
        }

        public b_2 p(long interval, TimeUnit unit) {
            progressMs = unit.toMillis(interval);
            return this;
        }

        // Requests run in arrival order; the priority is accepted and not used.
        public b_2 o(m priority) {
            return this;
        }

        // Any network is used; the network type is accepted and not used.
        public b_2 k(int networkType) {
            return this;
        }

        public b_2 m(String destinationPath) {
            path = destinationPath;
            return this;
        }

        public b_2 n(a_2 callback) {
            this.callback = callback;
            return this;
        }

        public f_2 l() {
            return new f_2(this);
        }
    }
}
