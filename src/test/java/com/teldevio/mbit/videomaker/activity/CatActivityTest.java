/*
 * Drives the category screen against the AppTest server, starting it with a category id in
 * tag_search and a title in Name. The first test waits until five items have loaded. It then
 * checks that the page forms were posted in order with the index and the category id, and taps
 * back. The second test hands the same extras and forms to the shared retry check.
 */
package com.teldevio.mbit.videomaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.mbit.videomaker.AppTest;
import com.teldevio.mbit.videomaker.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CatActivityTest extends AppTest {

    @Test
    public void listsTheCategoryPageByPageAndGoesBack() throws Exception {
        Intent intent = new Intent().putExtra("tag_search", "7").putExtra("Name", "Birthday");
        CatActivity activity = Robolectric.buildActivity(CatActivity.class, intent).setup().get();
        RecyclerView videos = activity.findViewById(R.id.all_videos);
        // The count only reaches five once both page forms asserted below have been sent.
        await(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 5);

        assertEquals("Birthday", ((TextView) activity.findViewById(R.id.searched_term)).getText().toString());
        assertEquals("index=0&category_id=7", formsTo("get_video_list_page/").get(0));
        assertEquals("index=1&category_id=7", formsTo("get_video_list_page/").get(1));
        assertEquals(5, videos.getAdapter().getItemCount());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedOrOfflinePagesAreAskedForAgain() throws Exception {
        checkFailedPagesAreAskedForAgain(CatActivity.class, new Intent().putExtra("tag_search", "7").putExtra("Name", "Birthday"),
                "get_video_list_page/", "index=0&category_id=7", "index=1&category_id=7");
    }
}
