// Download manager replacement (no served package has it): fetches each request with OkHttp on a worker pool and reports on the main looper.
package c.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class e_2 {
    private static final AtomicInteger ids = new AtomicInteger();
    // Live requests; an event is delivered only while its task is still here.
    final Map<Integer, T> tasks = new ConcurrentHashMap<>();
    private final k downloader;
    private final ThreadPoolExecutor pool;

    private e_2(k downloader, int threads) {
        this.downloader = downloader;
        pool = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        pool.allowCoreThreadTimeOut(true);
    }

    public int a(f_2 request) {
        T task = new T(ids.incrementAndGet(), request);
        tasks.put(task.id, task);
        task.future = pool.submit(task);
        return task.id;
    }

    // Stops the request, drops its partial file, and silences it.
    public void b(int id) {
        T task = tasks.remove(id);
        if (task == null) return;
        task.cancelled = true;
        Call call = task.call;
        if (call != null) call.cancel();
        task.future.cancel(true);
        new File(task.q.path).delete();
    }

    class T implements Runnable {
        final int id;
        final f_2 q;
        volatile boolean cancelled;
        volatile Call call;
        Future<?> future;

        T(int id, f_2 q) {
            this.id = id;
            this.q = q;
        }

        @Override
        public void run() {
            try {
                attempts();
            } finally {
                if (cancelled) new File(q.path).delete();
            }
        }

        private void attempts() {
            HttpUrl url = q.url == null ? null : HttpUrl.parse(q.url);
            if (url == null) {
                fail(0, "Bad URL: " + q.url);
                return;
            }
            for (int attempt = 0; !cancelled; attempt++) {
                int code = 0;
                String reason;
                try {
                    code = fetch(url);
                    if (code / 100 == 2) {
                        deliver(true, () -> q.callback.e(id, q.path));
                        return;
                    }
                    reason = "HTTP " + code;
                } catch (IOException e) {
                    reason = e.toString();
                }
                if (cancelled) return;
                if (attempt >= q.retries) {
                    fail(code, reason);
                    return;
                }
                deliver(false, () -> q.callback.c(id));
                try {
                    Thread.sleep(q.retryMs);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }

        // One GET into q.path; returns the HTTP status.
        private int fetch(HttpUrl url) throws IOException {
            Call c = call = downloader.client.newCall(new Request.Builder().url(url).build());
            if (cancelled) c.cancel();
            try (Response response = c.execute()) {
                if (!response.isSuccessful()) return response.code();
                ResponseBody body = response.body();
                long total = body.contentLength(), done = 0, last = System.nanoTime() / 1000000;
                deliver(false, () -> q.callback.d(id, total));
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(q.path)) {
                    byte[] buffer = new byte[8192];
                    for (int n; !cancelled && (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        long now = System.nanoTime() / 1000000;
                        if (total > 0 && now - last >= q.progressMs) {
                            last = now;
                            progress(done, total);
                        }
                    }
                }
                if (total > 0) progress(done, total);
                return response.code();
            }
        }

        private void progress(long done, long total) {
            deliver(false, () -> q.callback.b(id, done, total));
        }

        private void fail(int code, String reason) {
            deliver(true, () -> q.callback.a(id, code, reason));
        }

        // The last event also retires the task; a cancelled task hears nothing.
        void deliver(boolean last, Runnable event) {
            post(() -> {
                if ((last ? tasks.remove(id, this) : tasks.get(id) == this) && q.callback != null) event.run();
            });
        }

        void post(Runnable r) {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    public static final class a_2 {
        private k downloader;
        private int threads = 1;

        public a_2 f(Context context) {
            return this;
        }

        public a_2 g(k downloader) {
            this.downloader = downloader;
            return this;
        }

        public a_2 h(int threadCount) {
            threads = Math.max(1, threadCount);
            return this;
        }

        public e_2 e() {
            return new e_2(downloader != null ? downloader : k.g(new OkHttpClient()), threads);
        }
    }
}
