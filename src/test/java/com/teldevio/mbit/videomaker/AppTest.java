/*
 * Base for app tests. Each test gets a fresh MockWebServer whose dispatcher records every request,
 * fails chosen form bodies once, and otherwise answers from reply, which subclasses may override.
 * startApp points AdManager and the "_" preferences at the server before any screen is built.
 * await, pullToRefresh and scrollToTheEnd then drive screens until the server's answers show.
 * checkFailedPagesAreAskedForAgain combines them to check that a list screen asks again for pages
 * that failed.
 */
package com.teldevio.mbit.videomaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.teldevio.mbit.videomaker.util.AdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app on the host with its server answered by a loopback MockWebServer: categories, pages of
 * videos by index (3 on page 0, 1 on page 1, none after) and the settings the screens read.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * A new server for each test instance; stopServer shuts it down after every test.
     */
    protected final MockWebServer server = new MockWebServer();
    /**
     * Copy-on-write, because the dispatcher adds requests from the server's threads while the test
     * reads them on its own thread.
     */
    protected final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /** Form bodies whose next request gets an HTTP 500 with no body. */
    protected final List<String> failOnce = new CopyOnWriteArrayList<>();
    /**
     * Two categories, ids 7 and 8, and no remote settings. Subclasses may replace the reply before
     * a screen is built.
     */
    protected String categoryReply = "{\"status\":\"1\",\"status_code\":\"200\",\"android_settings\":[],"
            + "\"data\":[{\"cat_id\":\"7\",\"cat_name\":\"Birthday\"},{\"cat_id\":\"8\",\"cat_name\":\"Love\"}]}";

    @Before
    public void startApp() throws Exception {
        Host.prepare();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // remove succeeds only for a listed body and takes it out, so a body listed once
                // fails once and a body listed twice fails twice. The body is cloned so reading it
                // leaves the recorded request intact.
                if (failOnce.remove(request.getBody().clone().readUtf8()))
                    return new MockResponse().setResponseCode(500);
                return reply(request);
            }
        });
        server.start();
        // Once the server has started, its URLs carry its real port, and all app requests go to
        // the loopback server.
        AdManager.baseUrl = server.url("/api/").toString();
        AdManager.userName = "tester";
        AdManager.password = "secret";
        // Static ad state is reset so one test's counter or held interstitial does not carry into
        // the next test.
        AdManager.adCounter = 0;
        AdManager.admobInterstitial = null;
        // commit writes synchronously, so the values are in place when the first activity reads
        // them. The URL settings all point at paths on the loopback server.
        settings().edit()
                .putString("Interstitial_Show", "1")
                .putString("Fb_Native_Counter", "2")
                .putString("FB_Google_Interstitial_Counter", "2")
                .putString("fb_native", "fb-native-id").putString("Admob_Native", "admob-native-id")
                .putString("Admob_Banner", "admob-banner-id").putString("Fb_Banner", "fb-banner-id")
                .putString("admob_interstitial", "admob-inter-id").putString("fb_interstitial", "fb-inter-id")
                .putString("String_V_I_U", server.url("/thumbs/").toString())
                .putString("String_V_O_U", server.url("/previews/").toString())
                .putString("String_V_T_U", server.url("/templates/").toString())
                .putString("String_P_U", server.url("/policy.html").toString())
                .commit();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected MockResponse reply(RecordedRequest request) {
        String path = request.getPath();
        if (path.endsWith("get_category/"))
            return json(categoryReply);
        if (path.endsWith("get_video_list_page/") || path.endsWith("search_video/")) {
            // The page index is taken from the form body. A body without index= is left whole,
            // matches neither 0 nor 1, and gets no videos.
            String index = request.getBody().clone().readUtf8().replaceAll(".*index=(\\d+).*", "$1");
            // Example: index 0 gives p0v0, p0v1 and p0v2; index 1 gives p1v0; any other index
            // gives an empty data array.
            int count = index.equals("0") ? 3 : index.equals("1") ? 1 : 0;
            StringBuilder videos = new StringBuilder();
            for (int i = 0; i < count; i++)
                videos.append(i == 0 ? "" : ",").append(video("p" + index + "v" + i));
            return json("{\"status\":\"1\",\"status_code\":\"200\",\"index\":\"" + index + "\",\"data\":[" + videos + "]}");
        }
        // Any other path is answered with 404.
        return new MockResponse().setResponseCode(404);
    }

    protected static String video(String id) {
        // Every field derives from the id: "p1v0" gives the title "Video p1v0" and the files
        // p1v0.png, p1v0.mp4 and p1v0.zip.
        return "{\"vd_id\":\"" + id + "\",\"vd_title\":\"Video " + id + "\",\"vd_image\":\"" + id + ".png\","
                + "\"vd_ourl\":\"" + id + ".mp4\",\"vd_zip\":\"" + id + ".zip\"}";
    }

    protected static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    protected static SharedPreferences settings() {
        // Mode 0 is MODE_PRIVATE; this is the same "_" file the app's screens read.
        return RuntimeEnvironment.getApplication().getSharedPreferences("_", 0);
    }

    /** Runs the main looper, its clock included, until the condition holds or 6 s have passed. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 20 ms of real time for the server and network threads, then advances
        // the looper's clock by 20 ms; 300 rounds bound the wait at 6 s.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // A final idle runs whatever is already due, even when the condition held on entry. A
        // timeout does not fail here; the caller's next assertion catches it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A pull to refresh: SwipeRefreshLayout calls its listener. */
    protected static void pullToRefresh(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // The listener field is private, hence reflection by the name mListener. The screen must
        // have set a listener, or the cast call throws NullPointerException.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** A user's scroll from the top of the list to its end. */
    protected static void scrollToTheEnd(RecyclerView list) {
        // Going to the top first makes the second call a real move down, even if the list already
        // sat at its end.
        list.scrollBy(0, -10000);
        list.scrollBy(0, 10000);
    }

    /** Takes the device's network down or brings it back. */
    private static void online(boolean connected) {
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric's ShadowConnectivityManager switches the default network, so the app's
        // connectivity checks see it as down or up.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(connected);
    }

    /**
     * A list screen whose first page and then page 1 fail once: it shows its no-data view, a
     * refresh loads page 0, a scroll while offline asks for nothing and one online asks for page 1.
     */
    protected void checkFailedPagesAreAskedForAgain(Class<? extends Activity> screen, Intent intent, String path,
                                                    String page0, String page1) throws Exception {
        // Each of the two bodies fails once, on its first request.
        failOnce.add(page0);
        failOnce.add(page1);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView videos = activity.findViewById(R.id.all_videos);
        // The failed first page must leave the no-data view showing.
        await(() -> ShadowToast.showedToast("No Data found"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data).getVisibility());

        // The refresh asks for page 0 again, which now succeeds.
        pullToRefresh(activity.findViewById(R.id.refreshLayout));
        await(() -> ShadowToast.showedToast("No More videos Found"));
        // While offline the scroll must send nothing; 200 ms of looper time gives any request the
        // chance to start.
        online(false);
        scrollToTheEnd(videos);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        online(true);
        // Back online, the same scroll asks for page 1, which now succeeds.
        scrollToTheEnd(videos);
        await(() -> videos.getAdapter().getItemCount() == 5);
        // The first four bodies must be page 0 twice and then page 1 twice, so each failed page
        // was asked for exactly once more; later requests are not checked.
        assertEquals(List.of(page0, page0, page1, page1), formsTo(path).subList(0, 4));
    }

    /** The form bodies of the requests to a path, in order. */
    protected List<String> formsTo(String path) {
        List<String> forms = new java.util.ArrayList<>();
        // Matches by path suffix, as reply does, and clones each body so it can be read again.
        for (RecordedRequest request : requests)
            if (request.getPath().endsWith(path))
                forms.add(request.getBody().clone().readUtf8());
        return forms;
    }
}
