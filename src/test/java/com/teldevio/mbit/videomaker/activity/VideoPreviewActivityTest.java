/*
 * Tests the preview screen for one selected video, which is placed in the static SharedVideo.video
 * before each test. The server override serves a stored zip of two files under a party folder at
 * 1000 bytes a second, so a download lasts about four seconds and shows several percentages. The
 * tests cover three flows. The preview player either reaches ready or offers a retry after a dead
 * address. Create downloads, unzips into a folder named after the id and opens the editor.
 * Cancelling a download midway removes its folder.
 */
package com.teldevio.mbit.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.teldevio.mbit.videomaker.AppTest;
import com.teldevio.mbit.videomaker.R;
import com.teldevio.mbit.videomaker.data.SharedVideo;
import com.teldevio.mbit.videomaker.model.VideoModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class VideoPreviewActivityTest extends AppTest {

    @Before
    public void selectVideo() {
        VideoModel video = new VideoModel();
        video.setId("42");
        video.setTitle("Birthday");
        video.setVideo_link("42.mp4");
        video.setVideo_zip("42.zip");
        // The screen reads its video through this static, so it is set afresh before every test.
        SharedVideo.video = video;
    }

    /** The template zip: two files in a folder, sent at 1 KB a second so that progress shows. */
    @Override
    protected MockResponse reply(RecordedRequest request) {
        // Every other path falls back to the normal replies of AppTest.
        if (!request.getPath().equals("/templates/42.zip"))
            return super.reply(request);
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            // Level 0 stores the entries uncompressed, so the 4000 zero bytes keep the body at
            // about 4 KB for the throttle to spread out.
            out.setLevel(0);
            out.putNextEntry(new ZipEntry("party/a.txt"));
            out.write(new byte[4000]);
            out.putNextEntry(new ZipEntry("party/b.json"));
            out.write("{}".getBytes());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return new MockResponse().setBody(new Buffer().write(zip.toByteArray())).throttleBody(1000, 1, TimeUnit.SECONDS);
    }

    @Test
    public void previewReachesReadyOrOffersARetry() throws Exception {
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class).setup().get();
        View progress = preview.findViewById(R.id.progressBar_exoplayer);
        // INVISIBLE, not GONE, is the state the spinner takes once the player is ready.
        await(() -> progress.getVisibility() == View.INVISIBLE);
        assertEquals("/previews/42.mp4", requests.get(0).getPath());
        assertEquals(View.INVISIBLE, progress.getVisibility());

        // Starting a server and then shutting it down yields an address with nothing listening, so
        // the next preview fails to connect.
        MockWebServer closed = new MockWebServer();
        closed.start();
        settings().edit().putString("String_V_O_U", closed.url("/").toString()).commit();
        closed.shutdown();
        preview = Robolectric.buildActivity(VideoPreviewActivity.class).setup().get();
        View tryAgain = preview.findViewById(R.id.layout_try_again);
        await(() -> tryAgain.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tryAgain.getVisibility());
        // The player is read by reflection before the retry so that the old instance can still be
        // checked after it is replaced.
        Object failed = field(preview, VideoPreviewActivity.class, "player");
        preview.findViewById(R.id.btn_try_again).performClick();
        assertEquals(View.GONE, tryAgain.getVisibility());
        // the failed player is released before its replacement is built
        assertTrue((Boolean) field(failed, failed.getClass(), "released"));
        // The retry uses the same dead address, so it fails again and the retry view comes back.
        await(() -> tryAgain.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tryAgain.getVisibility());
    }

    /**
     * Looks the field up on the given class only, because getDeclaredField does not search
     * superclasses.
     */
    private static Object field(Object owner, Class<?> type, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void createDownloadsUnzipsAndOpensTheEditor() throws Exception {
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class).setup().get();
        preview.findViewById(R.id.create_video).performClick();
        assertTrue(preview.downloadDialog.isShowing());
        TextView percentage = preview.downloadDialog.findViewById(R.id.percantageTV);
        List<Integer> shown = new ArrayList<>();
        // Each round records a new percentage while the download runs, and the wait ends once the
        // editor intent is queued; peek leaves that intent for the check below.
        await(() -> {
            // The percent sign is stripped so the dialog text parses as a whole number.
            int percent = Integer.parseInt(percentage.getText().toString().replace("%", ""));
            // Only changes are kept, so the list holds the distinct values in the order they
            // appeared.
            if (shown.isEmpty() || shown.get(shown.size() - 1) != percent)
                shown.add(percent);
            return shadowOf(preview).peekNextStartedActivity() != null;
        });

        // rising from 0%, once a second
        assertTrue(shown.toString(), shown.size() >= 3 && shown.get(0) == 0);
        for (int i = 1; i < shown.size(); i++)
            assertTrue(shown.toString(), shown.get(i) > shown.get(i - 1));
        // The download folder is named after the video id and sits in the app data directory.
        File folder = new File(preview.getDataDir(), "42");
        Intent editor = shadowOf(preview).getNextStartedActivity();
        assertEquals(new File(folder, "party").getAbsolutePath(), editor.getStringExtra("filepath"));
        // The zip is deleted after unpacking, and the editor receives the path of the folder that
        // was inside it.
        assertFalse(new File(folder, "42.zip").exists());
        assertFalse(preview.downloadDialog.isShowing());

        // The started intent is handed to a real editor activity to check that it can read the
        // unpacked template.
        VideoEditorActivity opened = Robolectric.buildActivity(VideoEditorActivity.class, editor).setup().get();
        assertEquals("party", ((TextView) opened.findViewById(R.id.template_name)).getText().toString());
        String files = ((TextView) opened.findViewById(R.id.template_files)).getText().toString();
        assertTrue(files, files.contains("a.txt") && files.contains("b.json"));
    }

    @Test
    public void cancelStopsTheDownloadAndRemovesItsFolder() throws Exception {
        VideoPreviewActivity preview = Robolectric.buildActivity(VideoPreviewActivity.class).setup().get();
        preview.findViewById(R.id.create_video).performClick();
        File folder = new File(preview.getDataDir(), "42");
        // The folder exists as soon as Create is tapped, before any byte has arrived.
        assertTrue(folder.isDirectory());
        // Waiting for the zip request makes the cancel land during the download rather than before
        // it starts.
        await(() -> !formsTo("/templates/42.zip").isEmpty());

        preview.downloadDialog.findViewById(R.id.ll_cancel_download).performClick();
        assertFalse(folder.exists());
        // the whole zip would take 4 s: nothing comes of it
        await(() -> shadowOf(preview).peekNextStartedActivity() != null);
        // Whatever the throttled download would have done in the meantime, the folder must still
        // be absent after the wait.
        assertFalse(folder.exists());
    }
}
