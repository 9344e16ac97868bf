// Stand-in for the video player library's player: a plain renderer replacement, it only checks that the stream answers.
package c.b.b.a;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import c.b.b.a.j1.p;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class x0 {
    private final List<q0.a_2> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean released;
    private boolean playWhenReady;
    private int state = 1;

    x0() {
    }

    /** Reports buffering, then ready once the URI answers over HTTP, or an error when it cannot connect. */
    public void w0(p source) {
        Uri uri = source.uri();
        state(2);
        new Thread(() -> {
            try {
                open(uri);
                state(3);
            } catch (IOException e) {
                a0 error = new a0("Unable to connect to " + uri, e);
                post(() -> {
                    state = 1;
                    for (q0.a_2 l : listeners) l.j(error);
                });
            }
        }).start();
    }

    /**
     * Only the flag is stored here and no listener hears the change; it reaches listeners only
     * with the next state event. The library's player reports the change at once.
     */
    public void e0(boolean play) {
        playWhenReady = play;
    }

    /**
     * The repeat mode is dropped here, while the library's player keeps it and repeats playback by
     * it.
     */
    public void j0(int repeatMode) {
    }

    public void a0(q0.a_2 listener) {
        listeners.add(listener);
    }

    public int R() {
        return state;
    }

    public void y0() {
        released = true;
        listeners.clear();
    }

    private void state(int s) {
        post(() -> {
            state = s;
            for (q0.a_2 l : listeners) l.y(playWhenReady, s);
        });
    }

    // Listeners are read when the event is delivered, so one added after w0 still hears it.
    private void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!released) event.run();
        });
    }

    private static void open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme))
            throw new IOException("Not an http(s) URI");
        HttpURLConnection c = (HttpURLConnection) new URL(uri.toString()).openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        try {
            c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }
}
