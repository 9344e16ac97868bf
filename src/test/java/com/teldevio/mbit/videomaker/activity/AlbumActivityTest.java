/*
 * Checks the album screen twice in one test. With no saved videos, its no-data view shows. After a
 * file is placed in the app's videos folder, a fresh activity lists it, and a tap on the row
 * starts a send intent for a fixed package that carries a FileProvider content URI. The second
 * activity has to be built after the file exists, because the list is read while the screen is
 * being set up.
 */
package com.teldevio.mbit.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import androidx.core.content.FileProvider;

import com.teldevio.mbit.videomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    @Test
    public void listsTheSavedVideosAndSharesOne() throws Exception {
        AlbumActivity empty = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_data).getVisibility());

        // FileProvider keeps its paths from an earlier test's data folder
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        File videos = new File(empty.getFilesDir(), "videos");
        videos.mkdirs();
        new File(videos, "party.mp4").createNewFile();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        ListView list = album.findViewById(R.id.list);
        assertEquals(View.GONE, album.findViewById(R.id.no_data).getVisibility());
        assertEquals("party.mp4", list.getAdapter().getItem(0));

        shadowOf(list).performItemClick(0);
        Intent share = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        // The expected URI is the provider authority, then the videos path name, then the file
        // name.
        assertEquals(Uri.parse("content://com.teldevio.mbit.videomaker.provider/videos/party.mp4"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
