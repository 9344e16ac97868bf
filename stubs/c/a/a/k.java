// Download manager replacement (no served package has it): the OkHttp downloader a manager fetches with.
package c.a.a;

import okhttp3.OkHttpClient;

public final class k {
    final OkHttpClient client;

    private k(OkHttpClient client) {
        this.client = client;
    }

    public static k g(OkHttpClient client) {
        return new k(client);
    }
}
